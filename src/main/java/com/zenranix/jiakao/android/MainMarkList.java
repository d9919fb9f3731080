/*
 * Shows a set of marks read from "key=value" lines, taken from the "desc" extra or from desc.txt
 * under a base folder. Depending on the lines, it shows a paged ViewPager of MarkItemView pages or
 * a ListView of MarkItem rows. initData parses the lines and sets listMode; initViews then builds
 * one of the two views from what was parsed. Helper listener classes receive this activity and
 * share its package-visible fields (pageViews, currentIndex, viewPager, labelView, popupWindow). A
 * lazily built popup offers page jump and brightness seek bars, and a BrightnessState tag on its
 * content view carries state between the popup's listeners.
 */
package com.zenranix.jiakao.android;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.MarkItemView;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;

public class MainMarkList extends BaseHeaderActivity {

    /**
     * Relative folder prefixed to every image path; blank input falls back to "jiaotongbiaozhi".
     */
    String basePath = "";
    private String title;
    private ListView listView;
    ArrayList<MarkItem> pageItems;
    ArrayList<MarkItemView> pageViews;
    ArrayList<String> descLines;
    ViewPager viewPager;
    TextView labelView;
    boolean htmlList;
    /**
     * Set as soon as any line is parsed as a list row; it then forces list mode for the whole
     * screen.
     */
    private boolean listMode;
    int currentIndex = 0;
    boolean changeTitle;
    PopupWindow popupWindow;
    private boolean removeTitle;

    /**
     * The first line must contain "=" with the title after it, and at least one line must exist,
     * otherwise remove/get or [1] throws. With remove_title true (the default) the title line is
     * dropped before parsing; otherwise it is also parsed as an item.
     */
    private void initData() {
        htmlList = getIntent().getBooleanExtra("html_list", false);
        basePath = getIntent().getStringExtra("base_path");
        removeTitle = getIntent().getBooleanExtra("remove_title", true);
        descLines = getIntent().getStringArrayListExtra("desc");
        pageItems = new ArrayList<MarkItem>();
        pageViews = new ArrayList<MarkItemView>();
        if (StringUtils.isBlank(basePath)) {
            basePath = "jiaotongbiaozhi";
        }

        if (descLines == null) {
            descLines = new ArrayList<String>(JiaKaoDataUtils.readLines(null, basePath + "/desc.txt"));
        }

        if (removeTitle) {
            title = descLines.remove(0).split("=")[1];
        } else {
            title = descLines.get(0).split("=")[1];
        }

        for (String line : descLines) {
            // A dot in the line marks an image line, for example "a.png=Stop" becoming a page with
            // imagePath "jiaotongbiaozhi/a.png" and title "Stop". A third field fills path. Lines
            // with other field counts still add a page with unset fields.
            if (line.contains(".") && !htmlList) {
                MarkItem item = new MarkItem();
                String[] bb = line.split("=");
                if (bb.length == 2) {
                    item.imagePath = basePath + "/" + bb[0];
                    item.title = bb[1];
                } else if (bb.length == 3) {
                    item.imagePath = basePath + "/" + bb[0];
                    item.title = bb[1];
                    item.path = bb[2];
                }
                pageViews.add(new MarkItemView(this, item));
            } else {
                // List rows accept exactly two fields, and the field order depends on the mode. In
                // HTML mode the line is image=title; otherwise it is title=image. Any other count
                // still adds a row with empty fields.
                MarkItem item = new MarkItem();
                listMode = true;
                String[] bb = line.split("=");
                if (bb.length == 2) {
                    if (htmlList) {
                        item.imagePath = basePath + "/" + bb[0];
                        item.title = bb[1];
                    } else {
                        item.title = bb[0];
                        item.imagePath = basePath + "/" + bb[1];
                    }
                }
                pageItems.add(item);
            }
        }
    }

