/*
 * Drives the must-read tips list. createAdapter loads the items, binds each row with
 * MustReadItemBinder, and keeps the list in the items field so MustReadItemClickListener can read
 * each row's title and asset path. showMustReadTip toasts a per-page title and swaps the subject
 * label when the question style is not normal.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.ItemAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.controller.list.BaseListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class MustReadController extends BaseListController {
    /**
     * Toast titles in the same order as the page names in MustReadItemClickListener, indexed by
     * the clicked position.
     */
    private static final String[] mustReadTitles = {"科目一必过秘籍页2013新交规扣分标准", "科目一必过秘籍页交规巧记忆", "科目一必过秘籍页八种交警手势信号口诀",
            "科目一必过秘籍页处罚相关题巧记", "科目一必过秘籍页罚款金额题巧计", "科目一必过秘籍页最低、最高时速题巧计", "科目一必过秘籍页安全距离题巧计", "科目一必过秘籍页日期类题", "科目一必过秘籍页易混淆知识"};
    /**
     * Assigned by createAdapter and null until then, so the click listener relies on the adapter
     * having been created first.
     */
    List<ListItemData> items;

    public MustReadController(CommonList list, Intent extras) {
        super(list, extras);
    }

    void showMustReadTip(int index) {
        // Positions outside the nine titles show no toast.
        if (index >= 0 && index < mustReadTitles.length) {
            if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                AppUtils.showToast(list, mustReadTitles[index]);
            } else {
                // Same pages for subject four, only the subject prefix differs
                String string = mustReadTitles[index].replace("科目一", "科目四");
                AppUtils.showToast(list, string);
            }
        }
    }


    @Override
    public BaseAdapter createAdapter() {
        // The same list object is shared by the adapter and the click listener, so both resolve a
        // position to the same row.
        items = JiaKaoDataUtils.loadBiguomijiItems();
        MustReadItemBinder binder = new MustReadItemBinder(this);
        return new ItemAdapter<ListItemData>(items, binder, R.layout.item_list_image_text);
    }

    @Override
    public String getTitle() {
        return "必过秘籍";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new MustReadItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        if (StringUtils.isEmpty(items)) {
            items.clear();
            items = null;
        }
    }
}
