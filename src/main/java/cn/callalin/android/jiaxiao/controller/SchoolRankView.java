/*
 * Builds and drives a school ranking screen inflated from one layout. A radio group picks praise,
 * hot or price ordering, each mapped to a numeric code that loadPage passes to
 * RemoteCourseApi.fetchNamedAsync. SchoolListCallback appends each reply to schools and switches
 * views through posted runnables. sortType, sortFlags and each button's "ASC"/"DESC" tag hold the
 * selection that RankTypeChangeListener, onClick and retry share. Only the price button toggles
 * order and shows an arrow, and a share view kept as the list footer is hidden whenever the list
 * is cleared.
 */
package cn.callalin.android.jiaxiao.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.AnimRes;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.activity.SchoolDetailsActivity;
import cn.callalin.android.jiaxiao.adapter.SchoolRankAdapter;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.CommonShareView;
import cn.callalin.android.jiaxiao.view.MyListView;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class SchoolRankView extends BaseRankView implements View.OnClickListener, AdapterView.OnItemClickListener {
    MyListView schoolList;
    SchoolRankAdapter adapter;

    private RadioGroup sortGroup;
    RadioButton hotButton;
    private RadioButton priceButton;
    RadioButton praiseButton;

    /**
     * Button whose arrow updateSelection greys when another button takes over; null until the
     * first selection.
     */
    private RadioButton selectedButton;
    // 分享栏
    private CommonShareView shareView;

    private ImageView loadingImage;
    ViewSwitcher switcher;

    /**
     * Time of the last handled price click, read by isDoubleClick.
     */
    private long lastClickTime;

    // 按钮的排序和Tag分别作为是否已选择和升序降序排列的标识
    private boolean[] sortFlags = new boolean[3];
    /**
     * 0 is price (set in onClick), 1 praise and 2 hot; this value also indexes sortFlags, whose
     * marked slot tells onClick that price is already chosen, so that a further price click
     * toggles order.
     */
    int sortType = 1; // 1 口碑  2 人气
    /**
     * Replies are appended here, so clearList must run before each new load for the list to be
     * replaced rather than extended.
     */
    List<SchoolIntroEntity> schools = new ArrayList<SchoolIntroEntity>();

    private String cityCode;
    private String cityName;

    private View rootView;

    private RemoteCourseApi loader;
    private AnimationSet loadingAnimation;

    /**
     * context, rootView and loadingAnimation are set before findViews, which looks children up in
     * rootView, starts that animation and builds the share view with context.
     */
    public SchoolRankView(Context context, String cityCode, String cityName) {
        this.context = context;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.rootView = View.inflate(context, LayoutResIds.activity_school_rank, null);
        loader = new RemoteCourseApi();
        loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, AnimRes.circle_loading);
        findViews();
    }

    private View findChild(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Marks only curSort in sortFlags and paints curBtn's arrow blue, up for "ASC" and down
     * otherwise, without loading; on the first price click the load comes from the group's change
     * instead.
     */
    private void selectSort(int curSort, RadioButton curBtn) {
        for (int i = 0; i < sortFlags.length; i++) {
            if (i == curSort) {
                sortFlags[i] = true;
            } else {
                sortFlags[i] = false;
            }
        }
        if ("ASC".equals(curBtn.getTag())) {
            setIconDrawable(curBtn, DrawableIds.arrow_up_blue);
        } else {
            setIconDrawable(curBtn, DrawableIds.arrow_down_blue);
        }
    }

    /**
     * 重新设置选中按钮
     *
     * @param curBtn
     */
    void updateSelection(RadioButton curBtn) {
        // When another button takes the selection, the previous arrow turns grey in its current
        // direction; setIconDrawable ignores hot and praise, so only the price arrow changes.
        if (selectedButton != null) {
            if (selectedButton != curBtn) {
                if ("ASC".equals(selectedButton.getTag())) {
                    setIconDrawable(selectedButton, DrawableIds.arrow_up_gray);
                } else {
                    setIconDrawable(selectedButton, DrawableIds.arrow_down_gray);
                }
            }
        }
        selectedButton = curBtn;
    }

    /**
     * 根据服务器排序参数,更新列表内容
     */
    void loadPage(int page) {
        // Child 1 is shown while the request runs. The code is 1 for praise, 2 for hot, and 3 or 4
        // for price when the tag is "DESC" or otherwise.
        switcher.setDisplayedChild(1);
        loader.fetchNamedAsync(cityCode, page, new SchoolListCallback(this));
    }

    /**
     * Flips the tag and arrow together: "ASC" becomes "DESC" with a down arrow, and anything else
     * becomes "ASC" with an up arrow; sortByPrice then reads the new tag.
     */
    private void toggleSortOrder(RadioButton curBtn) {
        if ("ASC".equals(curBtn.getTag())) {
            curBtn.setTag("DESC");
            setIconDrawable(curBtn, DrawableIds.arrow_down_blue);
        } else {
            setIconDrawable(curBtn, DrawableIds.arrow_up_blue);
            curBtn.setTag("ASC");
        }
    }

    /**
     * Same flag marking as selectSort, without touching any arrow.
     */
    final void setSortFlag(int sortFlag) {
        for (int i = 0; i < sortFlags.length; i++) {
            if (i == sortFlag) {
                sortFlags[i] = true;
            } else {
                sortFlags[i] = false;
            }
        }
    }

    private void bindListeners() {
        // The price button also gets the click listener below, so a tap on it can reach both this
        // group listener and onClick.
        sortGroup.setOnCheckedChangeListener(new RankTypeChangeListener(this));
        schoolList.setOnItemClickListener(this);
        priceButton.setOnClickListener(this);

        // A click on the no-network view reaches onClick, which calls retry.
        findChild(ViewIds.school_rank_no_net).setOnClickListener(this);
    }

    private void initShareViews() {
        // schoolList is assigned here, so findViews must call this before bindListeners sets its
        // item listener.
        schoolList = (MyListView) findChild(ViewIds.school_rank_list);
        shareView = new CommonShareView(context);
        // As a footer row, the share view reports clicks to onItemClick with a position at or past
        // schools.size().
        schoolList.addFooterView(shareView);
        schoolList.setFooterDividersEnabled(true);
        shareView.setShareEvent(new String[]{
                "排行榜页面-分享到微信",
                "排行榜页面-分享到朋友圈",
                "排行榜页面-分享到QQ",
                "排行榜页面-分享到sina微博"
        });
        shareView.setShareKey("jiaxiao_paihangbang");
    }

    final void onShow() {
        shareView.show();
    }

    private void onHide() {
        shareView.hide();
    }

    final void showListOrEmpty() {
        // Posts the check instead of switching now; the runnable shows child 2 only if schools is
        // still empty when it runs.
        AppConfig.post(new ShowListStateRunnable(this));
    }

    final void showNoNet() {
        AppConfig.post(new ShowNoNetListRunnable(this));
    }

    final void showError() {
        AppConfig.post(new ShowErrorListRunnable(this));
    }

    private boolean isDoubleClick() {
        // True when under 500 ms have passed since lastClickTime, for example a last click at
        // 10,000 and now 10,300 gives 300; lastClickTime is not updated here.
        long nowClick = System.currentTimeMillis();
        boolean clicked = (nowClick - lastClickTime) < 500;
        return clicked;
    }

    final void clearList() {
        // Hides the share footer and empties schools so that the next reply starts a fresh list.
        onHide();
        schools.clear();
    }

    final void sortByPrice() {
        // A "DESC" tag loads code 3, and any other tag loads code 4.
        if ("DESC".equals(priceButton.getTag())) {
            // 从高到底
            loadPage(3);
            DataHelper.trackEvent("排行榜页面-选择最高价格排行");
        } else {
            // 从低到高
            loadPage(4);
            DataHelper.trackEvent("排行榜页面-选择最低价格排行");
        }
    }

    public View getView() {
        return rootView;
    }

    public void setIconDrawable(RadioButton curBtn, int drawableRId) {
        // Hot and praise never get an arrow icon, so calls for them are ignored.
        if (curBtn == hotButton || curBtn == praiseButton)
            return;
        Drawable drawable = context.getResources().getDrawable(drawableRId);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        curBtn.setCompoundDrawables(null, null, drawable, null);
    }

    public void setCityInfo(String cityCode, String cityName) {
        // Only stores the city; nothing reloads until the next loadPage, which reads cityCode.
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    protected void showSchools(List<SchoolIntroEntity> schools) {
        AppConfig.post(new ShowSchoolsRunnable(this, schools));
    }

    public void findViews() {
        sortGroup = (RadioGroup) findChild(ViewIds.school_radiogroup);
        hotButton = (RadioButton) findChild(ViewIds.school_rb_hot);
        priceButton = (RadioButton) findChild(ViewIds.school_rb_price);
        praiseButton = (RadioButton) findChild(ViewIds.school_rb_praise);
        // Both start as "DESC", so the first price load uses code 3.
        priceButton.setTag("DESC");
        praiseButton.setTag("DESC");
        switcher = (ViewSwitcher) findChild(ViewIds.school_rank_switcher);
        loadingImage = (ImageView) findChild(ViewIds.school_loading);
        loadingImage.startAnimation(loadingAnimation);

        initShareViews();
        bindListeners();
    }

    /**
     * Reloads the current ordering into an empty list: sortType 1 or 2 loads that code, 0 loads by
     * the price tag, and then that sortType's flag is marked.
     */
    public void retry() {
        clearList();
        if (sortType == 1) {
            loadPage(1);
        } else if (sortType == 2) {
            loadPage(2);
        } else {
            sortByPrice();
        }
        sortFlags[sortType] = true;
    }

    @Override
    public void onClick(View view) {
        if (view == priceButton) {
            // A price click within 500 ms of the last handled one is dropped only when price is
            // already the ordering.
            if (isDoubleClick() && sortType == 0) {
                // 双击事件,没必要响应
            } else {
                lastClickTime = System.currentTimeMillis();
                sortType = 0;
                updateSelection(priceButton);
                // The first click after another ordering only selects and paints the arrow; later
                // clicks on the checked button, which fire no group change, toggle the order and
                // reload.
                if (!sortFlags[0]) {
                    // 第一次点击,直接进行升序降序排列
                    selectSort(0, priceButton);
                } else {
                    // 第N连击,根据ISC或DESC进行选择
                    toggleSortOrder(priceButton);
                    clearList();
                    sortByPrice();
                }
            }
        } else if (view.getId() == ViewIds.school_rank_no_net
                || view.getId() == ViewIds.find_school_timeout) {
            retry();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the loaded rows, such as the share footer, open nothing.
        if (position >= schools.size()) {
            return;
        }
        SchoolIntroEntity school = schools.get(position);
        Intent intent = new Intent(context, SchoolDetailsActivity.class);
        intent.putExtra("__school_extra_entity__", school);
        intent.putExtra("__school_extra_code__", school.getCode());
        intent.putExtra("__school_extra_id__", school.getJiaxiaoId());
        openIntent(intent);
    }
}
