package com.dalbemex.common.data;

import java.util.ArrayList;

public class SimpleListEntity<TObject> extends ArrayList<SimpleKeyValue<Long,TObject>> {
	/**
	 * Pairs each entity with the row id that insertAll writes into _id.
	 */
	public void add(long id,TObject value){
		this.add(new SimpleKeyValue<Long,TObject>(id,value));
	}
}
