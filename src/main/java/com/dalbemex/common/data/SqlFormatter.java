/*
 * Builds readable text of a SQL statement and its arguments for logging; for example, "select 1"
 * with {a, 2} gives SQL: select 1 参数:a,2.
 */
package com.dalbemex.common.data;

public class SqlFormatter {
	
	public static String nullToLiteral(String value){
		if(value == null)
			return "null";
		else
			return value;
	}
	
	public static String describeSql(String sql, Object[] params){
		StringBuilder sb = new StringBuilder();
		sb.append("SQL: "+nullToLiteral(sql));
		sb.append(" 参数:");
		appendArgs(params,sb);
		
		return sb.toString();
	}

	public static void appendArgs(Object[] params,StringBuilder sb) {
		// A null or empty array appends nothing; a null element prints as null because
		// StringBuilder.append(Object) writes it that way.
		if(params!=null && params.length>0){
			int i = 0;
			for (Object p : params) {
				i++; //从1开始
				if(i>1){
					sb.append(",");
				}
				if(params!=null)
					sb.append(p);
				else
					sb.append("null");
			}
		}
	}
}
