/*
 * Lets the user pick one of two question-bank styles, stored as 100 or 200, and shows the saved
 * style again on every resume. Leaving by the header's left button or the back key compares the
 * current pick with the stored style: if they match, the activity closes, otherwise a yes/no
 * dialog asks whether to save. When the "gotoSelectSchool" extra is true, both saving and leaving
 * first open SelectCity with the stored province and city.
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

public class SelectQuestionType extends BaseHeaderActivity {

    /**
     * Read once from the intent in onViewLoad; when false, startSelectCity does nothing.
     */
    private boolean needSelectSchool;
    private RadioGroup radioGroup;

    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new QuestionTypeCheckListener(this));
        setTopTitle("题库设置");

        findViewById(R.id.ok).setOnClickListener(new QuestionTypeAltClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new QuestionTypeConfirmClickListener(this));
    }

    /**
     * Saves the style and writes settings to storage before setting RESULT_OK, so whoever reads
     * the result sees the new style already persisted; the city picker is launched before finish.
     */
    final void saveSelection() {
        int type = getSelectedType();
        MyApplication.getInstance().getSettings().setQuestionStyle(type);
        MyApplication.getInstance().getSettings().saveAll();
        setResult(RESULT_OK);

        startSelectCity();
        finish();
    }

    /**
     * The province and city are joined into one string only when JiaKaoMiscUtils.isNotEqual
     * reports that they differ; for example, province "A" and city "B" send "AB", while equal
     * values send the province alone.
     */
    final void startSelectCity() {
        if (needSelectSchool) {
            String selectedCity = MyApplication.getInstance().getSettings().getProvince();
            String city = MyApplication.getInstance().getSettings().getCity();
            Intent intent = new Intent(SelectQuestionType.this, SelectCity.class);
            intent.putExtra("__city_data_type__", 2);
            if (JiaKaoMiscUtils.isNotEqual(city, selectedCity)) {
                selectedCity += city;
            }
            intent.putExtra("__selected_province_city__", selectedCity);
            startActivity(intent);
        }
    }

    /**
     * Only radio2 maps to 200; any other checked id, including no selection (-1 from the group),
     * falls back to 100.
     */
    private int getSelectedType() {
        int selectedType = 100;

        // Check which radio button was clicked
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio2:
                selectedType = 200;
                break;
        }
        return selectedType;
    }

    private void restoreSelection() {

        int questionStyle = MyApplication.getInstance().getSettings().getQuestionStyle();
        // an unknown style keeps this fallback value as the id to check
        int checkId = 100;

        switch (questionStyle) {
            case 100:
                checkId = R.id.radio1;
                break;

            case 200:
                checkId = R.id.radio2;
                break;
        }

        radioGroup.check(checkId);
    }

    /**
     * Shared by the header's left button and the back key, so both exits go through the same
     * unsaved-change check.
     */
    protected void confirmExit() {

        final int selectedType = getSelectedType();

        if (MyApplication.getInstance().getSettings().getQuestionStyle() == selectedType || selectedType == -1) {
            startSelectCity();
            this.finish();
        } else {
            AppUtils.showYesNoDialog("科目类别已更改，是否保存？", "确定", "取消",
                    new SaveConfirmListener(this), new DiscardConfirmListener(this));
        }
    }

    @Override
    protected void doButtonLeft() {
        confirmExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_question_style;
    }

    @Override
    public String getStatName() {
        return "选择车型";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default finish cannot skip the save prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, so an unsaved pick is replaced by the stored style whenever
        // the activity comes back to the foreground.
        restoreSelection();
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);

        needSelectSchool = getIntent().getBooleanExtra("gotoSelectSchool", false);
        initViews();
    }
}
