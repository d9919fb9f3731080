/*
 * Shows a paged list of car serials from a search API and lets the user narrow it with price,
 * level and country filters. A filter pick, the saved price range in prefs, or a user-info
 * broadcast edits the shared params map, shows the loading panel and calls loadFirstPage. Its
 * callback hands results to showResults, which builds a fresh adapter. A list load-more calls
 * loadNextPage, whose results appendResults adds to that same adapter. init must run after the
 * views are bound, since it builds the option lists that findPriceItem and the dialogs read, and
 * it starts the first load.
 */
package cn.callalin.bitauto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.api.ApiBatchTask;
import cn.callalin.android.wuhan.api.ApiRequest;
import cn.callalin.android.wuhan.api.MainThreadCallback;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.android.wuhan.widget.ListViewSimple;
import cn.callalin.android.wuhan.widget.OnActionListener;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.adapter.SearchResultAdapter;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.data.SerialParser;
import cn.callalin.bitauto.model.ContactInfo;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.util.PriceFormatter;
import cn.callalin.bitauto.view.OptionDialog;
import cn.callalin.bitauto.view.OptionSelectListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(resName = "bitauto_fragment_search_car")
public class SearchCarFragment extends TabFragment {
    /**
     * One of three status panels; every PriceFormatter call receives them in the order loading,
     * net error, no data.
     */
    @ViewById
    LinearLayout llMsgLoading;

    @ViewById
    LinearLayout llMsgNetError;

    @ViewById
    LinearLayout llMsgNoData;

    @ViewById
    TextView tvConPrice;

    @ViewById
    TextView tvConLevel;

    @ViewById
    TextView tvConCountry;

    @ViewById
    ListViewSimple lvResult;

    @Pref
    BitAutoPrefs prefs;

    /**
     * Replaced by showResults on each non-empty first-page result and extended by appendResults;
     * it stays null until such a result arrives, so appends before then are skipped.
     */
    SearchResultAdapter adapter;

    /**
     * Filled once in init. Price entries carry their lower bound in phone and their upper bound in
     * email; level and country entries carry the query value in name. The caption shown for a
     * choice comes from getCode().
     */
    private List<ContactInfo> priceOptions;
    private List<ContactInfo> levelOptions;
    private List<ContactInfo> countryOptions;

    /**
     * Query parameters shared by every search request. Filter handlers put or remove min, max,
     * level and country here, and each later request sends whatever the map holds at that moment.
     */
    UrlParamMap params = new UrlParamMap();

    /**
     * Registered in init, and unregistered both in onDestroy and before init registers a new one.
     */
    private BroadcastReceiver networkReceiver = null;

    // The stored price range has the form "min-max"
    private ContactInfo findPriceItem(String priceRange) {
        // Returns the option whose phone equals the text before the dash and whose email equals
        // the text after it. For example, "5-8" splits into ["5","8"] and matches the 5-8 option.
        // A value without a dash makes _temp[1] throw; the catch turns that into a null result,
        // the same as when nothing matches.
        try {
            String[] _temp = priceRange.split("-");
            for (ContactInfo item : priceOptions) {
                if (item.getPhone().equals(_temp[0]) && item.getEmail().equals(_temp[1])) {
                    return item;
                }
            }
        } catch (Exception ex) {

        }

        return null;
    }

    /**
     * Builds the nine price options in display order, with "0" meaning no bound. The first entry
     * (0,0) stands for any price, and the last (80,0) has only a lower bound. It is static, so it
     * needs no fragment instance.
     */
    public static List<ContactInfo> buildPriceOptions() {
        List<ContactInfo> ret = new ArrayList<ContactInfo>();

        ContactInfo anyPrice = new ContactInfo("\u4e0d\u9650");
        anyPrice.setPhone("0");
        anyPrice.setEmail("0");
        ret.add(anyPrice);

        ContactInfo zero2Five = new ContactInfo("0-5\u4e07");
        zero2Five.setPhone("0");
        zero2Five.setEmail("5");
        ret.add(zero2Five);

        ContactInfo five2Eight = new ContactInfo("5-8\u4e07");
        five2Eight.setPhone("5");
        five2Eight.setEmail("8");
        ret.add(five2Eight);

        ContactInfo eight2Twelve = new ContactInfo("8-12\u4e07");
        eight2Twelve.setPhone("8");
        eight2Twelve.setEmail("12");
        ret.add(eight2Twelve);

        ContactInfo twelve2Eighteen = new ContactInfo("12-18\u4e07");
        twelve2Eighteen.setPhone("12");
        twelve2Eighteen.setEmail("18");
        ret.add(twelve2Eighteen);

        ContactInfo eighteen2TwentyFive = new ContactInfo("18-25\u4e07");
        eighteen2TwentyFive.setPhone("18");
        eighteen2TwentyFive.setEmail("25");
        ret.add(eighteen2TwentyFive);

        ContactInfo twentyFive2Forty = new ContactInfo("25-40\u4e07");
        twentyFive2Forty.setPhone("25");
        twentyFive2Forty.setEmail("40");
        ret.add(twentyFive2Forty);

        ContactInfo forty2Eighty = new ContactInfo("40-80\u4e07");
        forty2Eighty.setPhone("40");
        forty2Eighty.setEmail("80");
        ret.add(forty2Eighty);

        ContactInfo eightyAndAbove = new ContactInfo("80\u4e07\u4ee5\u4e0a");
        eightyAndAbove.setPhone("80");
        eightyAndAbove.setEmail("0");
        ret.add(eightyAndAbove);

        return ret;
    }

