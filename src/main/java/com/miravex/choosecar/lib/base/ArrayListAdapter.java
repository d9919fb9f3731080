package com.miravex.choosecar.lib.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList held by reference: callers change the list they passed to
 * setList and then call notifyDataSetChanged. Subclasses provide getView.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {
	protected Activity mActivity;
	protected ArrayList<T> mList;

	public ArrayListAdapter(Activity activity) {
		mActivity = activity;
	}

	public void setList(ArrayList<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
