/*
 * Converts values to and from the text stored in SQL tables: booleans as 1/0 and dates as
 * yyyy-MM-dd HH:mm:ss with 24-hour hours in the device's default time zone.
 */
package com.dalbemex.common.data;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("DefaultLocale")
public class SqlValues {
	public static int toInt(boolean value){
		return value?1:0;
	}
	public static String now(){
		return formatDate(new Date());
	}
    public static String formatDate(Date time){  
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        return sdf.format(time);  
    }  
	
	public static boolean parseBoolean(String value, boolean defaultValue){
		if(value==null || value.equals(""))
			return defaultValue;
		
		// For example, " TRUE " lowercases and trims to true; text other than 1, 0, true or false
		// reaches Boolean.valueOf, which gives false.
		value = value.toLowerCase().trim();
		
		if(value.equals("1") || value.equals("true"))
			return true;
		else if(value.equals("0") || value.equals("false"))
			return false;
		
		try {
			return Boolean.valueOf(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