    /**
     * Rebuilds the price filter from the saved range so the first load uses it. With nothing
     * saved, params and the label stay unchanged. With a saved value that matches no option,
     * findPriceItem returns null and they stay unchanged too.
     */
    final void restorePriceFilter() {
        if (!TextUtils.isEmpty(prefs.priceRange().get())) {
            ContactInfo _item = findPriceItem(prefs.priceRange().get());
            if (_item == null) {
                return;
            }
            // A bound of "0" is removed rather than sent. For the last option (80,0) this leaves
            // min=80 with no max; for the first (0,0) both keys are dropped.
            if (!"0".equals(_item.getPhone())) {
                params.put("min", _item.getPhone());
            } else {
                params.remove("min");
            }
            if (!"0".equals(_item.getEmail())) {
                params.put("max", _item.getEmail());
            } else {
                params.remove("max");
            }

            // Only the any-price option restores the default caption; every other option shows its
            // own getCode() text.
            if ("0".equals(_item.getPhone()) && "0".equals(_item.getEmail())) {
                tvConPrice.setText("\u4ef7\u683c");
            } else {
                tvConPrice.setText(_item.getCode());
            }
        }
    }

    /**
     * Eight level options. The first gets no setName call, and the dialog handler treats its empty
     * name as clearing the level parameter. Each of the rest carries the value sent as level.
     */
    private List<ContactInfo> buildLevelOptions() {
        List<ContactInfo> ret = new ArrayList<ContactInfo>();

        ContactInfo anyLevel = new ContactInfo("\u4e0d\u9650");
        ret.add(anyLevel);

        ContactInfo je = new ContactInfo("\u8f7f\u8f66");
        je.setName("jc");
        ret.add(je);

        ContactInfo pc = new ContactInfo("\u8dd1\u8f66");
        pc.setName("pc");
        ret.add(pc);

        ContactInfo suv = new ContactInfo("SUV");
        suv.setName("suv");
        ret.add(suv);

        ContactInfo mpv = new ContactInfo("MPV");
        mpv.setName("mpv");
        ret.add(mpv);

        ContactInfo mb = new ContactInfo("\u9762\u5305\u8f66");
        mb.setName("mb");
        ret.add(mb);

        ContactInfo pk = new ContactInfo("\u76ae\u5361");
        pk.setName("pk");
        ret.add(pk);

        ContactInfo khc = new ContactInfo("\u5ba2\u8d27\u8f66");
        khc.setName("khc");
        ret.add(khc);

        return ret;
    }

