/*
 * Schema hooks that SqlOpenHelper forwards to; implementations create or migrate tables on the
 * supplied connection.
 */
package com.dalbemex.common.data;

import android.database.sqlite.SQLiteDatabase;

public interface SqlSchemaCallback {

	/**
	 * 数据库未创建时的回调，系统会把数据库创建并打开
	 * */
	public void onCreate(SQLiteDatabase db);

	/**
	 * 数据库版本变化时的回调，系统会把数据库打开
	 * */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

}
