/*
 * Base for row objects; each subclass reads its own columns in parse.
 */
package com.dalbemex.common.data;

import com.dalbemex.common.bean.BaseEmptyInfo;

public abstract class SqlEntity extends BaseEmptyInfo implements CursorParser {
	@Override
	public abstract void parse(CursorReader reader);
}
