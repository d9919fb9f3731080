/*
 * Shows the must-pass tips list. onViewLoad calls loadSkillList, which sets the title and fills
 * main_skill_list with the items from JiaKaoDataUtils.loadBiguomijiItems.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.callalin.android.core.utils.Logger;

import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class MainSkillList extends BaseHeaderActivity {

    /**
     * 列表数据
     */
    private void loadSkillList() {
        setTopTitleWithoutTrail("必过秘籍");

        final List<ListItemData> datas = JiaKaoDataUtils.loadBiguomijiItems();
        ListView listView = (ListView) findViewById(R.id.main_skill_list);
        // The adapter and the click listener share the same datas list, so a clicked position maps
        // to the item shown there.
        listView.setAdapter(new CommonListAdapter(this, datas));
        listView.setOnItemClickListener(new SkillListItemClickListener(this,
                datas));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_skill;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.zenranix.jiakao.android.BaseHeaderActivity#onViewLoad(android.os.Bundle,
     * android.view.View)
     */
    @Override
    protected void onViewLoad(Bundle paramBundle, View mainView) {
        // The base class builds the layout first, so main_skill_list exists when loadSkillList
        // looks it up.
        super.onViewLoad(paramBundle, mainView);
        loadSkillList();
        Logger.info("DebugTag", "MainSkillList.onCreate...");
    }

}
