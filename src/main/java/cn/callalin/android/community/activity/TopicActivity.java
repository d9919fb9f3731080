/*
 * Shows one community topic: a list header with the topic body, images, like and favourite state
 * and admin buttons, above a pull-to-refresh list of comments and a reply bar. The topic id from
 * the intent feeds two loaders: TopicDetailController returns the topic through onLoaded, and
 * TopicCommentController returns comment pages through onCommentsLoaded. The activity learns of
 * both through its callback interfaces. The counter pendingRequests starts at 2, so the loading
 * view is hidden only after both loads have reported. commentStartFloorId decides between jumping
 * to a given floor and normal reading, where the saved sort order, page and scroll position are
 * restored and saved again in onDestroy.
 */
package cn.callalin.android.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.adapter.CommentListAdapter;
import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.controller.TopicCommentController;
import cn.callalin.android.community.controller.JinyanManagerPopup;
import cn.callalin.android.community.controller.ReplyPageListener;
import cn.callalin.android.community.controller.ReplyTopicController;
import cn.callalin.android.community.controller.ReplyTopicState;
import cn.callalin.android.community.controller.TopicActionParams;
import cn.callalin.android.community.controller.TopicCallback;
import cn.callalin.android.community.controller.TopicDetailController;
import cn.callalin.android.community.db.TopicConfigDao;
import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.TopicConfigEntity;
import cn.callalin.android.community.view.ImageColumnView;
import cn.callalin.android.community.view.ImageListConfig;
import cn.callalin.android.community.view.ZanImageListPanelView;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import cn.callalin.android.share.ShareManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

@ContentView(resName = "topic_info")
public class TopicActivity extends InterceptorActivity implements ReplyPageListener,TopicCallback,OnRefreshListener{

    /**
     * Parsed from the "topicId" extra in afterViews; a value of zero or less makes the activity
     * finish at once.
     */
    long topicId;

    @ViewById
    PullToRefreshListView topicInfoListView;
    @ViewById
    private LinearLayout commentLayout;
    @ViewById
    View commentLayoutEmpty;
    @ViewById
    View focusEdit;
    @ViewById
    View loading;

    TopicCommentController topicController;

    /**
     * Registered in afterViews and unregistered in onDestroy, so it is null if the id check
     * failed.
     */
    private TopicUpdateReceiver actionReceiver;

    TopicDetailController topicLoader;
    ZanRecordApi topicApi;


    TopicData topicData;
    /**
     * Created lazily by initReplyController once topicData exists; stays null until then, so
     * callers other than setDirection check for null.
     */
    ReplyTopicController replyController;//回复控制器

    /**
     * Static, so the one options object is shared by every instance of this activity.
     */
    private static DisplayImageOptions imageOptions;

    // state
    private long commentStartFloorId = -1;
    /**
     * One count for the topic detail load and one for the first comment load; countPendingRequest
     * and the default onError branch decrement it.
     */
    private int pendingRequests = 2;
    /**
     * Set when a ZanToggleRunnable is queued, so repeated taps start at most one while the flag
     * stays true.
     */
    boolean commentFetching = false;
    /**
     * Guards scheduleScroll so the restore scroll runs at most once per activity.
     */
    private boolean headerBound;

    int currentPage = 1;


    // header

    private View headerView;
    private ImageView avatarImageView;
    private TextView authNameText;
    private TextView authorTag;
    private TextView publishTimeText;
    private TextView titleTagText;
    private TextView titleText;
    private TextView contentText;
    private TextView floorText;
    private LinearLayout imageListPanel;
    private TextView zanableText;
    private ImageView favorImage;
    private LinearLayout reverseOrderLayout;
    public LinearLayout floorJumpLayout;
    private ZanImageListPanelView zanImageListPanel;
    private ImageColumnView imagePanelView;

