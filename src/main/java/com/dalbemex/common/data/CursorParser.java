/*
 * Contract for row objects that fill their own fields from the current row of a CursorReader.
 */
package com.dalbemex.common.data;

public interface CursorParser {
	public void parse(CursorReader reader);
}
