package com.dalbemex.tqapi.aes;

/**
 * Signing or encryption failure: -40003 sign failed, -40004 bad key length, -40006 encrypt failed.
 */
public class AesException extends Exception
{
	public AesException( int code )
	{
		super( "AesException " + code );
	}
}
