/*
 * Ordered list of id/value pairs fed to SimpleDatabase.insertAll, where each key becomes the row
 * _id.
 */
package com.dalbemex.common.data;

import java.util.AbstractMap;
import java.util.ArrayList;

public class SimpleListEntity<TObject> extends ArrayList<AbstractMap.SimpleEntry<Long,TObject>> {
	public void add(long id,TObject value){
		this.add(new AbstractMap.SimpleEntry<Long,TObject>(id,value));
	}
}
