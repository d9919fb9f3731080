/*
 * Uploads pending orders in the background: begin starts a thread that runs submitOrder, which
 * reads every stored order from SubmitOrderDb, copies each into a submitEntity stamped with the
 * device IMEI and the current time, and posts them all as one JSON array. Orders are deleted from
 * the database only after the server reports success, so rows from a failed attempt stay stored
 * and are sent again on the next call. submitOrder is synchronized on the single instance, so
 * overlapping threads send one after another.
 */
package com.miravex.choosecar.lib.ui.order;

import com.alibaba.fastjson.JSON;
import com.miravex.choosecar.lib.db.SubmitOrderDb;
import com.miravex.choosecar.lib.internet.manager.MoreMgr;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderEntity;
import com.miravex.choosecar.lib.utils.SystemHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubmitOrderHelper {

	/**
	 * Working batch for one submitOrder call; filled from the database and cleared after each
	 * attempt that gets a response.
	 */
	private ArrayList<SubmitOrderEntity> mOrderList = new ArrayList<SubmitOrderEntity>();
	
	private	SubmitOrderHelper() {
		
	}
	
	private static SubmitOrderHelper helper;
	
	public static synchronized SubmitOrderHelper getInstance() {
		if(helper == null) {
			helper = new SubmitOrderHelper();
		}
		
		return helper;
	}
	
	final synchronized void submitOrder() {
		try {
			ArrayList<SubmitOrderEntity> dbList = SubmitOrderDb.getInstance().getAll();
			for(int i = 0; i < dbList.size(); i++) {
				// contains skips database rows already in the batch, so an order is not added
				// twice to one request.
				if(!mOrderList.contains(dbList.get(i))) {
					mOrderList.add(dbList.get(i));
				}
			}
			if(mOrderList.size() != 0) {
				List<NameValuePair> filters = new ArrayList<NameValuePair>();
				ArrayList<submitEntity> orderList=new ArrayList<submitEntity>();
				for(int i = 0; i < mOrderList.size(); i++) {
					SubmitOrderEntity order = mOrderList.get(i);
					submitEntity item=new submitEntity();
					item.setUserid(SystemHelper.getIMEI());
					item.setDealerid(order.getDealerId());
					item.setCityid(order.getCityId());
					item.setSeriesid(order.getSeriesId());
					item.setSpecid(order.getSpecId());
					item.setUsername(order.getUserName());
					item.setPhone(order.getUserPhone());
					// The time is taken when the batch is built, not when the order was saved.
					item.setOrdertime(System.currentTimeMillis());
					item.setSiteid(order.getSiteId());
					item.setAppversion("3.7.5");
					item.setIshjkdealer(order.isIshjkdealer());
					orderList.add(item);
				}
				// The whole batch goes as two form fields: type "2" and orderlist holding the JSON
				// array of submitEntity objects.
				filters.add(new BasicNameValuePair("type","2"));
				filters.add(new BasicNameValuePair("orderlist",JSON.toJSONString(orderList)));
				// submitOrderQueue returns the response directly, so this call blocks the worker
				// thread started by begin.
				com.miravex.choosecar.lib.volley.entry.Response  response = MoreMgr.getInstance().submitOrderQueue(filters);
				if(response.isSuccess()) {
					for(int i = 0; i < mOrderList.size(); i++) {
						SubmitOrderDb.getInstance().delOrder(mOrderList.get(i).get_Id());
					}
				}
				// Cleared on success and failure alike; unsent orders are picked up again from the
				// database next time.
				mOrderList.clear();
			}
		}catch(Exception e) {
			
		}
	}
	/**
	 * Returns at once; each call starts a new thread, and the synchronized submitOrder makes those
	 * threads run one at a time.
	 */
	public void begin() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				submitOrder();
			}
		}).start();
	}
	
	/**
	 * 提交订单实体
	 */
	class submitEntity {
		
		/**
		 * Fields reach the JSON through the getters below, each filled from a stored order in
		 * submitOrder.
		 */
		private String userid;
		private int dealerid;
		private int cityid;
		private int seriesid;
		private int specid;
		private String username;
		private String phone;
		private long ordertime;
		private int siteid;
		private String appversion;
		private String channalid;
		private boolean ishjkdealer;
		
		public String getAppversion() {
			return appversion;
		}
		public String getChannalid() {
			return channalid;
		}
		public int getCityid() {
			return cityid;
		}
		public int getDealerid() {
			return dealerid;
		}
		public long getOrdertime() {
			return ordertime;
		}
		public String getPhone() {
			return phone;
		}
		public int getSeriesid() {
			return seriesid;
		}
		public int getSiteid() {
			return siteid;
		}
		public int getSpecid() {
			return specid;
		}
		public String getUserid() {
			return userid;
		}
		public String getUsername() {
			return username;
		}
		public boolean isIshjkdealer() {
			return ishjkdealer;
		}
		public void setAppversion(String appversion) {
			this.appversion = appversion;
		}
		public void setChannalid(String channalid) {
			this.channalid = channalid;
		}
		public void setCityid(int cityid) {
			this.cityid = cityid;
		}
		public void setDealerid(int dealerid) {
			this.dealerid = dealerid;
		}
		public void setIshjkdealer(boolean ishjkdealer) {
			this.ishjkdealer = ishjkdealer;
		}
		public void setOrdertime(long ordertime) {
			this.ordertime = ordertime;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setSeriesid(int seriesid) {
			this.seriesid = seriesid;
		}
		public void setSiteid(int siteid) {
			this.siteid = siteid;
		}
		public void setSpecid(int specid) {
			this.specid = specid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public void setUsername(String username) {
			this.username = username;
		}
		
	}
	
}
