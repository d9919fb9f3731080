/*
 * Screen that fetches a list of modules and stacks them vertically inside boxRoot. afterView calls
 * loadData, which hands a BoxLoadTask to AppConfig.execute; that task asks loader for modules, and
 * its BoxLoadCallback calls renderModules. renderModules posts ShowLoadingTask and then
 * RenderModulesTask, which clears boxRoot and, for each module, calls showAdModule,
 * addInlineSection or addSection; these build web views or grids through addGrid and addDivider.
 * The loaded flag, set once modules are ready, stops later onStart calls from switching the
 * switcher. screenSize is filled in onCreate and read by showAdModule to scale ad heights.
 */
package cn.callalin.android.busybox.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.callalin.android.busybox.lib.BBConst;
import cn.callalin.android.busybox.lib.ColorRes;
import cn.callalin.android.busybox.lib.util.Scaling;
import cn.callalin.android.busybox.lib.adapter.BoxGridAdapter;
import cn.callalin.android.busybox.lib.e.ModuleWithItems;
import cn.callalin.android.busybox.lib.entity.ItemEntity;
import cn.callalin.android.busybox.lib.entity.ModuleEntity;
import cn.callalin.android.busybox.lib.g.BoxFacade;
import cn.callalin.android.busybox.lib.view.GridDividerView;
import cn.callalin.android.busybox.lib.view.MCWebView;
import cn.callalin.android.busybox.lib.view.ViewSwitcher;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表页
 */

@ContentView(resName = "activity_box")
public class BoxActivity extends InterceptorActivity {

    @ViewById(resName = "box_root")
    LinearLayout boxRoot;

    @ViewById(resName = "switcher")
    ViewSwitcher switcher;

    @Extra("__box_extra_show_title_bar__")
    private boolean showTitleBar;

    @ViewById(resName = "box_title_bar")
    private RelativeLayout titleBar;

    @ViewById(resName = "box_btn_back")
    private Button btnBack;

    private List<ItemEntity> items = new ArrayList<ItemEntity>();
    private List<ItemEntity> extraItems = new ArrayList<ItemEntity>();

    BoxFacade loader = new BoxFacade();

    /**
     * Display size in pixels, index 0 width and index 1 height, filled in onCreate; only the width
     * is read, to scale ad heights.
     */
    private int[] screenSize = new int[2];

    /**
     * Picks the grid column count from the item count: 1, 2 or 4 items give 2 columns, 3, 5, 6 or
     * 9 give 3, and any other count, including 0 or 7, gives 4.
     */
    private int columnsFor(int itemCount) {
        if (itemCount == 4 || itemCount == 2 || itemCount == 1) {
            return 2;
        }

        if (itemCount == 9 || itemCount == 3 || itemCount == 6 || itemCount == 5) {
            return 3;
        }

        return 4;
    }

    /**
     * Set by BoxLoadCallback once modules are ready; after that, its onStart no longer changes the
     * switcher.
     */
    boolean loaded;

    /**
     * A transparent selector means taps show no highlight; the background uses the grid background
     * color.
     */
    private GridDividerView createGrid(boolean showVerticalDividerLine) {
        GridDividerView gridView = new GridDividerView(this, showVerticalDividerLine);
        gridView.setSelector(android.R.color.transparent);
        gridView.setBackgroundResource(ColorRes.bg_grid_view);

        return gridView;
    }

    public void onNoNetViewClick(View view) {
        loadData();
    }

    /**
     * Each call starts a fresh BoxLoadTask, so a retry from onNoNetViewClick runs the whole load
     * again.
     */
    private void loadData() {
        AppConfig.execute(new BoxLoadTask(this));
    }

    private void addGrid(int type, List<ItemEntity> items, LinearLayout root) {
        // Only rectangle-type modules draw vertical divider lines between columns.
        GridDividerView gridView = createGrid(type == BBConst.AdType.AD_RECT.getType());
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Rectangle modules size their columns to the item count; all other types use a fixed 4
        // columns.
        if (type == BBConst.AdType.AD_RECT.getType()) {
            gridView.setNumColumns(columnsFor(items.size()));
        } else {
            gridView.setNumColumns(4);
        }
        // Each grid gets its own ItemClickListener, which opens the item and later hides its
        // badge.
        gridView.setOnItemClickListener(new ItemClickListener(this));
        gridView.setAdapter(new BoxGridAdapter(this, items, type));
        root.addView(gridView, gridParams);
    }

