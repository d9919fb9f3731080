/*
 * Lets the user pick a question bank type from a radio group, then either accept it or be sent
 * toward a separate app. Picking keche or huoche shows an install or download prompt and checks
 * xiaoche again. Confirming xiaoche sets RESULT_OK and finishes. When the launching intent asked
 * for it, SelectCityNew is opened first with auto-locate on. Leaving by the header's left button
 * or the hardware back key compares the checked type with the saved car style. When they differ, a
 * dialog asks whether to save.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public class SelectCarStyle extends BaseHeaderActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    /**
     * Read from the "gotoSelectSchool" extra in onViewLoad, defaulting to false; it decides
     * whether closing this screen also opens the city picker.
     */
    private boolean gotoSelectSchool;

    private void initViews() {
        setTopTitle("设置题库");
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    private void gotoSelectCity() {
        if (gotoSelectSchool) {
            Intent intent = new Intent(this, SelectCityNew.class);
            intent.putExtra("select_city_auto_locate", true);
            startActivity(intent);
        }
    }

    final void onConfirm() {
        // With no button checked no case matches, so the screen stays open.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.xiaoche:
                setResult(RESULT_OK);
                gotoSelectCity();
                finish();
                break;
            case R.id.keche:
            case R.id.huoche:
                if (JiaKaoMiscUtils.isPackageInstalled(this, "com.zenranix.jiakao.android.kehuo"))
                    showInstalledTip();
                else
                    showDownloadTip();
                break;
        }
    }

    private void showInstalledTip() {
        AppUtils.showYesNoDialog("您已经安装驾考宝典客货车版，是否打开？", "确定", "取消", new LaunchOtherAppListener(this), null);
    }

    private void showDownloadTip() {
        AppUtils.showYesNoDialog("请您到应用市场搜索\"驾考宝典客货\"，下载驾考宝典客货版", null, "知道了", null, new CarStyleCancelListener(this));
    }

    /**
     * Maps xiaoche to 0, huoche to 1 and keche to 2; with no button checked the result stays 0.
     */
    private int getSelectedType() {
        int type = 0;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.xiaoche:
                type = 0;
                break;
            case R.id.keche:
                type = 2;
                break;
            case R.id.huoche:
                type = 1;
                break;
        }
        return type;
    }

    protected void handleBack() {
        int selected = getSelectedType();
        // Example: a saved car style of 1 while xiaoche is checked gives 0 != 1, so the save
        // dialog appears instead of closing.
        if (MyApplication.getInstance().getSettings().getCarStyle() == selected || selected == -1) {
            gotoSelectCity();
            finish();
            return;
        }

        AppUtils.showYesNoDialog("科目类别已更改，是否保存？", "确定", "取消", new CarStyleConfirmListener(this), new CarStyleNoOpListener(this));
    }

    @Override
    protected void doButtonLeft() {
        handleBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_car_style;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.keche:
            case R.id.huoche:
                if (JiaKaoMiscUtils.isPackageInstalled(this, "com.zenranix.jiakao.android.kehuo"))
                    showInstalledTip();
                else
                    showDownloadTip();
                // Calling check here fires onCheckedChanged again with xiaoche, which has no case,
                // so the snap-back does not repeat itself.
                group.check(R.id.xiaoche);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                onConfirm();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Returning true consumes the back key, so the activity is not closed before
            // handleBack decides.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View contentView) {
        AppUtils.forceGc();
        super.onViewLoad(savedInstanceState, contentView);
        // Read before initViews so the flag is set before any click can reach gotoSelectCity.
        gotoSelectSchool = getIntent().getBooleanExtra("gotoSelectSchool", false);
        initViews();
    }
}
