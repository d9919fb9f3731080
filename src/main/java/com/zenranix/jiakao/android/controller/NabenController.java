/*
 * Drives the Naben page. It builds a list from the asset index data/naben/naben.txt, opens a
 * tapped entry's asset page in MyWebView and then shows a toast for that row. It also requests a
 * top banner advert through NabenAdCallback. The constructor sets context and rootView before
 * initViews, which looks up views and loads the list.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;
import com.zenranix.jiakao.android.MyWebView;
import com.zenranix.jiakao.android.adapter.ColorfulIconAdapter;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.ui.common.NonScrollListView;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.video.SubjectVideoHelper;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import com.xue.xi.jkbt.R;

import java.util.List;

public class NabenController extends BaseSubjectController implements AdapterView.OnItemClickListener {

    private ColorfulIconAdapter adapter;
    private NonScrollListView subjectListView;

    private List<ListItemData> items;

    /**
     * Toast texts by list position; only positions 0 to 8 have one, and later rows show no toast.
     */
    private static final String[] TIPS = {
            "拿本首页驾照使用指南",
            "拿本首页开车十大注意事项",
            "拿本首页车辆基本操作",
            "拿本首页完美刹车的八个技巧",
            "拿本首页行车出现故障如何处理",
            "拿本首页特殊路况行车要领",
            "拿本首页如何正确停车",
            "拿本首页发生事故如何处理",
            "拿本首页新手上路最容易犯的错"
    };

    public NabenController(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initViews();
    }

    /**
     * Both the config flag and GuideManager must agree; when the flag parses false, the && skips
     * the GuideManager call. NabenAdRunnable uses the result to decide whether to drop an advert
     * item.
     */
    boolean isGuideAllowed(BjEntrance bjEntrance) {
        return StringUtils.parseBoolean(String.valueOf(AppConfig.getConfigValue("jkbd_allow_install_mcbd")), false)
                && GuideManager.getInstance().shouldShowGuide(bjEntrance);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        subjectListView = (NonScrollListView) findView(R.id.subject5_list_view);
        subjectListView.setOnItemClickListener(this);
        // When AppUtils.isEarlyPeriod() holds, the top image gets another drawable stretched with
        // FIT_XY.
        if (AppUtils.isEarlyPeriod()) {
            ImageView imageView =
                    (ImageView) findView(R.id.top_default_image);
            imageView.setImageResource(R.drawable.new_year_temp_subject1);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        loadItems();
    }

    private void showTip(int position) {
        if (position >= 0 && position < TIPS.length) {
            AppUtils.showToast(context, TIPS[position]);
        }
    }

    private void loadItems() {
        // items keeps the list in the same order as the adapter, so onItemClick can index it by
        // the clicked position.
        items = SubjectVideoHelper.loadSubject2Videos("data/naben/naben.txt", "data/naben/");

        adapter = new ColorfulIconAdapter(items);
        subjectListView.setAdapter(adapter);
    }

    public void loadAdvert(int subjectIndex) {
        // The subject index doubles as the request id, and the screen width in pixels comes from
        // FileUtils.getDisplayMetrics.
        AdvertScheduler.getInstance().submit(subjectIndex, 215, FileUtils.getDisplayMetrics().widthPixels, new NabenAdCallback(this, subjectIndex));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("__intent_show_title__", false);
        intent.putExtra("__intent_title__", items.get(position).title);
        intent.putExtra("show_progress_", false);
        intent.putExtra("__intent_url__", "file:///android_asset/" + items.get(position).extras.get("path"));
        launchIntent(intent);
        showTip(position);
    }
}
