/*
 * Shows the topic lists of one board, identified by `activityId`, in four tabs: recent reply,
 * recent publish, jinghua and picture. Every tab owns the same index in four parallel arrays:
 * adapter, controller, list view and load-more button. `afterViews` runs `setupViews`, which
 * builds these pieces in a fixed order, refreshes every controller and registers a broadcast
 * receiver. Callbacks from the adapters, the quick-reply bar and the pull-to-refresh header arrive
 * here and are usually applied to all four controllers, because one topic can appear in several
 * tabs. `onActivityResult` routes camera, gallery, quick-reply and topic-detail results back by
 * request code.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.ColorRes;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.adapter.TopicSummaryActionListener;
import cn.callalin.android.community.adapter.TopicSummaryListener;
import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.controller.HuoDongHeaderController;
import cn.callalin.android.community.controller.JinyanManagerPopup;
import cn.callalin.android.community.controller.ReplyBarListener;
import cn.callalin.android.community.controller.TopicActionParams;
import cn.callalin.android.community.controller.TopicListController;
import cn.callalin.android.community.controller.TopicSendController;
import cn.callalin.android.community.controller.TopicSendState;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.community.view.FuckLinearLayout;
import cn.callalin.android.community.view.RefreshListener;
import cn.callalin.android.community.view.ScrollListView;
import cn.callalin.android.community.view.ScrollPagerView;
import cn.callalin.android.community.view.ViewMarker;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.CommonUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is the listener for its own adapters, for the quick-reply controller and for the
 * header refresh, so all list events come back to the methods below.
 */
