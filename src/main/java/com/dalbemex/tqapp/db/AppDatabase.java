/*
 * Application-wide SQLite helper, reached through a lazily created singleton bound to the
 * application context, that owns the cached tweet table and hands it the create and upgrade steps.
 * The default constructor uses a database named app at version 3. initDatabase opens and
 * immediately closes it; failures in any of these steps are logged and not rethrown.
 */
package com.dalbemex.tqapp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalbemex.common.data.SqlDatabase;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.AppContext;

public class AppDatabase extends SqlDatabase {
	private final static String LogTag = "AppDatabase";
	
	private static boolean debugEnabled = true;
	
	private TweetClient tweetTopList;
	
	public AppDatabase(Context context) {
		this(context, "app", 3, null);
	}
	
	public AppDatabase(Context context, String name, int version, SQLiteDatabase.CursorFactory factory) {
		super(context, name, version, factory);
		debugLogging = debugEnabled;
		
		// The table object must exist before onCreate or onUpgrade use it, so it is built in the
		// constructor.
		initTweetTopList();
	}
	
	/**
	 * volatile plus the double check below builds one instance and skips the lock on later calls.
	 */
	private static volatile AppDatabase instance;
	public static AppDatabase getInstance() {
		if (instance == null) {
			synchronized (AppDatabase.class) {
				if (instance == null) {
					instance = new AppDatabase(AppContext.getInstance());
				}
			}
		}
		return instance;
	}
	
	/**
	 * 初始化数据库
	 */
	public static void initDatabase() {
		LogHelper.debug(LogTag, "init database");
		try {
			AppDatabase db = AppDatabase.getInstance();
			SQLiteDatabase sqlDb = db.openDatabase();
			sqlDb.close();
		} catch (Exception e) {
			LogHelper.logError(LogTag, "initDatabase", e);
		}
	}
	
	private void initTweetTopList() {
		tweetTopList = new TweetClient(this);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		LogHelper.debugFormat(LogTag, "创建新的数据库 %s", db.getPath());
		try {
			tweetTopList.createTable(db);
		} catch (Exception e) {
			LogHelper.logError(LogTag, "onCreate", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogHelper.debugFormat(LogTag, "数据库更新 oldVersion=%d, newVersion=%d", oldVersion, newVersion);
		try {		
			tweetTopList.onUpgrade(db, oldVersion, newVersion);
		} catch (Exception e) {
			LogHelper.logError(LogTag, "onUpgrade", e);
		}
	}
	
	public void onInitialized() {

	}
	
	public TweetClient getTweetTopList() {
		return tweetTopList;
	}

}
