/*
 * Maps image URLs to local file paths in the imgcache table through one lazily created shared
 * instance, using the MyDbHelper singleton's database. add, delete and search are synchronized on
 * that instance, but clear is not. All methods log exceptions and return normally.
 */
package com.miravex.choosecar.lib.db;

import android.database.Cursor;
import android.util.Log;

public class ImageDb {
	private static ImageDb myImageDb = null;
	public static synchronized ImageDb getInstance(){
		if(myImageDb == null){
			myImageDb = new ImageDb();
		}
		return myImageDb;
	}
	public synchronized void add(String url, String path) {
		try{
			MyDbHelper.getInstance().getWritableDatabase().execSQL("insert into imgcache(img_url, img_path) values (?, ?)",
					new String[] { url, path });
		}catch(Exception e){
			Log.e(getClass().getName(), "add : url:" + url + "paht:" + path
					+ "|||" + e);
		}
	}
	
	/**
	 * Removes every row in imgcache, whatever its URL.
	 */
	public void clear() {
		try{
			MyDbHelper.getInstance().getWritableDatabase().execSQL("delete from imgcache ", new String[0]);
		}catch(Exception e){
			Log.e(getClass().getName(), "imageDao delete : " + e);
		}
	}
	
	public synchronized void delete(String url){
		try{
			MyDbHelper.getInstance().getWritableDatabase().execSQL("delete from imgcache where img_url=?",
					new String[] { url });
		}catch(Exception e){
			Log.e(getClass().getName(), "delete : imgurl = " + url + " (" + e);
		}
	}
	
	/**
	 * Returns the stored path for the URL, or the empty string when no row matches or the query
	 * fails. If the URL has duplicate rows, the last one read is returned.
	 */
	public synchronized String search(String url){
		String path = "";
		Cursor c = null;
		try {
			c = MyDbHelper.getInstance().getWritableDatabase().rawQuery("select img_path from imgcache where img_url = ?", new String[] { url });
			while (c.moveToNext()) {
				path = c.getString(0);
			}
			if (!c.isClosed()) {
				c.close();
			}
		} catch (Exception e) {
			Log.e(getClass().getName(), "search : imgurl = " + url + " (" + e);
		}finally{
			if(c != null){
				c.close();
			}
		}
		return path;
	}
}
