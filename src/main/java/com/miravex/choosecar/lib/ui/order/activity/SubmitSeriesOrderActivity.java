/*
 * Lets a user ask up to three car dealers for a lowest-price quote on a car series, or on one spec
 * of it. onCreate reads the series, spec and entry mode from the intent and picks a starting city:
 * the local filter city first, then the last city used for an order. fillStaticUI binds the views,
 * then loads dealers at once or tries the cached location, retrying once after a second.
 * getDealerList sends a request tagged DEALERLIST_REQUEST, and onRequestSucceed rebuilds the
 * dealer rows and preselects up to three of them into mDealerList. Row taps change that list, and
 * submitOrder turns it into stored orders before closing the screen.
 */
package com.miravex.choosecar.lib.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.utils.StatHelper;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.NewBaseActivity;
import com.miravex.choosecar.lib.data.Constants;
import com.miravex.choosecar.lib.db.SubmitOrderDb;
import com.miravex.choosecar.lib.entity.DealerEntity;
import com.miravex.choosecar.lib.internet.UrlHelper;
import com.miravex.choosecar.lib.jsonparser.OrderDealerListParser;
import com.miravex.choosecar.lib.ui.more.activity.AreaActivity;
import com.miravex.choosecar.lib.ui.order.SubmitOrderHelper;
import com.miravex.choosecar.lib.ui.order.entity.OrderDealerEntity;
import com.miravex.choosecar.lib.ui.order.entity.SubmitOrderEntity;
import com.miravex.choosecar.lib.utils.AreaHelper;
import com.miravex.choosecar.lib.utils.SPHelper;
import com.miravex.choosecar.lib.utils.SpOrderHelper;
import com.miravex.choosecar.lib.utils.StringHelper;
import com.miravex.choosecar.lib.volley.entry.Response;

import java.util.ArrayList;

/**
 * 车系询底价
 */
