/*
 * Collects bytes in order in a growable list, so AesEncryptor can append pieces, read the running
 * size, and take a fresh primitive array copy.
 */
package com.dalbemex.tqapi.aes;

import java.util.ArrayList;

class ByteList
{
	ArrayList<Byte>	byteList	= new ArrayList<>();

	public ByteList append(byte[] bs)
	{
		for (byte b : bs)
		{
			byteList.add(b);
		}
		return this;
	}

	public byte[] toArray()
	{
		byte[] bs = new byte[byteList.size()];
		for (int i = 0; i < byteList.size(); i++)
		{
			bs[i] = byteList.get(i);
		}
		return bs;
	}

	public int size()
	{
		return byteList.size();
	}
}
