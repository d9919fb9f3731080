/*
 * Hosts a list screen whose behaviour comes from a controller chosen by the __list_type__ extra.
 * The controller supplies the layout, title, adapter, click listeners and right-button setup,
 * follows the lifecycle hooks and receives activity results. It is created while the layout id is
 * requested, and every later call relies on that having happened. The title can get a subject
 * prefix taken from settings, and some list types may show an interstitial ad while the main panel
 * is hidden.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.AdUtils;

import com.zenranix.jiakao.android.controller.list.BaseListController;
import com.zenranix.jiakao.android.controller.list.ListControllerFactory;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.xue.xi.jkbt.R;

public class CommonList extends BaseHeaderActivity {
    private ListView listView;
    private int listType;
    boolean adLoaded;
    private BaseListController listController;

    @Override
    protected int getLayoutId() {
        // Creates the controller as a side effect; the type defaults to 1985 when the extra is
        // absent. If the factory returns null, a toast is shown, the activity finishes and -1 is
        // returned.
        int lay = -1;
        Intent myIntent = getIntent();
        listType = myIntent.getIntExtra("__list_type__", 1985);
        listController = ListControllerFactory.create(listType, this, myIntent);
        if (listController == null) {
            UiHelper.showToast("传递的参数非法:" + listType);
            finish();
        } else {
            lay = listController.getLayoutId();
        }
        return lay;
    }

    @Override
    protected String getPageName() {
        return listController.getTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.forceGc();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (listController != null) {
            listController.onDestroy();
        }
        handler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listController != null) {
            listController.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listController != null) {
            listController.onResume();
        }
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);
        listView = (ListView) findViewById(R.id.my_list);
        Intent i = getIntent();
        // With change_title_ true (the default), type 1985 uses the raw title through setTopTitle,
        // and other types get a subject prefix chosen from settings, so title X in normal style
        // becomes 小车科目一X. With it false, the raw title is used.
        boolean needSet = i.getBooleanExtra("change_title_", true);
        loadAd();
        String titleString = i.getStringExtra("__title__");
        if (needSet) {
            boolean newStyle = MyApplication.getInstance().getSettings().isQuestionStyleNormal();
            String preSubject = newStyle ? "小车科目一" : "小车科目四";
            if (listType == 1985) {
                setTopTitle(titleString);
            } else {
                setTopTitleWithoutTrail(preSubject + titleString);
            }
        } else {
            setTopTitleWithoutTrail(titleString);
        }
        // init runs before the adapter and listeners are requested so the controller can prepare
        // them; a null adapter leaves the list's visibility as the layout set it.
        listController.init();
        AdapterView.OnItemClickListener itemClickListener = listController.getItemClickListener();
        BaseAdapter adapter = listController.createAdapter();
        AdapterView.OnItemLongClickListener itemLongClickListener = listController.getItemLongClickListener();
        if (adapter != null) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
        }
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            listView.setOnItemLongClickListener(itemLongClickListener);
        }
        listController.configureButton(btnRight);
    }


    private void loadAd() {
        AdUtils adUtils = new AdUtils(this, handler);
        // The ad id is 45 for type 1986, 47 for type 1988 when the always-available setting is on,
        // and 0 otherwise.
        int adId = 0;
        if (listType == 1986) {
            adId = 45;
        } else if (listType == 1988 && MyApplication.getInstance().getSettings().isAlwaysAvailable()) {
            adId = 47;
        }
        // When the ad is ready and the controller allows it, the main panel is hidden, the
        // interstitial is requested with a listener, and a CommonListPanelShower is posted to run
        // after 3000 ms.
        if ((adUtils.isAdLoaded(adId) && listController.shouldShowAd())) {
            findViewById(R.id.base_layout_main_panel).setVisibility(View.GONE);
            adUtils.setListener(new AdLoadListener(this, adUtils));
            adUtils.loadChaPingAd(adId);
            handler.postDelayed(new CommonListPanelShower(this), 3000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the controller; the base implementation is not called.
        listController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void doButtonRight() {
        // The base right-button action runs only for controllers without a share action.
        if (!listController.hasShareAction()) {
            super.doButtonRight();
        }
    }
}
