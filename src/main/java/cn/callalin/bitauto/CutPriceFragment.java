/*
 * Shows a paged list of price-cut cars filtered by city, price range, brand or series, and sort
 * type, plus a rotating strip of recent owner inquiries. Every filter handler and broadcast writes
 * into the shared params map, shows the loading panel and calls loadFirstPage; ReducePriceCallback
 * then hands the page to showResult, which rebuilds the adapter and triggers a one-time inquiry
 * fetch. LoadMoreListener drives loadNextPage, whose rows are added by appendResult. Methods
 * marked @Background and @UiThread are overridden in CutPriceFragmentInjected to run off or on the
 * main thread, and init must run after the views are bound.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.android.wuhan.widget.ListViewSimple;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.adapter.CutPriceAdapter;
import cn.callalin.bitauto.area.AreaActivity;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.data.CutPriceResultEntity;
import cn.callalin.bitauto.data.CutPriceResultParser;
import cn.callalin.bitauto.data.RecentInquiryEntity;
import cn.callalin.bitauto.data.RecentInquiryParser;
import cn.callalin.bitauto.model.ContactInfo;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.rightselectcar.RightSelectDialog;
import cn.callalin.bitauto.util.PriceFormatter;
import cn.callalin.bitauto.view.OptionDialog;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 降价车型查询
 */
@EFragment(resName = "bitauto_fragment_cut_price")
public class CutPriceFragment extends TabFragment {

    @ViewById
    LinearLayout loadingLayout;
    @ViewById
    LinearLayout networkErrorLayout;
    @ViewById
    LinearLayout noDataLayout;
    @ViewById
    TextView cityText, serialText, priceText, typeText;
    @ViewById
    ListViewSimple resultList;
    @ViewById
    FrameLayout recentInquiryLayout; // 车主近期询价区域
    @ViewById
    TextView recentInquiryText1, recentInquiryText2;
    /**
     * Set in CutPriceFragmentInjected.onCreate, before init reads the stored price range from it.
     */
    @Pref
    BitAutoPrefs settings;

    CityEntity city;
    /**
     * Query parameters shared by every request and by the filter listeners, which change it
     * directly; the keys written in this code are cityId, min, max, bsId, serialId and type.
     */
    UrlParamMap params = new UrlParamMap();
    /**
     * Replaced with a new adapter on every first-page result; appendResult and the item click
     * listener use whichever adapter is current.
     */
    CutPriceAdapter resultAdapter;
    private List<ContactInfo> priceOptions, typeOptions; // 价格和类型列表
    private List<RecentInquiryEntity> recentInquiries; // 车主近期询价信息列表
    private Timer refreshTimer;
    /**
     * Index of the next inquiry to show; it is kept across timer restarts and wraps to 0 when it
     * reaches the list size.
     */
    private int recentIndex = 0; // 当前显示的近期询价用户索引
    /**
     * Held so init can unregister a receiver from an earlier view before registering a new one.
     */
    private BroadcastReceiver locationReceiver = null;


    /**
     * Runs once the views are bound: it builds the filter options, seeds cityId from the selected
     * city, restores the saved price filter and wires the list listeners, then starts the first
     * load before registering for broadcasts.
     */
    @AfterViews
    void init() {
        priceOptions = SearchCarFragment.buildPriceOptions();
        typeOptions = createTypeOptions();
        city = CityManager.getInstance().getSelectedCity();
        params.put("cityId", city.getId());
        cityText.setText(CityManager.getInstance().getSelectedCity().getName());
        updatePriceFilter();
        resultList.setOnItemClickListener(new CutPriceItemClickListener(this));
        resultList.setOnLoadMoreListener(new LoadMoreListener(this));
        // With both flags true, image loading pauses while the list scrolls and while it flings.
        resultList.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        PriceFormatter.showFirstOnly(loadingLayout, networkErrorLayout, noDataLayout);
        loadFirstPage();

        // 监听地区切换和用户信息变化事件，重新加载降价车型
        if (locationReceiver != null) {
            getActivity().unregisterReceiver(locationReceiver);
        }
        locationReceiver = new LocationChangeReceiver(this);
        // The fragment listens for location and user-info broadcasts. A receiver from an earlier
        // view is unregistered above, and the current one is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.bitauto.ACTION_LOCATION_CHANGED");
        filter.addAction("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED");
        getActivity().registerReceiver(locationReceiver, filter);
    }

    /**
     * Builds the four sort choices; each option's name, "0" to "3", is what
     * PriceTypeSelectListener sends as the type parameter, and its getCode value is shown in
     * typeText.
     */
    private List<ContactInfo> createTypeOptions() {
        List<ContactInfo> options = new ArrayList<ContactInfo>();
        ContactInfo item = new ContactInfo("降幅最大");
        item.setName("0");
        options.add(item);
        item = new ContactInfo("最新发布");
        item.setName("1");
        options.add(item);
        item = new ContactInfo("最贵");
        item.setName("2");
        options.add(item);
        item = new ContactInfo("最便宜");
        item.setName("3");
        options.add(item);
        return options;
    }

