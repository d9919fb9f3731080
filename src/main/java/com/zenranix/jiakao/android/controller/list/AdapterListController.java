/*
 * Base for list screens whose rows sit in a shared items list wrapped by a CommonListAdapter.
 * Subclasses fill items in loadData, which runs again on every resume. createAdapter wraps
 * whatever list items refers to when it is called.
 */
package com.zenranix.jiakao.android.controller.list;

import android.content.Intent;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;

import java.util.LinkedList;
import java.util.List;

public abstract class AdapterListController extends BaseListController {
    public List<ListItemData> items;
    public CommonListAdapter adapter;
    protected Handler handler;

    public AdapterListController(CommonList list, Intent intent) {
        super(list, intent);
        // Starts as an empty list, so createAdapter has a list even before or without any subclass
        // assignment.
        items = new LinkedList<>();
        handler = new Handler();
    }

    @Override
    public BaseAdapter createAdapter() {
        adapter = new CommonListAdapter(list, items);
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is null once the screen is destroyed, so anything posting to it has to do so
        // before onDestroy.
        handler = null;
    }

    protected abstract void loadData();
}
