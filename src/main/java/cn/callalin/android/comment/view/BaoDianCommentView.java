/*
 * Builds and drives a comment panel: a pager of featured comments with indicator dots, a list of
 * regular comments that each show at most one remark, a load-more button, and a state switcher for
 * loading, list, no-network, error and blank. Setting a topic clears the panel and starts a
 * background load; applyResult then merges the page into the comments list and the static remark
 * map, rebuilds views and picks a state. Night mode and background color are applied only while
 * views are built, so their setters rebuild everything.
 */
package cn.callalin.android.comment.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.comment.ApiConfig;
import cn.callalin.android.comment.DrawableIds;
import cn.callalin.android.comment.AnimRes;
import cn.callalin.android.comment.ColorRes;
import cn.callalin.android.comment.LayoutResources;
import cn.callalin.android.comment.ViewIds;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.util.TimeUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoDianCommentView extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    Handler handler = new Handler();
    // 用于存放点评的map,key->commentId
    public static Map<Integer, List<RemarkEntity>> remarksByComment = new HashMap<Integer, List<RemarkEntity>>();
    String topic;
    String placeToken;

    boolean loading;
    /**
     * Featured comments from the last page that had any; once non-null, the night-mode and color
     * setters use it to decide whether to rebuild the pager.
     */
    List<CommentEntity> jingHuaComments;

    /**
     * One inflated page per featured comment, in the same order; the pager adapter and the dot
     * array are both sized from it.
     */
    private List<View> jingHuaViews = new ArrayList<View>(5);
    /**
     * Regular comments accumulated across pages; rows read it by index, so it should change only
     * together with a refreshCommentViews call.
     */
    List<CommentEntity> comments = new ArrayList<CommentEntity>();
    /**
     * downY is recorded on touch-down so onTouch can measure vertical travel.
     */
    private float downX, downY;
    /**
     * Page size passed to each load; it stays 0 until setLimit is called.
     */
    private int limit;

    // //////// 定义各种控件 ////////
    private ViewPager jingHuaPager;
    private LinearLayout commentContainer;
    private TextView loadMoreButton;
    private ImageView[] dots;
    private LinearLayout dotsLayout;
    private TextView noNetTip;
    private TextView noDataTip;
    private ViewSwitcher stateSwitcher;// 用于处理无网、无评论等

    private BaoDianPagerAdapter pagerAdapter;
    /**
     * 0 means no custom color; rows and featured pages then keep their layout background, and
     * night mode ignores this value.
     */
    private int backgroundColor;
    private DisplayImageOptions headOptions;
    private AnimationSet loadingAnimation;

    private ImageLoadingListener imageLoadListener = new ImageFadeInListener();

    /**
     * Set only after initialize2 accepts a non-blank token.
     */
    private boolean initialized;

    /**
     * 夜间模式
     */
    private boolean nightMode;
    private String pendingTopic;
    /**
     * Index of the dot that is currently enabled, so onPageSelected knows which one to turn off.
     */
    private int currentDot;

    public BaoDianCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaoDianCommentView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Prepares avatar options, inflates the layout, registers this view as the pager listener and
     * starts the spinner, then ends on the blank state until data arrives.
     */
    private void initView(Context context) {
        headOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableIds.ic_default_head)
                .showImageForEmptyUri(DrawableIds.ic_default_head)
                .showImageOnFail(DrawableIds.ic_default_head).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(100)).build();

        // 初始化加载动画
        loadingAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, AnimRes.circle_loading);

        // 获取整个布局并添加到当前控件上
        View rootView = View.inflate(context, LayoutResources.view_comment_baodian, null);
        // 获取无网、无数据View，进行状态分发
        stateSwitcher = (ViewSwitcher) rootView.findViewById(ViewIds.view_comment_header_switcher);
        noNetTip = (TextView) rootView.findViewById(ViewIds.header_tip_no_net_fuck);
        noDataTip = (TextView) rootView.findViewById(ViewIds.view_comment_header_no_data);
        jingHuaPager = (ViewPager) rootView.findViewById(ViewIds.view_comment_vp_jinghua);
        dotsLayout = (LinearLayout) rootView.findViewById(ViewIds.view_comment_header_dots);
        jingHuaPager.setOnPageChangeListener(this);
        loadMoreButton = (TextView) rootView.findViewById(ViewIds.btn_all);
        commentContainer = (LinearLayout) rootView.findViewById(ViewIds.view_comment_header_comment);
        ImageView animImageView = (ImageView) rootView.findViewById(ViewIds.loading);
        animImageView.startAnimation(loadingAnimation);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // The inflated layout becomes this view's content, full width and wrapping its height.
        this.addView(rootView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showBlank();
    }

    /**
     * 加载指定开始页数的评论数据
     */
    private void loadComments(boolean isReload, final int start, final int limit) {
        // A negative start is ignored. An empty list switches to the blank state while the request
        // runs; otherwise the current rows stay visible. The request runs in LoadCommentsTask on a
        // new thread, which receives this view, the range and the reload flag.
        if (start < 0) {
            return;
        }
        if (StringUtils.isEmpty(comments)) {
            showBlank();
        }

        new Thread(new LoadCommentsTask(this, start, limit, isReload)).start();
    }

    /**
     * 应用服务器结果
     */
    void applyResult(boolean isReload, CommentPageData pageData) {
        // Turns a loaded page into views; it changes widgets, so it must run on the UI thread. It
        // first selects child 0, and the branches below then choose the final state.
        loading = false;
        showLoading();

        // A null page means the load failed; the error or no-network state replaces the panel only
        // when nothing is listed yet, so earlier pages stay visible after a failed load-more.
        if (pageData == null) { // 说明服务器返回了null数据
            if (StringUtils.isNetworkAvailable()) {
                // 网络有链接，服务器failed
                if (StringUtils.isEmpty(comments)) {
                    showError();
                }
            } else { // 无网，彻底无网
                if (StringUtils.isEmpty(comments)) {
                    showNoNet();
                }
            }
        } else {
            // A zero or negative total counts as 0, which later hides the load-more button.
            int total = 0;
            if (pageData.getTotal() > 0) {
                total = pageData.getTotal();
            }
            // 如果该页有精华评论
            final List<CommentEntity> jingHuaComments = pageData.getJingHuaComments();
            // Featured comments replace the previous pager contents completely and the dots are
            // rebuilt to match; a page without them hides both the pager and the dots.
            if (StringUtils.isNotEmpty(jingHuaComments)) {
                jingHuaPager.setVisibility(View.VISIBLE);
                dotsLayout.setVisibility(View.VISIBLE);
                this.jingHuaComments = jingHuaComments;
                getJingHuaView();
                setupDots();
                showList();
            } else {
                jingHuaPager.setVisibility(View.GONE);
                dotsLayout.setVisibility(View.GONE);
            }
            // 如果该页有普通评论
            final List<CommentEntity> comments = pageData.getComments();
            // Remarks are merged before rows are rebuilt, because each row looks up its remarks
            // only while it is created. A reload clears the list first, so it replaces the list
            // instead of extending it.
            if (StringUtils.isNotEmpty(comments)) {
                Map<Integer, List<RemarkEntity>> remarks = pageData.getRemarkMap();
                if (!StringUtils.isEmpty(remarks)) {
                    remarksByComment.putAll(remarks);
                }
                if (isReload) {
                    this.comments.clear();
                }
                showList();
                this.comments.addAll(comments);
                refreshCommentViews();
            }
            // 该刷新的都刷新了，至此需要判断未加载的数据中是否还有该页类型数据
            int count = this.comments.size();
            // An empty list ends in the error or no-network state even when featured comments were
            // just shown, because this check runs after the earlier showList.
            if (count <= 0) {// 如果还找不到
                if (StringUtils.isNetworkAvailable()) {
                    showError();
                } else {
                    showNoNet();
                }
            } else {
                // Example: a total of 25 with 10 loaded shows the button; a total of 10 with 10
                // loaded hides it.
                if (total > count) {
                    loadMoreButton.setVisibility(View.VISIBLE);
                } else {
                    loadMoreButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Drops every row and inflates one for each entry in comments, so each row's click listener
     * gets its current index. A nonzero background color is applied only in day mode.
     */
    private void refreshCommentViews() {
        if (commentContainer != null && commentContainer.getChildCount() > 0) {
            commentContainer.removeAllViews();
        }
        for (int i = 0; i < comments.size(); i++) {
            View view = createCommentView(i);
            if (!nightMode && backgroundColor != 0) {
                view.setBackgroundColor(backgroundColor);
            }
            commentContainer.addView(view);
        }
    }

    /**
     * Empties the list and loads from offset 0 with the current limit; the reload flag makes
     * applyResult replace the list instead of appending to it.
     */
    private void reload() {
        clearAll();
        loadComments(true, 0, limit);
    }

    /**
     * Empties the regular list and the featured views, drops the adapter and hides load-more; the
     * static remark map and the row views already on screen stay until the next rebuild.
     */
    private void clearAll() {
        if (comments != null) {
            comments.clear();
        }
        if (jingHuaViews != null) {
            jingHuaViews.clear();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                pagerAdapter = null;
            }
        }
        loadMoreButton.setVisibility(GONE);
    }

    /**
     * 设置精华view的小圆点
     */
    private void setupDots() {
        // One dot per featured page, each tagged with its index and disabled except the first. It
        // is reached only after getJingHuaView has built at least one page. Padding is in raw
        // pixels.
        LayoutParams mParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dotCount = jingHuaViews.size();
        dots = new ImageView[dotCount];
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
        }
        for (int i = 0; i < dotCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(mParams);
            imageView.setPadding(10, 2, 10, 2);
            imageView.setImageResource(DrawableIds.cv_indicator);
            dots[i] = imageView;
            imageView.setEnabled(false);
            imageView.setTag(Integer.valueOf(i));
            dotsLayout.addView(imageView);
        }

        // Marks page 0 as current, matching the first page of a freshly set adapter.
        dots[0].setEnabled(true);
        currentDot = 0;
    }

    /**
     * State switcher children as used here: 3 error, 0 loading, 2 no network, 1 list, 4 blank.
     */
    private void showError() {
        stateSwitcher.setDisplayedChild(3);
    }

    private void showLoading() {
        stateSwitcher.setDisplayedChild(0);
    }

    /**
     * 根据精华评论生成View并设置到ViewPager
     */
    private void getJingHuaView() {
        // Rebuilds all featured pages from jingHuaComments and then installs a new adapter; the
        // old adapter is notified after the clear, before it is replaced.
        int size = jingHuaComments.size();
        // 将原有的View清掉，然后重新添加
        if (jingHuaViews.size() > 0) {
            jingHuaViews.clear();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                pagerAdapter = null;
            }
        }
        for (int i = 0; i < size; i++) {
            CommentEntity comment = jingHuaComments.get(i);
            View jingHuaView = View.inflate(getContext(), LayoutResources.item_list_comment_baodian, null);
            // setLayerType exists from API 11, so older versions skip it.
            if (Build.VERSION.SDK_INT > 10) {
                jingHuaView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            TextView content = (TextView) jingHuaView.findViewById(ViewIds.item_comment_msg);
            ImageView headImageView = (ImageView) jingHuaView.findViewById(ViewIds.item_comment_head);
            TextView nickName = (TextView) jingHuaView.findViewById(ViewIds.item_comment_nickname);
            TextView commentTime = (TextView) jingHuaView.findViewById(ViewIds.item_comment_time);
            ImageView hotImageView = (ImageView) jingHuaView.findViewById(ViewIds.item_comment_iv_recommend);
            // When ApiConfig reports that the feature is disabled, the remark icon is hidden on
            // featured pages as well.
            if (!ApiConfig.isEnabled()) {
                jingHuaView.findViewById(ViewIds.item_comment_iv_remark).setVisibility(View.GONE);
            }
            // 亮夜间模式
            if (nightMode) {// 设置为夜间模式
                nickName.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
                content.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
                commentTime.setTextColor(getResources().getColor(ColorRes.time_text_color_night));
                jingHuaView.setBackgroundResource(ColorRes.bg_category_night);
            } else {// 设置为白天模式
                nickName.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
                content.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
                commentTime.setTextColor(getResources().getColor(ColorRes.time_text_color_day));
                jingHuaView.setBackgroundResource(ColorRes.bg_category_day);
            }
            // Featured pages always show the recommend icon, while rows show it only for cream
            // comments.
            hotImageView.setVisibility(VISIBLE);
            content.setText(comment.getContent());
            String userName = comment.getNickName();
            // A blank nickname falls back to an anonymous label; regular rows show the nickname as
            // it is.
            if (StringUtils.isBlank(userName)) {
                userName = "匿名用户";
            }
            nickName.setText(userName);
            commentTime.setText(TimeUtils.formatTime(comment.getSendTime()));

            ImageLoader.getInstance().displayImage(comment.getHeadUrl(), headImageView, headOptions, imageLoadListener);
            View lineLayout = jingHuaView.findViewById(ViewIds.image_line);
            // Featured pages hide the divider line that rows keep.
            lineLayout.setVisibility(GONE);
            // A custom color overrides the day background set just above.
            if (!nightMode && backgroundColor != 0) {
                jingHuaView.setBackgroundColor(backgroundColor);
            }
            jingHuaViews.add(jingHuaView);
        }
        // The adapter is created only after every page has been built.
        pagerAdapter = new BaoDianPagerAdapter(this, jingHuaViews);
        jingHuaPager.setAdapter(pagerAdapter);
    }

    private void showNoNet() {
        stateSwitcher.setDisplayedChild(2);
    }

    private void showList() {
        stateSwitcher.setDisplayedChild(1);
    }

    private void showBlank() {
        stateSwitcher.setDisplayedChild(4);
    }

    /**
     * Public hook to rebuild rows, for instance after remarksByComment has changed, since rows
     * read remarks only while they are built.
     */
    public void refresh() {
        refreshCommentViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Enables the newly selected dot, disables the previous one and records the new index; the
     * dots must have been set up for the current adapter.
     */
    @Override
    public void onPageSelected(int position) {
        dots[position].setEnabled(true);
        dots[currentDot].setEnabled(false);
        currentDot = position;
    }

    /**
     * Hides the soft keyboard for the given view's window, but only when the input method manager
     * reports itself active.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Puts the new comment at index 0, which shifts every existing comment by one. The full
     * rebuild in refreshCommentViews then replaces the rows and gives each one a listener with its
     * new index. Nothing happens when the container is missing.
     */
    public void addComment(CommentEntity comment) {
        if (commentContainer != null) {
            comments.add(0, comment);
            View commentView = createCommentView(0);
            commentContainer.addView(commentView, 0);
            if (commentContainer.getChildCount() > 2) {
                commentContainer.removeViewAt(commentContainer.getChildCount() - 1);
            }
            refreshCommentViews();
        }
    }

    /**
     * Blank topics are logged and ignored, and an equal topic does nothing, so repeating the same
     * value does not reload. Any new topic clears the panel and loads from 0 with whatever limit
     * was set before this call.
     */
    public void setTopic(String topic) {
        if (StringUtils.isBlank(topic)) {
            Log.e("CommentView", "topic must not be null");
            return;
        }

        if (this.topic != null && this.topic.equals(topic)) {
            return;
        }
        pendingTopic = topic;
        this.topic = topic;
        reload();
    }

    /**
     * 初始化控件，此方法只可调用一次
     *
     * @throws Exception
     */
    public void initialize2(String context, String placeToken) throws Exception {
        // Only the first call with a non-blank token takes effect, and later calls are logged and
        // dropped. The flag is set after validation, so a call that throws can be retried.
        if (initialized) {
            Log.w("Larkin", "initialize(..)只可调用一次，本次调用被吃掉。");
            return;
        }
        if (StringUtils.isBlank(placeToken)) {
            throw new Exception("palceToken or topic must be not null");
        }
        this.placeToken = placeToken;
        initialized = true;
    }

    /**
     * 发表评论
     *
     * @param sendListener 提交后的监听
     */
    public void submitComment(final String content, final int[] categories,
                              final OnSendListener sendListener) {
        // 验证信息的正确性
        if (StringUtils.isBlank(content)) {
            Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit counts String length in UTF-16 units, so 140 Chinese characters pass and 141
        // are rejected.
        if (content.length() > 140) {
            Toast.makeText(getContext(), "评论内容超过最大长度限制", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sending runs off the UI thread in SendCommentTask, which receives the text, categories
        // and listener.
        new Thread(new SendCommentTask(this, content, categories, sendListener)).start();
    }

    /**
     * Restyles the state views and the load-more button, then rebuilds the featured pages (if any
     * were loaded) and the rows, because colors are applied only while views are built.
     */
    public void setNightMode(boolean isNight) {
        nightMode = isNight;
        if (nightMode) {// 亮夜间模式
            // 修改无网、无数据等的样式
            stateSwitcher.setBackgroundResource(ColorRes.bg_category_night);
            noNetTip.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            noDataTip.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            Drawable nocmt = getResources().getDrawable(DrawableIds.ic_no_comment_night);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have empty bounds and not appear.
            nocmt.setBounds(0, 0, nocmt.getMinimumWidth(), nocmt.getMinimumHeight());
            noDataTip.setCompoundDrawables(null, nocmt, null, null);

            loadMoreButton.setBackgroundResource(DrawableIds.btn_comment_loadmore_night);
            loadMoreButton.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
        } else {// 白天模式
            // 修改无网、无数据等的样式
            stateSwitcher.setBackgroundResource(ColorRes.bg_category_day);
            noNetTip.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            noDataTip.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            Drawable nocmt = getResources().getDrawable(
                    DrawableIds.ic_no_comment);
            nocmt.setBounds(0, 0, nocmt.getMinimumWidth(),
                    nocmt.getMinimumHeight());
            noDataTip.setCompoundDrawables(null, nocmt, null, null);

            loadMoreButton.setBackgroundResource(DrawableIds.btn_comment_loadmore);
            loadMoreButton.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
        }
        if (jingHuaComments != null) {
            getJingHuaView();
        }
        refreshCommentViews();
    }

    /**
     * Inflates one row for comments.get(position), so the position must be a valid index. The
     * click listener keeps that position, which is why rows are rebuilt whenever the list shifts.
     */
    public View createCommentView(int position) {
        View commentView = View.inflate(getContext(), LayoutResources.item_list_comment_baodian, null);
        commentView.setOnClickListener(new BaoDianCommentClickListener(this, position));
        LinearLayout remarkLayout = (LinearLayout) commentView.findViewById(ViewIds.item_comment_content);
        ImageView hotImageView = (ImageView) commentView.findViewById(ViewIds.item_comment_iv_recommend);
        TextView content = (TextView) commentView.findViewById(ViewIds.item_comment_msg);
        ImageView headImageView = (ImageView) commentView.findViewById(ViewIds.item_comment_head);
        TextView nickName = (TextView) commentView.findViewById(ViewIds.item_comment_nickname);
        ImageView remarkIV = (ImageView) commentView.findViewById(ViewIds.item_comment_iv_remark);
        TextView commentTime = (TextView) commentView.findViewById(ViewIds.item_comment_time);
        TextView remark = (TextView) commentView.findViewById(ViewIds.item_comment_tv_remark);
        Button loadMoreRemarkButton = (Button) commentView.findViewById(ViewIds.item_comment_remark_loadmore);
        View lineImageView = commentView.findViewById(ViewIds.image_line);
        final CommentEntity comment = comments.get(position);
        if (!ApiConfig.isEnabled()) {
            remarkIV.setVisibility(View.GONE);
        }
        // 亮夜间模式
        if (nightMode) {// 设置为夜间模式
            nickName.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            content.setTextColor(getResources().getColor(ColorRes.common_text_color_night));
            commentTime.setTextColor(getResources().getColor(ColorRes.time_text_color_night));
            lineImageView.setBackgroundColor(getResources().getColor(ColorRes.divider_color_night));
            commentView.setBackgroundResource(ColorRes.bg_category_night);
        } else {// 设置为白天模式
            nickName.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            content.setTextColor(getResources().getColor(ColorRes.common_text_color_day));
            commentTime.setTextColor(getResources().getColor(ColorRes.time_text_color_day));
            lineImageView.setBackgroundColor(getResources().getColor(ColorRes.divider_color_day));
            commentView.setBackgroundResource(ColorRes.bg_category_day);
        }

        remarkIV.setOnClickListener(new CommentReplyListener(this, comment));
        // isCream returns a number; any positive value shows the recommend icon.
        if (comment.isCream() > 0) {
            hotImageView.setVisibility(VISIBLE);
        } else {
            hotImageView.setVisibility(GONE);
        }
        content.setText(comment.getContent());
        nickName.setText(comment.getNickName());
        commentTime.setText(TimeUtils.formatTime(comment.getSendTime()));
        content.setText(comment.getContent());

        ImageLoader.getInstance().displayImage(comment.getHeadUrl(), headImageView, headOptions, imageLoadListener);
        // Remarks come from the shared static map by comment id; a row built before its remarks
        // are merged shows none until it is rebuilt.
        List<RemarkEntity> remarks = remarksByComment.get(comment.getCommentId());
        if (StringUtils.isNotEmpty(remarks)) {
            // The more-remarks button appears at 3 or more remarks. Example: with 2 remarks the
            // row shows one line and no button; with 4 it shows one line and the button.
            if (remarks.size() >= 3) {
                loadMoreRemarkButton.setVisibility(View.VISIBLE);
            } else {
                loadMoreRemarkButton.setVisibility(View.GONE);
            }
            remarkLayout.setVisibility(View.VISIBLE);
            if (remarkLayout.getChildCount() > 0) {
                remarkLayout.removeAllViews();
            }
            // The loop runs once, so only the first remark is shown.
            for (int i = 0; i < 1; i++) { // 仅显示一条点评
                View remarkView = View.inflate(getContext(), LayoutResources.view_remark, null);
                TextView reamrkTV = (TextView) remarkView
                        .findViewById(ViewIds.view_remark_content);
                // Renders the nickname, remark text and formatted time in one line through
                // Html.fromHtml, with the nickname and the time in their own font colors.
                reamrkTV.setText(Html.fromHtml("<font color=#2d8ae6>"
                        + remarks.get(i).getNickname()
                        + "</font>："
                        + remarks.get(i).getRemark()
                        + "   <font color=#a09f9f>"
                        + TimeUtils.formatTime(remarks.get(i).getUpdateTime())
                        + "</font>"));
                remarkLayout.addView(remarkView);
            }
        } else {
            loadMoreRemarkButton.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden.
        loadMoreRemarkButton.setOnClickListener(new CommentDetailListener(this, comment));
        return commentView;
    }

    /**
     * Keeps a parent from taking horizontal swipes on the featured pager. On touch-down with more
     * than one page it asks the pager's parent not to intercept; a vertical move of 15 dp or more
     * hands events back, and lifting the finger always does. Returning false lets the touched view
     * still handle the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                downX = currentX;
                downY = currentY;
                // 如果有2个以上的View，则不让父view拦截view事件
                if (pagerAdapter.getCount() > 1) {
                    jingHuaPager.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                if (Math.abs(downY - currentY) >= StringUtils.dipToPx(15)) {
                    jingHuaPager.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_UP:// 抬起
                jingHuaPager.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    /**
     * A null listener is ignored, so any earlier listener stays in place.
     */
    public void setAllButtonOnclickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            if (loadMoreButton != null) {
                loadMoreButton.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 设置装评论的View的背景颜色
     *
     * @param color
     */
    public void setCommentViewBackgroundColor(int color) {
        // Stores the color for later builds, paints the state switcher with it, and rebuilds
        // featured pages and rows so existing views pick it up; in night mode, rows and pages keep
        // their night background.
        backgroundColor = color;
        stateSwitcher.setBackgroundColor(color);
        if (jingHuaComments != null) {
            getJingHuaView();
        }
        refreshCommentViews();
    }

    /**
     * Call before setTopic: reload reads limit when it starts a load, so a later change affects
     * only the next reload.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
