/*
 * Shows one car spec's summary (brand logo, title, dealer and factory prices) above a paged,
 * sortable list of dealers for the province and city saved in SPHelper. onCreate reads the series
 * and spec from the intent, sets the layout and asks the list to refresh. The list's
 * refreshListener then calls getDealerList with REFRESH_DATA or LOAD_MORE, which builds the query
 * and issues the GET request. The reply comes back to onRequestSucceed or onRequestError under
 * that same code, and those methods fill the header and dealerList. mSort, mPid and mCid are
 * shared between the sort buttons, onResume and the request builder, and dealerList is the same
 * list the adapter shows.
 */
package com.miravex.choosecar.lib.ui.car.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.NewBaseActivity;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.jsonparser.SpecSummaryParser;
import com.miravex.choosecar.lib.ui.car.adapter.SpecSummaryDealerAdapter;
import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryDealerEntity;
import com.miravex.choosecar.lib.ui.car.entity.SpecSummaryEntity;
import com.miravex.choosecar.lib.ui.more.activity.AreaActivity;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.utils.Used;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.widget.BackWhite;
import com.miravex.choosecar.lib.widget.BackWhite.OnBackWhiteClickListener;
import com.miravex.choosecar.lib.widget.LocationTitleView;
import com.miravex.choosecar.lib.widget.LocationTitleView.OnLocationTitleClickListener;
import com.miravex.choosecar.lib.widget.RefreshListView.RefeshListener;
import com.miravex.choosecar.lib.widget.RefreshListViewWithImage;
import com.miravex.choosecar.lib.widget.RemoteImageView;

import java.util.ArrayList;

