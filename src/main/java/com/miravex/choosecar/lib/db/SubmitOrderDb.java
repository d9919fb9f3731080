/*
 * Saves, lists and deletes order submissions in the submitorder table through one lazily created
 * shared instance, mapping rows to and from SubmitOrderEntity. insertOrder writes a whole list in
 * one transaction and stamps each row with the current time. getAll reads every row back in
 * ascending _id order, and delOrder removes one row by the _id that getAll reports. Failures are
 * logged, not thrown.
 */
package com.miravex.choosecar.lib.db;

import android.database.Cursor;
import android.util.Log;

import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderEntity;
import com.miravex.choosecar.lib.utils.LogHelper;

import java.util.ArrayList;

public class SubmitOrderDb {
	private static SubmitOrderDb myOrderDb;

	public static synchronized SubmitOrderDb getInstance() {
		if (myOrderDb == null) {
			myOrderDb = new SubmitOrderDb();
		}
		return myOrderDb;
	}
	
	/**
	 * The int id is passed as its string form, so 12 becomes "12" in the bind array.
	 */
	public void delOrder(int id) {
		try {
			MyDbHelper
					.getInstance()
					.getWritableDatabase()
					.execSQL("delete from submitorder where _id=?",
							new String[] { id + "" });
		} catch (Exception e) {
			LogHelper.e(getClass().getName(), "insertOrder :(" + e);
		}
	}

	/**
	 * Returns an empty list if the table is empty or the query fails at once. Rows read before a
	 * failure stay in the returned list.
	 */
	public ArrayList<SubmitOrderEntity> getAll() {
		Cursor c = null;
		ArrayList<SubmitOrderEntity> list = new ArrayList<SubmitOrderEntity>();
		try {
			c = MyDbHelper
					.getInstance()
					.getWritableDatabase()
					.rawQuery(
							"select _id,cityId,dealerId,seriesId,specId,userName,userPhone,siteId,time,dealerType from submitorder order by _id asc",
							null);
			while (c.moveToNext()) {
				SubmitOrderEntity info = new SubmitOrderEntity();
				info.set_Id(c.getInt(0));
				info.setCityId(c.getInt(1));
				info.setDealerId(c.getInt(2));
				info.setSeriesId(c.getInt(3));
				info.setSpecId(c.getInt(4));
				info.setUserName(c.getString(5));
				info.setUserPhone(c.getString(6));
				info.setSiteId(c.getInt(7));
				info.setTime(c.getLong(8));
				// A stored dealerType of 1 maps to true. Any other value, including the column
				// default 0, maps to false.
				info.setIshjkdealer(c.getInt(9) == 1);

				list.add(info);
			}
		} catch (Exception e) {
			Log.e(getClass().getName(), "search  (" + e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * All inserts share one transaction, and setTransactionSuccessful is reached only if every row
	 * inserts. An exception on, say, the third of five rows therefore rolls back the first two as
	 * well when endTransaction runs.
	 */
	public void insertOrder(ArrayList<SubmitOrderEntity> list) {
		MyDbHelper.getInstance().getWritableDatabase().beginTransaction();
		try {
			for (SubmitOrderEntity info : list) {
				// Every value is bound as text in column order. The entity's own time is ignored:
				// each row gets the current epoch milliseconds at insert, and the boolean dealer
				// flag is written as "1" or "0".
				String[] paramers = new String[] { info.getCityId() + "",
						info.getDealerId() + "", info.getSeriesId() + "",
						info.getSpecId() + "", info.getUserName(),
						info.getUserPhone(), info.getSiteId() + "",
						System.currentTimeMillis() + "",
						info.isIshjkdealer() ? "1" : "0" };

				MyDbHelper
						.getInstance()
						.getWritableDatabase()
						.execSQL("insert into submitorder (cityId, dealerId,seriesId,specId,userName,userPhone,siteId,time,dealerType) values (?,?,?,?,?,?,?,?,?)",
								paramers);
			}
			MyDbHelper.getInstance().getWritableDatabase().setTransactionSuccessful();
		} catch (Exception e) {
			LogHelper.e(getClass().getName(), "insertOrder :(" + e);
		} finally {
			MyDbHelper.getInstance().getWritableDatabase().endTransaction();
		}
	}
}
