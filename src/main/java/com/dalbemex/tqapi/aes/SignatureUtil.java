/*
 * Computes a signature by sorting the token, timestamp, nonce and encrypted text, joining them,
 * hashing the result with SHA-1, and returning 40 lowercase hex digits.
 */
package com.dalbemex.tqapi.aes;

import java.security.MessageDigest;
import java.util.Arrays;

class SignatureUtil
{
	public static String sha1Signature( String token , String timestamp ,
			String nonce , String msgEncrypt ) throws AesException
	{
		try
		{
			// Sorting by String natural order makes the result independent of which argument held
			// which value.
			String[] array = new String[] { token , timestamp , nonce ,
					msgEncrypt };
			StringBuffer sb = new StringBuffer();
			// 字符串排序
			Arrays.sort( array );
			for ( int i = 0 ; i < 4 ; i++ )
			{
				sb.append( array[i] );
			}
			String str = sb.toString();
			// SHA1签名生成
			MessageDigest md = MessageDigest.getInstance( "SHA-1" );
			// getBytes without a charset uses the platform default encoding.
			md.update( str.getBytes() );
			byte[] digest = md.digest();
			StringBuffer hexstr = new StringBuffer();
			String shaHex = "";
			for ( int i = 0 ; i < digest.length ; i++ )
			{
				shaHex = Integer.toHexString( digest[i] & 0xFF );
				// toHexString drops leading zeros, so a byte such as 0x0A ("a") gets a '0' to keep
				// two digits per byte.
				if ( shaHex.length() < 2 )
				{
					hexstr.append( 0 );
				}
				hexstr.append( shaHex );
			}
			return hexstr.toString();
		}
		catch ( Exception e )
		{
			// A null argument or a missing SHA-1 digest ends here as AesException(-40003).
			e.printStackTrace();
			throw new AesException( -40003 );
		}
	}
}
