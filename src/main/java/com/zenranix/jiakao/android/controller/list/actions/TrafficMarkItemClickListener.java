/*
 * Handles a tap on a traffic-mark row. For the first five positions it shows a toast naming the
 * tapped category. It then reads the item's desc.txt and chooses the next screen: MainMarkList for
 * an html list, MarkListPreview for other content containing a dot, or otherwise a nested
 * CommonList using the item path as its base path. Each branch replaces the controller's intent
 * field with the new intent before starting the activity.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.MainMarkList;
import com.zenranix.jiakao.android.MarkListPreview;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;

class TrafficMarkItemClickListener implements AdapterView.OnItemClickListener {
    final TrafficMarkController controller;

    TrafficMarkItemClickListener(TrafficMarkController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions 4 and above get no toast but still navigate.
        switch (i) {
            case 0:
                AppUtils.showToast(controller.list, "交通标志页交通标志大全");
                break;
            case 1:
                AppUtils.showToast(controller.list, "交通标志页汽车仪表盘指示灯");
                break;
            case 2:
                AppUtils.showToast(controller.list, "交通标志页车内功能按键");
                break;
            case 3:
                AppUtils.showToast(controller.list, "交通标志页新版交警手势");
                break;
            case 4:
                AppUtils.showToast(controller.list, "交通标志页交通事故图解");
                break;
            default:
                break;
        }
        final String desc = JiaKaoDataUtils.readAssetText(controller.items.get(i).path + "/desc.txt");
        // The ".html" test must come first, because any ".html" text also contains ".". For
        // example, "a.html" goes to MainMarkList and "a.jpg" goes to the preview.
        if (desc.contains(".html")) {
            // html列表
            controller.intent = new Intent(controller.list, MainMarkList.class);
            controller.intent.putExtra("html_list", true);
            controller.intent.putExtra("base_path", controller.items.get(i).path);
            controller.list.startActivity(controller.intent);
        } else if (desc.contains(".")) {
            controller.intent = new Intent(controller.list, MarkListPreview.class);
            controller.intent.putExtra("base_path", controller.items.get(i).path);
            controller.intent.putExtra("desc", desc);
            controller.list.startActivity(controller.intent);
        } else {
            controller.intent = new Intent(controller.list, CommonList.class);
            controller.intent.putExtra("change_title_", false);
            controller.intent.putExtra("__list_type__", 1985);
            controller.intent.putExtra("__title__", "交通标志");
            // The trailing slash lets the nested controller join its base path directly with
            // "desc.txt" and the file names. Because base_path is non-blank, the nested list
            // parses key=value lines.
            controller.intent.putExtra("base_path", controller.items.get(i).path + "/");
            controller.list.startActivity(controller.intent);
        }
    }
}
