/*
 * Encrypts a text message for a given app id. The 43-character key is decoded to raw key bytes,
 * and each call to encrypt builds a plain buffer of 16 random characters, a 4-byte message length,
 * the message and the app id. That buffer is padded to a multiple of 32 bytes and run through AES
 * in CBC mode without cipher padding, and the result is returned as unwrapped Base64. The key and
 * app id are fixed per instance.
 */
package com.dalbemex.tqapi.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor
{
	static Charset	CHARSET	= Charset.forName( "utf-8" );
	byte[]			aesKey;
	String			appId;

	public AesEncryptor( String aesKey , String appid ) throws AesException
	{
		// 43 Base64 characters plus the '=' added below make 44 characters, which decode to 32 key
		// bytes; any other length is rejected before decoding.
		if ( aesKey.length() != 43 )
		{
			throw new AesException( -40004 );
		}
		this.appId = appid;
		aesKey = aesKey + "=";
		this.aesKey = Base64.decode( aesKey , Base64.NO_WRAP );
	}

	/**
	 * Builds 16 characters drawn from the 62 letters and digits; all are ASCII, so they encode to
	 * exactly 16 UTF-8 bytes.
	 */
	String randomString()
	{
		String base = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for ( int i = 0 ; i < 16 ; i++ )
		{
			int number = random.nextInt( base.length() );
			sb.append( base.charAt( number ) );
		}
		return sb.toString();
	}

	public String encrypt( String message ) throws AesException
	{
		return encryptMessage( randomString() , message );
	}

	String encryptMessage( String random , String message ) throws AesException
	{
		ByteList byteCollector = new ByteList();
		byte[] randomBytes = random.getBytes( CHARSET );
		byte[] messageBytes = message.getBytes( CHARSET );
		// The length field counts UTF-8 bytes, not characters, so a reader can split the message
		// from the app id; e.g. "hi" gives 00 00 00 02.
		byte[] networkBytes = intToBytes( messageBytes.length );
		byte[] appIdBytes = appId.getBytes( CHARSET );
		// randomString + networkBytesOrder + text + appid
		byteCollector.append( randomBytes );
		byteCollector.append( networkBytes );
		byteCollector.append( messageBytes );
		byteCollector.append( appIdBytes );
		// Padding is computed on the whole buffer so its size becomes a multiple of 32, which
		// NoPadding needs; e.g. 16+4+2 bytes for "hi" plus 3 for app id "app" is 25, so 7 pad
		// bytes give 32.
		byte[] padBytes = Pkcs7Encoder.encode( byteCollector.size() );
		// 获得最终的字节流, 未加密
		byteCollector.append( padBytes );
		byte[] unencrypted = byteCollector.toArray();
		try
		{
			Cipher cipher = Cipher.getInstance( "AES/CBC/NoPadding" );
			SecretKeySpec keySpec = new SecretKeySpec( aesKey , "AES" );
			// The IV is the first 16 bytes of the same key, so only the random prefix varies the
			// output between calls for the same message.
			IvParameterSpec iv = new IvParameterSpec( aesKey , 0 , 16 );
			cipher.init( Cipher.ENCRYPT_MODE , keySpec , iv );
			byte[] encrypted = cipher.doFinal( unencrypted );
			return Base64.encodeToString( encrypted ,
					Base64.NO_WRAP );
		}
		catch ( Exception e )
		{
			// Any cipher failure, such as a rejected key, is printed and rethrown as
			// AesException(-40006).
			e.printStackTrace();
			throw new AesException( -40006 );
		}
	}

	/**
	 * Writes the int big-endian, most significant byte first; e.g. 300 becomes 00 00 01 2C.
	 */
	byte[] intToBytes( int originalValue )
	{
		byte[] orders = new byte[4];
		orders[3] = (byte) ( originalValue & 0x000000FF );
		orders[2] = (byte) ( ( originalValue >> 8 ) & 0x000000FF );
		orders[1] = (byte) ( ( originalValue >> 16 ) & 0x000000FF );
		orders[0] = (byte) ( ( originalValue >> 24 ) & 0x000000FF );
		return orders;
	}

}
