/*
 * Hosts the driving-school home screen: a bottom bar of tabs switches a content ViewSwitcher
 * between the school list, a rank view and an optional enrolment-offer page, while the comment tab
 * opens another activity instead. The city comes from the launching intent or from CityPrefs and
 * is pushed into every controller whenever the user picks a new one (request 7777). A separate
 * search ViewSwitcher is built lazily on the first search and moves between an empty, a loading
 * and a results child as results arrive through onSchoolsLoaded and the search LoadListener.
 * Adding a school goes through a dialog activity (request 777), then a remote detail fetch, then a
 * list reload.
 */
package cn.callalin.android.jiaxiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.community.CommunityConfig;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.AnimRes;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.StyleResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.adapter.SchoolListAdapter;
import cn.callalin.android.jiaxiao.controller.BaoMingYouHuiController;
import cn.callalin.android.jiaxiao.controller.LoadListener;
import cn.callalin.android.jiaxiao.controller.SchoolListController;
import cn.callalin.android.jiaxiao.controller.SchoolRankView;
import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.MyListView;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 驾校查询首页[主Activity]
 */
public class JiaxiaoMainActivity extends BaseTitleActivity implements LoadListener {
    /**
     * Shown by loadNextPage and hidden by refresh; tapping it closes the school list popup.
     */
    private View maskView;
    /**
     * Search area whose child 0 shows when a search returns nothing, child 1 while loading and
     * child 2 when there are results.
     */
    ViewSwitcher searchSwitcher;
    String cityCode;
    String cityName;
    /**
     * Children by index: 0 school list, 1 blank placeholder, 2 rank view, and 3 the offer page
     * once refreshBaomingYouhui has added it; the show*Tab methods depend on this order.
     */
    private ViewSwitcher contentSwitcher;
    private LinearLayout bottomBar;
    private SchoolListController schoolListController;
    /**
     * Stays null until an offer URL is found for the current city; it is then created once and
     * kept.
     */
    private BaoMingYouHuiController baomingYouhuiController;
    private SchoolRankView rankController;
    private AnimationSet loadingAnimation;
    private ImageView loadingImage;
    /**
     * Null until the first performSearch; onSchoolsLoaded and the search callback skip their work
     * while it is null.
     */
    MyListView schoolList;
    SchoolListAdapter schoolAdapter;

    /**
     * Uses cityCode and cityName, so initViews must already have set them, or the controllers
     * start with null city values.
     */
    @Override
    public void initData() {
        maskView = findViewById(ViewIds.jiaxiao_main_mask);
        contentSwitcher = (ViewSwitcher) findViewById(ViewIds.jiaxiao_main_content);
        bottomBar = (LinearLayout) findViewById(ViewIds.jiaxiao_main_bottom_bar);
        searchSwitcher = (ViewSwitcher) findViewById(ViewIds.jiaxiao_main_search_view);

        rankController = new SchoolRankView(this, cityCode, cityName);
        schoolListController = new SchoolListController(this, cityCode, cityName);
        schoolListController.setLoadListener(this);
        contentSwitcher.addView(schoolListController.getView());
        // The blank view only takes index 1 so the rank view sits at 2 and the offer page at 3;
        // the comment tab opens CommentActivity and never shows this child.
        contentSwitcher.addView(new View(this));
        contentSwitcher.addView(rankController.getView());
        // May append the offer page as child 3 and select the school tab itself, so the explicit
        // showSchoolTab below leaves the same state either way.
        refreshBaomingYouhui();

        showSchoolTab(ViewIds.jiaxiao_btn_find_jiaxiao);
        bindListeners();
    }

    @Override
    public String getStatName() {
        return "";
    }

