/*
 * Builds and fills the header view of an activity topic list for one board id. The constructor
 * inflates the layout and looks up its child views. loadHeader then binds any HuoDongHead cached
 * by HuoDongDao and schedules a HeadLoadTask through AppConfig.execute. bindData copies a head
 * into the views and is the step that reveals the join button, which initViews hides. Clicking
 * that button opens EditTopicActivity for the board once the user is logged in and a head is held
 * in huoDong; markJoined switches the button to its joined look.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.api.ActivityTopicApi;
import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.HuoDongDao;
import cn.callalin.android.community.view.ExpandableTextView;
import cn.callalin.android.core.config.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

public class HuoDongHeaderController implements View.OnClickListener {

    ActivityTopicApi api = new ActivityTopicApi();
    HuoDongDao dao = HuoDongDao.getInstance();

    private ImageView coverImage;
    private TextView titleView;
    private TextView countView;
    private TextView dateView;
    private ExpandableTextView descView;
    private Button joinButton;

    Activity activity;
    private View rootView;

    long boardId;
    /**
     * Null until a cached head is found; while it is null, clicks on the join button do nothing.
     */
    HuoDongHead huoDong;

    /**
     * initViews has to run after inflation and before loadHeader, because a cache hit calls
     * bindData, which writes into the looked-up views.
     */
    public HuoDongHeaderController(Activity activity, long boardId) {
        this.activity = activity;
        this.rootView = View.inflate(activity, LayoutRes.topic_list_header_, null);
        this.boardId = boardId;

        initViews();
        loadHeader();
    }

    /**
     * The count is shown as plain digits and both times go through formatDate, so the date line
     * reads the prefix, the begin date, " - ", then the end date. A head that is not joinable
     * gives the button the joined label and background and makes it non-clickable; nothing here
     * switches it back.
     */
    void bindData(HuoDongHead head) {
        titleView.setText(head.getName());
        countView.setText(String.valueOf(head.getJoinMemberCount()));
        String begin = formatDate(head.getBeginTime());
        String end = formatDate(head.getEndTime());
        dateView.setText("活动时间：" + begin + " - " + end);

        descView.setText(head.getDesc());
        ImageLoader.getInstance().displayImage(head.getLogo(), coverImage);
        if (!head.isJoinable()) {
            joinButton.setText("已参与");
            joinButton.setBackgroundResource(Drawable2.btn_yi_can_jian_bg);
            joinButton.setClickable(false);
        }
        joinButton.setVisibility(View.VISIBLE);
    }

    private String formatDate(long ts) {
        return DateFormat.format("yyyy.MM.dd", ts).toString();
    }

    // show the cached head first, then refresh it in the background
    private void loadHeader() {
        huoDong = dao.getByActivityId(boardId);
        if (huoDong != null) {
            bindData(huoDong);
        }

        // Scheduled on every load, including when the cached head was already bound.
        AppConfig.execute(new HeadLoadTask(this));
    }

    private void initViews() {
        coverImage = (ImageView) rootView.findViewById(ViewIds.iv_image);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_title);
        countView = (TextView) rootView.findViewById(ViewIds.tv_count);
        dateView = (TextView) rootView.findViewById(ViewIds.tv_date);
        descView = (ExpandableTextView) rootView.findViewById(ViewIds.tv_text_desc);
        joinButton = (Button) rootView.findViewById(ViewIds.btn_canyu);
        joinButton.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout while it waits for
        // bindData.
        joinButton.setVisibility(View.INVISIBLE);
    }

    public View getView() {
        return rootView;
    }

    /**
     * Writes the joined mark through HuoDongDao for the given id, then changes only the button's
     * label and background.
     */
    public void markJoined(long activityId) {
        HuoDongDao.getInstance().markJoinable(activityId);
        joinButton.setText("已参与");
        joinButton.setBackgroundResource(Drawable2.btn_yi_can_jian_bg);
    }

    public HuoDongHead getHuoDong() {
        return huoDong;
    }

    @Override
    public void onClick(View v) {
        if (v == joinButton) {
            if (CommunityUtils.checkLoggedIn()) {
                if (huoDong != null) {
                    // The extras carry the board id and the held head's name, alongside fixed type
                    // and topic_type values for the editor.
                    Intent intent = new Intent(activity, EditTopicActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("board_id", boardId);
                    intent.putExtra("board_name", huoDong.getName());
                    intent.putExtra("topic_type", 1);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
