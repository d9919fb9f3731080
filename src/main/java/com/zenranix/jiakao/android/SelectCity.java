/*
 * Shows one level of an area list read from QuestionDatabase and hands the chosen city on to
 * SelectDriveSchool. Intent extras set the level, the parent city code, the title and the panel
 * value that is passed forward. Level 1 lists provinces; any other level lists the areas under a
 * code. saveAndGoDriveSchool stores the city code in the shared settings, resetting progress for
 * one subject when the code changes, then starts the school screen with step 2. While no city code
 * is saved, leaving level 1 is blocked with a hint. A receiver for "select_city_close_self" is
 * held from onViewLoad until onDestroy.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.SortableTextItem;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;
import cn.callalin.android.core.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class SelectCity extends BaseHeaderActivity {

    String selectedKey = "";
    List<SortableTextItem> cityItems;
    int level;
    String provinceCity = "";
    private String cityCode = "";
    private CloseSelfReceiver receiver;
    private ProgressBar progressBar;
    int mainPanel;
    private int cityDataType;
    private Button topOkButton;

    private void loadArguments() {
        Intent intent = getIntent();
        selectedKey = intent.getStringExtra("__selected_key__");
        provinceCity = intent.getStringExtra("__selected_province_city__");
        cityCode = intent.getStringExtra("_selected_city_code_");
        cityDataType = intent.getIntExtra("__city_data_type__", 2);
        level = intent.getIntExtra("__selected_level_", 1);
        mainPanel = intent.getIntExtra("_mainPanel_", 0);
        String title = intent.getStringExtra("__title__");
        if (!JiaKaoMiscUtils.isBlank(title)) {
            TextView textView = (TextView) findViewById(R.id.select_city_title);
            textView.setText(title);
        }
        // A missing key becomes a single space, so selectedKey is non-null once loadArguments has
        // run.
        if (selectedKey == null) {
            selectedKey = " ";
        }

        // Database auto close is switched off only on the province level;
        // SelectDriveSchool.onDestroy turns it back on and releases the database.
        if (level == 1) {
            QuestionDatabase.setAutoClose(false);
            cityItems = QuestionDatabase.getProvinceAreas();
        } else {
            if (JiaKaoMiscUtils.isBlank(cityCode)) {
                // 防御程序
                cityCode = "360000";
            }
            cityItems = QuestionDatabase.getAreasByCode(cityCode);
        }
    }

    final void saveAndGoDriveSchool(String province, String cityCode, String cityName) {
        // keMu keeps the subject selected on entry so it can be put back after the reset below.
        int keMu = MyApplication.getInstance().getSettings().getQuestionStyle();
        // 按题库数据重置科目状态，之后恢复原科目
        if (!StringUtils.equalsSafe(MyApplication.getInstance().getSettings().getCityCode(), cityCode)) {
            // Only one subject is reset: 100 when it has exam data, otherwise 200, otherwise none.
            // Its sequence index, random index and random id list are cleared while it is the
            // selected style. Nothing is reset when the new code equals the saved one.
            if (QuestionDatabase.hasExamDataForSubject(100)) {
                MyApplication.getInstance().getSettings().setQuestionStyle(100);
                MyApplication.getInstance().getSettings().setLastSequenceIndex(0);
                MyApplication.getInstance().getSettings().setLastRandomIndex(0);
                MyApplication.getInstance().getSettings().setRandomIdList(Collections.emptyList());
            } else if (QuestionDatabase.hasExamDataForSubject(200)) {
                MyApplication.getInstance().getSettings().setQuestionStyle(200);
                MyApplication.getInstance().getSettings().setLastSequenceIndex(0);
                MyApplication.getInstance().getSettings().setLastRandomIndex(0);
                MyApplication.getInstance().getSettings().setRandomIdList(Collections.emptyList());
            }
        }
        MyApplication.getInstance().getSettings().setQuestionStyle(keMu);
        MyApplication.getInstance().getSettings().setCityCode(cityCode);
        // The restored subject and the new city code are persisted together by saveAll before the
        // next screen opens.
        MyApplication.getInstance().getSettings().saveAll();


        final Intent intent = new Intent(this, SelectDriveSchool.class);
        // Step 2 makes SelectDriveSchool wire up its add-school button; step 1 hides it.
        intent.putExtra("intent_step", 2);
        intent.putExtra("intent_city", cityName);
        intent.putExtra("intent_province", province);
        intent.putExtra("city_code", cityCode);
        intent.putExtra("_mainPanel_", mainPanel);
        startActivity(intent);
    }

    private void initViews() {
        setTopTitle("选择城市");
        ListView cityListView = (ListView) findViewById(R.id.list_view);
        cityListView.setDividerHeight(0);
        cityListView.setFocusable(false);
        // cityItems must already be loaded by loadArguments, which is why onViewLoad calls it
        // before initViews.
        cityListView.setAdapter(new CityListAdapter(this, this, cityItems));
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.my_progress);
        topOkButton = (Button) findViewById(R.id.top_ok);
        btnRight.setVisibility(View.GONE);
        findViewById(R.id.fuckshit).setVisibility(View.GONE);
    }

    private void showHint() {
        AppUtils.showYesNoDialog("各考区可能存在地方题库，请正确选择您所在的考区、驾校。", "知道了", null, null, null);
    }

    @Override
    protected void doButtonLeft() {
        String city = MyApplication.getInstance().getSettings().getCityCode();
        // At level 1 with no saved city code the hint is shown and the screen stays open.
        if (level == 1 && JiaKaoMiscUtils.isBlank(city))
            showHint();
        else
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_city;
    }

    @Override
    public String getStatName() {
        return "选择城市";
    }

    @Override
    protected void onDestroy() {
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (level != 1 || !JiaKaoMiscUtils.isBlank(MyApplication.getInstance().getSettings().getCityCode())) {
                return super.onKeyDown(keyCode, event);
            }
            showHint();
            // The hint branch skips super.onKeyDown, so the hint replaces the normal back action.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View contentView) {
        super.onViewLoad(savedInstanceState, contentView);
        loadArguments();
        initViews();
        receiver = new CloseSelfReceiver(this);
        final IntentFilter intentFilter = new IntentFilter("select_city_close_self");
        // Registered here and unregistered in onDestroy; the null check there covers a destroy
        // that happens before registration.
        registerReceiver(receiver, intentFilter);
    }
}
