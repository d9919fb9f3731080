package cn.callalin.android.community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.StyleRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.BoardListAdapter;
import cn.callalin.android.community.adapter.BoardChoiceListAdapter;
import cn.callalin.android.community.adapter.TopicListAdapter;
import cn.callalin.android.community.adapter.TopicSummaryActionListener;
import cn.callalin.android.community.adapter.TopicSummaryListener;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.BoardListController;
import cn.callalin.android.community.controller.JinghuaListController;
import cn.callalin.android.community.controller.ShareEntryController;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.community.view.BoardChoiceDialog;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;

import java.util.Collections;

/**
 * Forum home: three pages in a pager under a tab bar, "discover" (ShareEntryController), the
 * essence list (JinghuaListController) and the boards of the city (BoardListController) with
 * today's topic count. The publish button asks for a login, then for a board (BoardChoiceDialog).
 * The mail button opens MessageActivity; a push lights its dot.
 */
public class HomePageActivity extends InterceptorActivity implements TopicSummaryActionListener, TopicSummaryListener {

    View headerContentView;
    View jinghuaView;
    View jiakaoView;
    View jiakaoTodayView;
    View floatJiakaoView;
    View refreshImage;
    RadioGroup mRadioGroup;
    ViewPager viewPager;
    JinghuaListController jinghuaController;

    private View mailDot;
    private ListView jinghuaList;
    private TextView loadMoreText;
    private TopicListAdapter<JingHuaData> jinghuaAdapter;
    private BoardListController boardListController;
    private final Dialog[] dialogs = new Dialog[1];
    private HomePageEventReceiver eventReceiver;
    private HomePagePushReceiver pushReceiver;

    /**
     * A guide entrance (an advert for another app) may show only when the remote config allows the
     * install and the guide manager still wants it shown.
     */
    public static boolean isGuideEntranceAllowed(Activity activity, BjEntrance entrance) {
        boolean allowed = StringUtils.parseBoolean(AppConfig.getConfigValue("jkbd_allow_install_mcbd") + "", false);
        return allowed && GuideManager.getInstance().shouldShowGuide(entrance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.homepage);

        mRadioGroup = (RadioGroup) findViewById(ViewIds.group_radio);
        refreshImage = findViewById(ViewIds.refresh_image);
        mailDot = findViewById(ViewIds.message_icon);
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);

        headerContentView = new ShareEntryController(this).getRootView();
        initJinghuaPage();
        initJiakaoPage();