@ContentView(resName = "new_board_layout")
public class HuoDongListActivity extends InterceptorActivity implements TopicSummaryListener,
        TopicSummaryActionListener, ReplyBarListener, RefreshListener {
    /**
     * Board id. It goes to the header controller, to every topic controller and, as "board_id", to
     * the edit screen.
     */
    @Extra
    long activityId;
    /**
     * These tab views come from the floating panel inflated in `initFloatingPanel`. They stay null
     * until that method runs.
     */
    private TextView prettyPictureText;
    private TextView jingHuaText;
    private TextView recentReplyText;
    private TextView recentPublishText;
    private View lineRecentReply;
    private View lineRecentPublish;
    private View lineJingHua;
    private View linePrettyPicture;
    private View recentReplyPanel;
    private View recentPublishPanel;
    private View jingHuaPanel;
    private View prettyPicturePanel;
    @ViewById
    private ImageView btnToEdit;
    @ViewById
    private FrameLayout mainPanel;
    @ViewById
    private RelativeLayout quickReplyPanel;
    @ViewById
    private View refreshImage;
    @ViewById
    private TextView textNewTip;
    /**
     * Assigned in `afterViews` before `setupViews`, because `initFloatingPanel`, `initPager` and
     * the end of `setupViews` all call into it.
     */
    FuckLinearLayout topicHeader;
    ScrollPagerView topicPager;
    /**
     * Filled in tab order by `createTopicListView`, so page i of the pager shows tab i's list.
     */
    List<ScrollListView> listViews;
    /**
     * Index 0 to 3 means the same tab in each of these arrays and in `topicControllers`.
     */
    ScrollListView[] topicListViews;
    TopicListAdapter[] adapters;
    TopicListController[] topicControllers;
    Button[] fetchMoreButtons;
    HuoDongHeaderController headController;
    /**
     * Set only in `switchTab`. Its default of 0 matches the pager's initial page.
     */
    int currentTab;
    private TopicSendController quickReplyController;
    private HuoDongEventReceiver actionReceiver;
    PopupWindow popupWindow;
    /**
     * Path of the pending camera photo, set by `createImageFile`. The 601 result reads it and then
     * clears it.
     */
    private String imagePath;
    /**
     * Gates the "no more topics" toast in `onFetchMoreFinished`, which clears it after showing the
     * toast once.
     */
    public boolean showNoMoreTip;
    long delayMillis = 500;

    /**
     * Builds one tab's list with a footer holding a load-more button, appends the list to
     * `listViews` and stores the button under `tabIndex`. The button array is allocated on first
     * use with four slots, one per tab.
     */
    private ScrollListView createTopicListView(int tabIndex, TopicListAdapter adapter) {
        if (fetchMoreButtons == null) {
            fetchMoreButtons = new Button[4];
        }
        ScrollListView listView = new ScrollListView(this);
        listView.setBackgroundColor(Color.WHITE);
        LinearLayout fetchMoreLayout = new LinearLayout(this);
        LinearLayout.LayoutParams fetchMoreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        fetchMoreLayout.setPadding(StringUtils.dipToPx(50), StringUtils.dipToPx(10), StringUtils.dipToPx(50), StringUtils.dipToPx(10));
        Button btnLoadMore = new Button(this);
        fetchMoreLayout.addView(btnLoadMore, fetchMoreParams);
        btnLoadMore.setOnClickListener(new HuoDongLoadMoreClickListener(this, tabIndex));
        // All four lists share the same empty view from the layout.
        listView.setEmptyView(findViewById(ViewIds.empty_view));
        btnLoadMore.setText("点击加载更多");
        btnLoadMore.setBackgroundResource(Drawable2.topic_fetch_more_btn);
        btnLoadMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(18));
        btnLoadMore.setGravity(Gravity.CENTER);
        // The footer is added before `setAdapter`, because older ListView versions reject footers
        // added after an adapter is set.
        listView.addFooterView(fetchMoreLayout);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listViews.add(listView);
        fetchMoreButtons[tabIndex] = btnLoadMore;
        return listView;
    }

    /**
     * Records a stat event labelled by tab, recolors the tabs, then moves the pager. Indices 0 to
     * 3 match the order used in `updateTabColors` and in the arrays. Any other index records the
     * event with an empty label.
     */
    void switchTab(int index) {
        String tabName = "";
        switch (index) {
            case 0:
                tabName = "最后回复展示量";
                break;
            case 1:
                tabName = "最新发布展示量";
                break;
            case 2:
                tabName = "精华帖展示量";
                break;
            case 3:
                tabName = "美图贴展示量";
                break;
            default:
                break;
        }
        recordEvent(tabName);
        updateTabColors(index);
        currentTab = index;
        topicPager.setCurrentItem(index);
    }

    /**
     * Reloads a single topic through `AppConfig.execute`. It is used when the detail screen
     * returns without a deletion.
     */
    private void refreshTopic(long topicId) {
        AppConfig.execute(new HuoDongTopicUpdateRunnable(this, topicId));
    }

    /**
     * The flag chooses the type of the "images_" extra. True passes a single path string (camera
     * result 601); false passes the ArrayList from the gallery (602). If the header has not loaded
     * its `HuoDongHead` yet, nothing is started and the picked images are dropped.
     */
    private void openEditTopic(boolean intent, Object object) {
        HuoDongHead head = headController.getHuoDong();
        if (head != null) {
            Intent intent1 = new Intent(this, EditTopicActivity.class);
            intent1.putExtra("type", 0);
            intent1.putExtra("board_id", activityId);
            intent1.putExtra("board_name", head.getName());
            intent1.putExtra("topic_type", 1);
            if (intent) {
                intent1.putExtra("images_", object.toString());
            } else {
                intent1.putExtra("images_", (ArrayList) object);
            }
            startActivity(intent1);
        }
    }

    /**
     * The array order must match the tab indices. For tab 2, only the jinghua text gets the
     * selected color and only its underline is visible.
     */
    private void updateTabColors(int tab) {
        TextView[] textViews = new TextView[]{recentReplyText, recentPublishText, jingHuaText, prettyPictureText};
        View[] tabSelectors = new View[]{lineRecentReply, lineRecentPublish, lineJingHua, linePrettyPicture};
        for (int i = 0; i < textViews.length; ++i) {
            if (i == tab) {
                textViews[i].setTextColor(getResources().getColor(ColorRes.message_color_select_s));
                tabSelectors[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(getResources().getColor(ColorRes.message_color_select_n));
                tabSelectors[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A deleted topic may be in any tab, so every controller is told to drop it.
     */
    private void removeTopic(long topicId) {
        for (TopicListController controller : topicControllers) {
            controller.deleteTopic(topicId);
        }
    }

    final void updateTopicState(long topicId, boolean stateType) {
        for (TopicListController controller : topicControllers) {
            controller.setTopicFlag(topicId, stateType);
        }
    }

    /**
     * Only the jinghua tab's controller (index 2) changes its list. True calls `loadMore`, false
     * calls `topTopic` with the id. Then every controller gets the new essence flag.
     */
    final void refreshTopicStatus(long topicId, boolean stateType) {
        if (stateType) {
            topicControllers[2].loadMore();
        } else {
            topicControllers[2].topTopic(topicId);
        }
        for (TopicListController controller : topicControllers) {
            controller.setEssence(topicId, stateType);
        }
    }

    /**
     * The order matters. `listViews` must exist before `createTopicListView` appends to it.
     * Adapters come before controllers and lists, which take `adapters[i]`. Lists come before the
     * pager, which is built from `listViews`. Controllers must exist before they are refreshed.
     */
    private void setupViews() {
        initPopupWindow();
        initTitleBar();
        initFloatingPanel();
        listViews = new ArrayList<>();
        initAdapters();
        initControllers();
        initListViews();
        initPager();
        refreshControllers();
        topicPager.setCurrentItem(0);
        // The receiver listens for send, reply, comment-delete, jinghua and zhiding broadcasts. It
        // is unregistered in `onDestroy`.
        actionReceiver = new HuoDongEventReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.android.community.ACTION_SEND_OK");
        filter.addAction("cn.callalin.android.community.ACTION_SEND_REPLY_OK");
        filter.addAction("action_delete_comment");
        filter.addAction("action_change_jinghua");
        filter.addAction("action_change_zhiding");
        registerReceiver(actionReceiver, filter);
        // The header gets the new-topic tip view and this activity as refresh listener before the
        // first `startRefresh`.
        topicHeader.setTextTip(textNewTip);
        topicHeader.setRefreshListener(this);
        topicHeader.startRefresh();
    }

    private void refreshControllers() {
        for (TopicListController controller : topicControllers) {
            controller.refresh();
        }
    }

    /**
     * A full-screen popup offering camera, photo or close. A background drawable is set, even a
     * fully transparent one, so that outside touches can dismiss the window on older platforms.
     */
    private void initPopupWindow() {
        View v = View.inflate(this, LayoutRes.view_window_select_image, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(v);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        v.findViewById(ViewIds.btn_camera).setOnClickListener(new CameraClickListener(this));
        v.findViewById(ViewIds.btn_photo).setOnClickListener(new HuoDongSelectImageClickListener(this));
        v.findViewById(ViewIds.btn_x).setOnClickListener(new HuoDongDismissClickListener(this));
    }

    /**
     * Names the photo after the current time in milliseconds under the public DCIM folder. It
     * keeps the path in `imagePath` for the 601 result. The media scan is requested right away,
     * before the file is written.
     */
    final File createImageFile() {
        File imgFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(),
                System.currentTimeMillis() + ".jpg");
        imagePath = imgFile.getPath();
        MediaScannerConnection.scanFile(this, new String[]{imagePath}, null, null);
        return imgFile;
    }

    /**
     * The right-hand title button opens publishing. A tap anywhere on the action bar goes to
     * `HuoDongListScrollTopClickListener`.
     */
    private void initTitleBar() {
        TextView titleText = (TextView) findViewById(ViewIds.title_tv);
        titleText.setText("活动");
        LinearLayout rightLayout = (LinearLayout) findViewById(ViewIds.action_right_container);
        rightLayout.setVisibility(View.VISIBLE);
        View rightImg = findViewById(ViewIds.action_right_view);
        rightImg.setBackgroundResource(Drawable2.post_topic);
        rightLayout.setOnClickListener(new HuoDongPublishClickListener(this));
        View titleBar = findViewById(ViewIds.action_bar);
        titleBar.setOnClickListener(new HuoDongListScrollTopClickListener(this));
    }

    /**
     * Creates the header controller for this board and uses its view as the list header. It then
     * inflates the floating tab bar, caches each tab's panel, text and underline, and hands the
     * bar to `topicHeader` as its floating view.
     */
    private void initFloatingPanel() {
        headController = new HuoDongHeaderController(this, activityId);
        topicHeader.setHeader(headController.getView());
        View floatingPanel = View.inflate(this, LayoutRes.fuck_float, null);
        recentReplyPanel = floatingPanel.findViewById(ViewIds.recent_reply_panel);
        recentReplyText = (TextView) floatingPanel.findViewById(ViewIds.recent_reply_text);
        lineRecentReply = floatingPanel.findViewById(ViewIds.line_recent_reply);
        recentPublishPanel = floatingPanel.findViewById(ViewIds.recent_publish_panel);
        recentPublishText = (TextView) floatingPanel.findViewById(ViewIds.recent_publish_text);
        lineRecentPublish = floatingPanel.findViewById(ViewIds.line_recent_publish);
        jingHuaPanel = floatingPanel.findViewById(ViewIds.jing_hua_panel);
        jingHuaText = (TextView) floatingPanel.findViewById(ViewIds.jing_hua_text);
        lineJingHua = floatingPanel.findViewById(ViewIds.line_jing_hua);
        prettyPicturePanel = floatingPanel.findViewById(ViewIds.pretty_picture_panel);
        prettyPictureText = (TextView) floatingPanel.findViewById(ViewIds.pretty_picture_text);
        linePrettyPicture = floatingPanel.findViewById(ViewIds.line_pretty_picture);
        recentReplyPanel.setOnClickListener(new HuoDongListLastReplyClickListener(this));
        recentPublishPanel.setOnClickListener(new HuoDongListLatestClickListener(this));
        jingHuaPanel.setOnClickListener(new HuoDongListEssenceClickListener(this));
        prettyPicturePanel.setOnClickListener(new HuoDongListPicClickListener(this));
        topicHeader.setFloating(floatingPanel);
    }

    /**
     * Each adapter gets this activity for both listener arguments, plus its tab index.
     */
    private void initAdapters() {
        adapters = new TopicListAdapter[]{new TopicListAdapter(this, this, 0),
                new TopicListAdapter(this, this, 1),
                new TopicListAdapter(this, this, 2),
                new TopicListAdapter(this, this, 3)};
    }

    /**
     * Controller i drives `adapters[i]` for the same board and tab index.
     */
    private void initControllers() {
        topicControllers = new TopicListController[]{new TopicListController(this, adapters[0],
                activityId, "活动", 0),
                new TopicListController(this, adapters[1], activityId, "活动", 1),
                new TopicListController(this, adapters[2], activityId, "活动", 2),
                new TopicListController(this, adapters[3], activityId, "活动", 3)};
    }

    /**
     * Each call also appends to `listViews` and fills `fetchMoreButtons[i]`.
     */
    private void initListViews() {
        topicListViews = new ScrollListView[]{createTopicListView(0, adapters[0]),
                createTopicListView(1, adapters[1]),
                createTopicListView(2, adapters[2]),
                createTopicListView(3, adapters[3])};
    }

    /**
     * Called by the quick-reply controller after a send completes.
     */
    @Override
    public void onSendFinished() {
        quickReplyPanel.setVisibility(View.GONE);
    }

    /**
     * Restores the tab's load-more button and passes the fetched count to the header. The toast
     * appears only when something was requested and nothing came back. For example, requestNum 20
     * with fetchNum 0 shows it once and clears `showNoMoreTip`. Either way,
     * `HuoDongRefreshRunnable` is posted 800 ms later.
     */
    public void onFetchMoreFinished(int tab, int fetchNum, int requestNum) {
        topicHeader.loadMore(fetchNum);
        fetchMoreButtons[tab].setEnabled(true);
        fetchMoreButtons[tab].setTextColor(Color.BLACK);
        fetchMoreButtons[tab].setText("点击加载更多");
        if (requestNum > 0 && fetchNum == 0 && showNoMoreTip) {
            showNoMoreTip = false;
            StringUtils.showToast("已无更多帖子！");
        }
        AppConfig.postDelayed(new HuoDongRefreshRunnable(this), 800);
    }

    /**
     * The favourite is stored through `TopicDao` first. Then each controller receives the negated
     * value of `favorite`.
     */
    @Override
    public void onFavoriteChanged(long topicId, boolean favorite) {
        TopicDao.getInstance().setFavorited(topicId, favorite);
        for (TopicListController controller : topicControllers) {
            controller.setFavoriteState(topicId, !favorite);
        }
    }

    /**
     * The quick-reply controller is created on first use only, and its view is attached once into
     * the panel. Each call binds a fresh state: liked is the inverse of `isZanable`, favorited the
     * inverse of `isFavoriteable`. It also carries the three request codes that `onActivityResult`
     * forwards back.
     */
    @Override
    public void onZanChanged(TopicSummaryData topicSummary) {
        if (quickReplyController == null) {
            quickReplyController = new TopicSendController(this, true, this);
            View rootView = quickReplyController.getRootView();
            rootView.setBackgroundColor(Color.WHITE);
            ((ViewGroup) quickReplyPanel.findViewById(ViewIds.quick_reply_view)).addView(rootView);
        }
        TopicSendState state = new TopicSendState();
        state.setLiked(!topicSummary.isZanable());
        state.setFavorited(!topicSummary.isFavoriteable());
        state.setTopicId(topicSummary.getTopicId());
        state.setCaptureRequestCode(11172);
        state.setSelectRequestCode(11173);
        state.setImageRequestCode(11171);
        quickReplyController.bindState(state);
        // The refresh progress and refresh icon are hidden while the reply panel is open.
        // `quickReplyPanelClicked` brings the icon back.
        findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
        findViewById(ViewIds.refresh_image).setVisibility(View.GONE);
        quickReplyPanel.setVisibility(View.VISIBLE);
        CommunityUtils.showKeyboardDelayed();
    }

    @Override
    public void onLikeChanged(ZanRecordEntity zanRecord, long topicId, boolean zan) {
        for (TopicListController controller : topicControllers) {
            controller.setZanState(topicId, zan);
        }
    }

    /**
     * Pull-to-refresh reloads the first tab fully. Other tabs fetch only newer topics through
     * `loadMore`.
     */
    @Override
    public void onRefresh(ViewMarker viewMarker) {
        if (currentTab == 0) {
            topicControllers[currentTab].refresh();
        } else {
            topicControllers[currentTab].setDirection(FetchMoreDirection.Newer);
            topicControllers[currentTab].loadMore();
        }
    }

    /**
     * Stat event with a fixed prefix and the given label appended.
     */
    public void recordEvent(String param) {
        StatHelper.trackEvent(this, "community3",
                "驾考社区-版块内页 驾考社区版块内页" + param);
    }

    /**
     * The header stays hidden while `setupViews` builds the tabs and lists, then it is shown.
     */
    @AfterViews
    public void afterViews() {
        topicHeader = (FuckLinearLayout) findViewById(ViewIds.topic_header);
        topicHeader.setVisibility(View.GONE);
        setupViews();
        View iconView = findViewById(ViewIds.iv_yaoming);
        iconView.setVisibility(View.GONE);
        topicHeader.setVisibility(View.VISIBLE);
        findViewById(ViewIds.back_btn).setOnClickListener(new HuoDongListBackClickListener(this));
    }

    /**
     * Must run after `initListViews`, since the pager is built from the filled `listViews`.
     */
    public void initPager() {
        topicPager = new ScrollPagerView(this, listViews);
        topicPager.setAdapter(new HuoDongPagerAdapter(this));
        topicPager.setOnPageChangeListener(new HuoDongPageChangeListener(this));
        topicHeader.setListView(topicPager);
    }

    /**
     * Copies the topic's jinghua, zhiding, author and id into the params and opens the management
     * popup over the decor view. Its result goes to `HuoDongTopicActionListener`.
     */
    @Override
    public void onTopicAction(TopicSummaryData topicSummary) {
        TopicActionParams actionParams = new TopicActionParams();
        actionParams.setEssence(topicSummary.isJinghua());
        actionParams.setTop(topicSummary.isZhiding());
        actionParams.setUserId(topicSummary.getAuthorId());
        actionParams.setTopicId(topicSummary.getTopicId());
        new JinyanManagerPopup(this,
                getWindow().getDecorView(),
                actionParams,
                new HuoDongTopicActionListener(this)
        ).fetchJinyanStatus();
    }

    /**
     * Opens the camera or photo chooser built in `initPopupWindow`.
     */
    @Click
    public void btnToEditClicked() {
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void showRecentReply() {
        switchTab(0);
    }

    /**
     * The current tab's controller stores the new zan list from the summary. The other tabs only
     * update their zan id list, count and zanable flag for that topic.
     */
    @Override
    public void onCommentAction(TopicSummaryData topicSummary) {
        for (int tab = 0; tab < 4; ++tab) {
            if (tab == currentTab) {
                topicControllers[currentTab].saveZanList(topicSummary);
            } else {
                topicControllers[tab].updateZanState(topicSummary.getTopicId(), CommonUtils.safeList(topicSummary.getZanList()), topicSummary.getZanCount(), topicSummary.isZanable());
            }
        }
    }

    public void showRecentPublish() {
        switchTab(1);
    }

    /**
     * Same split as `onCommentAction`, except the current tab's controller removes the zan list.
     */
    @Override
    public void onDeleteAction(TopicSummaryData topicSummary) {
        for (int tab = 0; tab < 4; ++tab) {
            if (tab == currentTab) {
                topicControllers[currentTab].removeZanList(topicSummary);
            } else {
                topicControllers[tab].updateZanState(topicSummary.getTopicId(), CommonUtils.safeList(topicSummary.getZanList()), topicSummary.getZanCount(), topicSummary.isZanable());
            }
        }
    }

    public void showJingHua() {
        switchTab(2);
    }

    public void showPrettyPicture() {
        switchTab(3);
    }

    @Override
    public String getStatName() {
        return "板块详情";
    }

    /**
     * 11171 to 11173 are the codes bound in `onZanChanged`, so the quick-reply controller already
     * exists when they arrive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 11171:
            case 11172:
            case 11173:
                quickReplyController.onActivityResult(requestCode, resultCode, intent);
                break;
            // 112521: -1 means no topic id came back, and the topic is then left alone. Otherwise
            // the topic is either removed from every tab or reloaded.
            case 112521:
                if (resultCode == RESULT_OK) {
                    long topicId = intent.getLongExtra("topic_list_topic_id", -1);
                    boolean delete = intent.getBooleanExtra("topic_deleted", false);
                    if (topicId != -1) {
                        if (delete) {
                            removeTopic(topicId);
                        } else {
                            refreshTopic(topicId);
                        }
                    }
                }
                break;
            // 601 needs no intent because the camera path was kept in `imagePath`.
            case 601:
                if (resultCode == RESULT_OK) {
                    openEditTopic(true, imagePath);
                    imagePath = null;
                }
                break;
            // 602 reads the gallery's picked paths from the "image_selected" extra.
            case 602:
                if (resultCode == RESULT_OK && intent != null) {
                    openEditTopic(false, intent.getStringArrayListExtra("image_selected"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * `unregisterReceiver` throws if the receiver was never registered. The exception is caught
     * here so that destroy still completes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(actionReceiver);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * A tap on the panel backdrop resets and closes the quick reply, hides the keyboard and shows
     * the refresh icon again.
     */
    @Click
    public void quickReplyPanelClicked() {
        quickReplyController.reset();
        CommunityUtils.hideKeyboardDelayed();
        quickReplyPanel.setVisibility(View.GONE);
        findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
        findViewById(ViewIds.refresh_image).setVisibility(View.VISIBLE);
        recordEvent("点击快速回帖");
    }

    /**
     * Shows the progress indicator and fully refreshes only the visible tab.
     */
    @Click
    public void refreshImageClicked() {
        findViewById(ViewIds.refresh_list_progress).setVisibility(View.VISIBLE);
        findViewById(ViewIds.refresh_image).setVisibility(View.GONE);
        topicControllers[currentTab].refresh();
    }
}