public class SpecSummaryActivity extends NewBaseActivity implements
        OnBackWhiteClickListener, OnLocationTitleClickListener {

    /**
     * Read from the "from" intent extra into mFrom.
     */
    public enum From {
        seriesSummary, subSpec, usedCar, priceDetail, dealerHotSpecList, dealerSpecList, factDetail;
    }
    /**
     * Sent to the server as the "order" parameter. SORT_DISTANCE also needs a cached location, or
     * getDealerList sends no request.
     */
    public static final int SORT_DEFAULT = 0, SORT_LOW2HEIGHT = 1, SORT_DISTANCE = 3;
    private BackWhite backWhite;

    private TextView tvspecsub;

    private TextView tvspecname;

    private TextView tvdealerprice;
    private RemoteImageView ivbrand;
    private ImageView bottomline;
    private TextView tvqi;
    private TextView tvfacprice;

    private LinearLayout bottomlayout;

    private LinearLayout specsublayout;
    /*
     * 车系名，车系ID
     */
    private int mSeriesId;
    private String mSeriesName;
    /*
     * 车型名称，车型ID
     */
    private int mSpecId;
    private String mSpecName;

    /**
     * Replaced by each successful response, load-more pages included, so after paging it holds
     * only the latest page's data.
     */
    private SpecSummaryEntity summaryEntity;

    /*
     * 经销商列表
     */

    private SpecSummaryDealerAdapter dealerAdapter;

    RefreshListViewWithImage lvdealer;
    View loading;
    View nowifi;
    // 定位
    private LocationTitleView locationTitleView;
    /**
     * Province and city ids last used for a request, defaulting to 0 when none is stored; onResume
     * compares them with SPHelper to see whether the city changed.
     */
    private int mPid;
    private int mCid;
    private RadioGroup rgPrice;

    /**
     * The dealer list starts hidden and the loading view visible, so nothing but the spinner shows
     * until the first response arrives.
     */
    @Override
    protected void fillStaticUI() {
        backWhite = (BackWhite) findViewById(R.id.btback);
        backWhite.setOnBackWhiteClickListener(this);

        locationTitleView = (LocationTitleView) findViewById(R.id.locationtitleview);
        locationTitleView.setClickable(false);
        locationTitleView.setCityName();
        locationTitleView.setOnLocationTitleClickListener(this);

        lvdealer = (RefreshListViewWithImage) findViewById(R.id.lvdealer);
        lvdealer.setHeaderDividersEnabled(false);
        lvdealer.addHeaderView();
        lvdealer.setRefeshListListener(null, refreshListener);
        lvdealer.setVisibility(View.GONE);
        lvdealer.setNoDataWords("该城市暂无经销商信息");
        bottomlayout = (LinearLayout) findViewById(R.id.bottomlayout);
        bottomline = (ImageView) findViewById(R.id.bottomline);
        specsublayout = (LinearLayout) findViewById(R.id.specsublayout);
        specsublayout.setOnClickListener(onClick);
        tvspecsub = (TextView) findViewById(R.id.tvspecsub);

        // Uses the inflater that onCreate assigns before setContentView, so this must run after
        // that assignment.
        View view = inflater.inflate(R.layout.car_specsummary_header, null);
        lvdealer.addContentView(view);
        ivbrand = (RemoteImageView) view.findViewById(R.id.ivbrand);
        tvspecname = (TextView) view.findViewById(R.id.tvspecname);
        tvdealerprice = (TextView) view.findViewById(R.id.tvdealerprice);
        tvqi = (TextView) view.findViewById(R.id.tvqi);
        tvfacprice = (TextView) view.findViewById(R.id.tvfacprice);
        rgPrice = (RadioGroup) view.findViewById(R.id.radiogroup);
        // Each option stores its sort code in mSort and then refreshes the list, which starts
        // loading again from the first page through onRefresh and getDealerList, so the new order
        // reaches the server.
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_default) {
                    StatHelper.trackEvent(SpecSummaryActivity.this, "baojia", "车型库-车型点击默认排序");
                    mSort = SORT_DEFAULT;
                    lvdealer.refresh();
                } else if (checkedId == R.id.radio_low2height) {
                    StatHelper.trackEvent(SpecSummaryActivity.this, "baojia", "车型库-车型点击价格最低");
                    mSort = SORT_LOW2HEIGHT;
                    lvdealer.refresh();
                } else if (checkedId == R.id.radio_nearest) {
                    StatHelper.trackEvent(SpecSummaryActivity.this, "baojia", "车型库-车型点击离我最近");
                    mSort = SORT_DISTANCE;
                    lvdealer.refresh();
                }
            }
        });

        // ListView
        dealerAdapter = new SpecSummaryDealerAdapter(this);
        lvdealer.setAdapter(dealerAdapter);
        // The adapter gets this exact list object, so the later clear and addAll calls on
        // dealerList, followed by notifyDataSetChanged, are enough to update the rows.
        dealerAdapter.setList(dealerList);

        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        nowifi = findViewById(R.id.nowifi);
        nowifi.setVisibility(View.GONE);
        // Tapping the no-network view retries the load through the shared onClick listener.
        nowifi.setOnClickListener(onClick);

    }
    @Override
    public String getStatName() {
        return "车型主界面";
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);

        // Missing numeric extras fall back to 0, and missing names to null.
        mSeriesId = getIntent().getIntExtra("seriesid", 0);
        mSeriesName = getIntent().getStringExtra("seriesname");

        mSpecId = getIntent().getIntExtra("specid", 0);
        mSpecName = getIntent().getStringExtra("specname");
        mFrom = (From) getIntent().getSerializableExtra("from");

        mPid = SPHelper.getInstance().getInt("provinceid", 0);
        mCid = SPHelper.getInstance().getInt("cityid", 0);
        setContentView(R.layout.car_specsummary_activity);

        // Works only because fillStaticUI has already bound lvdealer during setContentView;
        // calling it before the layout is set would leave lvdealer null.
        lvdealer.refresh();
    }

    @Override
    public void onLocationTitleClick() {
        // A city chosen in AreaActivity is not returned here. onResume picks it up by comparing
        // the stored province and city ids.
        Intent intent = new Intent();
        intent.putExtra("from", AreaActivity.From.fromFilter);
        intent.setClass(this, AreaActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestError(int requestCode, int exceptionCode,
                               String exceptionDes, Object[] params) {
        // Both codes hide the spinner and show a toast. Only a failed refresh swaps the screen for
        // the no-network view, and a failed page load leaves the list as it is.
        loading.setVisibility(View.GONE);
        toastException();
        switch (requestCode) {
            case REFRESH_DATA:
                bottomlayout.setVisibility(View.GONE);
                lvdealer.setVisibility(View.GONE);
                locationTitleView.setClickable(false);
                nowifi.setVisibility(View.VISIBLE);
                break;
            case LOAD_MORE:
                break;

        }
    }

    @Override
    public void onRequestSucceed(int requestCode, Response response,
                                 Object[] params) {
        loading.setVisibility(View.GONE);
        switch (requestCode) {
            case REFRESH_DATA:
                bottomlayout.setVisibility(View.VISIBLE);
                bottomline.setVisibility(View.VISIBLE);
                locationTitleView.setClickable(true);
                summaryEntity = (SpecSummaryEntity) response.getResult();
                // Passed to refreshComplete so the list can tell whether more pages remain.
                int pageCount = summaryEntity.getDealerList().pageCount;
                loading.setVisibility(View.GONE);
                dealerAdapter.setInfo(mSeriesId, mSeriesName, mSpecId,
                        mSpecName);
                lvdealer.setVisibility(View.VISIBLE);
                ivbrand.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.default_min));
                ivbrand.setTag(summaryEntity.getBrandLogo());// 需要唯一的标示
                ivbrand.setImageUrl(summaryEntity.getBrandLogo());
                lvdealer.setImageURL(summaryEntity.getLogo());
                lvdealer.setInfo(
                        summaryEntity.getFctName() + "/"
                                + summaryEntity.getLevelName(),
                        summaryEntity.getPicCount());
                tvspecname.setText(mSeriesName + " " + mSpecName);
                // A minimum price of "0" means there is no dealer quote, so the factory price
                // becomes the main price and the other two labels are hidden. For example, min
                // "11.50" with fac "12.98" shows ￥11.50 with a struck-through ￥12.98, while min
                // "12.98" with fac "12.98" hides the struck price. The comparison is exact string
                // equality.
                if (summaryEntity.getMinPrice().equals("0")) {
                    tvdealerprice.setText("￥" + summaryEntity.getFacPrice());
                    tvqi.setVisibility(View.GONE);
                    tvfacprice.setVisibility(View.GONE);
                } else {
                    tvdealerprice
                            .setText("￥" + summaryEntity.getMinPrice());
                    tvfacprice.setText("￥" + summaryEntity.getFacPrice());
                    tvqi.setVisibility(View.VISIBLE);
                    if (summaryEntity.getMinPrice().equals(
                            summaryEntity.getFacPrice())) {
                        tvfacprice.setVisibility(View.GONE);
                    } else {
                        tvfacprice.setVisibility(View.VISIBLE);
                        // setFlags replaces every paint flag and so clears anti-aliasing, which is
                        // why the next line turns it back on.
                        tvfacprice.getPaint().setFlags(
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        tvfacprice.getPaint().setAntiAlias(true);

                    }
                }
                // 经销商
                dealerList.clear();
                dealerList.addAll(summaryEntity.getDealerList().resourceList);
                dealerAdapter.setSort(mSort);
                dealerAdapter.notifyDataSetChanged();
                lvdealer.refreshComplete(pageCount);
                // With no dealers the sort buttons are hidden. A sort that returns nothing
                // therefore also removes the way to pick another sort until the next non-empty
                // refresh.
                if (dealerList.size() == 0) {
                    rgPrice.setVisibility(View.GONE);
                } else {
                    rgPrice.setVisibility(View.VISIBLE);
                }
                break;
            // A later page is appended to the rows already loaded. The header and the sort code
            // are left untouched.
            case LOAD_MORE:
                lvdealer.setVisibility(View.VISIBLE);
                summaryEntity = (SpecSummaryEntity) response.getResult();
                dealerList.addAll(summaryEntity.getDealerList().resourceList);
                dealerAdapter.notifyDataSetChanged();
                lvdealer.loadMoreComplete(summaryEntity.getDealerList().pageCount);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from AreaActivity too. It reloads only if the stored province or
        // city differs from the one last used.
        int pid = SPHelper.getInstance().getInt("provinceid", 0);
        int cid = SPHelper.getInstance().getInt("cityid", 0);
        if (mPid != pid || mCid != cid) {
            locationTitleView.setCityName();
            mPid = pid;
            mCid = cid;
            loading.setVisibility(View.VISIBLE);
            lvdealer.refresh();
        }
    }

    /**
     * Request codes passed through doGetRequest and switched on in onRequestSucceed and
     * onRequestError.
     */
    private final int LOAD_MORE = 0, REFRESH_DATA = 1;

    /**
     * Builds the dealer query from the spec, province, city, sort order and page, then issues the
     * request with its result parsed by SpecSummaryParser. The code is handed back unchanged in
     * the callback, so it decides whether the rows are replaced or appended.
     */
    final void getDealerList(int code, int pageIndex) {

        StringHashMap map = new StringHashMap();
        map.put("specid", mSpecId + "");
        map.put("provinceid", mPid + "");
        map.put("cityid", mCid + "");
        map.put("order", mSort + "");
        map.put("pageindex", pageIndex + "");
        // The page size is fixed at 20 rows for every request.
        map.put("pagesize", "20");

        // Distance sorting sends the cached latitude and longitude. When no location is cached, no
        // request is made: the rows are cleared, the footer shows the location-failure text and
        // the spinner is hidden, because no callback will hide it.
        if (mSort == SORT_DISTANCE) {
            Used used = Used.newInstance();
            if (LocationHelper.getCachedLocation() != null) {
                used.print(this,"locatin use time");
                map.put("myLat", LocationHelper.getCachedLocation().getLat() + "");
                map.put("myLon", LocationHelper.getCachedLocation().getLng() + "");
                doGetRequest(code, UrlHelper.makeSpecSummaryUrl(map),
                        SpecSummaryParser.class);
            } else {
                dealerList.clear();
                dealerAdapter.notifyDataSetChanged();
                lvdealer.setFooterText(getResources()
                        .getString(R.string.location_fail));
                loading.setVisibility(View.GONE);
            }
        } else {
            doGetRequest(code, UrlHelper.makeSpecSummaryUrl(map),
                    SpecSummaryParser.class);
        }
    }

    /**
     * Owned by this activity and shown by dealerAdapter.
     */
    private ArrayList<SpecSummaryDealerEntity> dealerList = new ArrayList<SpecSummaryDealerEntity>();
    private RefeshListener refreshListener = new RefeshListener() {
        @Override
        public void onRefresh(int currentPage) {
            // The spinner is shown only for a full refresh. Page loads rely on the list's own
            // footer.
            loading.setVisibility(View.VISIBLE);
            getDealerList(REFRESH_DATA, currentPage);
        }

        @Override
        public void onLoadMore(int currentPage) {
            getDealerList(LOAD_MORE, currentPage);
        }
    };

    /**
     * Only a view with the nowifi id triggers an action here. It hides the error view and restarts
     * the load.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.nowifi) {
                loading.setVisibility(View.VISIBLE);
                nowifi.setVisibility(View.GONE);
                lvdealer.refresh();
            }
        }
    };
    private boolean mIsSubed = false;
    private From mFrom;
    private LayoutInflater inflater;
    /**
     * The current sort code, starting at SORT_DEFAULT. getDealerList reads it for each request,
     * and a successful refresh passes it to the adapter.
     */
    int mSort = 0;
}