    /**
     * An intent city overrides the saved one and is saved; with no intent city the saved city is
     * reused.
     */
    @Override
    public void initViews() {
        setTitleText("");
        cityCode = getIntent().getStringExtra("extra_city_code");
        cityName = getIntent().getStringExtra("extra_city_name");

        if (StringUtils.isEmpty(cityCode)) {
            cityCode = CityPrefs.getCityCode();
            cityName = CityPrefs.getCityName();
        } else {
            CityPrefs.saveCity(cityCode, cityName);
        }

        setLeftSecondText(cityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Request 7777 returns from SelectCity and request 777 from the add-school DialogActivity;
        // a cancelled result or null data changes nothing.
        if (resultCode == RESULT_OK) {
            // 切换城市
            if (requestCode == 7777) {
                if (data != null) {
                    String cityDesc = data.getStringExtra("select_city_result");
                    String cityCode = data.getStringExtra("select_city_code_result");
                    Logger.info("Sevn", "cityCode=" + cityCode);
                    // The new city has to reach both controllers, the title button and the offer
                    // check, because each keeps its own copy or depends on the current city name.
                    this.cityCode = cityCode;
                    this.cityName = cityDesc;

                    schoolListController.setCity(this.cityCode, this.cityName);
                    rankController.setCityInfo(this.cityCode, this.cityName);
                    setLeftSecondText(cityDesc);
                    refreshBaomingYouhui();
                }
            } else if (requestCode == 777) {
                // The dialog returns only a school name; addSchool looks up its details before the
                // list is reloaded.
                if (data != null) {
                    addSchool(data.getStringExtra("__dialog_extra_school_name__"));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the outermost layer first: the search area, then the list popup, and only
        // then the activity.
        if (isSearchAreaShowing()) {
            hideSearchArea();
            hideSearchView();
        } else {
            if (schoolListController.isPopupShowing()) {
                schoolListController.hidePopup();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The no-network view in the search area retries the same keyword.
        if (id == ViewIds.jiaxiao_main_school_no_net) {
            performSearch();
        } else if (id == ViewIds.jiaxiao_btn_find_jiaxiao) {
            DataHelper.trackEvent("");
            showSchoolTab(id);
        } else if (id == ViewIds.jiaxiao_btn_jiaxiao_comment) {
            DataHelper.trackEvent("");
            openComment(id);
        } else if (id == ViewIds.jiaxiao_btn_jiaxiao_rank) {
            DataHelper.trackEvent("");
            showRankTab(view);
        } else if (id == ViewIds.jiaxiao_btn_baoming_youhui) {
            DataHelper.trackEvent("");
            showBaomingTab(view);
        } else if (id == ViewIds.jiaxiao_main_mask) {
            schoolListController.hidePopup();
        } else if (id == ViewIds.btn_left) {
            if (isSearchAreaShowing()) {
                hideSearchArea();
                hideSearchView();
            } else {
                if (schoolListController.isPopupShowing()) {
                    schoolListController.hidePopup();
                } else {
                    super.onClick(view);
                }
            }
        } else if (id == ViewIds.btn_left2) {
            DataHelper.trackEvent("");
            selectCity();
        } else if (id == ViewIds.ibtn_right) {
            DataHelper.trackEvent("");
            showSearchArea();
            showSearchView();
        } else if (id == ViewIds.btn_search) {
            performSearch();
        } else if (id == ViewIds.jiaxiao_main_btn_add_school) {
            DataHelper.trackEvent("");
            showAddSchoolDialog();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResIds.activity_jiaxiao_main);

        // Location is started here and stopped in onDestroy; getBaomingUrl prefers the cached
        // location city over the saved one.
        LocationHelper.startLocation(this);

        // Copies the saved account id and token into the community module's configuration.
        CommunityConfig.setAccountId(CityPrefs.getAccountId());
        CommunityConfig.setAccountToken(CityPrefs.getAccountToken());
    }

    @Override
    protected void onDestroy() {
        LocationHelper.stopLocation();
        super.onDestroy();
    }

    /**
     * LoadListener callback from schoolListController: shows the mask over the content.
     */
    @Override
    public void loadNextPage() {
        maskView.setVisibility(View.VISIBLE);
    }

    /**
     * LoadListener callback from schoolListController: hides the mask again.
     */
    @Override
    public void refresh() {
        maskView.setVisibility(View.GONE);
    }

    // 初始化搜索UI
    private void initSearchView() {

        // Runs its setup only once; later searches reuse the same list, listeners and loading
        // animation.
        if (schoolList == null) {
            schoolList = (MyListView) searchSwitcher.findViewById(ViewIds.jiaxiao_main_school_list);

            searchSwitcher.findViewById(ViewIds.jiaxiao_main_school_no_net).setOnClickListener(this);
            schoolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only SchoolIntroEntity rows open the intro screen; any other item is
                    // ignored.
                    Object item = parent.getItemAtPosition(position);
                    if (item instanceof SchoolIntroEntity) {
                        Intent intent = new Intent(JiaxiaoMainActivity.this, SchoolIntroActivity.class);
                        intent.putExtra("__jiaxiao_extra_entity__", (SchoolIntroEntity) item);
                        startActivity(intent);
                    }
                }
            });

            schoolList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false hides the keyboard on touch but still lets the list scroll
                    // and receive item clicks.
                    hideSoftInput(getSearchEditText());
                    return false;
                }
            });

            // The loading image keeps its animation running from here on, whichever search child
            // is visible.
            loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, AnimRes.circle_loading);
            loadingImage = (ImageView) searchSwitcher.findViewById(ViewIds.school_loading);
            loadingImage.startAnimation(loadingAnimation);
        }
    }

    // 展示搜索区
    private void showSearchView() {
        // The argument is unused; it only posts schoolListController.onLoad to AppConfig.
        loadConfig(4);
        searchSwitcher.setVisibility(View.VISIBLE);

        showSoftInput(getSearchEditText());
    }

    // 隐藏搜索区
    private void hideSearchView() {
        searchSwitcher.setVisibility(View.GONE);
        hideSoftInput(getSearchEditText());
    }

    // 执行搜索
    final void performSearch() {
        // An empty keyword shows a toast and leaves the search area as it was.
        String keyword = getSearchText();
        if (StringUtils.isEmpty(keyword)) {
            showToast("");
            return;
        }

        initSearchView();
        
        hideSoftInput(getSearchEditText());
        
        // Shows the loading child until the refresh callback below picks the empty or results
        // child.
        searchSwitcher.setDisplayedChild(1);

        // Searches page 1 in the current city with a separate listener, so the mask callbacks of
        // this activity are not triggered by searches.
        schoolListController.search(cityCode, keyword, 1, new LoadListener() {
            @Override
            public void loadNextPage() {
            }

            @Override
            public void refresh() {
                AppConfig.post(new Runnable() {
                    @Override
                    public void run() {
                        // schoolAdapter is only set by the Runnable that onSchoolsLoaded posts, so
                        // if that has not run yet the loading child stays visible.
                        if (schoolList == null || schoolAdapter == null) {
                            return;
                        }

                        // For example 3 results show child 2 and 0 results show child 0.
                        if (schoolAdapter.getCount() >= 1) {
                            searchSwitcher.setDisplayedChild(2);
                        } else {
                            searchSwitcher.setDisplayedChild(0);
                        }
                    }
                });
            }
        });
    }

    // 添加驾校
    private void addSchool(final String name) {
        // Fetches the named school's details in the current city; the list is reloaded only when
        // that fetch succeeds with a non-null entity.
        new RemoteCourseApi().fetchDetailAsync(cityCode, name, new AdapterCallback<SchoolIntroEntity>() {
            @Override
            protected void onApiFailure(Exception ex) {
                super.onApiFailure(ex);
                showToast("");
            }

            @Override
            public void onApiSuccess(SchoolIntroEntity data) {
                super.onApiSuccess(data);
                // A successful call with no entity is reported like a failure and does not reload
                // the list.
                if (data == null) {
                    showToast("");
                    return;
                }

                schoolListController.reload();
            }
        });
    }

    // 是否有报名优惠
    private boolean hasBaomingYouhui() {
        // True only when getBaomingUrl finds a matching city; otherwise it returns an empty
        // string.
        return StringUtils.isNotEmpty(getBaomingUrl());
    }

    // 刷新报名报名优惠
    private void refreshBaomingYouhui() {
        boolean hasBaomingYouhui = hasBaomingYouhui();
        if (hasBaomingYouhui) {
            // The offer page is added once; if later calls find no offer, only the tab button is
            // hidden and the page stays as child 3.
            if (baomingYouhuiController == null) {
                baomingYouhuiController = new BaoMingYouHuiController(this);
                // -1 for width and height is MATCH_PARENT, so the page fills the switcher.
                contentSwitcher.addView(baomingYouhuiController.getView(), new FrameLayout.LayoutParams(-1, -1));
                updateBaomingRedPoint();
                // Resets the selection to the school tab after the bottom bar gains a child.
                showSchoolTab(ViewIds.jiaxiao_btn_find_jiaxiao);
            }

            findViewById(ViewIds.jiaxiao_btn_baoming_youhui).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.jiaxiao_btn_baoming_youhui).setVisibility(View.GONE);
        }
    }

    private void openComment(int buttonId) {
        checkBottomButton(buttonId);

        // A school id of 0 or less means no school has been set, so the user is asked to add one
        // first.
        long schoolId = CityPrefs.getSchoolId();
        final boolean hasSchool = schoolId > 0;
        if (hasSchool) {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("__jiaxiao_extra_comment_type__", 0);
            intent.putExtra("__jiaxiao_extra_entity__", DataCache.getInstance().getSchoolIntro(schoolId));
            intent.putExtra("__jiaxiao_extra_score_entity__", DataCache.getInstance().queryScore("" + schoolId));
            intent.putExtra("__jiaxiao_extra_id__", schoolId);
            startActivity(intent);
        } else {
            showSetSchoolDialog();
        }
    }

    private void loadConfig(int schoolType) {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                if (schoolListController != null) {
                    schoolListController.onLoad();
                }
            }
        });
    }

    // 展示驾校展示区
    private void showSchoolTab(int buttonId) {
        // Only the school tab shows the city button and the search icon; the rank and offer tabs
        // hide both.
        contentSwitcher.setDisplayedChild(0);
        checkBottomButton(buttonId);
        showLeftSecondButton();
        setRightImageResource(DrawableIds.school_top_search);
        showRightButton();
        setTitleText("");
    }

    // 展示驾校评分排名
    private void showRankTab(View view) {
        contentSwitcher.setDisplayedChild(2);
        checkBottomButton(view.getId());
        hideLeftSecondButton();
        hideRightImageButton();
        setTitleText(this.cityName + "");

        // Reloads the rank data on every visit, so a city change from onActivityResult shows on
        // the next visit.
        rankController.retry();
    }

    // 展示报名优惠
    private void showBaomingTab(View view) {
        // Only reachable when the offer button is visible, which is when refreshBaomingYouhui has
        // created baomingYouhuiController.
        contentSwitcher.setDisplayedChild(3);
        checkBottomButton(view.getId());
        hideLeftSecondButton();
        hideRightImageButton();
        setTitleText(this.cityName + "");

        baomingYouhuiController.loadUrl(getBaomingUrl());
        // Storing the click time hides the red dot until the next calendar day, as checked in
        // updateBaomingRedPoint.
        CityPrefs.setBaomingYouhuiClickTime(System.currentTimeMillis());
        findViewById(ViewIds.baoming_youhui_red_point).setVisibility(View.GONE);
    }

    // 获取报名URL
    private String getBaomingUrl() {
        // String.valueOf turns a missing config into the text "null", which JSONObject cannot
        // parse, so the catch below returns an empty string.
        String config = String.valueOf(AppConfig.getConfigValue("jiakao_show_baoming"));
        try {
            LocationInfo locationInfo = LocationHelper.getCachedLocation();

            JSONObject jsonObj = new JSONObject(config);
            String urlFormat = jsonObj.optString("baoming_url");
            JSONArray jCities = jsonObj.optJSONArray("baoming_citys");
            String cityName = null;
            String cityCode = null;
            // The city to match comes from the cached location when there is one, otherwise from
            // the saved city.
            if (locationInfo != null) {
                cityName = locationInfo.getCity();
                cityCode = locationInfo.getCityCode();
            } else {
                cityName = CityPrefs.getCityName();
                cityCode = CityPrefs.getCityCode();
            }
            // A missing "baoming_citys" array or a null city name throws here or in the loop and
            // ends in the catch, giving no offer.
            int len = jCities.length();
            for (int i = 0; i < len; i++) {
                String city = jCities.optString(i);
                // Both cities must match a list entry by substring in either direction; for
                // example an entry "Wuhan" matches a located "Wuhan City" and a selected "Wuhan",
                // but not a selected "Hefei".
                if ((cityName.contains(city) || city.contains(cityName)) && (city.contains(this.cityName) || this.cityName.contains(city))) {
                    // The placeholder is filled with the code of the located or saved city, not
                    // the selected one.
                    String url = urlFormat.replace("{cityCode}", cityCode);
                    StringBuilder urlBuilder = new StringBuilder(url);
                    // Appends the app info parameters to the URL before it is returned.
                    AppInfoParams.appendParams(urlBuilder, "4.3", null, false, null);
                    return urlBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty string means no offer and is what hasBaomingYouhui tests.
        return "";
    }

    private void showAddSchoolDialog() {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.putExtra("__dialog_extra_dialog_type__", 0);
        // The result comes back in onActivityResult under request 777 with the school name extra.
        startActivityForResult(intent, 777);
    }

    private void showSetSchoolDialog() {
        // Confirming chains into the add-school dialog; cancelling only dismisses.
        final Dialog dialog = new Dialog(this, StyleResIds.Theme_Dialog);
        View view = View.inflate(this, LayoutResIds.jiaxiao__dialog_set_school, null);
        Button okBtn = (Button) view.findViewById(ViewIds.dialog_btn_ok);
        Button cancelBtn = (Button) view.findViewById(ViewIds.dialog_btn_cancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showAddSchoolDialog();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void bindListeners() {
        // Every bottom bar child routes its clicks to onClick, which dispatches on the view id.
        int childCount = bottomBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            bottomBar.getChildAt(i).setOnClickListener(this);
        }

        maskView.setOnClickListener(this);
        findViewById(ViewIds.jiaxiao_main_btn_add_school).setOnClickListener(this);

        final EditText searchEditText = getSearchEditText();
        // Tapping the search box closes the list popup so it does not cover the search area.
        searchEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (schoolListController.isPopupShowing()) {
                    schoolListController.hidePopup();
                }
            }
        });

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter starts a search, so one key press searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    hideSoftInput(searchEditText);
                    performSearch();
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });
    }

    private void updateBaomingRedPoint() {
        // The dot shows unless the offer tab was last opened on today's date; with no stored time
        // the comparison uses whatever date that stored value gives.
        boolean isOneDay = StringUtils.isSameDay(new Date(), new Date(CityPrefs.getBaomingYouhuiClickTime()));
        if (!isOneDay) {
            findViewById(ViewIds.baoming_youhui_red_point).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.baoming_youhui_red_point).setVisibility(View.GONE);
        }
    }

    private void selectCity() {
        Intent cityIntent = new Intent(this, SelectCity.class);
        // The current name is passed to SelectCity; the chosen city comes back under request 7777.
        cityIntent.putExtra("extra_city_name", this.cityName);
        startActivityForResult(cityIntent, 7777);
        schoolListController.hidePopup();
    }

    private void checkBottomButton(int buttonId) {
        // The comment tab opens another activity, so the previously checked tab stays checked.
        if (buttonId == ViewIds.jiaxiao_btn_jiaxiao_comment) {
            return;
        }

        int childCount = bottomBar.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View view = bottomBar.getChildAt(i);
            // Checks the matching child and clears the rest; a child that is not a CheckBox is
            // represented by the apply_btn CheckBox, which is set in its place.
            if (buttonId == view.getId()) {
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(true);
                } else {
                    ((CheckBox) findViewById(ViewIds.apply_btn)).setChecked(true);
                }
            } else {
                if (view instanceof CheckBox) {
                    ((CheckBox) view).setChecked(false);
                } else {
                    ((CheckBox) findViewById(ViewIds.apply_btn)).setChecked(false);
                }
            }

        }
    }

    /**
     * Called with each new result set; the adapter is rebuilt on the thread AppConfig.post uses,
     * not on the caller's thread.
     */
    public void onSchoolsLoaded(final List<SchoolIntroEntity> entities) {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                // Results that arrive before the search list exists are dropped.
                if (schoolList == null) {
                    return;
                }
                // A new adapter replaces the old one, and the search refresh callback reads its
                // count to choose the empty or results child.
                schoolAdapter = new SchoolListAdapter(entities);
                schoolList.setAdapter(schoolAdapter);
            }
        });
    }

}
