/*
 * Accepts a short alphanumeric key, right-pads it with '0' to the 43 characters AesEncryptor
 * requires, and encrypts through it; it also offers a SHA-256 digest rendered as Base64.
 */
package com.dalbemex.tqapi.aes;

import android.util.Base64;

import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;

public class AesKeyUtil
{
	// 密钥格式正则
	private static String	KEY_PATTERN	= "^[A-Za-z0-9]{1,43}$";

	public static String encodeSha256Base64( String value )
	{
		byte[] bytes = DigestUtils.sha256( value );
		return Base64.encodeToString( bytes , Base64.NO_WRAP );
	}

	public static String encrypt( String message , String aesKey ,
			String appId ) throws Exception
	{
		return new AesEncryptor( normalizeKey( aesKey ) , appId )
				.encrypt( message );
	}

	private static String normalizeKey( String key ) throws Exception
	{
		if ( !isValidKey( key ) )
		{
			throw new Exception( "密钥格式非法，字符范围为A-Z，a-z，0-9。" );
		}
		// E.g. "abc" gets 40 zeros appended; a 43-character key is returned unchanged, and the
		// pattern already rejects empty or longer keys.
		if ( key.length() < 43 )
		{
			int count = 43 - key.length();
			for ( int i = 0 ; i < count ; i++ )
			{
				key += "0";
			}
		}
		return key;
	}

	private static boolean isValidKey( String key )
	{
		return Pattern.matches( KEY_PATTERN , key );
	}
}
