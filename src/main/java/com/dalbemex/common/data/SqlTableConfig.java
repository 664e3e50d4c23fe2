/*
 * Implements BaseConfig as a key/value store in one SQLite table of keyname, keyvalue and text
 * timestamps. Reads go through getValue, which runs a single-value query. Writes go through
 * setValue, which inserts or updates inside a transaction, and the typed getters and setters
 * convert to and from the stored strings with SqlValues. The static createTable has to run in the
 * schema callback before any other method touches the table.
 */
package com.dalbemex.common.data;

import android.database.sqlite.SQLiteDatabase;

import com.dalbemex.common.config.BaseConfig;

import java.util.Map;

public class SqlTableConfig extends BaseConfig {
	private SqlDatabase database;
	private String tableName;
	
	/**
	 * keyname has no unique constraint; setValue avoids duplicate keys by checking for an existing
	 * row before inserting.
	 */
	public static void createTable(SQLiteDatabase db,String tableName){
		db.execSQL("CREATE TABLE "+tableName+" (_id INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT,keyname TEXT  NULL,keyvalue TEXT  NULL,version INT NULL,createtime TEXT  NULL,updatetime TEXT  NULL)");
	}
	
	public SqlTableConfig(SqlDatabase database, String tableName){
		this.database = database;
		this.tableName = tableName;
	}

	@Override
	public void clear() {
		String sql = "delete from "+tableName;
		try {
			this.database.execute(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, ?> getAll() {
		return null;
	}

	@Override
	public boolean getBoolean(String keyname, Boolean defaultValue) {
		// The stored text goes through SqlValues.parseBoolean, so a missing key yields
		// defaultValue and "1" or "true" yields true.
		return SqlValues.parseBoolean(this.getValue(keyname),defaultValue);
	}

	@Override
	protected String getValue(String keyname) {
		String sql = "select keyname,keyvalue from "+tableName+" where keyname=?";
		String[] params = new String[]{keyname};
		String value = null;
		try {
			// Passes 1, the position of keyvalue in the select list; any exception leaves the
			// result null.
			value = this.database.getScalar(sql,params, 1);
		} catch (Exception e) {
		}
		return value;
	}

	@Override
	public void remove(String keyname) {
		String sql = "delete from "+tableName+" where keyname=?";
		String[] params = new String[]{keyname};
		try {
			this.database.execute(sql,params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void remove(String... keynames) {
		String sql = "delete from "+tableName+" where keyname=?";
		String[] params = new String[1];
		// All keys are deleted in one transaction; if any delete fails, the rollback leaves every
		// one of them in place.
		SqlTransaction transaction = this.database.beginTransaction();
		try {
			for (String keyname : keynames) {
				params[0] = keyname;
				transaction.execute(sql,params);
			}
			transaction.commit();
		} catch (Exception e) {
			transaction.rollback();
			e.printStackTrace();
		}
	}

	@Override
	public void setBoolean(String keyname, Boolean value) {
		// Stores true as 1 and false as 0 through setInt.
		this.setInt(keyname,SqlValues.toInt(value));
	}

	@Override
	protected void setValue(String keyname, String value) {
		String findSql = "select keyname,keyvalue from "+tableName+" where keyname=?";
		String updateSql = "update "+tableName+" set keyvalue=?,updatetime=? where keyname=?";
		String insertSql = "insert into "+tableName+" (keyname,keyvalue,createtime,updatetime) values (?,?,?,?)";
		SqlTransaction transaction = this.database.beginTransaction();
		try {
			// Upsert: an existing keyname gets its value and updatetime changed while createtime
			// is kept; otherwise a new row gets both timestamps set to now.
			boolean hasRow = transaction.queryExists(findSql, new String[]{keyname});
			if(hasRow){
				transaction.execute(updateSql,new Object[]{value,SqlValues.now(),keyname});
			}else{
				transaction.execute(insertSql,new Object[]{keyname,value,SqlValues.now(),SqlValues.now()});
			}
			transaction.commit();
		} catch (Exception e) {
			transaction.rollback();
		}
	}

}