    /**
     * Maps each ImageData of the topic to its detail info, keeping list order; an empty image list
     * gives an empty result.
     */
    private List<ImageInfoData> collectImages(TopicSummaryData topicData) {
        List<ImageInfoData> collector = new ArrayList<ImageInfoData>();
        for (ImageData d: topicData.getImageList() ) {
            collector.add(d.getDetail());
        }
        return collector;
    }


    /**
     * Changes the header only in normal reading (commentStartFloorId == -1). Descending mode shows
     * the reverse-order bar and the summary text, and hides images, the favour button and the like
     * panel. Ascending mode does the opposite and shows the full content. In floor-jump mode only
     * the jump bar is shown. In every case the list scrolls back to the top.
     */
    private void applyFloorMode(boolean isDesc) {
        if (commentStartFloorId == -1) {
            // 未指定起始楼层，隐藏跳楼按钮
            floorJumpLayout.setVisibility(View.GONE);
            if (isDesc) {
                reverseOrderLayout.setVisibility(View.VISIBLE);
                imageListPanel.setVisibility(View.GONE);
                headerView.findViewById(ViewIds.topic_favor_btn).setVisibility(View.GONE);
                zanImageListPanel.setVisibility(View.GONE);
                contentText.setText(CommunityUtils.linkifyText(topicData.getSummary()));
            }else {
                reverseOrderLayout.setVisibility(View.GONE);
                imageListPanel.setVisibility(View.VISIBLE);
                headerView.findViewById(ViewIds.topic_favor_btn).setVisibility(View.VISIBLE);
                zanImageListPanel.setVisibility(View.VISIBLE);
                contentText.setText(CommunityUtils.linkifyText(topicData.getContent()));
            }
        }else {
            floorJumpLayout.setVisibility(View.VISIBLE);
        }
        ((ListView) topicInfoListView.getRefreshableView()).setSelection(0);
    }


