package com.dalbemex.tqapi.aes;

public class SignatureApi
{
	/**
	 * 计算消息签名接口
	 * 
	 * @param token 安全请求令牌
	 * @param timestamp 时间戳
	 * @param nonce 随机数
	 * @param encrypt 加密后的消息内容
	 * @return 安全签名
	 */
	public static String sign( String token , String timestamp , String nonce ,
			String encrypt ) throws AesException
	{
		return SignatureUtil.sha1Signature( token , timestamp , nonce , encrypt );
	}
}
