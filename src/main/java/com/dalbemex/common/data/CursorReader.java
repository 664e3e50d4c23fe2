/*
 * Thin wrapper over an Android Cursor that exposes only column reads by index, so a CursorParser
 * can read a row but cannot move or close the cursor.
 */
package com.dalbemex.common.data;

import android.database.Cursor;

public class CursorReader {
	private Cursor cursor;
	public CursorReader(Cursor cursor){
		this.cursor = cursor;
	}
	public String getString(int index){
		return cursor.getString(index);
	}
	public int getInt(int index){
		return cursor.getInt(index);
	}
	
	public long getLong(int index){
		return cursor.getLong(index);
	}
}
