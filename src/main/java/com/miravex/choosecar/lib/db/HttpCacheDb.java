/*
 * Stores cached HTTP response bodies in the httpcache table, keyed by URL, and looks them up
 * again. It uses one lazily created shared instance, which writes through the MyDbHelper
 * singleton's database. Callers add a row, search it by URL later, and then update or delete it.
 * Every method catches and logs exceptions instead of throwing, so a failed write goes unnoticed
 * by the caller.
 */
package com.miravex.choosecar.lib.db;

import android.database.Cursor;
import android.util.Log;

public class HttpCacheDb {
	private static HttpCacheDb myHttpDb = null;
	public static synchronized HttpCacheDb getInstance(){
		if(myHttpDb == null){
			myHttpDb = new HttpCacheDb();
		}
		return myHttpDb;
	}
	public void add(String url, String content,String time, int flag){
		try{
			MyDbHelper.getInstance().getWritableDatabase().execSQL("insert into httpcache(url, content,time,flag) values(?, ? ,?,?)",
				new Object[] { url, content, time, flag });
		}catch(Exception e){
			Log.d("httpcachedb","Exception in add:" + e.getMessage());
		}
	}
	
	public void delete(String url){
		try{
			MyDbHelper.getInstance().getWritableDatabase().execSQL("delete from httpcache where url=?",
					new String[] { url });
		}catch(Exception e){
			Log.d("httpcachedb","Exception in delete:" + e.getMessage());
		}
	}
	
	/**
	 * Returns a four-element array holding url, content, time and flag as text. If no row matches,
	 * all four entries stay null; if several rows share the URL, the last row read wins.
	 */
	public String[] search(String url){
		String[] result = new String[4];
		Cursor c = null;
		try{
			c = MyDbHelper
					.getInstance()
					.getWritableDatabase()
					.rawQuery(
							"select url,content,time,flag from httpcache where url = ?",
							new String[]{url});
			while (c.moveToNext()) {
				result[0] = c.getString(0);
				result[1] = c.getString(1);
				result[2] = c.getString(2);
				// The integer flag becomes its decimal string, so 0 is returned as "0".
				result[3] = c.getInt(3) + "";
			}
			c.close();
			// Setting c to null after closing it keeps the finally block from closing it a second
			// time.
			c = null;
		}catch(Exception e){
			Log.d("httpcachedb","Exception in update:" + e.getMessage());
		}finally{
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}
		return result;
	}
	
	/**
	 * The arguments come in the statement's placeholder order: content and time first, url last.
	 * Every row with that URL is changed.
	 */
	public void update(String content, String time, String url){
			try {
				MyDbHelper.getInstance().getWritableDatabase().execSQL("update httpcache set content=?,time=? where url=?",
						new String[]{content,time,url});
			} catch (Exception e) {
				Log.d("httpcachedb","Exception in update:" + e.getMessage());
			}
		}
}