        viewPager.setAdapter(new HomePagePagerAdapter(this));
        viewPager.setOnPageChangeListener(new HomePagePageChangeListener(this));
        findViewById(ViewIds.btn_faxian).setOnClickListener(new TabClick(0));
        findViewById(ViewIds.btn_jinghua).setOnClickListener(new TabClick(1));
        findViewById(ViewIds.btn_shequ).setOnClickListener(new TabClick(2));
        findViewById(ViewIds.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(ViewIds.message_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomePageActivity.this, MessageActivity.class));
            }
        });
        findViewById(ViewIds.menu_write_topic).setOnClickListener(new HomePagePublishClickListener(this));
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 1) {
                    jinghuaController.setDirection(FetchMoreDirection.Newer);
                    jinghuaController.refresh();
                } else {
                    boardListController.refresh();
                }
            }
        });

        eventReceiver = new HomePageEventReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.callalin.android.community.ACTION_SEND_REPLY_OK");
        filter.addAction("action_delete_comment");
        registerReceiver(eventReceiver, filter);
        pushReceiver = new HomePagePushReceiver(this);
        registerReceiver(pushReceiver, new IntentFilter("cn.callalin.android.community.PUSH_RECEIVED"));

        updateMailIcon();
        jinghuaController.reload();
        boardListController.refresh();
        viewPager.setCurrentItem(2);
        mRadioGroup.check(ViewIds.btn_shequ);
    }

    private void initJinghuaPage() {
        jinghuaView = View.inflate(this, LayoutRes.homepage_jinghua, null);
        jinghuaList = (ListView) jinghuaView.findViewById(ViewIds.list_view);
        loadMoreText = new TextView(this);
        loadMoreText.setGravity(android.view.Gravity.CENTER);
        loadMoreText.setPadding(0, StringUtils.dipToPx(10), 0, StringUtils.dipToPx(10));
        loadMoreText.setText("加载更多");
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreText.setText("正在加载...");
                jinghuaController.setDirection(FetchMoreDirection.Older);
                jinghuaController.refresh();
            }
        });
        jinghuaList.addFooterView(loadMoreText);
        jinghuaAdapter = new TopicListAdapter<JingHuaData>(this, this, LayoutRes.jinghua_list_item, 0);
        jinghuaList.setAdapter(jinghuaAdapter);
        jinghuaController = new JinghuaListController(this, jinghuaAdapter);
    }

    private void initJiakaoPage() {
        jiakaoView = View.inflate(this, LayoutRes.homepage_jiakao, null);
        floatJiakaoView = jiakaoView.findViewById(ViewIds.float_jiakao);
        ListView boardList = (ListView) jiakaoView.findViewById(ViewIds.board_listview);
        View header = View.inflate(this, LayoutRes.homepage_header, null);
        jiakaoTodayView = header.findViewById(ViewIds.overall_today);
        boardList.addHeaderView(header);
        BoardListAdapter boardAdapter = new BoardListAdapter(this);
        boardList.setAdapter(boardAdapter);
        boardList.setOnScrollListener(new HomePageScrollListener(this));
        boardListController = new BoardListController(this, boardAdapter);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        FrameLayout adLayout = (FrameLayout) header.findViewById(ViewIds.layout_ad);
        AdvertScheduler.getInstance().submit(68, 250, dm.widthPixels, new HomePageAdCallback(this, adLayout, 68));
    }

    private class TabClick implements View.OnClickListener {
        private final int page;

        TabClick(int page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(page);
        }
    }

    void trackEvent(String event) {
        StatHelper.trackEvent(this, "community3", "#社区首页# " + event);
    }

    void updateMailIcon() {
        mailDot.setVisibility(CommunityPrefs.isShowSystemMessageDot() ? View.VISIBLE : View.GONE);
    }

    void showBoardChoiceDialog() {
        BoardChoiceListAdapter adapter = new BoardChoiceListAdapter(this, dialogs);
        adapter.onSuccess(boardListController.getBoards(), cn.callalin.android.community.handler.DataHandleAction.Load);
        BoardChoiceDialog dialog = new BoardChoiceDialog(this, StyleRes.BoardChoiceDialog, adapter);
        dialogs[0] = dialog;
        dialog.show();
    }

    /**
     * The board list could not be loaded: try again in five seconds.
     */
    public void scheduleDelayedRefresh(int errorCode, String errorMessage) {
        AppConfig.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    boardListController.refresh();
                }
            }
        }, 5000L);
    }

    /**
     * The boards are shown: fetch today's topic count for the header in the background.
     */
    public void scheduleDelayedLoad() {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                final int count = boardListController.getBoardCount();
                if (count >= 0) {
                    CommunityPrefs.setTodayTopicCount(count);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView countText = (TextView) jiakaoTodayView.findViewById(ViewIds.today_topic_count_text);
                        countText.setText(String.valueOf(CommunityPrefs.getTodayTopicCount()));
                    }
                });
            }
        });
    }

    public void finishRefresh() {
        loadMoreText.setText("加载更多");
    }

    public void resetRefreshList() {
        loadMoreText.setText("加载更多");
    }

    public void onLoadMoreResult(int loadedCount, int totalCount) {
        loadMoreText.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void onRefreshResult(int addedCount) {
        if (addedCount > 0 && viewPager.getCurrentItem() == 1) {
            Toast.makeText(this, "更新了" + addedCount + "条精华", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCommentAction(TopicSummaryData topicData) {
        jinghuaController.saveZanList(topicData);
    }

    @Override
    public void onDeleteAction(TopicSummaryData topicData) {
        jinghuaController.removeZanList(topicData);
    }

    @Override
    public void onZanChanged(TopicSummaryData topicData) {
        openTopic(topicData);
    }

    @Override
    public void onTopicAction(TopicSummaryData topicData) {
        openTopic(topicData);
    }

    private void openTopic(TopicSummaryData topicData) {
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra("topicId", topicData.getTopicId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMailIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(eventReceiver);
        unregisterReceiver(pushReceiver);
    }

    @Override
    public String getStatName() {
        return "社区首页";
    }
}
