/*
 * Controls the strengthen list in levels; step comes from the "qiang_hua_step" extra and defaults
 * to 1. Step 1 lists the application's mode items, and later steps build tag groups from the node
 * list passed in the intent. While always-available is off, the constructor overlays a share panel
 * with four buttons. Each button shares the user's city, province, nickname and school, then
 * queues RemoveShareViewTask, which drops the panel and sets the strengthen flag. Item taps go to
 * StrengthenItemClickListener, which reads step and nodeData.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.share.ShareManager;
import cn.sharesdk.framework.PlatformActionListener;

import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.adapter.CommonListAdapter;
import com.zenranix.jiakao.android.controller.list.AdapterListController;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StrengthenListController extends AdapterListController {
    private Handler uiHandler = new Handler();
    /**
     * Level of this screen: 1 unless the intent says otherwise; taps at step 1 open a new screen
     * at step 2.
     */
    int step;
    /**
     * Refreshed on every loadData; it is null when the intent carries no node list, as at a plain
     * step 1 launch.
     */
    ArrayList<CommonListAdapter.QiangHuaNodeData> nodeData;

    public StrengthenListController(CommonList list, Intent intent) {
        super(list, intent);
        step = intent.getIntExtra("qiang_hua_step", 1);
        // Runs inside the constructor, so when the panel is needed, list must already have
        // base_layout_main_panel; otherwise findViewById gives null and addView throws.
        setupShareView();
    }

    final void scheduleRemoveView(RelativeLayout layout, View view) {
        // Posts through AppConfig instead of removing at once; the task later receives the same
        // layout and view the button listener held.
        AppConfig.post(new RemoveShareViewTask(this, layout, view));
    }

    private PlatformActionListener createShareListener(final RelativeLayout layout, final View view) {
        return new ShareResultListener(this);
    }

    // Step 1 shows the top-level groups, later steps the nodes passed in the intent.
    private void loadAdapter() {
        if (step == 1) {
            items = MyApplication.getInstance().getModeItems();
        } else {
            items = QuestionDatabase.buildTagGroups(nodeData);
        }
    }

    // Overlays the share panel on the main layout until the settings flag is set.
    private void setupShareView() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        if (!settings.isAlwaysAvailable()) {
            // Inflated with no parent; it joins the screen only at addView below, after all four
            // buttons have listeners.
            final View view = View.inflate(list, R.layout.strengthen_share_view, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            final RelativeLayout layout = (RelativeLayout) list.findViewById(R.id.base_layout_main_panel);
            createShareListener(layout, view);
            view.findViewById(R.id.friend).setOnClickListener(new WeiXinMomentShareListener(this, layout, view));
            view.findViewById(R.id.weixin).setOnClickListener(new WeiXinShareListener(this, layout, view));
            view.findViewById(R.id.sina).setOnClickListener(new SinaShareListener(this, layout, view));
            view.findViewById(R.id.other).setOnClickListener(new OtherShareListener(this, layout, view));

            layout.addView(view);
        }
    }

    /**
     * Built fresh on each call from the current settings, so a share made later picks up any
     * change to city, province, nickname or school.
     */
    final Map<String, String> buildShareParams() {
        UserSettings setting = MyApplication.getInstance().getSettings();
        Map<String, String> params = new HashMap<>();
        params.put("cityName", setting.getCity());
        params.put("provinceName", setting.getProvince());
        params.put("nickName", setting.getNickname());
        params.put("schoolName", setting.getSchoolPlace());
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2002 && step == 1) {
        }
    }

    @Override
    public String getTitle() {
        return "强化练习列表";
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new StrengthenItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasShareAction() {
        // Opens the share dialog as a side effect of this query, then reports true.
        ShareManager.getInstance().showShareDialog("qianghualianxi", buildShareParams(), null);
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        // True only at step 1; step 2 and above return false.
        return step < 2;
    }

    @Override
    public void init() {
        // Its rows are a list of their own, which the adapter can only take once loaded.
        loadData();
    }

    @Override
    protected void loadData() {
        // Read on every load, because onResume calls loadData again; at step 1 this is usually
        // null, and loadAdapter then uses the mode items and ignores it.
        nodeData = (ArrayList<CommonListAdapter.QiangHuaNodeData>) intent.getSerializableExtra("qiang_hua_node_list");
        loadAdapter();
    }
}
