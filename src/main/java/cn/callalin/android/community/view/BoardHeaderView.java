/*
 * Builds the header shown above a board's topic list: board icon, name, member count, today's
 * topic count and a list of notices. The constructor inflates the views, binds the board it was
 * given, then starts a background load through LoadBoardRunnable. That runnable replaces the board
 * field with the fetched one, saves it, and posts a RefreshHeaderRunnable that calls bindBoard
 * again. Notices are parsed from a JSON string on the board into the notices list, which the
 * notice adapter and the notice click listener both read.
 */
package cn.callalin.android.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.activity.TopicListActivity;
import cn.callalin.android.community.api.BoardApi;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.db.data.NoticeData;
import cn.callalin.android.community.db.entity.BoardEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表页头部(板块信息及公告)
 */
public class BoardHeaderView extends LinearLayout {

    private ImageView iconImage;
    private TextView titleText;
    private TextView memberCountText;
    private TextView todayTopicCountText;
    private ListView noticeListView;
    private View topLine;

    private NoticeListAdapter noticeAdapter;
    /**
     * Shared by reference with NoticeListAdapter and NoticeItemClickListener; it is cleared and
     * refilled in place so both keep seeing the same list object.
     */
    List<NoticeData> notices = new ArrayList<NoticeData>();
    TopicListActivity activity;
    BoardEntity board;
    BoardApi api;

    /**
     * 构造帖子头
     *
     * @param context 帖子列表Activity
     * @param board   板块类
     */
    public BoardHeaderView(TopicListActivity context, BoardEntity board) {
        super(context);
        this.activity = context;
        this.board = board;
        this.api = new BoardApi();
        // initViews must run before bindBoard, which writes to the views and the notice adapter
        // that initViews creates.
        initViews();
        bindBoard();
        loadBoardFromServer();
    }

    /**
     * 绑定板块信息及公告
     */
    final void bindBoard() {
        ImageLoaderHelper.getImageLoader().displayImage(board.getIconUrl(), iconImage);
        titleText.setText(board.getName());
        memberCountText.setText(String.valueOf(board.getMemberCount()));
        todayTopicCountText.setText(StringUtils.formatNumber(board.getTodayTopicCount(), "#,###"));
        // With an empty notice string nothing below runs, so the notices and their visibility stay
        // as the previous bind left them.
        if (StringUtils.isNotEmpty(board.getNoticeList())) {
            try {
                List<NoticeData> noticeList = JSON.parseArray(board.getNoticeList(), NoticeData.class);
                notices.clear();
                notices.addAll(noticeList);
                // An empty JSON array hides both the top line and the notice list.
                if (notices.size() > 0) {
                    noticeAdapter.notifyDataSetChanged();
                    topLine.setVisibility(VISIBLE);
                    noticeListView.setVisibility(VISIBLE);
                } else {
                    topLine.setVisibility(GONE);
                    noticeListView.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化头部视图
     */
    private void initViews() {
        View view = View.inflate(getContext(), LayoutRes.topic_list_header, null);
        iconImage = (ImageView) view.findViewById(ViewIds.board_image);
        titleText = (TextView) view.findViewById(ViewIds.board_title_text);
        memberCountText = (TextView) view.findViewById(ViewIds.member_count_text);
        todayTopicCountText = (TextView) view.findViewById(ViewIds.today_topic_count_text);
        topLine = view.findViewById(ViewIds.view_top_line);
        noticeListView = (ListView) view.findViewById(ViewIds.notice_list_view);
        noticeAdapter = new NoticeListAdapter(getContext(), notices);
        noticeListView.setAdapter(noticeAdapter);
        noticeListView.setDivider(getResources().getDrawable(Drawable2.system_message_list_view_divider));
        noticeListView.setDividerHeight(1);
        noticeListView.setOnItemClickListener(new NoticeItemClickListener(this));
        addView(view);
    }

    /**
     * Runs the load on the AppConfig executor; being public, it can be called again to refresh the
     * header.
     */
    public void loadBoardFromServer() {
        AppConfig.execute(new LoadBoardRunnable(this));
    }

    /**
     * Takes the header out of the way so the list shows from its top.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
