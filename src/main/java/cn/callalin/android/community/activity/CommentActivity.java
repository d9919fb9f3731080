/*
 * Shows one comment with its replies: the comment's author, tag, floor, time, text and images sit
 * in a list header above a reply list, and a reply input bar is added to the page. afterViews
 * reads the comment id, registers the reply receiver, builds the title bar, header and list, then
 * starts the reply controller and asks the comment controller for cached data. The comment
 * controller reports back through onSuccess or onError. onSuccess stores the comment and only then
 * binds header, input bar and images, because every bind step reads it. Leaving by back key or
 * back button hands the reply entities (as JSON) and the comment id back to the caller.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.CommentReplyAdapter;
import cn.callalin.android.community.api.ReplyApi;
import cn.callalin.android.community.api.data.PublishCommentReplyData;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.util.ImageLoaderHelper;
import cn.callalin.android.community.controller.CommentCallback;
import cn.callalin.android.community.controller.CommentController;
import cn.callalin.android.community.controller.CommentReplyController;
import cn.callalin.android.community.controller.SendReplyDialog;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.community.db.data.ImageData;
import cn.callalin.android.community.db.data.ImageInfoData;
import cn.callalin.android.community.view.ImageColumnView;
import cn.callalin.android.community.view.ImageListConfig;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

@ContentView(resName = "comment")
public class CommentActivity extends InterceptorActivity implements CommentCallback {


    /**
     * Broadcast action the receiver registered in afterViews listens for; onDestroy unregisters
     * that receiver.
     */
    private static final String ACTION_REPLY_OK = "ReplyCommentController_action_reply_comment_ok";

    /**
     * Extra keys used both for the result intent and, for COMMENT_ID, for reading the id from the
     * starting intent.
     */
    private static final String COMMENT_REPLY_LIST = "comment_reply_list";
    private static final String COMMENT_ID = "comment_id";


    /**
     * A value of 0 (extra absent) is replaced with 2 in afterViews.
     */
    @Extra("from")
    int fromWhere;

    /**
     * Cleared on first use in showKeyboardIfNeeded, so a later bindData does not open the keyboard
     * again.
     */
    @Extra("auto_show_keyboard")
    private boolean autoShowKeyboard;

    /**
     * Read from the "auto_reply_id" extra; -1 means no reply was chosen, and the input bar keeps
     * its plain comment target.
     */
    private long replyId;

    @Extra("auto_reply_name")
    private String autoReplyName;

    @ViewById
    private View loading;

    @ViewById
    private LinearLayout commentLayout;

    /**
     * -1 when the extra is missing, which makes afterViews finish at once.
     */
    private long commentId;

    @ViewById
    private PullToRefreshListView replyListView;

    private CommentReplyAdapter replyAdapter;

    private View headerView;

    private ImageView avatarImage;

    private TextView authorNameText,
            authorTag,
            floorText,
            timeText,
            contentText;

    private LinearLayout imageListPanel;
    private ImageColumnView imageGridView;


    /**
     * 回帖数据控制器
     */
    CommentReplyController replyController;
    private ReplyApi commentApi;
    CommentController commentLoader;

    /**
     * Static, so every instance shares the one lazily built set of avatar options.
     */
    private static DisplayImageOptions displayOptions;
    private ReplyOkReceiver replyReceiver;


    /**
     * Null until onSuccess; bindHeader, setupInputPanel, getImageInfoList and sendReply all
     * dereference it.
     */
    CommentData comment;

    /**
     * 发回帖输入栏控制器
     */
    SendReplyDialog inputController;


    private TextView onlyAuthorView;


    /**
     * Empty body: the calls made with action labels have no effect.
     */
    void trackAction(String action) {
    }

    @Override
    public String getStatName() {
        return "回复详情";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is still null if afterViews finished early for a missing comment id.
        if (replyReceiver != null) {
            unregisterReceiver(replyReceiver);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through returnResult so the caller gets the reply list; returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 绑定页面数据
     */
    private void bindData() {
        // Order matters: setupInputPanel must create inputController before showKeyboardIfNeeded
        // may set a target on it.
        bindHeader();

        setupInputPanel();

        bindImages();


        showKeyboardIfNeeded();
    }

    private void showKeyboardIfNeeded() {
        if (autoShowKeyboard) {
            autoShowKeyboard = false;

            // With a reply id the prompt becomes the default text for a blank name, otherwise the
            // name wrapped as "回复 name :", e.g. "abc" gives "回复 abc :".
            if (replyId != -1) {
                if (StringUtils.isBlank(autoReplyName)) {
                    autoReplyName = "我也说一句";
                } else {
                    autoReplyName = "回复 " + autoReplyName + " :";
                }
                PublishCommentReplyData target = new PublishCommentReplyData();
                target.setCommentId(comment.getCommentId());
                target.setReplyId(replyId);
                inputController.setTarget(autoReplyName, target);
            }


            // The keyboard is shown even when no reply id was given; the target then stays the one
            // from setupInputPanel.
            CommunityUtils.showKeyboardDelayed();
        }
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        ((TextView) findViewById(ViewIds.title_tv)).setText("回复详情");


        // The container is widened to wrap content so it can hold the text button added below.
        LinearLayout right_container = (LinearLayout) findViewById(ViewIds.action_right_container);
        right_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        right_container.setVisibility(View.VISIBLE);

        // The default right-side view is hidden; the text button takes its place.
        findViewById(ViewIds.action_right_view).setVisibility(View.GONE);


        onlyAuthorView = new TextView(this);
        onlyAuthorView.setText("查看主题");
        onlyAuthorView.setPadding(1, StringUtils.dipToPx(3), 0, StringUtils.dipToPx(3));
        // The size is converted to pixels first, so passing COMPLEX_UNIT_PX yields 12 dp on any
        // screen density.
        onlyAuthorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(12));
        onlyAuthorView.setTextColor(0xFFFFFFFF);
        onlyAuthorView.setBackgroundResource(Drawable2.topic_only_author_bg_n);
        onlyAuthorView.setOnClickListener(new CommentTopicClickListener(this));
        // This later call sets the final padding: 3 dp left and right, 1 dp top and bottom.
        onlyAuthorView.setPadding(StringUtils.dipToPx(3), StringUtils.dipToPx(1), StringUtils.dipToPx(3), StringUtils.dipToPx(1));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.setMargins(0, 0, StringUtils.dipToPx(10), 0);
        right_container.addView(onlyAuthorView, lp);
    }


    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // Inflated without a parent; setupReplyList attaches it to the list, so this must run
        // before that method.
        headerView = View.inflate(this, LayoutRes.comment_header, null);

        avatarImage = (ImageView) headerView.findViewById(ViewIds.avatar_image_view);

        authorNameText = (TextView) headerView.findViewById(ViewIds.author_name_text);

        authorTag = (TextView) headerView.findViewById(ViewIds.author_tag);
        floorText = (TextView) headerView.findViewById(ViewIds.floor_tv);
        timeText = (TextView) headerView.findViewById(ViewIds.time_text);
        contentText = (TextView) headerView.findViewById(ViewIds.comment_content_text);

        imageListPanel = (LinearLayout) headerView.findViewById(ViewIds.image_list_panel);
    }


    /**
     * 绑定头部数据
     */
    private void bindHeader() {
        // The avatar uses the shared options: cached in memory and on disk, drawn with rounded
        // corners.
        ImageLoaderHelper.getImageLoader().displayImage(comment.getAuthorAvatar(), avatarImage, getDisplayOptions());

        authorNameText.setText(CommunityUtils.identity(comment.getAuthorName()));

        // The board-manager tag wins when the author is both board manager and thread starter.
        if (comment.getEntity().isBoardManager()) {
            authorTag.setVisibility(View.VISIBLE);
            authorTag.setText("版主");
        } else if (comment.isLouzhu()) {
            authorTag.setVisibility(View.VISIBLE);
            authorTag.setText("楼主");
        } else {
            authorTag.setVisibility(View.GONE);
        }

        floorText.setText(comment.getFloorName());

        // The delete button and the divider at 257 share visibility from isDeleteable; the click
        // listener is attached either way.
        headerView.findViewById(ViewIds.delete_btn).setVisibility(comment.isDeleteable() ? View.VISIBLE : View.GONE);
        headerView.findViewById(ViewIds.delete_btn).setOnClickListener(new CommentDeleteClickListener(this));

        headerView.findViewById(ViewIds.comment_btn).setOnClickListener(new PublishReplyClickListener(this));

        headerView.findViewById(ViewIds.right_line).setVisibility(comment.isDeleteable() ? View.VISIBLE : View.GONE);


        // Publish time is shown relative to the current clock.
        timeText.setText(StringUtils.formatRelativeTime(comment.getPublishTime().getTime(), System.currentTimeMillis()));


        // Blank text hides the content view, so image-only comments leave no empty gap.
        if (StringUtils.isBlank(comment.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(comment.getContent());
        }
    }


    /**
     * 初始化回帖列表
     */
    private void setupReplyList() {
        replyAdapter = new CommentReplyAdapter(this);

        replyListView.setBackgroundColor(0xFFFFFFFF);

        ((ListView) replyListView.getRefreshableView()).setDividerHeight(10);

        // Pull-to-refresh is off; the refresh image (refreshImageClicked) reloads instead.
        replyListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ((ListView) replyListView.getRefreshableView()).setDivider(getResources().getDrawable(Drawable2.default_image_bg));
        ((ListView) replyListView.getRefreshableView()).setCacheColorHint(Color.TRANSPARENT);

        ((ListView) replyListView.getRefreshableView()).addHeaderView(headerView, null, false);

        // The header was added before the adapter, with isSelectable false, so taps on it do not
        // count as list item clicks.
        replyListView.setAdapter(replyAdapter);
    }


    /**
     * 初始化输入栏
     */
    private void setupInputPanel() {
        // Guard so a second onSuccess, such as cache followed by network, does not add a second
        // input bar; the first target carries only the comment id and an empty prompt.
        if (inputController == null) {
            inputController = new SendReplyDialog(this);

            PublishCommentReplyData target = new PublishCommentReplyData();
            target.setCommentId(comment.getCommentId());
            inputController.setTarget("", target);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            commentLayout.addView(inputController.getRootView(), lp);
        }
    }


    /**
     * 通过imageLoader加载图文列表
     */
    private void bindImages() {
        List<ImageInfoData> imageInfos = getImageInfoList();
        // No images hides the panel; otherwise the grid view is built on first bind and reused
        // later, with only its data swapped and images redrawn.
        if (StringUtils.isEmpty(imageInfos)) {
            imageListPanel.setVisibility(View.GONE);
        } else {

            imageListPanel.setVisibility(View.VISIBLE);

            if (imageGridView == null) {

                ImageListConfig config = new ImageListConfig();
                config.setBackgroundRes(Drawable2.default_image_bg);
                config.setImageInfos(imageInfos);
                config.setItemMargin(StringUtils.dipToPx(10));
                config.setListener(new ImageClickListener(this));

                this.imageGridView = new ImageColumnView(this, config);
                imageListPanel.addView(imageGridView);
            } else {
                imageGridView.getData().setImageInfos(imageInfos);
                imageGridView.refreshImages();

            }

        }
    }

    /**
     * 从话题信息对象中取查看大图需要的数据
     */
    private List<ImageInfoData> getImageInfoList() {
        // Maps each ImageData to its detail in order; a comment without images yields an empty
        // list.
        List<ImageInfoData> list = new ArrayList<ImageInfoData>();
        for (ImageData it : comment.getImageList()) {
            list.add(it.getDetail());
        }
        return list;
    }

    private DisplayImageOptions getDisplayOptions() {
        // Built once: 100 is the corner radius for the rounded avatar, and zan_user shows while
        // loading.
        if (displayOptions == null) {
            DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
            b.cacheInMemory(true);
            b.cacheOnDisk(true);
            b.displayer(new RoundedBitmapDisplayer(100));
            b.showImageOnLoading(Drawable2.zan_user);
            displayOptions = b.build();
        }
        return displayOptions;
    }


    /**
     * 返回列表页并将回帖列表返回
     */
    final void returnResult() {
        Intent data = new Intent();


        // Collects the reply entities currently held by replyController; the JSON string and
        // comment id go back with RESULT_OK before the activity finishes.
        List<Object> list = new ArrayList<Object>();
        for (CommentReplyData it : replyController.getData()) {
            list.add(it.getReplyEntity());
        }

        data.putExtra(COMMENT_REPLY_LIST, JSON.toJSONString(list));
        data.putExtra(COMMENT_ID, commentId);

        this.setResult(RESULT_OK, data);
        this.finish();
    }


    @AfterViews
    public void afterViews() {


        Intent intent = getIntent();

        // Without a comment id nothing is set up and the receiver is never registered.
        commentId = intent.getLongExtra(COMMENT_ID, -1);
        if (commentId == -1) {
            this.finish();
            return;
        }


        if (fromWhere == 0) {
            fromWhere = 2;
        }

        // Not bound with @Extra, so it is read here with -1 as the "no reply" default.
        replyId = intent.getLongExtra("auto_reply_id", -1);

        commentApi = new ReplyApi();

        replyReceiver = new ReplyOkReceiver(this);
        IntentFilter replyFilter = new IntentFilter(ACTION_REPLY_OK);
        registerReceiver(replyReceiver, replyFilter);


        setupTitleBar();

        initHeaderView();
        setupReplyList();

        // Passes this as the callback that receives onSuccess and onError.
        commentLoader = new CommentController(this, commentId, this);

        replyController = new CommentReplyController(this, replyAdapter, commentId);
        // Replies start loading at once, independently of the comment itself.
        replyController.refresh();

        // Cached comment data arrives through onSuccess, which binds the page.
        commentLoader.loadCachedAsync();
    }


    /**
     * 当后退按钮被点击时
     * 保存当前帖子的回帖列表
     * 并传回帖子列表页面
     */
    @Click
    public void backBtnClicked() {
        returnResult();
        trackAction("退出");
    }


    /**
     * Fetches further replies through loadMore rather than restarting the list.
     */
    public void refreshReplies() {
        replyController.loadMore();
    }


    /**
     * 回帖列表加载成功后回调函数
     *
     * @param totalCount
     * @param listSize
     */
    public void onReplyListLoaded(int totalCount, int listSize) {


        // The split line under the header shows only while at least one reply is listed.
        if (listSize > 0) {
            headerView.findViewById(ViewIds.split_line).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(ViewIds.split_line).setVisibility(View.GONE);
        }


        // A zero total with replies already listed shows the "no more replies" toast.
        if (totalCount == 0 && listSize > 0) {
            StringUtils.showToast("已无更多跟帖");
        }


        replyListView.onRefreshComplete();

        // CommentShowRefreshRunnable runs 800 ms after each list load.
        AppConfig.postDelayed(new CommentShowRefreshRunnable(this), 800);
    }

    @Click
    public void refreshImageClicked() {
        // Swaps the refresh icon for a progress indicator, then reloads both replies and comment
        // from the network.
        findViewById(ViewIds.refresh_image).setVisibility(View.GONE);
        findViewById(ViewIds.refresh_list_progress).setVisibility(View.VISIBLE);

        replyController.refreshFromApi();
        commentLoader.refreshAsync();
        trackAction("刷新");
    }


    /**
     * 删除评论提示函数
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        // Codes other than these two are ignored; both handled cases toast, then post a task that
        // ends the page.
        switch (errorCode) {
            case -10302:
                //已删除的评论
                UiHelper.showToast("当前回帖已被删除");
                AppConfig.post(new CommentFinishTask(this));
                break;
            case -10301:
                //不存在的评论
                UiHelper.showToast("当前回帖不存在");
                AppConfig.post(new CommentExitTask(this));
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(CommentData comment) {
        // Stored before bindData, since every bind step reads this field.
        this.comment = comment;
        loading.setVisibility(View.GONE);

        bindData();
    }

    /**
     * @param atSomeBody 引用某个用户
     * @param currentId  准备回复该评论的id
     */
    public void sendReply(String atSomeBody, long currentId) {
        // Wraps the name as the reply prompt, e.g. "abc" becomes "回复 abc :".
        atSomeBody = "回复 " + atSomeBody + " :";

        PublishCommentReplyData target = new PublishCommentReplyData();
        target.setCommentId(comment.getCommentId());
        // The target carries both the comment id and the reply being answered.
        target.setReplyId(currentId);
        inputController.setTarget(atSomeBody, target);

        CommunityUtils.showKeyboardDelayed();
    }
}
