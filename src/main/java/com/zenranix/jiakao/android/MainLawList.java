/*
 * Shows a titled list of law entries loaded by JiaKaoDataUtils.loadLawItems. A CommonListAdapter
 * renders the entries, and a click listener receives the same list, so row positions map directly
 * to entries. The layout comes from getLayoutId, and the list is built in onViewLoad once the base
 * class has set up the view.
 */
package com.zenranix.jiakao.android;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.callalin.android.core.utils.Logger;

import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.List;

public class MainLawList extends BaseHeaderActivity {

    private void initLawList() {
        setTopTitleWithoutTrail("考试法规");

        ListView lawList = (ListView) findViewById(R.id.main_law_list);
        lawList.setBackgroundColor(0xffeeeeee);
        // A zero cache colour hint keeps the default dark cache colour from flashing over the
        // light grey background while scrolling.
        lawList.setCacheColorHint(0);
        Drawable divider = getResources().getDrawable(R.drawable.line);
        lawList.setDivider(divider);

        // The same list instance backs both the adapter and the click listener, so clicked
        // positions resolve to the displayed items.
        List<ListItemData> listItemDataList = JiaKaoDataUtils.loadLawItems();

        lawList.setAdapter(new CommonListAdapter(this, listItemDataList));
        lawList.setOnItemClickListener(new LawListItemClickListener(this, listItemDataList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_law_panel;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View rootView) {
        super.onViewLoad(savedInstanceState, rootView);
        initLawList();
        Logger.info("HadesLee", "MainLawList.onCreate...");
    }
}
