/*
 * Builds the traffic-mark rows from a desc.txt asset list. loadData takes the base path from the
 * "base_path" intent extra, or falls back to "jiaotongbiaozhi/" when the extra is absent or blank.
 * It then reads desc.txt under that path and parses each line into a TrafficMarkItem.
 * createAdapter runs loadData and binds the items with TrafficMarkViewBinder. The click listener
 * reads the same items and replaces the controller's intent field when it navigates.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ItemAdapter;
import com.zenranix.jiakao.android.controller.list.BaseListController;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通标志列表控制器
 */
public class TrafficMarkController extends BaseListController {

    /**
     * loadData appends to this list without clearing it, so calling loadData a second time
     * duplicates every row.
     */
    List<TrafficMarkItem> items = new ArrayList<TrafficMarkItem>();
    private String basePath;

    public TrafficMarkController(CommonList list, Intent intent) {
        super(list, intent);
    }

    @Override
    public BaseAdapter createAdapter() {
        loadData();
        TrafficMarkViewBinder viewBinder = new TrafficMarkViewBinder(this);
        return new ItemAdapter<TrafficMarkItem>(items, viewBinder, R.layout.item_list_traffic_mark);
    }

    @Override
    public String getTitle() {
        return "交通标志";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new TrafficMarkItemClickListener(this);
    }

    public void loadData() {
        String intentBasePath = intent.getStringExtra("base_path");
        boolean useKeyValue = false;

        // A non-blank "base_path" extra switches parsing to the key=value line format. The default
        // root uses the four-field dash format instead.
        if (StringUtils.isNotBlank(intentBasePath)) {
            basePath = intentBasePath;
            useKeyValue = true;
        } else {
            basePath = "jiaotongbiaozhi/";
        }

        List<String> list = new ArrayList<String>(JiaKaoDataUtils.readLines(null, basePath + "desc.txt"));

        if (useKeyValue) {
            // key=value
            for (String str : list) {
                TrafficMarkItem item = new TrafficMarkItem();
                // Lines with fewer than two fields are skipped and add no row.
                final String[] split = str.split("=");
                if (split.length >= 2) {
                    // A "title=X" line sets the screen's top title to X and adds no row.
                    if ("title".equals(split[0])) {
                        this.list.setTopTitle(split[1]);
                        continue;
                    }
                    item.title = split[0];
                    item.subtitle = "";
                    item.path = basePath + split[1];
                    // Strips the first 16 characters, the length of "jiaotongbiaozhi/", from the
                    // path, so the path must start with that prefix. For example,
                    // "jiaotongbiaozhi/abc" becomes "traffic_mark_summary/abc".
                    item.imagePath = "traffic_mark_summary/" + item.path.substring("jiaotongbiaozhi/".length());
                    // Reads an optional third field; a key=value line with only two fields gets zero.
                    item.imageCount = split.length > 2 ? StringUtils.parseIntOrZero(split[2]) : 0;

                    items.add(item);
                }
            }
        } else {
            // value-value-value-value
            for (String str : list) {
                TrafficMarkItem item = new TrafficMarkItem();
                final String[] split = str.split("-");
                // A line such as "A-B-C-5" gives title A, subtitle B, path basePath + "C" and an
                // image count of 5.
                if (split.length == 4) {
                    item.title = split[0];
                    item.subtitle = split[1];
                    item.path = basePath + split[2];
                    item.imagePath = "traffic_mark_summary/" + item.path.substring("jiaotongbiaozhi/".length());
                    item.imageCount = StringUtils.parseIntOrZero(split[3]);
                }
                // This runs even when a line does not have exactly four fields, adding a row whose
                // strings are null and whose count is 0.
                items.add(item);
            }
        }

    }
}