    /**
     * Thirteen country options built the same way. The first gets no name and clears the country
     * filter. The sent values come from setName, so the Britain entry sends england and the
     * Netherlands entry sends holland.
     */
    private List<ContactInfo> buildCountryOptions() {
        List<ContactInfo> ret = new ArrayList<ContactInfo>();
        ContactInfo anyCountry = new ContactInfo("\u4e0d\u9650");
        ret.add(anyCountry);
        ContactInfo china = new ContactInfo("\u4e2d\u56fd");
        china.setName("china");
        ret.add(china);
        ContactInfo germany = new ContactInfo("\u5fb7\u56fd");
        germany.setName("germany");
        ret.add(germany);
        ContactInfo italy = new ContactInfo("\u610f\u5927\u5229");
        italy.setName("italy");
        ret.add(italy);
        ContactInfo czech = new ContactInfo("\u6377\u514b");
        czech.setName("czech");
        ret.add(czech);
        ContactInfo japan = new ContactInfo("\u65e5\u672c");
        japan.setName("japan");
        ret.add(japan);
        ContactInfo france = new ContactInfo("\u6cd5\u56fd");
        france.setName("france");
        ret.add(france);
        ContactInfo australia = new ContactInfo("\u6fb3\u5927\u5229\u4e9a");
        australia.setName("australia");
        ret.add(australia);
        ContactInfo sweden = new ContactInfo("\u745e\u5178");
        sweden.setName("sweden");
        ret.add(sweden);
        ContactInfo america = new ContactInfo("\u7f8e\u56fd");
        america.setName("america");
        ret.add(america);
        ContactInfo britain = new ContactInfo("\u82f1\u56fd");
        britain.setName("england");
        ret.add(britain);
        ContactInfo netherlands = new ContactInfo("\u8377\u5170");
        netherlands.setName("holland");
        ret.add(netherlands);
        ContactInfo korea = new ContactInfo("\u97e9\u56fd");
        korea.setName("korea");
        ret.add(korea);
        return ret;
    }

    /**
     * One handler serves the three filter bars, told apart by view id. Each opens an OptionDialog
     * over its option list. A pick updates params and the bar's caption, shows the loading panel,
     * and reloads from the first page.
     */
    @Click(resName = {"llConPrice", "llConLevel", "llConCountry"})
    void onFilterClick(View view) {
        if (view.getId() == ViewIdRes.llConPrice) {
            OptionDialog opt = new OptionDialog(getActivity());
            opt.setTitle("\u9009\u62e9\u4ef7\u683c").setItems(priceOptions).setListener(new OptionSelectListener() {
                @Override
                public void onItemSelected(int which, ContactInfo item) {
                    // Uses the same bound mapping as restorePriceFilter. The choice is not written
                    // to prefs here, so a later restorePriceFilter call puts the saved range back.
                    if (!"0".equals(item.getPhone())) {
                        params.put("min", item.getPhone());
                    } else {
                        params.remove("min");
                    }
                    if (!"0".equals(item.getEmail())) {
                        params.put("max", item.getEmail());
                    } else {
                        params.remove("max");
                    }

                    if ("0".equals(item.getPhone()) && "0".equals(item.getEmail())) {
                        tvConPrice.setText("\u4ef7\u683c");
                    } else {
                        tvConPrice.setText(item.getCode());
                    }

                    PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
                    loadFirstPage();
                }
            });
            opt.build().show();
        } else if (view.getId() == ViewIdRes.llConLevel) {
            OptionDialog opt = new OptionDialog(getActivity());
            opt.setTitle("\u9009\u62e9\u8f66\u578b").setItems(levelOptions).setListener(new OptionSelectListener() {
                @Override
                public void onItemSelected(int which, ContactInfo item) {
                    // The first option has an empty name, so it removes level and resets the
                    // caption; any other option sends its name.
                    if (!TextUtils.isEmpty(item.getName())) {
                        params.put("level", item.getName());
                        tvConLevel.setText(item.getCode());
                    } else {
                        params.remove("level");
                        tvConLevel.setText("\u8f66\u578b");
                    }

                    PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
                    loadFirstPage();
                }
            });
            opt.build().show();
        } else if (view.getId() == ViewIdRes.llConCountry) {
            OptionDialog opt = new OptionDialog(getActivity());
            opt.setTitle("\u9009\u62e9\u56fd\u522b").setItems(countryOptions).setListener(new OptionSelectListener() {
                @Override
                public void onItemSelected(int which, ContactInfo item) {
                    // Same rule as the level filter: an empty name drops country from the query.
                    if (!TextUtils.isEmpty(item.getName())) {
                        params.put("country", item.getName());
                        tvConCountry.setText(item.getCode());
                    } else {
                        params.remove("country");
                        tvConCountry.setText("\u56fd\u522b");
                    }

                    PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
                    loadFirstPage();
                }
            });
            opt.build().show();
        }
    }

