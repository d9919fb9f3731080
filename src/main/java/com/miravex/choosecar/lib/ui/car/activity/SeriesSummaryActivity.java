/*
 * Shows one car series: it reads the series id, name and sell type from the launching intent and
 * the saved province and city, requests the series summary, and fills a header (brand logo, price,
 * stop-sale label) plus a pinned, sectioned list of specs from the parsed result. The first load
 * and the load-more request both go through doGetRequest and come back to onRequestSucceed or
 * onRequestError, where their request ids tell them apart. The location title stays unclickable
 * until a first load succeeds, and onResume reloads whenever the saved province or city differs
 * from the one last used. Tapping an on-sale spec opens its spec page, and the order bar opens the
 * order form for the whole series.
 */
package com.miravex.choosecar.lib.ui.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.NewBaseActivity;
import com.miravex.choosecar.lib.base.PinnedMainAdapter;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.jsonparser.SeriesSummaryParser;
import com.miravex.choosecar.lib.ui.car.adapter.SeriesSummarySpecAdapter;
import com.miravex.choosecar.lib.ui.car.entity.SeriesSummaryEntity;
import com.miravex.choosecar.lib.ui.car.entity.SeriesSummarySpecEntity;
import com.miravex.choosecar.lib.ui.more.activity.AreaActivity;
import com.miravex.choosecar.lib.ui.order.activity.SubmitSeriesOrderActivity;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.widget.BackWhite;
import com.miravex.choosecar.lib.widget.BackWhite.OnBackWhiteClickListener;
import com.miravex.choosecar.lib.widget.LocationTitleView;
import com.miravex.choosecar.lib.widget.LocationTitleView.OnLocationTitleClickListener;
import com.miravex.choosecar.lib.widget.RefreshListView.RefeshListener;
import com.miravex.choosecar.lib.widget.RefreshListViewWithImage;
import com.miravex.choosecar.lib.widget.RemoteImageView;

import java.util.ArrayList;
import java.util.Map;

