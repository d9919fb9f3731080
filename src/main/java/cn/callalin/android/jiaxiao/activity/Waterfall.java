package cn.callalin.android.jiaxiao.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.remote.RemoteOrderApi;
import cn.callalin.android.jiaxiao.view.MyListView;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

/**
 * A school's photos ("驾校环境"), 20 at a time: the cached ones first, then pages from the server
 * keyed by the last image id. Switcher children: 0 list, 1 loading, 2 no network.
 */
public class Waterfall extends BaseTitleActivity {
    final List<ImageEntity> images = new ArrayList<ImageEntity>();
    WaterfallAdapter adapter;
    MyListView listView;
    ViewSwitcher stateSwitcher;
    View headerView;
    int headerHeight;
    DisplayImageOptions displayOptions;
    ImageLoadingListener loadingListener = new FadeInImageListener();
    boolean loading;
    boolean allLoaded;
    long lastImageId;
    private long schoolId;
    private RemoteOrderApi imageApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_waterfall1);
    }

    @Override
    public void initViews() {
        schoolId = getIntent().getLongExtra("__waterfall_id__", 0);
        centerTitleContainer();
        setTitleText("驾校环境");
        setSubTitleText(getIntent().getStringExtra("__waterfall_name__"));
        imageApi = new RemoteOrderApi();
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(DrawableIds.jiaxiao__image_loading)
                .showImageForEmptyUri(DrawableIds.jiaxiao__image_loading)
                .showImageOnFail(DrawableIds.jiaxiao__image_loading)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    }

    @Override
    public void initData() {
        listView = (MyListView) findViewById(ViewIds.waterfall1);
        stateSwitcher = (ViewSwitcher) findViewById(ViewIds.waterfall1_switcher);
        headerView = View.inflate(this, LayoutResIds.jiaxiao__view_list_footer_load_more, null);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        listView.addFooterView(headerView, null, false);
        listView.setOnScrollListener(new WaterfallScrollListener(this));
        setState(1);
        imageApi.fetchLocalAsync(schoolId, new WaterfallLoadCallback(this));
        if (images.isEmpty()) {
            loadNextPage();
        }
    }

    final void loadNextPage() {
        loading = true;
        imageApi.fetchRangeAsync(schoolId, lastImageId, new WaterfallLoadCallback(this));
    }

    final boolean isAtBottom(ListView list) {
        return list.getLastVisiblePosition() >= list.getCount() - 1;
    }

    /** Once everything is loaded the loading footer is pushed out of sight. */
    final void updateFooter() {
        if (allLoaded) {
            AppConfig.post(new WaterfallScrollRunnable(this));
        }
    }

    final void setState(int state) {
        AppConfig.post(new WaterfallStateRunnable(this, state));
    }

    @Override
    public String getStatName() {
        return "驾校环境";
    }
}