    @UiThread
    void showResults(Paging paging, List<SerialEntity> result) {
        // Replaces the whole list. A new adapter holds only this page, and the current page is
        // reset to 1, so the next load-more asks for page 2. A null or empty result hides the list
        // and calls showThirdOnly, whose third panel is llMsgNoData.
        PriceFormatter.hideAll(llMsgLoading, llMsgNetError, llMsgNoData);

        if (result != null && result.size() > 0) {
            lvResult.setVisibility(View.VISIBLE);
            lvResult.setTotal(paging.getTotal());
            adapter = new SearchResultAdapter(getActivity());
            adapter.setItems(result);
            lvResult.setAdapter(adapter);
            lvResult.setCurrPage(1);
        } else {
            lvResult.setVisibility(View.GONE);
            PriceFormatter.showThirdOnly(llMsgLoading, llMsgNetError, llMsgNoData);
        }
    }

    @AfterViews
    void init() {
        // The option lists must exist before restorePriceFilter runs, because findPriceItem loops
        // over priceOptions.
        priceOptions = buildPriceOptions();
        levelOptions = buildLevelOptions();
        countryOptions = buildCountryOptions();

        restorePriceFilter();

        lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter directly; the entity travels to
                // CarSerialActivity_ as the "serial" extra.
                SerialEntity entity = (SerialEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), CarSerialActivity_.class);
                intent.putExtra("serial", entity);
                startActivity(intent);
            }
        });
        lvResult.setOnLoadMoreListener(new OnActionListener() {
            @Override
            public void onAction() {
                loadNextPage();
            }
        });
        // Pauses ImageLoader while the list scrolls or flings.
        lvResult.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
        loadFirstPage();

        // init runs on each view binding, so any earlier receiver is unregistered first and only
        // one stays registered.
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both actions are registered, but only the user-info action reloads. It reapplies
                // the saved price range before fetching the first page.
                if ("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED".equals(intent.getAction())) {
                    restorePriceFilter();
                    PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
                    loadFirstPage();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.bitauto.ACTION_LOCATION_CHANGED");
        filter.addAction("cn.callalin.bitauto.ACTION_USER_INFO_CHANGED");
        getActivity().registerReceiver(networkReceiver, filter);
    }

    @UiThread
    void appendResults(Paging paging, List<SerialEntity> result) {
        // A null or empty page, or a missing adapter, adds nothing. finishLoadMore is still called
        // in every case, so the list leaves its loading state.
        if (result != null && result.size() > 0) {
            if (adapter != null) {
                adapter.addItems(result);
                adapter.notifyDataSetChanged();
            }
        }

        lvResult.finishLoadMore();
    }

    @Background
    void loadFirstPage() {
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/search.htm");
        // Drops the page key from the shared map, so a first-page request carries no page number.
        params.remove("page");
        request.setParams(params);
        request.setAdapterClass(SerialParser.class);
        task.addRequest(request);
        task.setDebug(true);
        // Both onFailure and onError lead to the retry panel; a paged success goes to showResults.
        task.executeWithCallback(new MainThreadCallback<List<SerialEntity>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                showLoadError();
            }

            @Override
            public void onPagedSuccess(Paging paging, List<SerialEntity> dataList) {
                showResults(paging, dataList);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showLoadError();
            }
        });
    }

    @Background
    void loadNextPage() {
        ApiBatchTask task = new ApiBatchTask(AppSettings.userName, AppSettings.token);
        ApiRequest request = new ApiRequest("api/open/bitauto/car-type-basic/search.htm");
        request.setParams(params);
        // Asks for the page after the list's current one. For example, currPage 1 after
        // showResults sends page "2". The page is set on the request through putParam, not on
        // params.
        request.putParam("page", "" + (lvResult.getCurrPage() + 1));
        request.setAdapterClass(SerialParser.class);
        task.addRequest(request);
        task.setDebug(true);
        task.executeWithCallback(new MainThreadCallback<List<SerialEntity>>() {
            // A failed load-more only calls onLoadFinished, which marks the load-more as failed
            // and leaves the shown items in place.
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                onLoadFinished();
            }

            @Override
            public void onPagedSuccess(Paging paging, List<SerialEntity> dataList) {
                appendResults(paging, dataList);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                onLoadFinished();
            }
        });
    }

    @UiThread
    void showLoadError() {
        // Hides the list and shows the error panel. Its click listener shows the loading panel and
        // retries the first page with the current params.
        lvResult.setVisibility(View.GONE);
        PriceFormatter.showWithClick(llMsgLoading, llMsgNetError, llMsgNoData,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceFormatter.showFirstOnly(llMsgLoading, llMsgNetError, llMsgNoData);
                        loadFirstPage();
                    }
                });
    }

    @UiThread
    void onLoadFinished() {
        lvResult.failLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the receiver that init registered with the activity.
        getActivity().unregisterReceiver(networkReceiver);
    }
}
