/*
 * Stores objects of one type as JSON text in a single SQLite table with _id, data, update_time and
 * version columns. createTable and onUpgrade build the schema on the raw SQLiteDatabase passed in
 * from the open-helper callbacks. insertAll writes id/object pairs inside one SqlTransaction.
 * query reads rows back through SqlDatabase.getList as SimpleEntity instances, and parseEntity
 * turns each into TObject via JsonUtils; the table name and entity class set in the constructor
 * are shared by every statement.
 */
package com.dalbemex.common.data;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.util.JsonUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**  
*	简单数据库，存储的字段只有ID和一个data序列化字段
*/
public class SimpleDatabase<TObject> {

	private SqlDatabase database;
	private String tableName;
	/**
	 * Target class for JSON deserialization in parseEntity; it has to match the type serialized by
	 * insertRow.
	 */
	private Class<TObject> entityType;

	public SimpleDatabase(SqlDatabase database, String tableName, Class<TObject> entityType) {
		this.database = database;
		this.tableName = tableName;
		this.entityType = entityType;
	}

	/**
	 * Returns null for a missing row or an empty data column so query can skip it; otherwise the
	 * result is whatever JsonUtils.fromJsonSafe yields for the JSON text.
	 */
	private TObject parseEntity(SimpleEntity row){
		TObject result = null;
		if(row != null && !TextUtils.isEmpty(row.data)) {
			result = JsonUtils.fromJsonSafe(row.data, entityType);
		}
		return result;
	}

	/**
	 * Writes the caller's id as _id instead of letting AUTOINCREMENT assign one, stamps
	 * update_time with the current epoch milliseconds and fixes version at 1.
	 */
	private void insertRow(SQLiteDatabase db,long id, TObject obj){
		db.execSQL("insert into "+tableName+"(_id,data,update_time,version) values (?,?,?,?)",new Object[]{
				id,
				JsonUtils.toJson(obj),
				Calendar.getInstance().getTimeInMillis(),
				1
		});
	}

	/**
	* @param limit 最大返回数量
	* @param orderBy sql order by 参数的列名 (默认asc)
	* @param whereParams where selectionArgs 参数
	*/
	public List<TObject> query(int limit, String orderBy, String[] whereParams) throws IllegalAccessException, InstantiationException {
		// Reads the first limit rows in orderBy order; for example, limit 20 becomes limit 0,20,
		// and with no direction the order is ascending.
		String sql = String.format("select * from %s order by %s limit 0,%d",tableName,orderBy,limit);
		List<SimpleEntity> entities = database.getList(SimpleEntity.class,sql,whereParams);
		List<TObject> objects = new ArrayList<TObject>();
		// Rows whose data is empty or deserializes to null are dropped, so the list can be shorter
		// than limit; an empty list rather than null is returned when nothing matches.
		if(entities != null && entities.size() > 0){
			for(SimpleEntity entity : entities){
				TObject obj = parseEntity(entity);
				if(obj != null) {
					objects.add(obj);
				}
			}
		}
		return objects;
	}

	public void clearTable(){
		String sql = "delete from "+tableName;
		this.database.execute(sql);
	}

	public void createTable(SQLiteDatabase db){
		// Column order must stay _id, data, update_time, version because SimpleEntity.parse reads
		// select * results by position 0 to 3.
		String sql = "CREATE TABLE "+tableName+" (_id INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,data TEXT  NULL,update_time INTEGER NULL,version INT NULL)";
		LogHelper.info("SimpleDatabase","create table");
		db.execSQL(sql);
	}

	public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
		// A version change discards all stored rows: the table is dropped and then rebuilt empty.
		if(newVersion != oldVersion){
			String sql = "drop table "+tableName;
			LogHelper.info("SimpleDatabase","delete table");
			try {
				db.execSQL(sql);
			} catch (Exception e){
				LogHelper.infoFormat("SimpleDatabase","onUpgrade",e);
			}
		}
		createTable(db);
	}

	public void insertAll(SimpleListEntity<TObject> entries){
		// All rows share one transaction: any exception rolls back every insert from this call and
		// is rethrown, and the connection is closed in every case.
		SqlTransaction transaction = this.database.beginTransaction();
		try{
			for (AbstractMap.SimpleEntry<Long,TObject> entry:
			entries ) {
				insertRow(transaction.getDatabase(),entry.getKey(),entry.getValue());
			}
			transaction.commit();
		}catch (Exception e){
			transaction.rollback();
			throw e;
		}finally {
			transaction.close();
		}
	}

	/**
	 * Row holder filled by getList; its fields mirror the table columns, with writeTime holding
	 * update_time.
	 */
	public static class SimpleEntity extends SqlEntity {
		private long id;
		String data;
		private long writeTime;
		private int version;

		public String getData() {
			return data;
		}

		public long getId() {
			return id;
		}

		public int getVersion() {
			return version;
		}

		public long getWriteTime() {
			return writeTime;
		}

		@Override
		public void parse(CursorReader reader) {
			// Positions follow the createTable column order, e.g. index 1 is the JSON data column
			// and index 2 is update_time.
			this.id = reader.getLong(0);
			this.data = reader.getString(1);
			this.writeTime = reader.getLong(2);
			this.version = reader.getInt(3);
		}


		public void setData(String data) {
			this.data = data;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setVersion(int version) {
			this.version = version;
		}

		public void setWriteTime(long writeTime) {
			this.writeTime = writeTime;
		}
	}
}