    private void addDivider(LinearLayout root) {
        ImageView divider = new ImageView(this);
        divider.setBackgroundColor(getResources().getColor(ColorRes.grid_line));
        // Adds a full-width line one pixel high in the grid line color.
        root.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
        ));
    }

    void openItem(ItemEntity item) {
        // Opens the item's click action through StringUtils, with a statistics label and the item
        // title.
        StringUtils.openWebViewWithStats(this, item.getClickAction(), "baibaoxiang", item.getTitle());
        Logger.info("Kestrel", "click url = " + item.getClickAction());
    }

    @SuppressWarnings("deprecation")
    void showAdModule(ModuleEntity module) {
        // A null module adds nothing.
        if (module != null) {
            MCWebView webView = new MCWebView(this, module.getAdvertiseId());
            int rawWidth = module.getAdvertiseWidth();
            int rawHeight = module.getAdvertiseHeight();
            // Gives the height that keeps the ad's ratio at full screen width. For example, a
            // 640x100 ad on a 1080-pixel-wide screen gets 1080*100/640 = 168 pixels after integer
            // division.
            int newHeight = Scaling.proportion(rawWidth, rawHeight, screenSize[0]);

            // Scaling returns 0 when the raw width is not positive, so a missing size falls back
            // to WRAP_CONTENT.
            if (newHeight <= 0) {
                newHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    newHeight
            );
            // Padding is horizontal only and equal on both sides.
            webView.setPadding(module.getPaddingWidth(), 0, module.getPaddingWidth(), 0);
            boxRoot.addView(webView, webViewParams);
            // The request URL is the fixed prefix with the ad id appended; AppInfoParams then adds
            // app parameters before loading.
            StringBuilder url = new StringBuilder("http://0.0.0.0");
            url.append(module.getAdvertiseId());
            Logger.info("Kestrel", "adid = " + module.getAdvertiseId());
            AppInfoParams.appendParams(url, "4.3", null, false, null);
            webView.loadUrl(url.toString());
            Logger.info("Kestrel", "url = " + url.toString());
        }
    }

    void renderModules(final List<ModuleWithItems> modules) {
        // An empty list leaves the current views and switcher state unchanged.
        if (StringUtils.isEmpty(modules)) {
            return;
        }

        // Both steps go through AppConfig.post rather than running inline, and the switcher change
        // is queued before the render.
        AppConfig.post(new ShowLoadingTask(this));

        AppConfig.post(new RenderModulesTask(this, modules));
    }

    /**
     * 增加一整块。包含上下分割线和若干item。
     */
    final void addSection(List<ItemEntity> items, int type) {
        // Builds a vertical container with a divider above and below the grid, placed 15 dp below
        // the previous block.
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        sectionParams.topMargin = StringUtils.dipToPx(15);
        addDivider(section);

        addGrid(type, items, section);

        addDivider(section);

        boxRoot.addView(section, sectionParams);
    }

    /**
     * 内联一组item。包含若干item和下分割线。
     */
    final void addInlineSection(List<ItemEntity> items, int type) {
        // Inline grids go straight into boxRoot with no top margin and only a divider underneath.
        addGrid(type, items, boxRoot);
        addDivider(boxRoot);
    }

    @AfterViews
    public void afterView() {
        // The title bar is made visible only when the launching intent asks for it; otherwise the
        // layout's own visibility stays.
        if (showTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
        }

        loadData();
    }

    @Override
    public String getStatName() {
        return "百宝箱";
    }

    @Click(resName = "box_btn_back")
    public void onBackClicked(View v) {
        // Both the back button and the system back key return RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also read here from the intent, defaulting to false when the extra is absent.
        showTitleBar = getIntent().getBooleanExtra("__box_extra_show_title_bar__", false);

        // Captures the display size before any module rendering needs the width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
    }
}