    /**
     * One handler serves all four filter bars and chooses by view id: price and type open an
     * OptionDialog, the series bar opens RightSelectDialog as a child fragment, and the city bar
     * starts AreaActivity for a result with request code 0.
     */
    @Click(resName = {"llConPrice", "llConSerial", "llConCity", "llConType"})
    void onFilterClick(View view) {
        if (view.getId() == R.id.llConPrice) {
            OptionDialog dialog = new OptionDialog(getActivity());
            dialog.setTitle("选择价格").setItems(priceOptions)
                    .setListener(new PriceSelectListener(this));
            dialog.build().show();

        } else if (view.getId() == R.id.llConSerial) {
            RightSelectDialog dialog = new RightSelectDialog();
            dialog.setBrandSelectListener(new CarBrandSelectListener(this));
            dialog.setSerialSelectListener(new CarSerialSelectListener(this));
            dialog.show(getChildFragmentManager(), "dialog");

        } else if (view.getId() == R.id.llConCity) {
            Intent intent = new Intent(getActivity(), AreaActivity.class);
            intent.putExtra("allowQuanGuo", false);
            // Started through the activity, so the result is delivered to the activity's
            // onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent, 0);

        } else if (view.getId() == R.id.llConType) {
            OptionDialog dialog = new OptionDialog(getActivity());
            dialog.setTitle("选择类别").setItems(typeOptions)
                    .setListener(new PriceTypeSelectListener(this));
            dialog.build().show();
        }
    }

