/*
 * Lets the user pick a province or city, from a list or from the device location, and returns the
 * choice to the caller as a "cityEntity" extra with RESULT_OK. onCreate binds the views and runs
 * InitCityDataTask on AppConfig.execute; that task loads CityManager data and posts
 * ShowCityListTask to fill the province list. onResume calls locate, which matches the cached
 * location's city name against that data and arms a click on the location row. A province with
 * sub-cities opens CityListFragment in the right-hand drawer, while any other pick or a confirmed
 * location is saved through CityManager and ends the activity. The helper tasks and listeners read
 * and write the package-private fields here, so those fields are shared state.
 */
package cn.callalin.bitauto.area;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.wuhan.widget.SiderDrawerLayout;
import cn.callalin.bitauto.AnimationResources;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.StringIds;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.util.PriceFormatter;

/**
 * 选择城市
 */
public class AreaActivity extends BaseTitleBarActivity {

    private Handler handler;
    CityListAdapter cityAdapter;
    ListView areaListView;
    RelativeLayout locationLayout;
    TextView locationText;
    private LinearLayout locationLayoutFirst;
    LinearLayout locationRetryLayout; // 失败重试布局
    TextView relocateText;
    /**
     * Read from the "allowQuanGuo" extra in onCreate; stays true when the extra is absent.
     */
    private boolean allowNationwide = true;
    CityListFragment cityFragment;
    private SiderDrawerLayout drawerLayout;
    /**
     * Candidate city, set by a list pick or a location match and read by the confirm listeners;
     * while it is null a click on the location row saves nothing.
     */
    CityEntity selectedCity;

    LinearLayout loadingLayout; // 加载等待提示
    LinearLayout errorLayout; // 无法联网
    LinearLayout noDataLayout; // 无数据

    /**
     * Posted rather than run directly because InitCityDataTask calls this from the executor and
     * the posted task touches views.
     */
    void loadCityList() {
        AppConfig.post(new ShowCityListTask(this));
    }

    /**
     * Blocks for up to the given timeout, so LocateRetryTask calls it on the executor with 5000. A
     * null location or blank city posts RefreshLocationTask, which falls back to locate and the
     * cached location; otherwise LocateResultTask maps the city name.
     */
    void locateCity(long timeout) {
        LocationInfo locationInfo = LocationHelper.requestLocationBlocking(timeout);
        // Cleared first so a click on the location row cannot save an old candidate while the new
        // result is pending.
        selectedCity = null;
        if (locationInfo == null || TextUtils.isEmpty(locationInfo.getCity())) {
            AppConfig.post(new RefreshLocationTask(this));
        } else {
            AppConfig.post(new LocateResultTask(this, locationInfo));
        }
    }

    /**
     * Runs on the executor because CityManager.getInstance may fetch the city list and wait for
     * it.
     */
    void loadCityData() {
        final Runnable runnable = new InitCityDataTask(this);
        AppConfig.execute(runnable);
    }

    /**
     * The caller reads the choice from the "cityEntity" extra on the returned intent; CityManager
     * also persists its id and name before finish.
     */
    void saveSelectedCity(CityEntity city) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityEntity", city);
        CityManager.getInstance().saveSelectedCity(city);
        setResult(Activity.RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }

