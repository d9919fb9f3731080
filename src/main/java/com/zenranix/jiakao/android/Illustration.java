package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.ConfigItem;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.ui.IllustrationScrollView;
import com.zenranix.jiakao.android.ui.common.PagingListener;
import com.zenranix.jiakao.android.ui.common.PagingView;
import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;
import com.xue.xi.jkbt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through illustrations read from an asset desc file ("title=..." first, then one
 * "image=text" a line), three scroll views at a time; the page label opens the jump and brightness
 * popup.
 */
public class Illustration extends BaseHeaderActivity implements PagingListener, View.OnClickListener {

    TextView labelView;
    int currentIndex;
    List<ConfigItem> illustrations;
    List<IllustrationScrollView> scrollViews;
    PagingView pagingView;
    PopupWindow jumpPopup;
    private PopupState popupState;

    @Override
    protected int getLayoutId() {
        return R.layout.illustration;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View rootView) {
        super.onViewLoad(savedInstanceState, rootView);
        String basePath = getIntent().getStringExtra("base_path");
        if (StringUtils.isBlank(basePath)) {
            basePath = "jiaotongbiaozhi/yibiaopan";
        }
        List<String> lines = new ArrayList<String>(JiaKaoDataUtils.readLines(null, basePath + "/desc.txt"));
        setTopTitle(lines.remove(0).split("=")[1]);
        illustrations = new ArrayList<ConfigItem>();
        for (String line : lines) {
            String[] parts = line.split("=");
            ConfigItem item = new ConfigItem();
            item.setTitle(basePath + "/" + parts[0]);
            item.setContent(parts[1]);
            illustrations.add(item);
        }

        pagingView = new PagingView(this, true);
        scrollViews = new ArrayList<IllustrationScrollView>();
        for (int i = 0; i < Math.min(3, illustrations.size()); i++) {
            IllustrationScrollView scrollView = new IllustrationScrollView(this);
            scrollViews.add(scrollView);
            pagingView.addView(scrollView, new ViewGroup.LayoutParams(-1, -1));
        }
        pagingView.setPagingListener(this);
        ((LinearLayout) findViewById(R.id.main_panel)).addView(pagingView, new LinearLayout.LayoutParams(-1, -1));

        labelView = (TextView) findViewById(R.id.txt_label);
        labelView.setOnClickListener(this);
        updatePageViews();
    }

    void updatePageViews() {
        handler.post(new IllustrationUpdateTask(this));
    }

    @Override
    public void onClick(View v) {
        handler.post(new IllustrationCallbackTask(this, scrollViews.get(pagingView.getCurrentPage())));
    }

    /**
     * Shows the popup, built once, with the current page and brightness saved for a cancel.
     */
    void showJumpPopup() {
        if (jumpPopup == null) {
            View popmenuView = LayoutInflater.from(this).inflate(R.layout.practice_popmenu, null);
            jumpPopup = new PopupWindow(popmenuView, getWindowManager().getDefaultDisplay().getWidth() - 4,
                    StringUtils.dipToPx(160), true);
            jumpPopup.setOutsideTouchable(true);
            jumpPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));
            popupState = new PopupState();

            WindowManager.LayoutParams params = getWindow().getAttributes();
            SeekBar jumpBar = (SeekBar) popmenuView.findViewById(R.id.practice_pop_seekbar_jump);
            SeekBar brightnessBar = (SeekBar) popmenuView.findViewById(R.id.practice_pop_seekbar_light);
            TextView jumpText = (TextView) popmenuView.findViewById(R.id.tv_practice_pop);
            jumpBar.setMax(illustrations.size() - 1);
            jumpText.setText(currentIndex + 1 + "/" + illustrations.size());
            brightnessBar.setProgress((int) (MyApplication.getInstance().getSettings().getProgress() * 100));

            jumpPopup.setOnDismissListener(new PopupDismissListener(this, popupState, params, brightnessBar, jumpBar));
            ((RadioGroup) popmenuView.findViewById(R.id.pop_radio_group)).setOnCheckedChangeListener(
                    new PopupModeChangeListener(this, brightnessBar, jumpBar, jumpText));
            PopupSeekBarListener seekBarListener = new PopupSeekBarListener(this, jumpText, params);
            jumpBar.setOnSeekBarChangeListener(seekBarListener);
            brightnessBar.setOnSeekBarChangeListener(seekBarListener);
            popmenuView.findViewById(R.id.practice_pop_button_confirm).setOnClickListener(new PopupConfirmListener(this, popupState));
            popmenuView.findViewById(R.id.practice_pop_button_cancel).setOnClickListener(new PopupCancelListener(this, popupState));
        }
        popupState.confirmed = true;
        popupState.savedPage = currentIndex;
        popupState.savedBrightness = (int) (MyApplication.getInstance().getSettings().getProgress() * 100);
        ((SeekBar) jumpPopup.getContentView().findViewById(R.id.practice_pop_seekbar_jump)).setProgress(currentIndex);
        jumpPopup.showAtLocation((View) findViewById(R.id.main_panel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                (int) getResources().getDimension(R.dimen.dimen_55_dip));
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onPageChanged(int oldPage, int newPage) {
        currentIndex += newPage > oldPage ? 1 : -1;
        updatePageViews();
    }

    @Override
    public void onScrollStop() {
    }
}
