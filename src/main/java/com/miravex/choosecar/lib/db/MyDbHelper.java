/*
 * Opens the app's SQLite database file and, when the file is first created, creates its three
 * tables: imgcache for image paths, httpcache for cached responses and submitorder for order
 * records. One shared helper backs every DAO in this package; it is built on the first getInstance
 * call with the application context from AppConfig.
 */
package com.miravex.choosecar.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.callalin.android.core.config.AppConfig;

/**
 * 数据库
 * 
 */
public class MyDbHelper extends SQLiteOpenHelper {

	/**
	 * Schema version handed to SQLiteOpenHelper. Raising it makes the framework call onUpgrade on
	 * existing databases.
	 */
	private static final int DB_VERSION = 6;
	private static final String DB_FILE_NAME = "ah_price.db";
	private static MyDbHelper sDbOpenHelper = null;

	public MyDbHelper(Context context) {
		super(context, DB_FILE_NAME, null, DB_VERSION);
	}
	public static synchronized MyDbHelper getInstance(){
		if(sDbOpenHelper == null){
			// Using the application context ties the helper to the whole process rather than to
			// one screen.
			sDbOpenHelper = new MyDbHelper(AppConfig.getApplication());
		}
		return sDbOpenHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets these statements run against a file that already holds the tables
		// without failing.
		db.execSQL("create table IF NOT EXISTS imgcache (" +
				"\n_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"\nimg_url varchar(200) not null," +
				"\nimg_path varchar(200) not null);");
		db.execSQL("create table IF NOT EXISTS httpcache (" +
				"\n_id  INTEGER PRIMARY KEY AUTOINCREMENT," +
				"\nurl varchar(400) not null, " +
				"\ncontent text not null, \n" +
				"flag INTEGER default(0), \n" +
				"time varchar(100)\n" +
				");");
		// dealerType defaults to 0, and SubmitOrderDb writes 1 or 0 into it.
		db.execSQL("create table IF NOT EXISTS submitorder (_id INTEGER PRIMARY KEY AUTOINCREMENT,cityId int not null,dealerId int not null,seriesId int not null,specId int not null," +
				"userName varchar(50) not null,userPhone varchar(20) not null,siteId integer not null,time long not null,dealerType integer not null DEFAULT 0);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int currentVersion) {
	}
}