    /**
     * Any parse failure yields -1, not an exception; e.g. "abc" or "null" (from String.valueOf on
     * a missing extra) both give -1, which afterViews treats as invalid.
     */
    private long parseLongOrDefault(String id){
        long result = -1;
        try {
            result = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a custom centred toast whose icon and text follow the new favourite state.
     */
    private void showFavorToast(boolean favored) {
        Toast toast = new Toast(this);
        View view = View.inflate(this, LayoutRes.favor_toast_panel,null);
        ImageView imgv = (ImageView) view.findViewById(ViewIds.favor_image);
        TextView text = (TextView)view.findViewById(ViewIds.favor_text);
        imgv.setImageResource(favored?Drawable2.btn_star_full:Drawable2.btn_star_empty);
        text.setText(favored?"收藏成功":"取消收藏");
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Always reports RESULT_OK; the caller tells a plain back from a deletion by the
     * "topic_deleted" extra, and uses "topic_list_topic_id" to find its row.
     */
    private void finishWithResult(boolean topicRemoved){
        Intent intent = new Intent();
        intent.putExtra("topic_list_topic_id",topicId);
        intent.putExtra("topic_deleted", topicRemoved);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void initViews(){
        initTitleBar();
        initListView();
    }

    /**
     * With no start floor the first page reloads from scratch; otherwise paging mode is switched
     * on before loading from that floor, so later pulls can add newer comments.
     */
    private void loadTopic(){
        if (commentStartFloorId == -1) {
            topicController.refresh();
        } else {
            topicController.setPaging(true);
            topicController.refreshFrom(commentStartFloorId);
        }
    }

    /**
     * Hides the default right action view and adds a tappable author-only tag in its place. The
     * tag's text and colours are later set by bindTopic and updateOnlyAuthorButton.
     */
    private void initTitleBar(){
        TextView titleTv = (TextView) findViewById(ViewIds.title_tv);
        titleTv.setText("主题帖子");
        LinearLayout actionLayout = (LinearLayout) findViewById(ViewIds.action_right_container);
        actionLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        findViewById(ViewIds.action_right_view).setVisibility(View.GONE);
        authorTag = new TextView(this);
        authorTag.setText("楼主");
        authorTag.setTextSize(TypedValue.COMPLEX_UNIT_PX,StringUtils.dipToPx(12));
        authorTag.setOnClickListener(new SeeOnlyAuthorClickListener(this));
        authorTag.setPadding(StringUtils.dipToPx(3),StringUtils.dipToPx(1),StringUtils.dipToPx(3),StringUtils.dipToPx(1));
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pl.gravity = Gravity.CENTER_VERTICAL;
        pl.setMargins(0,0,StringUtils.dipToPx(10),0);
        actionLayout.addView(authorTag,pl);
    }

    /**
     * initHeader runs before setAdapter because ListView header views must be added before the
     * adapter on older Android versions. topicController is created last, and loadTopic in
     * afterViews depends on it.
     */
    private void initListView(){
        CommentListAdapter adapter = new CommentListAdapter(this);
        initHeader();
        topicInfoListView.setAdapter(adapter);
        ((ListView) topicInfoListView.getRefreshableView()).setDivider(getResources().getDrawable(Drawable2.default_image_bg));
        ((ListView) topicInfoListView.getRefreshableView()).setDividerHeight(1);
        ((ListView) topicInfoListView.getRefreshableView()).setCacheColorHint(0x00000000);
        topicInfoListView.setOnRefreshListener(this);
        topicController = new TopicCommentController(this, adapter, topicId);
    }


    /**
     * Finds every header view once and wires each header button to its listener. The header is
     * added as a non-selectable list header, so it occupies list position 1 after the
     * pull-to-refresh wrapper's own header.
     */
    private void initHeader() {
        headerView = View.inflate(this, LayoutRes.topic_info_header, null);
        avatarImageView = (ImageView) headerView.findViewById(ViewIds.avatar_image_view);
        authNameText = (TextView) headerView.findViewById(ViewIds.topic_auth_name_text);
        publishTimeText = (TextView) headerView.findViewById(ViewIds.topic_publish_time_text);
        floorText = (TextView) headerView.findViewById(ViewIds.topic_floor_text);
        titleTagText = (TextView)headerView.findViewById(ViewIds.topic_title_tag);
        titleText = (TextView)headerView.findViewById(ViewIds.topic_title_text);
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
        titleText.setClickable(true);
        contentText = (TextView)headerView.findViewById(ViewIds.topic_content_text);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setClickable(true);
        imageListPanel = (LinearLayout) headerView.findViewById(ViewIds.image_list_panel);
        zanableText = (TextView)headerView.findViewById(ViewIds.zanable_text);
        favorImage = (ImageView)headerView.findViewById(ViewIds.topic_favor_image);
        reverseOrderLayout = (LinearLayout)headerView.findViewById(ViewIds.dao_xu_layout);
        reverseOrderLayout.setOnClickListener(new SortAscClickListener(this));
        floorJumpLayout = (LinearLayout)headerView.findViewById(ViewIds.tiao_lou_layout);
        floorJumpLayout.setOnClickListener(new LoadOlderClickListener(this));
        zanImageListPanel = (ZanImageListPanelView) headerView.findViewById(ViewIds.zan_image_list_layout);
        zanImageListPanel.setOnClickListener(new ShowLikersClickListener(this));
        headerView.findViewById(ViewIds.topic_favor_btn).setOnClickListener(new LikeClickListener(TopicActivity.this));
        headerView.findViewById(ViewIds.topic_delete_btn).setOnClickListener(new TopicDeleteClickListener(TopicActivity.this));

        headerView.findViewById(ViewIds.topic_manage_btn).setOnClickListener(new TopicManageClickListener(TopicActivity.this));
        headerView.findViewById(ViewIds.topic_edit_btn).setOnClickListener(new EditTopicClickListener(TopicActivity.this));

        ((ListView) topicInfoListView.getRefreshableView()).addHeaderView(headerView, null, false);
    }

    /**
     * Selected style when the controller filters to the author's comments, normal style otherwise.
     */
    private void updateOnlyAuthorButton() {
        if (topicController.isOnlyAuthor()) {
            authorTag.setTextColor(0xFF2D8AE6);
            authorTag.setBackgroundResource(Drawable2.topic_only_author_bg_s);
        } else {
            authorTag.setTextColor(0xFFFFFFFF);
            authorTag.setBackgroundResource(Drawable2.topic_only_author_bg_n);
        }
    }

    /**
     * Called from both bindTopic and onCommentsLoaded because either load may finish first; it
     * only acts once, when topicData exists and no controller has been made. Direction is ASC in
     * floor-jump mode or when the saved config is ascending. Liked and favourited are the negation
     * of the topic's "able" flags. Saved page values are applied first, but refreshReplyController
     * then overwrites them with the comment controller's current values.
     */
    private void initReplyController() {
        if (replyController == null && topicData != null) {
            ReplyTopicState businessState = new ReplyTopicState();
            TopicConfigEntity config = topicController.loadTopicConfig();
            ReplyTopicController.Direction dir = (commentStartFloorId != -1 || !config.isDesc()) ? ReplyTopicController.Direction.ASC : ReplyTopicController.Direction.DESC;
            businessState.setDirection(dir);
            businessState.setZanned(!topicData.isZanable());
            businessState.setFavorited(!topicData.isFavoriteable());
            businessState.setTopicId(topicData.getTopicId());
            // The same three request codes are routed back to the reply controller in
            // onActivityResult.
            businessState.setCaptureRequestCode(11172);
            businessState.setImageRequestCode(11173);
            businessState.setSelectRequestCode(11171);
            TopicConfigEntity configData = TopicConfigDao.getInstance().getByTopicId(topicId);
            if (configData != null) {
                businessState.setPageNumber(configData.getCurrentPage());
                businessState.setPageCount(configData.getTotalPages());
            }
            replyController = new ReplyTopicController(this, businessState, this);
            replyController.setTopicParams(businessState);
            refreshReplyController();
            View rootView = replyController.getRootView();
            commentLayout.addView(rootView);
        }
    }


    /**
     * Fills the header from topicData and then hands on to images, like state, the reply
     * controller and floor mode. Because applyFloorMode runs last, in descending mode it replaces
     * the content text set here with the summary.
     */
    private void bindTopic() {
        ImageLoaderHelper.getImageLoader().displayImage(topicData.getAuthorAvatar(), avatarImageView, getImageOptions());
        authNameText.setText(CommunityUtils.identity(topicData.getAuthorName()));
        publishTimeText.setText(StringUtils.formatRelativeTime(topicData.getPublishTime().getTime(), System.currentTimeMillis()));
        headerView.findViewById(ViewIds.jing_hua_tag_imgv).setVisibility(topicData.isJinghua()?View.VISIBLE:View.GONE);
        headerView.findViewById(ViewIds.mei_tu_tag_imgv).setVisibility(topicData.isMeitu()?View.VISIBLE:View.GONE);
        if (topicData.isManageable()) {
            // 管理模式
            headerView.findViewById(ViewIds.topic_edit_btn).setVisibility(View.VISIBLE);
            headerView.findViewById(ViewIds.topic_manage_btn).setVisibility(View.VISIBLE);
            headerView.findViewById(ViewIds.top_split_line1).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(ViewIds.topic_edit_btn).setVisibility(topicData.isEditable() ? View.VISIBLE : View.GONE);
            headerView.findViewById(ViewIds.topic_delete_btn).setVisibility(topicData.isDeleteable()?View.VISIBLE:View.GONE);
            // The divider between edit and delete shows only when both buttons are visible.
            headerView.findViewById(ViewIds.top_split_line1).setVisibility(topicData.isDeleteable() && topicData.isEditable() ?View.VISIBLE:View.GONE);
        }

        // 标签
        if( StringUtils.isNotEmpty(topicData.getLabelName()) ) {
            titleTagText.setVisibility(View.VISIBLE);
            titleTagText.setText(topicData.getLabelName());
        } else {
            titleTagText.setVisibility(View.GONE);
        }

        // 标题
        if( StringUtils.isNotEmpty(topicData.getTitle()) ) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(CommunityUtils.linkifyText(topicData.getTitle()));
        } else {
            titleText.setVisibility(View.GONE);
        }

        if( StringUtils.isNotEmpty(topicData.getContent()) ) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(CommunityUtils.linkifyText(topicData.getContent()));
        } else {
            contentText.setVisibility(View.GONE);
        }
        if (topicData.isBoardManager()){
            floorText.setText("版主");
            authorTag.setText("版主");
        }
        else {
            floorText.setText("楼主");
            authorTag.setText("楼主");
        }
        bindImages();
        bindZan();
        initReplyController();
        applyFloorMode(topicController.loadTopicConfig().isDesc());
    }

    /**
     * The first call builds the ImageColumnView and adds it to the panel. Later calls, such as on
     * a topic refresh, reuse it by swapping in the new image list and redrawing, which avoids
     * stacking duplicate views. The casts require topicData to be a TopicSummaryData.
     */
    private void bindImages() {
        if (imagePanelView == null) {
            ImageListConfig config = new ImageListConfig();
            List<ImageInfoData> imageInfos = collectImages((TopicSummaryData) topicData);
            config.setBackgroundRes(Drawable2.default_image_bg);
            config.setImageInfos(imageInfos);
            config.setItemMargin(StringUtils.dipToPx(13));
            config.setListener(new TopicImageClickListener(this));
            imagePanelView = new ImageColumnView(this, config);
            imageListPanel.addView(imagePanelView);
        } else {
            imagePanelView.getData().setImageInfos(collectImages((TopicSummaryData) topicData));
            imagePanelView.refreshImages();
        }
    }


    /**
     * Updates the icon and label from isZanable, copies the same state into the reply controller
     * if one exists, and refreshes the like avatar panel.
     */
    final void bindZan() {
        if (topicData.isZanable()) {
            favorImage.setImageResource(Drawable2.praise);
            zanableText.setText("点个赞呗");
            zanableText.setTextColor(0xFF999999);
        } else {
            favorImage.setImageResource(Drawable2.praise_pre);
            zanableText.setText("已赞");
            zanableText.setTextColor(0xFFF25E5E);
        }
        if (replyController != null) {
            ReplyTopicState businessState = replyController.getTopicParams();
            businessState.setZanned(!topicData.isZanable());
            replyController.setTopicParams(businessState);
        }
        zanImageListPanel.bindTopicData(topicData);
    }


    /**
     * Runs once, after the first comment load. In floor-jump mode it targets list position 2, just
     * below the header; otherwise it targets the first visible position saved in onDestroy. The
     * 1000 ms delay lets the adapter lay out rows first.
     */
    private void scheduleScroll() {
        if (headerBound) return;
        headerBound = true;
        TopicConfigEntity config = topicController.loadTopicConfig();
        // 如果有保存的评论页面，直接跳转到上次看到的评论位置
        int floor = commentStartFloorId != -1 ? 2 : config.getCurrentFloor();
        AppConfig.postDelayed(new ScrollToPositionRunnable(this,floor),1000);
    }


    /**
     * Syncs the reply bar's page total from the saved topic config and its current page from the
     * comment controller.
     */
    private void refreshReplyController() {
        if (replyController != null) {
            ReplyTopicState businessState = replyController.getTopicParams();
            businessState.setPageCount(topicController.loadTopicConfig().getTotalPages());
            businessState.setPageNumber(topicController.getCurrentPage());
            replyController.setTopicParams(businessState);
        }
    }

    /**
     * The work runs on a background executor; this method only sets commentFetching, and nothing
     * here clears it.
     */
    final void requestFetchComments() {
        if (!commentFetching) {
            commentFetching = true;
            AppConfig.execute(new ZanToggleRunnable(this));
        }
    }

    /**
     * Opens the like list only when the count is positive, passing count and topic id. At zero it
     * falls back to requestFetchComments, and a null topicData does nothing.
     */
    final void openZanList(){
        if (topicData != null){
            if (topicData.getZanCount()>0){
                Intent intent = new Intent(AppConfig.currentActivity, ZanListActivity.class);
                intent.putExtra("zanCount", topicData.getZanCount());
                intent.putExtra("topicId", topicData.getTopicId());
                AppConfig.currentActivity.startActivity(intent);
            }
            else {
                requestFetchComments();
            }
        }
    }

    /**
     * Leaves floor-jump mode: hides the jump bar, the same view as floorJumpLayout, and clears the
     * start floor. After this, applyFloorMode and onDestroy behave as in normal reading.
     */
    final void resetFloorState() {
        headerView.findViewById(ViewIds.tiao_lou_layout).setVisibility(View.GONE);
        commentStartFloorId = -1;
    }

    /**
     * Reaches zero when the second of the two initial loads reports, then hides the loading view
     * after 1100 ms.
     */
    private void countPendingRequest() {
        pendingRequests--;
        if (pendingRequests == 0)
            AppConfig.postDelayed(new HideLoadingRunnable(this),1100);
    }

    /**
     * Built lazily on first use. The rounded displayer's radius of 100 px makes avatars circular,
     * and the placeholder shows while each one loads.
     */
    private DisplayImageOptions getImageOptions() {
        if( imageOptions == null  ) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.displayer(new RoundedBitmapDisplayer(100));
            builder.showImageOnLoading(Drawable2.zan_user);
            imageOptions = builder.build();
        }
        return imageOptions;
    }


    /**
     * Stops the pull indicator at once and schedules the rest of the refresh cleanup 800 ms later.
     */
    public void onLoadComplete() {
        topicInfoListView.onRefreshComplete();
        AppConfig.postDelayed(new RefreshDoneRunnable(this),800);
    }

    /**
     * A page pick from the reply bar leaves floor-jump mode and reloads that page. For page 3, for
     * example, the jump bar is shown again, so older comments can still be reached.
     */
    @Override
    public void setPageNumber(int pageNumber) {
        resetFloorState();
        topicController.setCurrentPage(pageNumber);
        topicController.refresh();
        currentPage = pageNumber;
        if (pageNumber > 1)
            floorJumpLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called after every comment fetch, not only the first. It keeps the reply controller, author
     * filter button and pull mode in step. When there are no comments, pull-up loading is disabled
     * and a no-comment hint appears.
     */
    public void onCommentsLoaded(int loadedCount, int totalCount) {
        // 加载评论成功
        initReplyController();
        refreshReplyController();
        updateOnlyAuthorButton();
        if (totalCount > 0) {
            // 有评论，启用上拉加载更多
            topicInfoListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            headerView.findViewById(ViewIds.topic_header_no_comment_text).setVisibility(View.GONE);
        } else {
            // 没有评论，禁用上拉加载更多
            topicInfoListView.setMode(PullToRefreshBase.Mode.DISABLED);
            headerView.findViewById(ViewIds.topic_header_no_comment_text).setVisibility(View.VISIBLE);
        }
        scheduleScroll();
        if (loadedCount == 0) {
            // An empty result while fetching older comments in floor-jump mode means the first
            // floor has been reached, so the jump bar is no longer useful.
            if (commentStartFloorId != -1 && topicController.getFetchDirection() == FetchMoreDirection.Older) {
                // 向前已无数据，隐藏跳楼布局
                headerView.findViewById(ViewIds.tiao_lou_layout).setVisibility(View.GONE);
            }
            if (totalCount > 0)
                StringUtils.showToast("已无更多帖子");
        }
        countPendingRequest();
    }

    /**
     * The two listed codes close the screen after a toast, posted so it runs after the current
     * callback. Any other error counts as one finished load: once both loads have failed or
     * reported, a generic failure toast shows; otherwise the server message is shown, or the
     * generic text if it is empty.
     */
    @Override
    public void onError(int errorCode, String message) {
        switch (errorCode){
            case -10202://删除了的帖子
                UiHelper.showToast("当前帖子已被删除");
                AppConfig.post(new CloseActivityRunnable(this));
                break;
            case -10201:
                UiHelper.showToast("当前帖子不存在");
                AppConfig.post(new TopicFinishRunnable(this));
                break;
            default:
                pendingRequests--;
                // 只有两个请求都回来再统计
                if (pendingRequests == 0) {
                    UiHelper.showToast("读取帖子失败!");
                    AppConfig.post(new RefreshDoneRunnable(this));
                }else {
                    if (StringUtils.isNotEmpty(message))
                        UiHelper.showToast(message);
                    else UiHelper.showToast("读取帖子失败!");
                }
                break;
        }
    }

    @Override
    public void setZanState(long topicId, boolean zaned) {
        requestFetchComments();
    }

    /**
     * resetFloorState runs first so that applyFloorMode takes its normal-reading branch and
     * toggles the header for the new order, and only then does the comment list reload in that
     * order.
     */
    @Override
    public void setDirection(ReplyTopicController.Direction dir) {
        resetFloorState();
        applyFloorMode(dir == ReplyTopicController.Direction.DESC);
        replyController.getTopicParams().setDirection(dir);
        topicController.setDesc(dir == ReplyTopicController.Direction.DESC);
        topicController.refresh();
    }

    @Override
    public void setFontSize(ReplyTopicController.FontSize fontSize) {
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(fontSize.getSize()));
    }

    /**
     * Topic detail arrived, from cache or network; the header is rebound each time, while the
     * pending count drops here.
     */
    @Override
    public void onLoaded(TopicData topic) {
        topicData = topic;
        bindTopic();
        countPendingRequest();
    }

    /**
     * Pulling from the end loads more. In paging mode, set by loadTopic for floor jumps, it must
     * fetch newer comments, because the list starts mid-thread.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (topicController.isPaging())
            topicController.setFetchDirection(FetchMoreDirection.Newer);
        topicController.loadMore();
    }

    public void logStat(String message){
        StatHelper.trackEvent(this, "community3", "#帖子详情页# "+message);
    }

    /**
     * The id extra is read as an Object and parsed from its string form, so Long, Integer or
     * String extras all work. initViews must come before loadTopic, because loadTopic uses the
     * controller that initListView creates. The broadcast receiver is registered for reply-sent,
     * update-sent and comment-delete actions.
     */
    @AfterViews
    public void afterViews() {
        Object id = getIntent().getExtras().get("topicId");
        commentStartFloorId = getIntent().getLongExtra("comment_start_floor_id",-1);
        topicId = parseLongOrDefault(String.valueOf(id));
        if(topicId <= 0) {
            finish();
        } else {
            topicLoader = new TopicDetailController(this, topicId, this);
            topicApi = new ZanRecordApi();
            initViews();
            loadTopic();
            topicLoader.loadCachedAsync();
            actionReceiver = new TopicUpdateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.callalin.android.community.ACTION_SEND_REPLY_OK");
            filter.addAction("cn.callalin.android.community.ACTION_SEND_UPDATE_OK");
            filter.addAction("comment_action_delete_comment");
            registerReceiver(actionReceiver, filter);
        }
    }

    /**
     * Posts the refresh stop to the UI thread, so it can be called from background work.
     */
    public void runOnUi(){
        runOnUiThread(new StopRefreshRunnable(this));
    }

    /**
     * Shows the toast and writes the new favourite flag to both topic tables, so lists backed by
     * either stay in step.
     */
    @Override
    public void setFavoriteState(long topicId, boolean favor) {
        showFavorToast(favor);
        TopicDao.getInstance().setFavorited(topicId,favor);
        JingHuaDao.getInstance().setFavorited(topicId, favor);
    }


    @Click
    public void backBtnClicked(View v) {
        finishWithResult(false);
    }

    /**
     * Public entry used by code outside this file after a deletion, so the caller is told to drop
     * the topic.
     */
    public void finishWithDeleted() {
        finishWithResult(true);
    }


    /**
     * Focusing the edit field is delayed 100 ms, letting the current click finish first.
     */
    @Click
    public void commentLayoutEmptyClicked(){
        AppConfig.postDelayed(new FocusEditRunnable(this),100);
    }


    /**
     * Broadcasts the topic id under "action_delete_comment" to whichever receivers in the app
     * listen for that action.
     */
    public void broadcastDeleteComment() {
        Intent intent = new Intent("action_delete_comment");
        intent.putExtra("topicId", topicId);
        sendBroadcast(intent);
    }

    /**
     * Needs topicData loaded. It passes the topic's current flags and author to the popup, which
     * fetches the current status before it shows.
     */
    public void showMoreMenu() {
        TopicActionParams apiParameter = new TopicActionParams();
        apiParameter.setEssence(topicData.isJinghua());
        apiParameter.setTop(topicData.isZhiding());
        apiParameter.setUserId(topicData.getAuthorId());
        apiParameter.setTopicId(topicData.getTopicId());
        new JinyanManagerPopup(this, getWindow().getDecorView(), apiParameter,new TopicFlagChangeListener(this)).fetchJinyanStatus();
    }


    @Override
    public void onDataLoaded() {
        ShareManager.getInstance().showShareDialog("",null,null);
    }

    @Override
    public void onDataChanged() {
        commentLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public String getStatName() {
        return "帖子详情";
    }

    @Override
    public void onDataCleared() {
        commentLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Only successful results are handled. The three reply-bar codes go back to the reply
     * controller, which must exist by then since it started those requests. The other code stores
     * a comment's updated reply list in the comment controller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 11171:
                case 11172:
                case 11173:
                    replyController.onActivityResult(requestCode,resultCode,data);
                    break;
                case 12041702:{
                    //保存评论的回复列表
                    long commentId = data.getLongExtra("comment_id", -1);
                    String replies = data.getStringExtra("comment_reply_list");
                    topicController.saveReplies(commentId, replies);
                    break;
                }
            }
        }
    }

