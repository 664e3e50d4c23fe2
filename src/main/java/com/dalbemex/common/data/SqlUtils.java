/*
 * Helper that reports whether a raw select returns any row, closing its cursor even when getCount
 * throws.
 */
package com.dalbemex.common.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlUtils {
	/**
	 * select查询是否有数据
	 */
	public static boolean hasRows(SQLiteDatabase database, String sql, String[] params){
		Cursor cursor = database.rawQuery(sql, params);
		try {
			return cursor.getCount() >= 1;
		} finally {
			cursor.close();
		}
	}
	
}