    /**
     * Finds the price option matching a stored "min-max" string by comparing the first part with
     * getPhone and the second with getEmail; "10-20" matches the option whose phone is "10" and
     * whose email is "20". Any exception is swallowed and null is returned, as when nothing
     * matches; a string without a dash ends in null either way, through no match or a caught index
     * error.
     */
    private ContactInfo findPriceOption(String selected) {
        try {
            String[] arr = selected.split("-");
            for (ContactInfo option : priceOptions) {
                String phone = option.getPhone();
                String email = option.getEmail();
                if (phone.equals(arr[0]) && email.equals(arr[1])) {
                    return option;
                }
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Re-applies the saved price range from preferences to params and priceText; an empty saved
     * value changes nothing. A bound of "0" removes that key, and an option with both bounds "0"
     * clears both keys and restores the default label.
     */
    final void updatePriceFilter() {
        if (!TextUtils.isEmpty(settings.priceRange().get())) {
            ContactInfo option = findPriceOption(settings.priceRange().get());
            // findPriceOption returns null when nothing matches, and then the filter is left as is.
            if (option == null) {
                return;
            }
            if (!"0".equals(option.getPhone())) {
                params.put("min", option.getPhone());
            } else {
                params.remove("min");
            }
            if (!"0".equals(option.getEmail())) {
                params.put("max", option.getEmail());
            } else {
                params.remove("max");
            }
            if ("0".equals(option.getPhone()) && "0".equals(option.getEmail())) {
                priceText.setText("价格");
            } else {
                priceText.setText(option.getCode());
            }
        }
    }

    /**
     * Called when a first page arrives; it does nothing once the fragment is detached or its
     * activity is finishing.
     */
    @UiThread
    void showResult(Paging response, List<CutPriceResultEntity> result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result != null && result.size() > 0) {
            PriceFormatter.hideAll(loadingLayout, networkErrorLayout, noDataLayout);
            resultList.setVisibility(View.VISIBLE);
            resultList.setTotal(response.getTotal());
            resultAdapter = new CutPriceAdapter(getActivity());
            resultAdapter.setItems(result);
            resultList.setAdapter(resultAdapter);
            // Resets the page counter that loadNextPage adds one to, so the next load-more asks
            // for page 2.
            resultList.setCurrPage(1);
            // Inquiries are fetched only after a non-empty result, and loadRecentInquiries itself
            // skips the request while a non-empty list is already held.
            loadRecentInquiries();
        } else {
            // An empty or null list hides the list and passes the status panels to showThirdOnly,
            // with noDataLayout third.
            resultList.setVisibility(View.GONE);
            PriceFormatter.showThirdOnly(loadingLayout, networkErrorLayout, noDataLayout);
        }
    }

    /**
     * Applies a city chosen outside this fragment: updates the field, cityId and label, then
     * reloads from the first page.
     */
    void setCity(CityEntity cityEntity) {
        city = cityEntity;
        params.put("cityId", cityEntity.getId());
        cityText.setText(cityEntity.getName());
        PriceFormatter.showFirstOnly(loadingLayout, networkErrorLayout, noDataLayout);
        loadFirstPage();
    }

    /**
     * Adds a later page to the current adapter; the list's load-more state is finished even when
     * the page is empty.
     */
    @UiThread
    void appendResult(Paging response, List<CutPriceResultEntity> result) {
        if (result != null && result.size() > 0) {
            resultAdapter.addItems(result);
            resultAdapter.notifyDataSetChanged();
        }
        resultList.finishLoadMore();
    }

    @UiThread
    void showLoadError() {
        resultList.setVisibility(View.GONE);
        // The retry listener attached here shows the loading panel and calls loadFirstPage again.
        PriceFormatter.showWithClick(loadingLayout, networkErrorLayout, noDataLayout, new CutPriceRetryClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the inquiry rotation timer and unregisters the receiver that init registered.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        getActivity().unregisterReceiver(locationReceiver);
    }

    /**
     * Reached from ReducePriceMoreCallback on failure; it calls the list's failLoadMore.
     */
    @UiThread
    void finishLoadMore() {
        resultList.failLoadMore();
    }

    // ============ 与后台服务进行交互===============

    @Background
    void loadFirstPage() {
        // Any page key is removed first so the first request carries only the filters; the request
        // goes to the reduce-price endpoint with CutPriceResultParser, and ReducePriceCallback
        // receives the outcome.
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/reduce-price.htm");
        params.remove("page");
        request.setParams(params);
        request.setAdapterClass(CutPriceResultParser.class);
        task.addRequest(request);
        task.setDebug(true);
        ReducePriceCallback callback = new ReducePriceCallback(this);
        task.executeWithCallback(callback);
    }

    @Background
    void loadNextPage() {
        // Sends the same filters as loadFirstPage and routes the outcome to
        // ReducePriceMoreCallback.
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/reduce-price.htm");
        request.setParams(params);
        // The page number goes on this request only, not into params; with getCurrPage() at 1 it
        // sends page "2".
        request.putParam("page", "" + (resultList.getCurrPage() + 1));
        request.setAdapterClass(CutPriceResultParser.class);
        task.addRequest(request);
        task.setDebug(true);
        ReducePriceMoreCallback callback = new ReducePriceMoreCallback(this);
        task.executeWithCallback(callback);
    }

    /**
     * 加载车主近期询价信息
     */
    @Background
    void loadRecentInquiries() {
        // A non-empty list already held means the inquiries were fetched before, so later
        // first-page results do not fetch them again; an empty or null list allows a new request.
        if (recentInquiries != null && recentInquiries.size() > 0) {
            return;
        }
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/get-recent-inquiry.htm");
        request.setAdapterClass(RecentInquiryParser.class);
        task.addRequest(request);
        task.setDebug(true);
        RecentInquiryCallback callback = new RecentInquiryCallback(this);
        task.executeWithCallback(callback);
    }

    @UiThread
    void showRecentInquiries(Paging response, List<RecentInquiryEntity> result) {
        // Stores the inquiries and shows their area; any old timer is cancelled so only one
        // rotation runs, and the new one runs RecentInquiryTimerTask at once and then every 5000
        // ms.
        recentInquiries = result;
        recentInquiryLayout.setVisibility(View.VISIBLE);
        // 启动一个定时器更改近期询价的文字内容
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new RecentInquiryTimerTask(this), 0, 5000);
    }

    /**
     * Shows the next inquiry, alternating between the two text views: an even index slides text2
     * out and text1 in, an odd index the reverse, and the index advances after each read. With
     * three inquiries, text1 shows item 0, text2 item 1, text1 item 2; then the index reaches 3,
     * wraps to 0, and item 0 goes to text1 again.
     */
    @UiThread
    void rotateRecentInquiry() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Nothing to rotate until showRecentInquiries stores a non-empty list.
        if (recentInquiries == null || recentInquiries.isEmpty()) {
            return;
        }
        if (recentIndex == recentInquiries.size()) {
            recentIndex = 0;
        }
        if (recentIndex % 2 == 0) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_top);
            recentInquiryText2.setAnimation(anim);
            recentInquiryText2.setVisibility(View.GONE);
            recentInquiryText1.setText(recentInquiries.get(recentIndex++).getMessage());
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bitauto_push_bottom_in);
            recentInquiryText1.setAnimation(anim);
            recentInquiryText1.setVisibility(View.VISIBLE);

        } else if (recentIndex % 2 == 1) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_top);
            recentInquiryText1.setAnimation(anim);
            recentInquiryText1.setVisibility(View.GONE);
            recentInquiryText2.setText(recentInquiries.get(recentIndex++).getMessage());
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bitauto_push_bottom_in);
            recentInquiryText2.setAnimation(anim);
            recentInquiryText2.setVisibility(View.VISIBLE);
        }
    }
}
