/*
 * Produces the padding bytes that bring a length up to a multiple of 32, with each byte holding
 * the pad count.
 */
package com.dalbemex.tqapi.aes;

import java.nio.charset.Charset;

class Pkcs7Encoder
{
	static Charset	CHARSET		= Charset.forName( "utf-8" );
	static int		BLOCK_SIZE	= 32;

	/**
	 * 获得对明文进行补位填充的字节.
	 * 
	 * @param count 需要进行填充补位操作的明文字节个数
	 * @return 补齐用的字节数组
	 */
	static byte[] encode( int count )
	{
		// 计算需要填充的位数
		int amountToPad = BLOCK_SIZE - ( count % BLOCK_SIZE );
		if ( amountToPad == 0 )
		{
			amountToPad = BLOCK_SIZE;
		}
		// 获得补位所用的字符
		char padChr = toPaddingChar( amountToPad );
		String tmp = new String();
		for ( int index = 0 ; index < amountToPad ; index++ )
		{
			tmp += padChr;
		}
		// Pad counts run from 1 to 32, all ASCII, so each char becomes one UTF-8 byte; e.g. count
		// 50 leaves 18 over, giving 14 bytes of value 14.
		return tmp.getBytes( CHARSET );
	}

	static char toPaddingChar( int amountToPad )
	{
		byte b = (byte) ( amountToPad & 0xFF );
		return (char) b;
	}
}
