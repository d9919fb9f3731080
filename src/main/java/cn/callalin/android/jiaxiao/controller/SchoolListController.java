package cn.callalin.android.jiaxiao.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.activity.JiaxiaoMainActivity;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.jiaxiao.adapter.SchoolListAdapter;
import cn.callalin.android.jiaxiao.api.SchoolIntroListCallback;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.model.StringPair;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.storage.AreaDatabase;
import cn.callalin.android.jiaxiao.view.MyListView;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

/**
 * The "find a school" tab of JiaxiaoMainActivity: the schools of a city page by page (25 a page),
 * narrowed by teaching area and sorted by the smart-sort toggle, plus the name search of the title
 * bar. Switcher children: 0 list, 1 loading, 2 empty, 3 no network, 4 error.
 */
public class SchoolListController {
    /**
     * Requests in flight across all controllers; only the reply of the last one is applied.
     */
    static int pendingRequests;

    private final JiaxiaoMainActivity activity;
    private final RemoteCourseApi api = new RemoteCourseApi();
    private final View rootView;
    private final ListView areaList;
    private final CheckBox areaButton;
    private LoadListener loadListener;
    private String cityCode;
    private String cityName;
    private String teachAreaId = "0";

    MyListView listView;
    View headerView;
    int headerHeight;
    ViewSwitcher switcher;
    SchoolListAdapter adapter;
    final List<SchoolIntroEntity> schoolItems = new ArrayList<SchoolIntroEntity>();
    int pageIndex = 1;
    boolean loading;
    boolean noMore;

    /** Which filter flag the sort toggle sets; flags 0 and 1 are area and training time. */
    int sortFlag = 2;
    private final boolean[] sortFlags = new boolean[3];
    final SortView sortView = new SortView();

    public SchoolListController(JiaxiaoMainActivity activity, String cityCode, String cityName) {
        this.activity = activity;
        this.cityCode = cityCode;
        this.cityName = cityName;
        rootView = View.inflate(activity, LayoutResIds.activity_find_school, null);
        switcher = (ViewSwitcher) rootView.findViewById(ViewIds.find_school_switcher_list);
        listView = (MyListView) rootView.findViewById(ViewIds.school_list);
        headerView = View.inflate(activity, LayoutResIds.jiaxiao__view_list_footer_load_more, null);
        headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        listView.addFooterView(headerView, null, false);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof SchoolIntroEntity) {
                    openSchool((SchoolIntroEntity) item);
                }
            }
        });
        areaList = (ListView) rootView.findViewById(ViewIds.view_popwin_area_list);
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StringPair area = (StringPair) parent.getItemAtPosition(position);
                teachAreaId = area.getFirst();
                areaButton.setText(area.getSecond());
                hidePopup();
                reload();
            }
        });
        areaButton = (CheckBox) rootView.findViewById(ViewIds.school_rb_area);
        areaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPopupShowing()) {
                    hidePopup();
                } else {
                    showAreaPopup();
                }
            }
        });
        ((CheckBox) rootView.findViewById(ViewIds.school_rb_auto_sort)).setOnCheckedChangeListener(new SortToggleListener(this));
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        };
        rootView.findViewById(ViewIds.find_school_no_net).setOnClickListener(retry);
        rootView.findViewById(ViewIds.find_school_timeout).setOnClickListener(retry);
        reload();
    }

    public View getView() {
        return rootView;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setCity(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        teachAreaId = "0";
        areaButton.setText("全部");
        reload();
    }

    /** Starts over from page 1 with the current city and filters. */
    public void reload() {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                schoolItems.clear();
                if (adapter != null) {
                    adapter.clearSchools();
                }
                pageIndex = 1;
                noMore = false;
                switcher.setDisplayedChild(1);
                loadNextPage();
            }
        });
    }

    /** Called when the search view opens: the list is loaded if it holds nothing yet. */
    public void onLoad() {
        if (schoolItems.isEmpty() && !loading) {
            reload();
        }
    }

    final void loadNextPage() {
        loading = true;
        pendingRequests++;
        showLoading();
        final String city = cityCode;
        final String area = teachAreaId;
        final String sortType = sortView.getSortType();
        final int page = pageIndex;
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                api.fetchWithSuffix(city, area, "0", sortType, page, new SchoolIntroCallback(SchoolListController.this));
            }
        });
    }

    /** Searches the city's schools by name; the results go to the activity's search list. */
    public void search(final String cityCode, final String keyword, final int page, final LoadListener listener) {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                api.fetchWithDefaults(cityCode, keyword, page, new SchoolIntroListCallback() {
                    @Override
                    public void onNoNetwork() {
                        showToast("网络不给力");
                        onSchoolIntros(new ArrayList<SchoolIntroEntity>());
                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                        onSchoolIntros(new ArrayList<SchoolIntroEntity>());
                    }

                    @Override
                    public void onSchoolIntros(List<SchoolIntroEntity> schoolIntros) {
                        activity.onSchoolsLoaded(schoolIntros);
                        listener.refresh();
                    }
                });
            }
        });
    }

    public boolean isPopupShowing() {
        return areaList.getVisibility() == View.VISIBLE;
    }

    public void hidePopup() {
        if (isPopupShowing()) {
            areaList.setVisibility(View.GONE);
            areaButton.setChecked(false);
            if (loadListener != null) {
                loadListener.refresh();
            }
        }
    }

    private void showAreaPopup() {
        List<StringPair> areas = new ArrayList<StringPair>();
        areas.add(new StringPair("0", "全部"));
        areas.addAll(AreaDatabase.getChildAreaPairs(cityCode));
        areaList.setAdapter(new AreaAdapter(this, areas));
        areaList.setVisibility(View.VISIBLE);
        areaButton.setChecked(true);
        if (loadListener != null) {
            loadListener.loadNextPage();
        }
    }

    private void openSchool(SchoolIntroEntity school) {
        Intent intent = new Intent(activity, SchoolDetailsActivity.class);
        intent.putExtra("__school_extra_entity__", school);
        intent.putExtra("__school_extra_code__", school.getCode());
        intent.putExtra("__school_extra_id__", school.getJiaxiaoId());
        activity.startActivity(intent);
    }

    final void applySortFlag(int flag, boolean checked) {
        sortFlags[flag] = checked;
    }

    /** The sortType sent to the server for a filter flag: "1" while it is on, else "0". */
    static String sortTypeFor(SchoolListController controller, int flag) {
        return controller.sortFlags[flag] ? "1" : "0";
    }

    final void showSortedList() {
        reload();
    }

    final void hideSortedList() {
        reload();
    }

    final void showSchools(List<SchoolIntroEntity> items) {
        AppConfig.post(new ShowListRunnable(this, new ArrayList<SchoolIntroEntity>(items)));
    }

    final void showLoading() {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                headerView.setPadding(headerView.getPaddingLeft(), 0, headerView.getPaddingRight(), headerView.getPaddingBottom());
            }
        });
    }

    final void hideLoading() {
        AppConfig.post(new HeaderPaddingRunnable(this));
    }

    final void showEmpty() {
        AppConfig.post(new ShowEmptyStateRunnable(this));
    }

    final void showNoNet() {
        AppConfig.post(new ShowNoNetStateRunnable(this));
    }

    final void showError() {
        AppConfig.post(new ShowErrorStateRunnable(this));
    }

    final void showToast(final String msg) {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The sort state of the smart-sort toggle, sent as sortType with every page. */
    static final class SortView {
        private String sortType = "0";

        void setSortType(String sortType) {
            this.sortType = sortType;
        }

        String getSortType() {
            return sortType;
        }
    }
}