    private void initViews() {
        changeTitle = getIntent().getBooleanExtra("change_title", false);

        if (StringUtils.isBlank(title)) {
            title = "交通标志";
        }
        setTopTitle(title);

        // Parsing decides the layout: any list row, or HTML mode, shows the ListView; otherwise a
        // ViewPager is built in code and added to main_panel while the list is hidden.
        if (listMode || htmlList) {
            listView = (ListView) findViewById(R.id.list_view);
            listView.setAdapter(new MarkListAdapter(this));
            listView.setOnItemClickListener(new MarkListItemClickListener(this));
        } else {
            viewPager = new ViewPager(this);
            viewPager.setAdapter(new MarkListPagerAdapter(this));
            viewPager.setOnPageChangeListener(new MarkListPageChangeListener(this));

            findViewById(R.id.list_view).setVisibility(View.GONE);
            findViewById(R.id.main_panel).setVisibility(View.VISIBLE);

            findViewById(R.id.btn_previous).setOnClickListener(new MarkListPrevClickListener(this));
            findViewById(R.id.btn_next).setOnClickListener(new MarkListNextClickListener(this));
            findViewById(R.id.txt_label).setOnClickListener(new MarkListRefreshClickListener(this));

            ((LinearLayout) findViewById(R.id.main_panel)).addView(viewPager,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            labelView = (TextView) findViewById(R.id.txt_label);

            // The starting page comes from the "index" extra, defaulting to 0. Pager mode needs at
            // least one page because get(0) is called next.
            currentIndex = getIntent().getIntExtra("index", 0);

            pageViews.get(0).loadContent();
            if (pageViews.size() > 1) {
                pageViews.get(0).loadContent();
            }
            // The label is 1-based: index 2 of 10 pages shows "3/10".
            labelView.setText((currentIndex + 1) + "/" + pageViews.size());
            viewPager.setCurrentItem(currentIndex);
        }

        showSlideTip();
    }

    /**
     * Shown only in pager mode and only while the preference flag is still true. The flag is
     * cleared before the overlay is added, so the tip appears once. The overlay is clickable so
     * that touches do not fall through to the pager beneath.
     */
    private void showSlideTip() {
        if (!listMode && StringUtils.getBooleanPref("new_questions_first_login",
                "mainMarkListOnce", true)) {
            StringUtils.putBooleanPref("new_questions_first_login",
                    "mainMarkListOnce", false);

            View v = View.inflate(this, R.layout.practice_sliding_tip, null);

            View questionTip1 = v.findViewById(R.id.question_tip_1);

            ImageView firstImage = (ImageView) questionTip1.findViewById(R.id.first_image);
            firstImage.setImageResource(R.drawable.mark_list_tip_slide);

            questionTip1.findViewById(R.id.image_close1).setOnClickListener(
                    new MarkListHideViewsClickListener(this, questionTip1, v));

            v.setClickable(true);
            addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Reuses the single popup and refreshes its shared BrightnessState before each showing: the
     * current page, and the saved brightness as a percent (0.6 becomes 60). The dismiss, confirm
     * and cancel listeners rely on these values.
     */
    final void showPopup() {
        popupWindow = createPopupWindow();
        BrightnessState dismissState = (BrightnessState) popupWindow.getContentView().getTag();
        dismissState.brightnessFromWindow = true;
        dismissState.pageIndex = currentIndex;
        dismissState.brightnessPercent = (int) (MyApplication.getInstance().getSettings().getProgress() * 100);

        SeekBar seekbar2 = (SeekBar) popupWindow.getContentView().findViewById(R.id.practice_pop_seekbar_jump);
        seekbar2.setProgress(currentIndex);

        popupWindow.showAtLocation((View) findViewById(R.id.main_panel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, (int) getResources()
                .getDimension(R.dimen.dimen_2_dip), (int) getResources()
                .getDimension(R.dimen.dimen_55_dip));
    }

    /**
     * Builds the popup only on the first call, then returns the cached instance. The width is the
     * display width minus 4 px, and the height is 160 dp converted to pixels.
     */
    private PopupWindow createPopupWindow() {
        if (popupWindow == null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            View popmenuView = LayoutInflater.from(this).inflate(R.layout.practice_popmenu, null);

            popupWindow = new PopupWindow(this);

            popupWindow.setWidth(windowManager.getDefaultDisplay().getWidth() - 4);
            popupWindow.setHeight(StringUtils.dipToPx(160));
            popupWindow.setContentView(popmenuView);

            // The BrightnessState tag is the one object the dismiss, confirm and cancel listeners
            // and showPopup all read and write.
            popupWindow.getContentView().setTag(new BrightnessState());

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.InfoPopAnimation);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));

            BrightnessState dismissState = (BrightnessState) popupWindow.getContentView().getTag();

            final WindowManager.LayoutParams params = this.getWindow().getAttributes();
            SeekBar seekbar1 = (SeekBar) popmenuView.findViewById(R.id.practice_pop_seekbar_jump);
            SeekBar seekbar2 = (SeekBar) popmenuView.findViewById(R.id.practice_pop_seekbar_light);
            // Max is size minus 1, so progress maps straight to a 0-based page index: 10 pages
            // give 0..9.
            seekbar1.setMax(pageViews.size() - 1);

            popupWindow.setOnDismissListener(new BrightnessDismissListener(this, dismissState, params,
                    seekbar2, seekbar1));

            final TextView popTextView = (TextView) popmenuView.findViewById(R.id.tv_practice_pop);
            popTextView.setText(currentIndex + 1 + "/" + pageViews.size());

            RadioGroup rg = (RadioGroup) popmenuView.findViewById(R.id.pop_radio_group);
            RadioButton radioButton1 = (RadioButton) rg.findViewById(R.id.radio_pop_jump);
            radioButton1.setText("图片跳转");

            rg.setOnCheckedChangeListener(new MarkListPopupModeChangeListener(this, seekbar2, seekbar1, popTextView));

            // One listener instance serves both seek bars, and it is given the window params so
            // brightness changes can be applied directly.
            MarkListSeekBarListener seekBarChangeListener = new MarkListSeekBarListener(this, popTextView, params);
            seekbar1.setOnSeekBarChangeListener(seekBarChangeListener);
            seekbar2.setOnSeekBarChangeListener(seekBarChangeListener);

            // 初始化亮度值
            int brightness = (int) (MyApplication.getInstance().getSettings().getProgress() * 100);
            seekbar2.setProgress(brightness);

            // 确定按钮
            Button confirmButton = (Button) popmenuView.findViewById(R.id.practice_pop_button_confirm);
            confirmButton.setOnClickListener(new MarkListConfirmClickListener(this, dismissState));

            // 取消按钮
            Button cancelButton = (Button) popmenuView.findViewById(R.id.practice_pop_button_cancel);
            cancelButton.setOnClickListener(new MarkListCancelClickListener(this, dismissState));
        }
        return popupWindow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_mark;
    }

    @Override
    protected String getPageName() {
        // Null until initData has run, because the title comes from the first parsed line or the
        // fallback in initViews.
        return title;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View rootView) {
        super.onViewLoad(savedInstanceState, rootView);

        // initViews depends on title, listMode and the item lists that initData fills, so the
        // order matters.
        initData();
        initViews();
    }
}