    /**
     * Saves sort order, author filter, page and first visible row only in normal reading, so a
     * floor jump does not overwrite the user's saved place. The saved row is what scheduleScroll
     * restores next time.
     */
    @Override
    protected void onDestroy() {
        if (actionReceiver != null) unregisterReceiver(actionReceiver);
        if (topicController != null && commentStartFloorId == -1) {
            //只有处于非指定楼的阅读模式下才需要保存配置
            TopicConfigEntity configData = topicController.loadTopicConfig();
            configData.setDesc(topicController.isDesc2());
            configData.setOnlyAuthor(topicController.isOnlyAuthor());
            configData.setCurrentFloor(((ListView) topicInfoListView.getRefreshableView()).getFirstVisiblePosition());
            configData.setCurrentPage(topicController.getCurrentPage());
            topicController.saveTopicConfig(configData);
        }
        super.onDestroy();
    }

    /**
     * Back goes through finishWithResult so the caller always gets a result, never a cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A manual refresh leaves floor-jump mode and paging, swaps the refresh icon for a spinner,
     * and reloads while keeping the current filter settings.
     */
    @Click
    public void refreshImageClicked() {
        resetFloorState();
        findViewById(ViewIds.refresh_image).setVisibility(View.GONE);
        findViewById(ViewIds.refresh_list_progress).setVisibility(View.VISIBLE);
        topicController.setPaging(false);
        topicController.refreshKeepFeature();
    }

    /**
     * Position 2 lands just below the topic header, at the first comment row.
     */
    @Click
    public void topPanelClicked(){
        ((ListView) topicInfoListView.getRefreshableView()).setSelection(2);
    }
}
