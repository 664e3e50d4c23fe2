/*
 * Base for app databases: it owns a SqlOpenHelper that routes create and upgrade events back to
 * the subclass through SqlSchemaCallback, and it supplies connections to SqliteCommand.
 * openDatabase prefers a writable connection, and beginTransaction wraps a freshly opened one.
 */
package com.dalbemex.common.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public abstract class SqlDatabase extends SqliteCommand implements SqlSchemaCallback{
	private SqlOpenHelper helper;
	/**
	 * Static, so one switch covers every SqlDatabase; isLogEnabled also reports it.
	 */
	public static boolean debugLogging = false;
	
	public SqlDatabase(Context context,String name, int version,SQLiteDatabase.CursorFactory factory){
		helper = new SqlOpenHelper(context, name, factory, version,this);
		Log.d("SqlDatabase", "Database Name="+name+" version="+version);
	}
	
	@Override
	public SQLiteDatabase openDatabase() {
		SQLiteDatabase db;
		
		try {
			db = helper.getWritableDatabase();
		} catch (SQLiteException e) {
			Log.e("SqlDatabase", e.getLocalizedMessage());
			db = helper.getReadableDatabase();
		}
		
		if(!db.isOpen()){
			Log.e("SqlDatabase","SQLite数据库未打开");
		}
		
		if(debugLogging) {
			Log.d("SqlDatabase","打开连接");
		}
		
		return db;
	}


	@Override
	public SQLiteDatabase getDatabase() {
		if(debugLogging)
			Log.d("SqlDatabase","打开只读连接");
		return helper.getReadableDatabase();
	}
	
	@Override
	protected void closeDatabase(SQLiteDatabase db) {
		if(db!=null)
			db.close();
		if(debugLogging)
			Log.d("SqlDatabase","关闭连接");
	}
	public SqlTransaction beginTransaction(){
		return new SqlTransaction(this.openDatabase());
	}
	@Override
	protected boolean isLogEnabled() {
		return debugLogging;
	}
}
