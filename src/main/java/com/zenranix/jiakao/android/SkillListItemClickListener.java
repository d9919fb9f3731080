/*
 * Opens a bundled skill page in MyWebView for the tapped list item, with the title and progress
 * hidden. The title comes from the item, the URL from the item's extras path under the asset
 * folder, and page_name from a fixed label list picked by the same position.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.adapter.ListItemData;

import java.util.List;

class SkillListItemClickListener implements AdapterView.OnItemClickListener{
    final MainSkillList activity;
    final List items;

    SkillListItemClickListener(MainSkillList activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The label list has nine entries in list order, so position must stay below nine and
        // match the item order.
        String[] stringArray = new String[]{"2013新交规", "交规巧记忆", "八种交警手势", "处罚相关题", "罚款金额题", "最低、最高时速题", "安全距离题", "日期类题", "易混淆知识"};
        Intent intent = new Intent(this.activity, MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        intent.putExtra("show_progress_", false);
        intent.putExtra("__intent_title__", ((ListItemData) this.items.get(position)).title);
        intent.putExtra("page_name", stringArray[position]);
        intent.putExtra("__intent_url__", "file:///android_asset/" + ((ListItemData) this.items.get(position)).extras.get("path"));
        this.activity.startActivity(intent);
    }
}