public class SeriesSummaryActivity extends NewBaseActivity implements
        OnBackWhiteClickListener, OnLocationTitleClickListener {
    private BackWhite backWhite;
    private LocationTitleView locationTitleView;
    private RefreshListViewWithImage lvspec;

    int mSeriesId;
    String mSeriesName;
    int mSellType;// 车系销售类型
    private int mCid;
    private int mFrom;
    private int mPid;

    private final String FOOTE_TXT = "加载停售车型";
    /**
     * Request ids passed to doGetRequest and matched in onRequestSucceed and onRequestError to
     * tell the full load from the load-more append.
     */
    private final int GET_SERIES_INFO = 10;
    private final int GET_SERIES_INFO_MORE = 20;

    View loading;
    View nowifi;
    private RemoteImageView ivbrand;
    private SeriesSummaryEntity summaryEntity;
    private TextView tvfctprice;
    private TextView tvstop;
    private TextView tvseriesname;
    PinnedMainAdapter specMainAdapter;
    private SeriesSummarySpecAdapter specAdapter;
    /**
     * Flat list of every spec in section order; the same list object is handed to
     * specAdapter.setList, so it is cleared and refilled in place instead of being replaced.
     */
    private ArrayList<SeriesSummarySpecEntity> specList = new ArrayList<SeriesSummarySpecEntity>();

    /**
     * Shows the spinner, hides the retry view and requests the summary for the current province
     * and city; every caller here passes mSellType as pageIndex, so the value 1 or 3 goes into the
     * URL.
     */
    final void getSeriesInfo(int pageIndex) {
        loading.setVisibility(View.VISIBLE);
        nowifi.setVisibility(View.GONE);
        doGetRequest(GET_SERIES_INFO,
                UrlHelper.MakeSeriesSummaryUrl(mSeriesId, mPid, mCid, pageIndex),
                SeriesSummaryParser.class);
    }

    /**
     * Requests with a fixed page value of 3 and leaves the spinner alone; its result is appended
     * to the list rather than replacing it.
     */
    final void getSeriesInfoMore() {
        doGetRequest(GET_SERIES_INFO_MORE, UrlHelper.MakeSeriesSummaryUrl(
                mSeriesId, mPid, mCid, 3), SeriesSummaryParser.class);
    }

    @Override
    protected void fillStaticUI() {
        backWhite = (BackWhite) findViewById(R.id.btback);
        backWhite.setOnBackWhiteClickListener(this);

        locationTitleView = (LocationTitleView) findViewById(R.id.locationtitleview);
        // Kept unclickable until a GET_SERIES_INFO request succeeds, so the area page can't be
        // opened before data exists; onRequestError sets it back to false.
        locationTitleView.setClickable(false);
        locationTitleView.setOnLocationTitleClickListener(this);

        lvspec = (RefreshListViewWithImage) findViewById(R.id.lvspec);
        lvspec.setRefeshListListener(null, refreshListener);
        lvspec.addHeaderView();
        lvspec.setVisibility(View.GONE);
        lvspec.setOnItemClickListener(onItemClick);

        // The header reads mSeriesName and mSellType, which onCreate takes from the intent, so
        // those must be set before this method runs.
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.car_seriessummary_header, null);
        ivbrand = (RemoteImageView) headerView.findViewById(R.id.ivbrand);
        tvseriesname = (TextView) headerView.findViewById(R.id.tvseriesname);
        tvseriesname.setText(mSeriesName);
        tvfctprice = (TextView) headerView.findViewById(R.id.tvfctprice);

        tvstop = (TextView) headerView.findViewById(R.id.tvstop);
        // The list gets one extra leading row for the header, which is why onItemClick subtracts
        // one from the clicked position.
        lvspec.addContentView(headerView);

        specMainAdapter = new PinnedMainAdapter(this);
        specMainAdapter.setHeaders(R.layout.pinnedlistheader1, R.id.tvgroup);
        specAdapter = new SeriesSummarySpecAdapter(this);
        specAdapter.setSeriesInfo(mSeriesId, mSeriesName);
        // specAdapter becomes the child of the pinned main adapter, which draws section headers
        // from pinnedlistheader1 with the group title in tvgroup.
        lvspec.setAdapter(specMainAdapter);
        specAdapter.setList(specList);
        specMainAdapter.addChildAdatper(specAdapter);

        loading = findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);
        nowifi = findViewById(R.id.nowifi);
        nowifi.setVisibility(View.GONE);
        nowifi.setOnClickListener(onClick);
        findViewById(R.id.seriesorderlayout).setOnClickListener(onClick);

        // Sell type 1 hides the stop-sale label and 3 shows it; any other value leaves the layout
        // default.
        switch (mSellType) {
            case 1:
                tvstop.setVisibility(View.GONE);
                break;
            case 3:
                tvstop.setVisibility(View.VISIBLE);
                break;
        }

        getSeriesInfo(mSellType);

    }

    public interface From {
        int searchPage = 9;
        int dealerHotSpecList = 7;
        int dealerSpecList = 8;
        int history = 6;
        int subSeries = 5;
        int hotCar = 4;
        int findCarResult = 3;
        int spec = 2;
        int baidu_inapp = 1;
    }

    @Override
    public String getStatName() {
        return "车型库-车系主界面";
    }

    @Override
    public void onBackClick() {
        finish();
    }

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry after a failed first load repeats the full request.
            if (v.getId() == R.id.nowifi) {
                loading.setVisibility(View.VISIBLE);
                nowifi.setVisibility(View.GONE);
                getSeriesInfo(mSellType);
            } else if (v.getId() == R.id.seriesorderlayout) {
                Intent intent = new Intent(SeriesSummaryActivity.this,
                        SubmitSeriesOrderActivity.class);
                intent.putExtra("seriesid", mSeriesId);
                // Spec id 0 and an empty spec name are sent because no single spec is chosen on
                // this page.
                intent.putExtra("specid", 0);
                intent.putExtra("seriesname", mSeriesName);
                intent.putExtra("specname", "");
                intent.putExtra("from", SubmitSeriesOrderActivity.From.seriesTotal);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSeriesId = getIntent().getIntExtra("seriesid", 0);
        mSeriesName = getIntent().getStringExtra("seriesname");
        // Sell type defaults to 1 when absent, which hides the stop-sale label and shows the price
        // in orange.
        mSellType = getIntent().getIntExtra("selltype", 1);
        mFrom = getIntent().getIntExtra("from", 0);
        // The saved province and city are kept so onResume can spot a change and reload.
        mPid = SPHelper.getInstance().getInt("provinceid", 0);
        mCid = SPHelper.getInstance().getInt("cityid", 0);

        setContentView(R.layout.car_seriessummary_activity);

    }

    private RefeshListener refreshListener = new RefeshListener() {
        @Override
        public void onRefresh(int pageIndex) {
        }

        @Override
        public void onLoadMore(int pageIndex) {
            getSeriesInfoMore();
        }
    };

    @Override
    public void onLocationTitleClick() {
        Intent intent = new Intent();
        intent.putExtra("from", AreaActivity.From.fromFilter);
        intent.setClass(this, AreaActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestError(int id, int code, String msg, Object[] param) {
        // Any failed request hides the spinner and shows a toast; only a failed full load shows
        // the retry view and locks the location title, while a failed load-more leaves the list as
        // it is.
        loading.setVisibility(View.GONE);
        toastException();
        switch (id) {
            case GET_SERIES_INFO:
                locationTitleView.setClickable(false);
                nowifi.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRequestSucceed(int id, Response response, Object[] param) {
        loading.setVisibility(View.GONE);
        switch (id) {
            case GET_SERIES_INFO:
                locationTitleView.setClickable(true);
                summaryEntity = (SeriesSummaryEntity) response.getResult();
                // The footer offering to load stop-sale specs appears only when the series has
                // some, e.g. a count of 2 shows it and 0 hides it; sell type 3 hides it again
                // below.
                if (summaryEntity.getStopSpecNum() > 0) {
                    lvspec.setFooterVisible(View.VISIBLE);
                } else {
                    lvspec.setFooterVisible(View.GONE);
                }
                lvspec.setFooterText(FOOTE_TXT);

                switch (mSellType) {
                    case 1:
                        tvfctprice.setText("￥" + summaryEntity.getFacPrice());
                        tvfctprice.setTextColor(getResources().getColor(
                                R.color.orange));
                        break;
                    case 3:
                        lvspec.setFooterVisible(View.GONE);
                        // A price equal to the stop-sale marker is shown as it is, and any other
                        // value gets the yuan sign, so a price of 12.98 shows as ￥12.98.
                        if (summaryEntity.getFacPrice().equals("停售")) {
                            tvfctprice.setText(summaryEntity.getFacPrice());
                        } else {
                            tvfctprice.setText("￥" + summaryEntity.getFacPrice());
                        }
                        tvfctprice.setTextColor(getResources().getColor(
                                R.color.grey_txt));
                        break;
                }

                lvspec.setVisibility(View.VISIBLE);

                // The default drawable sits behind the image view while setImageUrl loads the
                // brand logo.
                ivbrand.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.default_min));
                ivbrand.setTag(summaryEntity.getBrandLogo());
                ivbrand.setImageUrl(summaryEntity.getBrandLogo());

                lvspec.setImageURL(summaryEntity.getLogo());
                lvspec.setInfo(
                        summaryEntity.getFactoryName() + "/" + summaryEntity.getLevelName(),
                        summaryEntity.getPicCount());

                // A full load rebuilds both the flat list and the sections, so a reload after a
                // city change doesn't stack duplicates. Each map entry becomes one section whose
                // size matches its slice of specList: {A:[3 specs], B:[2 specs]} gives 5 items
                // with sections A(3) and B(2).
                specList.clear();
                specMainAdapter.clear();
                for (Map.Entry<String, ArrayList<SeriesSummarySpecEntity>> entry : summaryEntity.getSpecMap().entrySet()) {
                    ArrayList<SeriesSummarySpecEntity> speclist = entry.getValue();
                    specList.addAll(speclist);
                    specMainAdapter.addSection(entry.getKey(), speclist.size());
                }
                specMainAdapter.notifyDataSetChanged();
                break;
            case GET_SERIES_INFO_MORE:
                // Load-more appends its sections after the existing ones without clearing either
                // list, then hides the footer.
                SeriesSummaryEntity moreEntity = (SeriesSummaryEntity) response.getResult();
                for (Map.Entry<String, ArrayList<SeriesSummarySpecEntity>> entry : moreEntity.getSpecMap().entrySet()) {
                    ArrayList<SeriesSummarySpecEntity> speclist = entry.getValue();
                    specList.addAll(speclist);
                    specMainAdapter.addSection(entry.getKey(), speclist.size());
                }
                specMainAdapter.notifyDataSetChanged();
                lvspec.setFooterVisible(View.GONE);
        }
    }

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> a, View v, int p, long j) {

            int position = p - 1;//减掉header的1
            Object obj = null;
            // Positions outside the adapter and items that aren't spec entities are ignored; only
            // specs with sell type 1 are tracked and open the spec page.
            if (position >= 0 && position < specMainAdapter.getCount()) {
                obj = specMainAdapter.getItem(position);
                if (obj instanceof SeriesSummarySpecEntity) {
                    SeriesSummarySpecEntity entity = (SeriesSummarySpecEntity) obj;
                    if (entity.getSellType() == 1) {
                        StatHelper.trackEvent(SeriesSummaryActivity.this,
                                "baojia", "车型库-车系点击车型");

                        Intent intent = new Intent(
                                SeriesSummaryActivity.this,
                                SpecSummaryActivity.class)
                                .putExtra("seriesid", mSeriesId)
                                .putExtra("seriesname", mSeriesName)
                                .putExtra("specid", entity.getSpecId())
                                .putExtra("specname", entity.getSpecName())
                                .putExtra("from", SpecSummaryActivity.From.seriesSummary);
                        startActivity(intent);
                    }
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        int pid = SPHelper.getInstance().getInt("provinceid", 0);
        int cid = SPHelper.getInstance().getInt("cityid", 0);
        // Reloads only when the saved province or city differs from the values the last request
        // used; right after onCreate both match, so no second request is made.
        if (mPid != pid || mCid != cid) {
            locationTitleView.setCityName();
            mPid = pid;
            mCid = cid;
            loading.setVisibility(View.VISIBLE);
            getSeriesInfo(mSellType);
        }
    }

}
