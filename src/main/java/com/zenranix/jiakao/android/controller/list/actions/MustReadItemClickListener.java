/*
 * Opens the tapped must-read page in MyWebView, passing the row title, a page name and a local
 * asset URL, and then shows the matching toast through the owner.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.MyWebView;

class MustReadItemClickListener implements AdapterView.OnItemClickListener {
    final MustReadController owner;

    MustReadItemClickListener(MustReadController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            /*必过秘籍*/
        String[] biguomijiPageNames = new String[]{"2013新交规", "交规巧记忆", "八种交警手势", "处罚相关题", "罚款金额题", "最低、最高时速题", "安全距离题", "日期类题", "易混淆知识"};
        Intent ii = new Intent(owner.list, MyWebView.class);
        ii.putExtra("__intent_show_title__", false);
        ii.putExtra("show_progress_", false);
        ii.putExtra("__intent_title__", owner.items.get(position).title);
        ii.putExtra("page_name", biguomijiPageNames[position]);
        String path = "file:///android_asset/" + owner.items.get(position).extras.get("path");
        ii.putExtra("__intent_url__", path);
        owner.list.startActivity(ii);
        owner.showMustReadTip(position);
    }
}