    /**
     * The first call creates the fragment with the city as its argument and puts it in the drawer
     * container with enter, exit and pop animations; later calls show the existing fragment and
     * rebuild its list through showCity.
     */
    final void showCityFragment(CityEntity city) {
        if (cityFragment == null) {
            cityFragment = new CityListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cityEntity", city);
            cityFragment.setArguments(bundle);
            // getSupportFragmentManager() and its chained calls are used here to add, show or hide the fragment with
            // animations; the letters are used as they stand.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimationResources.bitauto_push_right_in_area, AnimationResources.bitauto_push_right_out_area,
                            AnimationResources.bitauto_push_left_in_area, AnimationResources.bitauto_push_left_out_area)
                    .replace(ViewIdRes.layout_right, cityFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_right_in, AnimationResources.bitauto_push_right_out)
                    .show(cityFragment).commit();
            // The arguments still hold the first province, so the new one must go through
            // showCity.
            cityFragment.showCity(city);
        }
        drawerLayout.setShown(true);
    }

    /**
     * 定位
     */
    final void locate() {
        // Only the last cached location is used here; the blocking request is made in locateCity,
        // reached from the retry row.
        LocationInfo locationInfo = LocationHelper.getCachedLocation();
        selectedCity = null;
        // With no cached location there is nothing to match, so the failure text and retry row are
        // shown at once.
        if (locationInfo == null) {
            locationText.setText(getString(StringIds.ding_wei_shi_bai));
            relocateText.setVisibility(View.VISIBLE);
            locationRetryLayout.setVisibility(View.VISIBLE);
            Toast.makeText(AreaActivity.this, getString(StringIds.jian_cha_ding_wei_quan_xian), Toast.LENGTH_SHORT)
                    .show();
        } else {
            final String cityName = locationInfo.getCity();
            // CityManager may still need to fetch the city list, so the lookup runs off the UI thread.
            AppConfig.execute(new Runnable() {
                @Override
                public void run() {
                    final CityEntity found = CityManager.getInstance().findCityByPrefix(cityName);
                    AppConfig.post(new Runnable() {
                        @Override
                        public void run() {
                            selectedCity = found;
                            // A city name that matches no known city by prefix counts as a
                            // failure; the retry row stays visible either way.
                            if (selectedCity == null) {
                                locationText.setText(getString(StringIds.ding_wei_shi_bai));
                                relocateText.setVisibility(View.VISIBLE);
                                locationRetryLayout.setVisibility(View.VISIBLE);
                            } else {
                                locationText.setText(selectedCity.getName());
                                relocateText.setVisibility(View.VISIBLE);
                                locationRetryLayout.setVisibility(View.VISIBLE);
                                // Only a successful match installs the confirm listener, which
                                // saves whatever selectedCity holds when clicked.
                                locationLayout.setOnClickListener(new ConfirmCityClickListener(AreaActivity.this));
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public String getStatName() {
        return "区域切换";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.bitauto_comm_area_activity);
        initViews();
        setTitle(StringIds.qie_huan_cheng_shi);
        allowNationwide = getIntent().getBooleanExtra("allowQuanGuo", allowNationwide);
        handler = new Handler();
        drawerLayout = (SiderDrawerLayout) findViewById(ViewIdRes.layout_right);
        areaListView = (ListView) findViewById(ViewIdRes.lvArea);
        locationLayout = (RelativeLayout) findViewById(ViewIdRes.rlLocation);
        locationText = (TextView) findViewById(ViewIdRes.tvLocation);
        locationLayoutFirst = (LinearLayout) findViewById(ViewIdRes.locationLL1);
        locationRetryLayout = (LinearLayout) findViewById(ViewIdRes.locationLL2);
        relocateText = (TextView) findViewById(ViewIdRes.reLocation);
        locationRetryLayout.setOnClickListener(new LocateClickListener(this));

        areaListView.setOnItemClickListener(new CityItemClickListener(this));

        drawerLayout.setOnHideFragmentListener(new CityFragmentHideListener(this));

        loadingLayout = (LinearLayout) findViewById(ViewIdRes.llMsgLoading);
        errorLayout = (LinearLayout) findViewById(ViewIdRes.llMsgNetError);
        noDataLayout = (LinearLayout) findViewById(ViewIdRes.llMsgNoData);
        // Called with the loading, network-error and no-data layouts before the data load;
        // ShowCityListTask later hands the same three to hideAll.
        PriceFormatter.showFirstOnly(loadingLayout, errorLayout, noDataLayout);
        // Started last so every view and listener is bound before ShowCityListTask touches them.
        loadCityData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locate();
    }

    public void hideCityFragment() {
        // Requires showCityFragment to have created the fragment; when it is already hidden,
        // neither the transaction nor the drawer update runs.
        if (cityFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(AnimationResources.bitauto_push_left_in, AnimationResources.bitauto_push_left_out)
                    .hide(cityFragment).commit();
            drawerLayout.setShown(false);
        }
    }


}
