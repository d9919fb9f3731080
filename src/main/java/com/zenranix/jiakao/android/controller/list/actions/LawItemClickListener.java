package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.MyWebView;

class LawItemClickListener implements AdapterView.OnItemClickListener {
    final LawController controller;

    LawItemClickListener(LawController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(controller.list, MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        intent.putExtra("__intent_title__", controller.items.get(i).title);
        // Resolves the page from the app's assets using the item's "path" extra.
        intent.putExtra("__intent_url__", "file:///android_asset/" + controller.items.get(i).extras.get("path"));
        intent.putExtra("show_progress_", false);
        // The page names are indexed by row position, so there must be no more than these five
        // rows, in this order.
        String[] titles = new String[]{"驾驶证申领和使用",
                "酒驾新规",
                "道路交通安全法",
                "道路交通安全违法行为处理",
                "道路交通事故处理"};
        intent.putExtra("page_name", titles[i]);
        controller.list.startActivity(intent);
        controller.showLawTip(i);
    }
}
