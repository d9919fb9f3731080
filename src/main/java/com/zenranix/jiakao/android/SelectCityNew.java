/*
 * Province picker with a location header and a sliding search panel, leading to SelectDriveSchool.
 * The province list, topped by a header showing the located city, is the main content of a
 * RightSlidingView. A white panel holding the search result list is its right-hand view. An
 * auto-locate extra and the header's listeners lead into locate, which confirms a cached city in a
 * dialog or else starts a location request. The cityName, cityCode and provinceName fields must
 * hold the chosen city before saveAndGoDriveSchool persists the code and opens the school screen.
 * A "select_city_close_self" receiver lives from init to onDestroy.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.SortableTextItem;
import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.ui.RightSlidingView;
import com.zenranix.jiakao.android.ui.dialog.CommonDialogBuilder;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityNew extends BaseHeaderActivity {
    List<SortableTextItem> cities;
    List<SortableTextItem> searchResults;
    ListView cityListView;
    ListView searchListView;
    RightSlidingView slidingView;
    private LinearLayout rightPanel;
    private CloseSelfNewReceiver closeReceiver;
    private TextView locateResultText;
    private TextView autoLocateButton;
    LocationInfo locationInfo;
    private int mainPanel;
    String cityName = "";
    String cityCode = "";
    String provinceName = "";
    String provinceCode = "";
    String placeholder = "";
    /**
     * Set on the first locate call that finds no cached city; from then on a miss goes to
     * requestLocate instead of starting the location helper again.
     */
    private boolean locateAttempted = false;

    private void init() {
        // Auto close stays off until SelectDriveSchool.onDestroy turns it back on and releases the
        // database.
        QuestionDatabase.setAutoClose(false);
        mainPanel = getIntent().getIntExtra("_mainPanel_", 0);
        cities = QuestionDatabase.getProvinceAreas();
        searchResults = new ArrayList<SortableTextItem>();
        closeReceiver = new CloseSelfNewReceiver(this);
        final IntentFilter intentFilter = new IntentFilter("select_city_close_self");
        registerReceiver(closeReceiver, intentFilter);
    }

    final void setLocateText(String text) {
        locateResultText.setText(text);
        // Opaque dark grey marks a final result; showLocating uses a lighter grey while waiting.
        locateResultText.setTextColor(0xff373737);
    }

    private void setupViews() {
        setTopTitle("选择城市");
        // Order matters: createCityList builds the header that holds locateResultText, setupSlide
        // needs both the list and rightPanel, and initLocation writes into the header text.
        createCityList();
        createRightPanel();
        setupSlide();
        initLocation();
    }

    final void showConfirm(String city) {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage("当前定位城市为 " + city + "，是否确定？");
        builder.setCancelable(false);
        builder.setNegativeText("取消");
        builder.setPositiveText("确定");
        // CityPickCallback receives the same city name shown in the message.
        builder.setListener(new CityPickCallback(this, city));
        builder.create().show();
    }

    private void initLocation() {
        // 是否自动定位
        if (getIntent().getBooleanExtra("select_city_auto_locate", false)) {
            locate();
        } else {
            // Without auto locate only the cached location is used. locationInfo may end up null,
            // and the header shows the failure text when no cached city exists.
            LocationInfo cached = LocationHelper.getCachedLocation();
            String text = cached != null && StringUtils.isNotBlank(cached.getCity()) ? cached.getCity() : "定位失败";
            locationInfo = cached;
            setLocateText(text);
        }
    }

    private void createCityList() {
        cityListView = new ListView(this);
        cityListView.setDividerHeight(0);
        // createHeader must run after cityListView exists because it adds the header to that list.
        createHeader();
        cityListView.setOnItemClickListener(new CityNewItemClickListener(this));
        CityListAdapterNew adapter = new CityListAdapterNew(this, this, cities);
        adapter.setShowArrow(true);
        cityListView.setAdapter(adapter);
    }

    private void createHeader() {
        View header = View.inflate(this, R.layout.select_city_header, null);
        locateResultText = (TextView) header.findViewById(R.id.locate_result_text);
        autoLocateButton = (TextView) header.findViewById(R.id.auto_locate);
        autoLocateButton.setOnClickListener(new CityNewSearchClickListener(this));
        cityListView.setSelectionAfterHeaderView();
        // Added as a non-selectable header, so positions reported to the item click listener count
        // it as the first row.
        cityListView.addHeaderView(header, null, false);
        header.findViewById(R.id.header_main_panel).setOnClickListener(new LocateClickListener(this));
    }

    private void showLocating() {
        locateResultText.setText("正在定位...");
        locateResultText.setTextColor(0xff999999);
    }

    final void locate() {
        // Example: with no cached city on the first call, the locating text is replaced at once by
        // the failure text and the location helper is started. A second call with still no city
        // shows the locating text and runs LocateRunnable through AppConfig.execute.
        showLocating();

        LocationInfo locationInfo = LocationHelper.getCachedLocation();
        if (locationInfo != null && !StringUtils.isBlank(locationInfo.getCity())) {
            // The local variable shadows the field, so the cached location is copied onto the
            // field explicitly before the dialog opens.
            this.locationInfo = locationInfo;
            showConfirm(locationInfo.getCity());
        } else {
            if (!locateAttempted) {
                locateAttempted = true;

                setLocateText("定位失败");
                LocationHelper.startLocation(this);
            } else {
                requestLocate();
            }
        }
    }

    private void requestLocate() {
        showLocating();
        AppConfig.execute(new LocateRunnable(this));
    }

    private void createRightPanel() {
        searchListView = new ListView(this);
        searchListView.setDividerHeight(0);
        searchListView.setOnItemClickListener(new CityNewSimpleClickListener(this));

        CityListAdapterNew adapter = new CityListAdapterNew(this, this, searchResults);
        searchListView.setAdapter(adapter);

        rightPanel = new LinearLayout(this);
        rightPanel.setBackgroundColor(Color.WHITE);
        rightPanel.setOrientation(LinearLayout.HORIZONTAL);

        View v = new View(this);
        v.setBackgroundResource(R.drawable.select_city_shadow);
        // A 4 dp strip drawn with the shadow drawable runs the full height at the panel's left
        // edge, before the search list.
        rightPanel.addView(v, new ViewGroup.LayoutParams(StringUtils.dipToPx(4), ViewGroup.LayoutParams.FILL_PARENT));

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        rightPanel.addView(searchListView, layoutParams);
    }

    private void setupSlide() {
        slidingView = (RightSlidingView) findViewById(R.id.right_sliding_view);
        slidingView.setMainContentView(cityListView);
        // Both views must be assigned before addViews.
        slidingView.setRightSlidingView(rightPanel);
        slidingView.addViews();
    }

    final void saveAndGoDriveSchool() {
        // Same flow as SelectCity.saveAndGoDriveSchool but driven by the cityCode, cityName and
        // provinceName fields, which start as empty strings.
        int keMu = MyApplication.getInstance().getSettings().getQuestionStyle();
        // 按题库数据重置科目状态，之后恢复原科目
        if (!StringUtils.equalsSafe(MyApplication.getInstance().getSettings().getCityCode(), cityCode)) {
            // A reset happens only when the code differs from the saved one: subject 100 if it has
            // exam data, else 200, else none. keMu is restored afterwards in every case.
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
        MyApplication.getInstance().getSettings().saveAll();

        final Intent intent = new Intent(SelectCityNew.this, SelectDriveSchool.class);
        // Step 2 lets SelectDriveSchool wire up its add-school button.
        intent.putExtra("intent_step", 2);
        intent.putExtra("intent_city", cityName);
        intent.putExtra("city_code", cityCode);
        intent.putExtra("intent_province", provinceName);
        intent.putExtra("_mainPanel_", mainPanel);
        SelectCityNew.this.startActivity(intent);
    }

    private void showHint() {
        AppUtils.showYesNoDialog("各考区可能存在地方题库，请正确选择您所在的考区、驾校。", "知道了", null, null, null);
    }

    @Override
    protected void doButtonLeft() {
        String city = MyApplication.getInstance().getSettings().getCityCode();
        // Unlike SelectCity, any blank saved city code blocks leaving through this button, with no
        // level check.
        if (JiaKaoMiscUtils.isBlank(city))
            showHint();
        else
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_city_new;
    }

    @Override
    public String getStatName() {
        return "选择城市";
    }

    @Override
    protected void onDestroy() {
        if (closeReceiver != null)
            unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View contentView) {
        super.onViewLoad(savedInstanceState, contentView);
        // init must run before setupViews because the adapters are built over cities and
        // searchResults.
        init();
        setupViews();
    }

}