public class SubmitSeriesOrderActivity extends NewBaseActivity {
    private TextView tvreloaddealer;
    private RelativeLayout dealernowifi;
    private LinearLayout dealerlistlayout;
    /**
     * Used only to post the single delayed location retry from fillStaticUI.
     */
    private Handler handler;
    private TextView tvcityname;
    private TextView tvdealerwarn;
    private TextView tvsubmit;
    private EditText etusername;
    private EditText etphone;
    private ImageView ivback;
    private ScrollView scrollview;
    private TextView tvseriesname;
    private TextView tvseries;
    private LinearLayout locationlayout;
    /**
     * Request code for the AreaActivity city picker; onActivityResult matches it.
     */
    private final int SelectCity_Request = 100;
    /**
     * Tag given to doGetRequest so that onRequestSucceed and onRequestError can tell the
     * dealer-list response apart.
     */
    private final int DEALERLIST_REQUEST = 200;
    private String mUMTag = "";
    private String mAutoTJEventId = "";
    private String mAutoTJActivity = "";
    private View loading;
    /**
     * Entry mode read from the "from" extra; it decides the series/spec label and whether
     * getDealerList resets the spec id.
     */
    private From mFrom;
    private int mSeriesId;
    private String mSeriesName;
    /**
     * Starts from the intent, is replaced by the spec id of each dealer-list response, and is
     * copied into every submitted order.
     */
    private int mSpecId;
    private String mSpecName;
    /**
     * Dealers currently checked. It is cleared on each reload, filled with the first three rows of
     * a response and then changed by row taps, whose handler stops it at three.
     */
    ArrayList<DealerEntity> mDealerList = new ArrayList<DealerEntity>();
    /**
     * A city id of 0 means no city is chosen yet; fillStaticUI then tries location, and
     * submitOrder refuses to submit.
     */
    int mProvinceId;
    String mProvinceName;
    int mCityId;
    String mCityName;
    // 本地过滤城市
    private int mFilterCityId;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivback) {
                finish();
            } else if (v.getId() == R.id.tvsubmit) {
                submitOrder();
            } else if (v.getId() == R.id.locationlayout) {
                // Opens the city picker prefilled with the current province and city; the choice
                // comes back under SelectCity_Request.
                Intent intent = new Intent();
                intent.putExtra("from", AreaActivity.From.fromOrder);
                intent.putExtra("pid", mProvinceId);
                intent.putExtra("pname", mProvinceName);
                intent.putExtra("cid", mCityId);
                intent.putExtra("cname", mCityName);
                intent.setClass(SubmitSeriesOrderActivity.this, AreaActivity.class);
                startActivityForResult(intent, SelectCity_Request);
            } else if (v.getId() == R.id.tvreloaddealer) {
                // The reload button sits in the dealernowifi panel, which onRequestError shows for
                // failures other than code 102.
                getDealerList();
            }

        }
    };

    /**
     * Runs once from the delayed runnable and repeats fillStaticUI's cached-location branch. If
     * the location is still missing, it shows an orange prompt and enables the picker, with no
     * further retry.
     */
    final void doLocation() {
        if (LocationHelper.getCachedLocation() != null) {
            // The province code is derived from the location's city code, and the city code is
            // then resolved within that province before both are parsed to ints.
            String provinceid = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
            mProvinceId = Integer.parseInt(provinceid);
            mProvinceName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
            mCityId = Integer.parseInt(AreaHelper.getCityCode(provinceid, LocationHelper.getCachedLocation().getCityCode()));
            mCityName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
            // Black text marks a resolved city; the failure prompt below uses orange so it stands
            // out.
            tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
            tvcityname.setText(mCityName);
            locationlayout.setClickable(true);
            getDealerList();
        } else {
            tvcityname.setTextColor(getResources().getColor(R.color.orange_txt));
            tvcityname.setText("定位失败，请手动选择城市");
            locationlayout.setClickable(true);
        }
    }

    /**
     * Starts a fresh dealer load for the current city, series and spec; the result is handled by
     * tag in onRequestSucceed or onRequestError.
     */
    final void getDealerList() {
        // Re-enabled here so that a submit button disabled by an earlier empty or failed load does
        // not stay disabled for a new city.
        tvsubmit.setEnabled(true);
        // In seriesTotal mode the query is always series-wide, even if the previous response
        // stored a spec id in mSpecId.
        if (mFrom == From.seriesTotal) mSpecId = 0;
        // Cleared before the request so dealers checked for a previous city cannot be submitted
        // with the new one.
        mDealerList.clear();
        loading.setVisibility(View.VISIBLE);
        doGetRequest(DEALERLIST_REQUEST, UrlHelper.makeSeriesOrderDealerListUrl(mCityId, mSeriesId, mSpecId), OrderDealerListParser.class);
    }

    /**
     * Checks the name, then the phone, then the city, then the dealer selection, stopping with a
     * toast at the first failure.
     */
    final void submitOrder() {
        String userName = etusername.getText().toString();
        String userPhone = etphone.getText().toString();
        if (!StringHelper.isUserName(userName)) {
            toast("姓名为2~10个字母或汉字");
            return;
        }
        if (!StringHelper.getIsPhone(userPhone)) {
            toast("请输入有效的手机号码.");
            return;
        }

        // Name and phone are saved before the city check, so even a submission refused for lack of
        // a city prefills them next time in fillStaticUI.
        SpOrderHelper.getInstance().commitString("orderusername", userName);
        SpOrderHelper.getInstance().commitString("orderuserphone", userPhone);

        if (mCityId == 0) {
            toast("请选择一个城市，方便当地经销商为您服务");
        } else {
            // The city is saved only when it is non-zero; onCreate reads these keys back when
            // there is no local filter city.
            SpOrderHelper.getInstance().commitInt("orderprovinceid", mProvinceId);
            SpOrderHelper.getInstance().commitString("orderprovincename", mProvinceName);
            SpOrderHelper.getInstance().commitInt("ordercityid", mCityId);
            SpOrderHelper.getInstance().commitString("ordercityname", mCityName);
            final ArrayList<SubmitOrderEntity> submitList = new ArrayList<SubmitOrderEntity>();
            // Empty when the load failed, returned no dealers, or the user unchecked every row.
            if (mDealerList.size() == 0) {
                toast("至少选择一个商家.");
            } else {

                // Builds one order per checked dealer; for example, three checked dealers give
                // three orders with the same user, city, series and spec but different dealer ids.
                for (final DealerEntity dealer : mDealerList) {
                    SubmitOrderEntity entity = new SubmitOrderEntity();
                    entity.setCityId(mCityId);
                    entity.setDealerId(dealer.getDealerId());
                    entity.setSeriesId(mSeriesId);
                    entity.setSpecId(mSpecId);
                    entity.setUserName(userName);
                    entity.setUserPhone(userPhone);
                    entity.setSiteId(Constants.SITE_ID);
                    entity.setIshjkdealer(dealer.isHJK());
                    if (dealer.isHJK()) {
                    }
                    submitList.add(entity);
                }

                StatHelper.trackEvent(AppConfig.getApplication(), "baojia", "车型库-车系提交询底价");
                // Orders are written to the local table before SubmitOrderHelper is started, and
                // the screen closes only after both steps.
                SubmitOrderDb.getInstance().insertOrder(submitList);
                SubmitOrderHelper.getInstance().begin();
                toast("询问成功，会有销售顾问尽快与您联系");
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        Intent intent = getIntent();
        mSeriesId = intent.getIntExtra("seriesid", 0);
        mSeriesName = intent.getStringExtra("seriesname");
        mSpecId = intent.getIntExtra("specid", 0);
        mSpecName = intent.getStringExtra("specname");
        // The caller must pass a From under "from"; switching on a null enum reference throws a
        // NullPointerException.
        mFrom = (From) intent.getSerializableExtra("from");
        // Only a default branch exists, so both entry modes set up the city in the same way.
        switch (mFrom) {
            default:
                // A non-zero city id in the general preferences overrides the city cached from
                // past orders.
                mFilterCityId = SPHelper.getInstance().getInt("cityid", 0);
                // 有本地过滤城市ID时不用缓存的询底价城市
                if (mFilterCityId == 0) {
                    int cityId = SpOrderHelper.getInstance().getInt("ordercityid", 0);
                    // With no cached order city, all four fields are blanked so that fillStaticUI
                    // falls through to location lookup.
                    if (cityId == 0) {
                        mProvinceId = 0;
                        mProvinceName = "";
                        mCityId = 0;
                        mCityName = "";
                    } else {
                        mProvinceId = SpOrderHelper.getInstance().getInt("orderprovinceid", 0);
                        mProvinceName = SpOrderHelper.getInstance().getString("orderprovincename", "");
                        mCityId = cityId;
                        mCityName = SpOrderHelper.getInstance().getString("ordercityname", "");
                    }
                } else {
                    mProvinceId = SPHelper.getInstance().getInt("provinceid", 0);
                    mProvinceName = SPHelper.getInstance().getString("provincename", "");
                    mCityId = mFilterCityId;
                    mCityName = SPHelper.getInstance().getString("cityname", "");
                }

                // fillStaticUI reads its views from this layout and relies on the city fields set
                // above.
                setContentView(R.layout.order_seriesorder_activity);
                break;
        }
    }

    /**
     * Entry modes passed as the "from" extra: seriesTotal labels the screen by series and always
     * queries dealers with spec id 0, while seriesSummary shows the series and spec names and
     * keeps the given spec id.
     */
    public enum From {
        seriesTotal, seriesSummary
    }

    @Override
    protected void fillStaticUI() {
        ivback = (ImageView) findViewById(R.id.ivback);
        ivback.setOnClickListener(onClick);
        tvsubmit = (TextView) findViewById(R.id.tvsubmit);
        tvsubmit.setOnClickListener(onClick);
        tvdealerwarn = (TextView) findViewById(R.id.tvdealerwarn);
        dealerlistlayout = (LinearLayout) findViewById(R.id.dealerlistlayout);
        dealernowifi = (RelativeLayout) findViewById(R.id.dealernowifi);
        tvreloaddealer = (TextView) findViewById(R.id.tvreloaddealer);
        tvreloaddealer.setOnClickListener(onClick);

        scrollview = (ScrollView) findViewById(R.id.scrollview);
        tvseries = (TextView) findViewById(R.id.tvseries);
        tvseriesname = (TextView) findViewById(R.id.tvseriesname);
        // The label and name shown depend on mFrom; seriesSummary adds the spec name after a
        // space.
        switch (mFrom) {
            case seriesTotal:
                tvseries.setText("意向车系");
                tvseriesname.setText(mSeriesName);
                break;
            case seriesSummary:
                tvseries.setText("意向车型");
                tvseriesname.setText(mSeriesName + " " + mSpecName);
                break;
            default:
                break;
        }
        locationlayout = (LinearLayout) findViewById(R.id.locationlayout);
        locationlayout.setOnClickListener(onClick);
        tvcityname = (TextView) findViewById(R.id.tvcityname);

        etusername = (EditText) findViewById(R.id.etname);
        etphone = (EditText) findViewById(R.id.etphone);
        loading = findViewById(R.id.loading);

        // Prefills the name and phone from the last submission, or empty strings the first time.
        etusername.setText(SpOrderHelper.getInstance().getString("orderusername", ""));
        etphone.setText(SpOrderHelper.getInstance().getString("orderuserphone", ""));

        // 当有本地过滤城市时隐藏城市选择
        if (mFilterCityId != 0) {
            // Hides the picker so the filter city cannot be changed; later branches may mark it
            // clickable, but it stays GONE.
            locationlayout.setVisibility(View.GONE);
            locationlayout.setClickable(false);
        } else {
            locationlayout.setVisibility(View.VISIBLE);
            locationlayout.setClickable(true);
        }

        //定位城市
        if (mCityId == 0) {
            // Disabled while locating, so the picker cannot be opened before a city has been
            // resolved.
            locationlayout.setClickable(false);
            tvcityname.setText("正在定位...");

            if (LocationHelper.getCachedLocation() != null) {
                String provinceid = AreaHelper.getProvinceCodeByCityCode(LocationHelper.getCachedLocation().getCityCode());
                mProvinceId = Integer.parseInt(provinceid);
                mProvinceName = AreaHelper.getProvinceName(LocationHelper.getCachedLocation().getProvince());
                mCityId = Integer.parseInt(AreaHelper.getCityCode(provinceid, LocationHelper.getCachedLocation().getCityCode()));
                mCityName = AreaHelper.getCityName(LocationHelper.getCachedLocation().getCity());
                tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
                tvcityname.setText(mCityName);
                locationlayout.setClickable(true);
                getDealerList();
            } else {
                // With no cached location yet, doLocation tries once more after 1000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doLocation();
                    }

                }, 1000);
            }
        } else {
            // A city is already known from the preferences, so dealers are loaded right away.
            tvcityname.setText(mCityName);
            tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
            locationlayout.setClickable(true);
            getDealerList();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelling the picker keeps the current city and dealer list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SelectCity_Request:
                    // Reads the same extra keys that the click handler sent to AreaActivity.
                    mProvinceId = data.getIntExtra("pid", 0);
                    mProvinceName = data.getStringExtra("pname");
                    mCityId = data.getIntExtra("cid", 0);
                    mCityName = data.getStringExtra("cname");
                    tvcityname.setText(mCityName);
                    tvcityname.setTextColor(getResources().getColor(R.color.black_txt));
                    getDealerList();
                    break;
            }
        }
    }

    @Override
    protected void onRequestSucceed(int tag, Response response, Object[] param) {
        // The loading view is hidden for any tag, before the tag is checked.
        loading.setVisibility(View.GONE);
        switch (tag) {
            case DEALERLIST_REQUEST:
                dealernowifi.setVisibility(View.GONE);
                // Removes the previous rows so that repeated loads do not stack duplicates.
                dealerlistlayout.removeAllViews();
                final OrderDealerEntity dealerofOffers = (OrderDealerEntity) response.getResult();
                // An empty list disables submit and hides the list area, but the loop below still
                // runs with zero rows.
                if (dealerofOffers.getDealerList().size() == 0) {
                    tvsubmit.setEnabled(false);
                    tvdealerwarn.setVisibility(View.VISIBLE);
                    tvdealerwarn.setText("该车没有经销商报价,暂时无法询价.");
                    tvdealerwarn.setTextColor(getResources().getColor(R.color.orange_txt));
                    dealerlistlayout.setVisibility(View.GONE);
                } else {
                    tvsubmit.setEnabled(true);
                    tvdealerwarn.setText("每次最多可以向三家经销商询问底价");
                    tvdealerwarn.setVisibility(View.VISIBLE);
                    dealerlistlayout.setVisibility(View.VISIBLE);
                    tvdealerwarn.setTextColor(getResources().getColor(R.color.grey_txt));
                }
                // The response's spec id is kept for submitOrder; getDealerList sets it back to 0
                // in seriesTotal mode.
                mSpecId = dealerofOffers.getSpecId();
                for (int count = 0; count < dealerofOffers.getDealerList().size(); count++) {
                    final DealerEntity dealer = dealerofOffers.getDealerList().get(count);
                    // Each dealer gets its own row view, inflated without a parent and added to
                    // dealerlistlayout at the end of the loop.
                    View root = LayoutInflater.from(this).inflate(R.layout.im_suborder_dealer_item, null);
                    final CheckBox box = (CheckBox) root.findViewById(R.id.ckbox);
                    TextView tvdealername = (TextView) root.findViewById(R.id.tvdealername);
                    TextView tvaddress = (TextView) root.findViewById(R.id.tvaddress);
                    // The first three rows start checked; for example, with five dealers, rows 0
                    // to 2 are checked and in mDealerList, while rows 3 and 4 are unchecked.
                    if (count < 3) {
                        box.setChecked(true);
                        mDealerList.add(dealer);
                    } else {
                        box.setChecked(false);
                    }
                    tvdealername.setText(dealer.getShortName());
                    tvaddress.setText(dealer.getAddress());
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a row toggles it; checking is refused with a toast once
                            // three dealers are already selected.
                            if (box.isChecked()) {
                                box.setChecked(false);
                                // ArrayList.remove(Object) removes the first element equal to this
                                // dealer.
                                mDealerList.remove(dealer);
                            } else {
                                if (mDealerList.size() >= 3) {
                                    toast("每次最多可以向三家4S店询问底价");
                                } else {
                                    box.setChecked(true);
                                    mDealerList.add(dealer);
                                }
                            }
                        }
                    });
                    dealerlistlayout.addView(root);
                }
                break;
        }
    }

    @Override
    protected void onRequestError(int tag, int code, String content, Object[] param) {
        // Only dealer-list errors are handled; for them the list is hidden and submit is disabled.
        switch (tag) {
            case DEALERLIST_REQUEST:
                loading.setVisibility(View.GONE);
                dealerlistlayout.setVisibility(View.GONE);
                tvsubmit.setEnabled(false);
                // Code 102 shows the no-quote message without the reload panel; any other code
                // shows a generic error and the reload panel, whose button calls getDealerList.
                if (code == 102) {
                    dealernowifi.setVisibility(View.GONE);
                    tvdealerwarn.setVisibility(View.VISIBLE);
                    tvdealerwarn.setText("该车没有4S店报价");
                } else {
                    toastException();
                    dealernowifi.setVisibility(View.VISIBLE);
                    tvdealerwarn.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public String getStatName() {
        // Name reported for this screen in statistics.
        return "车系询底价";
    }
}
