/*
 * Adapts SQLiteOpenHelper to a SqlSchemaCallback: Android calls onCreate when the database file is
 * new and onUpgrade when the stored version differs from the one given here, and both are
 * forwarded unchanged.
 */
package com.dalbemex.common.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlOpenHelper extends SQLiteOpenHelper {
	private SqlSchemaCallback callback;
	public SqlOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, SqlSchemaCallback callback) {
		super(context, name, factory, version);
		// A null callback turns both events into no-ops.
		this.callback = callback;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if(callback != null) {
			callback.onCreate(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(callback != null) {
			callback.onUpgrade(db, oldVersion, newVersion);
		}
	}

}
