/*
 * Opens disk LRU caches in per-type app cache directories; initCache keeps one for audio capped at
 * 100 × 1024 × 1024 = 104,857,600 bytes.
 */
package com.dalbemex.tqapp.core;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dalbemex.tqapp.AppContext;

import java.io.File;

public class CacheService {
	private static final int AUDIO_VERSION = 1;
	private static final long AUDIO_MAXSIZE = (100 * 1024 * 1024L);

	private static DiskLruCache cacheAudio;

	/**
	 * Each entry holds one value; returns null when the directory or the cache can't be opened.
	 */
	public static DiskLruCache openDiskLruCache(Context context, String type,
			int appVersion, long maxNumSize){
		DiskLruCache cache = null;
		try{
			File dir = StorageUtils.getIndividualCacheDirectory(context, type);
			cache = DiskLruCache.open(dir, appVersion, 1, maxNumSize);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cache;
	}


	public static void initCache(){
		cacheAudio = openDiskLruCache(AppContext.getInstance(), "audio", AUDIO_VERSION, AUDIO_MAXSIZE);
	}

}
