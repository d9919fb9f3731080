/*
 * Controls the law list. createAdapter loads the rows from JiaKaoDataUtils and binds them with
 * LawViewBinder. LawItemClickListener reads the same items to open the tapped page and then calls
 * showLawTip. onDestroy empties the items and drops the reference.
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

public class LawController extends BaseListController {

    /**
     * These are toast texts indexed by row position. There are five entries, and showLawTip guards
     * positions outside that range.
     */
    private static final String[] TITLES = {
            "科目一驾考法规页2015年《机动车驾驶证申领和使用规定》",
            "科目一驾考法规页酒驾新规",
            "科目一驾考法规页中华人民共和国道路交通安全法（2011修正）",
            "科目一驾考法规页道路交通安全违法行为处理程序规定",
            "科目一驾考法规页道路交通事故处理程序规定",
    };
    /**
     * Assigned in createAdapter, so it stays null until the adapter is created and is set to null
     * again by onDestroy when it was non-empty.
     */
    List<ListItemData> items;

    public LawController(CommonList list, Intent intent) {
        super(list, intent);
    }

    void showLawTip(int position) {
        // A position outside 0 to 4 returns silently, without a toast.
        if (position < 0 || position >= TITLES.length) {
            return;
        }
        // The normal question style shows the text as written. The other style swaps "科目一" for
        // "科目四", so "科目一驾考法规页酒驾新规" becomes "科目四驾考法规页酒驾新规".
        if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
            AppUtils.showToast(list, TITLES[position]);
        } else {
            String tip = TITLES[position].replace("科目一", "科目四");
            AppUtils.showToast(list, tip);
        }
    }

    @Override
    public BaseAdapter createAdapter() {
        items = JiaKaoDataUtils.loadFalvfaguiItems();
        LawViewBinder viewBinder = new LawViewBinder(this);
        return new ItemAdapter<ListItemData>(items, viewBinder, R.layout.item_list_image_text);
    }

    @Override
    public String getTitle() {
        return "驾考法规";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new LawItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Only a non-empty list is cleared and released; an empty list keeps its reference.
        if (StringUtils.isNotEmpty(items)) {
            items.clear();
            items = null;
        }
    }
}
