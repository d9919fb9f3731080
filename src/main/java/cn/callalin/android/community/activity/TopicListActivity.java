package cn.callalin.android.community.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.callalin.android.community.ColorRes;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.adapter.TopicSummaryActionListener;
import cn.callalin.android.community.adapter.TopicSummaryListener;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.JinyanManagerPopup;
import cn.callalin.android.community.controller.TopicActionParams;
import cn.callalin.android.community.controller.TopicListDataSource;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.community.view.BoardHeaderView;
import cn.callalin.android.community.view.FuckLinearLayout;
import cn.callalin.android.community.view.RefreshListener;
import cn.callalin.android.community.view.ScrollListView;
import cn.callalin.android.community.view.ScrollPagerView;
import cn.callalin.android.community.view.ViewMarker;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A board's topics (extra "boardId"): the board header (BoardHeaderView) above four tabs, last
 * reply / newest / essence / photos, each a list fed by a TopicListDataSource. Pulling the list
 * down refreshes the tab, the button under a list loads older topics, the title bar's right button
 * opens the editor (NewTopicClickListener).
 */
public class TopicListActivity extends InterceptorActivity implements TopicSummaryListener,
        TopicSummaryActionListener, RefreshListener {

    long boardId;
    BoardEntity board;
    long clickInterval = 500;
    int currentTab;
    public boolean showNoMoreTip;

    FuckLinearLayout refreshLayout;
    BoardHeaderView headerView;
    ScrollPagerView viewPager;
    List<ScrollListView> listViewList;
    ScrollListView[] listViewArray;
    TopicListAdapter<TopicData>[] adapters;
    TopicListDataSource[] topicFetchers;
    Button[] fetchMoreButtons;
    PopupWindow selectImagePopup;

    private TextView[] tabTexts;
    private View[] tabLines;
    private TopicActionReceiver actionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.new_board_layout);
        // Callers hand the id over as an int (the main app) or a long (the board list).
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("boardId");
        boardId = id instanceof Number ? ((Number) id).longValue() : -1;
        refreshLayout = (FuckLinearLayout) findViewById(ViewIds.topic_header);
        refreshLayout.setVisibility(View.GONE);
        findViewById(ViewIds.back_btn).setOnClickListener(new TopicListCloseClickListener(this));
        findViewById(ViewIds.action_bar).setOnClickListener(new BackToTopClickListener(this));
        AppConfig.execute(new LoadBoardTask(this));
    }

    /**
     * Runs once the board has loaded (BoardLoadedTask).
     */
    void initContent() {
        ((TextView) findViewById(ViewIds.title_tv)).setText(board.getName());
        LinearLayout rightLayout = (LinearLayout) findViewById(ViewIds.action_right_container);
        rightLayout.setVisibility(View.VISIBLE);
        findViewById(ViewIds.action_right_view).setBackgroundResource(Drawable2.post_topic);
        rightLayout.setOnClickListener(new NewTopicClickListener(this));
        initSelectImagePopup();

        headerView = new BoardHeaderView(this, board);
        refreshLayout.setHeader(headerView);
        View floatingPanel = View.inflate(this, LayoutRes.fuck_float, null);
        tabTexts = new TextView[]{(TextView) floatingPanel.findViewById(ViewIds.recent_reply_text),
                (TextView) floatingPanel.findViewById(ViewIds.recent_publish_text),
                (TextView) floatingPanel.findViewById(ViewIds.jing_hua_text),
                (TextView) floatingPanel.findViewById(ViewIds.pretty_picture_text)};
        tabLines = new View[]{floatingPanel.findViewById(ViewIds.line_recent_reply),
                floatingPanel.findViewById(ViewIds.line_recent_publish),
                floatingPanel.findViewById(ViewIds.line_jing_hua),
                floatingPanel.findViewById(ViewIds.line_pretty_picture)};
        floatingPanel.findViewById(ViewIds.recent_reply_panel).setOnClickListener(new SortLastReplyClickListener(this));
        floatingPanel.findViewById(ViewIds.recent_publish_panel).setOnClickListener(new SortNewestClickListener(this));
        floatingPanel.findViewById(ViewIds.jing_hua_panel).setOnClickListener(new SortEssenceClickListener(this));
        floatingPanel.findViewById(ViewIds.pretty_picture_panel).setOnClickListener(new SortPhotoClickListener(this));
        refreshLayout.setFloating(floatingPanel);

        listViewList = new ArrayList<ScrollListView>();
        adapters = new TopicListAdapter[4];
        topicFetchers = new TopicListDataSource[4];
        listViewArray = new ScrollListView[4];
        fetchMoreButtons = new Button[4];
        for (int i = 0; i < 4; i++) {
            adapters[i] = new TopicListAdapter<TopicData>(this, this, i);
            topicFetchers[i] = new TopicListDataSource(this, adapters[i], boardId, board.getName(), i);
            listViewArray[i] = createListView(i);
        }
        viewPager = new ScrollPagerView(this, listViewList);
        viewPager.setAdapter(new TopicPagerAdapter(this));
        viewPager.setOnPageChangeListener(new TopicPageChangeListener(this));
        refreshLayout.setListView(viewPager);
        refreshLayout.setTextTip((TextView) findViewById(ViewIds.text_new_tip));
        refreshLayout.setRefreshListener(this);

        actionReceiver = new TopicActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.android.community.ACTION_SEND_OK");
        filter.addAction("cn.callalin.android.community.ACTION_SEND_REPLY_OK");
        filter.addAction("action_delete_comment");
        filter.addAction("action_change_jinghua");
        filter.addAction("action_change_zhiding");
        registerReceiver(actionReceiver, filter);

        for (TopicListDataSource fetcher : topicFetchers) {
            fetcher.refresh();
        }
        changeTab(0);
        refreshLayout.startRefresh();
    }

    private ScrollListView createListView(int tabIndex) {
        ScrollListView listView = new ScrollListView(this);
        listView.setBackgroundColor(Color.WHITE);
        LinearLayout fetchMoreLayout = new LinearLayout(this);
        fetchMoreLayout.setPadding(StringUtils.dipToPx(50), StringUtils.dipToPx(10), StringUtils.dipToPx(50), StringUtils.dipToPx(10));
        Button btnLoadMore = new Button(this);
        fetchMoreLayout.addView(btnLoadMore, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        btnLoadMore.setOnClickListener(new LoadMoreClickListener(this, tabIndex));
        btnLoadMore.setText("点击加载更多");
        btnLoadMore.setBackgroundResource(Drawable2.topic_fetch_more_btn);
        btnLoadMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(18));
        btnLoadMore.setGravity(Gravity.CENTER);
        listView.addFooterView(fetchMoreLayout);
        listView.setAdapter(adapters[tabIndex]);
        listView.setDividerHeight(0);
        listViewList.add(listView);
        fetchMoreButtons[tabIndex] = btnLoadMore;
        return listView;
    }

    private void initSelectImagePopup() {
        View v = View.inflate(this, LayoutRes.view_window_select_image, null);
        selectImagePopup = new PopupWindow(this);
        selectImagePopup.setContentView(v);
        selectImagePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectImagePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        selectImagePopup.setFocusable(true);
        selectImagePopup.setOutsideTouchable(true);
        selectImagePopup.setBackgroundDrawable(new ColorDrawable(0));
        v.findViewById(ViewIds.btn_photo).setOnClickListener(new SelectImageClickListener(this));
        v.findViewById(ViewIds.btn_x).setOnClickListener(new DismissClickListener(this));
    }

    void changeTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(i == index
                    ? ColorRes.message_color_select_s : ColorRes.message_color_select_n));
            tabLines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    void showRecentReply() {
        changeTab(0);
    }

    void showRecentPublish() {
        changeTab(1);
    }

    void showJingHua() {
        changeTab(2);
    }

    void showPrettyPicture() {
        changeTab(3);
    }

    void trackEvent(String event) {
        StatHelper.trackEvent(this, "community3", "驾考社区-版块内页 驾考社区版块内页" + event);
    }

    /**
     * A tab's fetch is done: the load-more button works again; an older-topics fetch that brought
     * nothing tells so once.
     */
    public void onFetchFinished(int tab, int fetchNum, int totalNum) {
        refreshLayout.loadMore(fetchNum);
        fetchMoreButtons[tab].setEnabled(true);
        fetchMoreButtons[tab].setTextColor(Color.BLACK);
        fetchMoreButtons[tab].setText("点击加载更多");
        if (totalNum > 0 && fetchNum == 0 && showNoMoreTip) {
            showNoMoreTip = false;
            StringUtils.showToast("已无更多帖子！");
        }
    }

    /**
     * A tab's fetch failed (fetchNum -1).
     */
    public void onLoadFinished(int tab, int fetchNum, int totalNum) {
        refreshLayout.loadMore(0);
        fetchMoreButtons[tab].setEnabled(true);
        fetchMoreButtons[tab].setTextColor(Color.BLACK);
        fetchMoreButtons[tab].setText("点击加载更多");
    }

    void setTopicEssence(long topicId, boolean isEssence) {
        for (TopicListDataSource fetcher : topicFetchers) {
            fetcher.updateEssenceAsync(topicId, isEssence);
        }
    }

    void updateTopicZan(long topicId, boolean isTop) {
        for (TopicListDataSource fetcher : topicFetchers) {
            fetcher.updateTop(topicId, isTop);
        }
    }

    @Override
    public void onRefresh(ViewMarker marker) {
        topicFetchers[currentTab].setFetchDirection(FetchMoreDirection.Newer);
        topicFetchers[currentTab].reloadTopics();
    }

    @Override
    public void onCommentAction(TopicSummaryData topicData) {
        topicFetchers[currentTab].saveZanSummary(topicData);
    }

    @Override
    public void onDeleteAction(TopicSummaryData topicData) {
        topicFetchers[currentTab].removeZanSummary(topicData);
    }

    @Override
    public void onZanChanged(TopicSummaryData topicData) {
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra("topicId", topicData.getTopicId());
        startActivityForResult(intent, 112521);
    }

    @Override
    public void onTopicAction(TopicSummaryData topicData) {
        TopicActionParams params = new TopicActionParams();
        params.setEssence(topicData.isJinghua());
        params.setTop(topicData.isZhiding());
        params.setUserId(topicData.getAuthorId());
        params.setTopicId(topicData.getTopicId());
        new JinyanManagerPopup(this, getWindow().getDecorView(), params, new TopicEventListener(this)).fetchJinyanStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 602 && resultCode == RESULT_OK && intent != null) {
            Intent edit = new Intent(this, EditTopicActivity.class);
            edit.putExtra("type", 0);
            edit.putExtra("board_id", boardId);
            edit.putExtra("board_name", board.getName());
            edit.putExtra("images_", intent.getStringArrayListExtra("image_selected"));
            startActivity(edit);
        } else if (requestCode == 112521 && resultCode == RESULT_OK && intent != null) {
            long topicId = intent.getLongExtra("topic_list_topic_id", -1);
            if (topicId != -1) {
                if (intent.getBooleanExtra("topic_deleted", false)) {
                    new TopicEventListener(this).deleteTopic(topicId);
                } else {
                    AppConfig.execute(new RefreshTopicStatusTask(this, topicId));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
    }

    @Override
    public String getStatName() {
        return "板块详情";
    }
}
