/*
 * Shows a list of reviews, either for one school when schoolId is above 0 or for a whole city by
 * cityCode, with a header for the school's logo, name, rating and student count and an input panel
 * for sending a new review. initViews reads the intent extras and builds the image options and API
 * client. initData then wires the list, header, footer and input panel and starts loading, so it
 * depends on initViews having run first. Paging state in page, requesting, allLoaded and
 * refreshing is shared with the callback, listener and runnable classes, each of which is given
 * this activity, and view updates are posted through AppConfig.post.
 */
package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.R;
import cn.callalin.android.jiaxiao.adapter.CommentAdapter;
import cn.callalin.android.jiaxiao.entity.CommentEntity;
import cn.callalin.android.jiaxiao.entity.SchoolDetailsEntity;
import cn.callalin.android.jiaxiao.entity.ScoreEntity;
import cn.callalin.android.jiaxiao.remote.RemoteExamApi;
import cn.callalin.android.jiaxiao.storage.CityPrefs;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.InputPanel;
import cn.callalin.android.jiaxiao.view.MyListView;
import cn.callalin.android.jiaxiao.view.RatingView;
import cn.callalin.android.jiaxiao.view.ScorePanel;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;
import cn.callalin.android.share.ShareManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Collections;
import java.util.List;

/**
 * 评论页面
 */
public class CommentActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {
    private ImageView schoolLogoView;
    private TextView schoolNameView;
    private RatingView ratingView;
    private TextView studentCountView;
    private RadioGroup switcherGroup;
    private DisplayImageOptions imageOptions;

    MyListView listView;
    View headerView;
    ViewSwitcher headerSwitcher;
    CommentAdapter adapter;
    InputPanel inputPanel;

    /**
     * Taken from the intent and may be null; loadNextPage only starts a load while it is still
     * null.
     */
    SchoolDetailsEntity school;
    /**
     * Set only in bindSchool when the school reports more than 0 images; a logo tap opens the
     * image waterfall only when this is true.
     */
    private boolean hasImages;
    ScorePanel scorePanel;
    /**
     * Assigned only for non-coach reviews, from CityPrefs; it is passed to the input panel, picks
     * the share key and is sent along with each review.
     */
    boolean showScorePanel;
    ScoreEntity scoreEntity;
    /**
     * Is 0 when the extra is missing, and any value of 0 or below switches the page to city mode.
     */
    long schoolId;

    private RemoteExamApi commentApi;
    View footerView;
    /**
     * Height of the load-more footer, measured in initData before the footer is attached.
     */
    int footerHeight;
    /**
     * Set at the start of every loadComments call and cleared only by resetList here.
     */
    boolean requesting;
    boolean allLoaded;
    boolean refreshing;
    /**
     * Page number sent with each load, starting at 1 and put back to 1 by resetList.
     */
    int page = 1;
    /**
     * Set just before a review is sent so that a second tap on send gets the "still on the way"
     * toast instead of sending twice.
     */
    boolean sending;

    int commentType;//0学员点评 1教练点评
    private String title;
    private String subTitle;

    private String cityCode;
    private String cityName;
    private ImageView loadingView;

    /**
     * Returns the list to its first-page state: empties the adapter, sets state 3 and clears the
     * request and all-loaded flags, so the next load starts again from page 1.
     */
    final void resetList() {
        if (adapter != null) {
            adapter.clearComments();
        }
        setState(3);
        page = 1;
        requesting = false;
        allLoaded = false;
        refreshCount();
    }

    /**
     * Reloads the current page, not page 1, passing the refreshing flag as the reload argument;
     * with no network it only shows a toast.
     */
    final void refresh() {
        if (StringUtils.isNetworkAvailable()) {
            startLoadingAnimation();
            scrollToLatest();
            loadComments(refreshing, false);
        } else {
            showToast("网络不给力");
        }
    }

    /**
     * Zeroes the footer's top padding and keeps its other paddings, then moves the list selection
     * toward the end.
     */
    private void scrollToLatest() {
        if (footerView != null) {
            footerView.setPadding(footerView.getPaddingLeft(), 0, footerView.getPaddingRight(), footerView.getPaddingBottom());
            listView.setSelection(listView.getBottom());
        }
    }

    /**
     * The footer image's background must be an AnimationDrawable, or the cast fails; a null
     * background is skipped.
     */
    private void startLoadingAnimation() {
        if (loadingView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    /**
     * Counts as empty until the adapter has been created.
     */
    final boolean isListEmpty() {
        return adapter != null ? adapter.isEmpty() : true;
    }

    @Override
    public void initData() {
        listView = (MyListView) findViewById(R.id.comment_list);

        inputPanel = (InputPanel) findViewById(R.id.input_panel);
        // Coach reviews (type 1) never turn on the score panel, so it stays false for them.
        if (commentType != 1) {
            showScorePanel = CityPrefs.isCityTimestampCurrent(schoolId);
        }
        inputPanel.setShowScorePanel(showScorePanel);
        inputPanel.getBtnSendMessage().setOnClickListener(this);
        inputPanel.getBtnRecommend().setOnClickListener(this);
        inputPanel.setCommentOnClickListener(new CommentInputClickListener(this));

        headerView = View.inflate(this, R.layout.jiaxiao__view_comment_header, null);
        // bindHeader assigns the logo, name, rating and count views that bindSchool writes to, so
        // it must run before bindSchool.
        bindHeader(headerView);
        listView.addHeaderView(headerView, null, true);

        footerView = View.inflate(AppConfig.getApplication(), R.layout.jiaxiao__view_list_footer_load_more, null);
        loadingView = (ImageView) footerView.findViewById(R.id.item_list_footer_loading);

        // The footer is measured before it is attached so its height is known.
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();

        // The footer is added as a non-selectable row.
        listView.addFooterView(footerView, null, false);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new ScrollLoadListener(this));

        // Starts with an empty list; the rows arrive later through CommentPageCallback.
        adapter = new CommentAdapter(Collections.emptyList());
        listView.setAdapter(adapter);

        findViewById(R.id.comment_school).setOnClickListener(this);
        findViewById(R.id.school_details_logo_root).setOnClickListener(this);

        bindSchool();
        setState(3);
        refreshCount();

        // Student reviews of a school also load the score info and, if no school came in the
        // intent, the school itself. City mode shows a school name on each row and hides the input
        // panel. Comments are loaded in every case.
        if (schoolId > 0) {
            if (commentType == 0) {
                loadSchoolInfo();
                loadNextPage();
            }
        } else {
            adapter.setShowSchoolName(true);
            inputPanel.setVisibility(View.GONE);
        }
        loadComments(refreshing, false);
    }

    private void loadSchoolInfo() {
        if (schoolId > 0) {
            commentApi.fetchItemAsync(schoolId, new ScoreCallback(this));
        }
    }

    private void loadNextPage() {
        // Runs only for non-coach reviews whose school was not passed in the intent.
        if (commentType != 1 && school == null) {
            AppConfig.execute(new CommentLoadRunnable(this));
        }
    }

    /**
     * Does nothing while school is null. An empty logo shows the name as text, and the loader
     * still gets the empty URI so it shows the default logo background set in imageOptions.
     */
    final void bindSchool() {
        if (school != null) {
            if (StringUtils.isEmpty(school.getLogo())) {
                TextView fuckNameView = (TextView) findViewById(R.id.school_details_fuck_name);
                fuckNameView.setText(school.getName());
                fuckNameView.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().displayImage(school.getLogo(), schoolLogoView, imageOptions);
            int imageCount = school.getImageCount();
            if (imageCount > 0) {
                hasImages = true;
                TextView totalImageCountView = (TextView) findViewById(R.id.badge_image_total_count);
                totalImageCountView.setVisibility(View.VISIBLE);
                // For example, 12 images give the badge text "共12张".
                totalImageCountView.setText("共" + school.getImageCount() + "张");
            }
            float score = school.getScore();
            schoolNameView.setText(school.getName());
            ratingView.setRating(score);
            // Two HTML font colours: grey for the label and blue for the count, which is formatted
            // by DataHelper.formatCount.
            Spanned student = Html.fromHtml("<font color=#666666>学员</font>   <font color=#18b4ed>" + DataHelper.formatCount(school.getStudentCount()) + "</font>");
            studentCountView.setText(student);

        }
    }

    void bindScorePanel(View headerView) {
        // Only acts when a score entity is present; the panel is filled by a posted runnable, not
        // inline.
        if (scoreEntity != null) {
            AppConfig.post(new ScoreDisplayRunnable(this, headerView));

        }
    }

    @Override
    public String getStatName() {
        return "点评驾校";
    }

    @Override
    public void initViews() {
        // Every field the rest of the activity relies on (id, school, score, type, titles, city)
        // comes from these intent extras.
        schoolId = getIntent().getLongExtra("__jiaxiao_extra_id__", 0);
        school = (SchoolDetailsEntity) getIntent().getSerializableExtra("__jiaxiao_extra_entity__");
        scoreEntity = (ScoreEntity) getIntent().getSerializableExtra("__jiaxiao_extra_score_entity__");
        commentType = getIntent().getIntExtra("__jiaxiao_extra_comment_type__", 0);
        title = getIntent().getStringExtra("__jiaxiao_extra_title__");
        subTitle = getIntent().getStringExtra("__jiaxiao_extra_sub_title__");
        cityCode = getIntent().getStringExtra("__jiaxiao_extra_citycode__");
        cityName = getIntent().getStringExtra("__jiaxiao_extra_cityname__");
        // Title choice: an explicit title wins, then the city name, so cityName "X" gives
        // "X-点评驾校", and otherwise the plain default.
        if (StringUtils.isNotEmpty(title)) {
            setTitleText(title);
        } else if (StringUtils.isNotEmpty(cityName)) {
            setTitleText(cityName + "-点评驾校");
        } else {
            setTitleText("点评驾校");
        }
        if (StringUtils.isNotEmpty(subTitle)) {
            centerTitleContainer();
            setSubTitleText(subTitle);
        }
        showRightImageButton();
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. An empty or failing logo URI
        // shows the default school background, and corners are rounded by 5 pixels.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.jiaxiao__image_loading)
                .showImageForEmptyUri(R.drawable.jiaxiao__bg_school_logo)
                .showImageOnFail(R.drawable.jiaxiao__bg_school_logo)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();
        commentApi = new RemoteExamApi();
    }

    private void bindHeader(View headerView) {
        // The score section is hidden for coach reviews and in city mode. The school row shows
        // only with a school id and no explicit title, and the filter switcher only for a school's
        // student reviews.
        if (commentType == 1 || schoolId <= 0) {
            headerView.findViewById(R.id.comment_header_score).setVisibility(View.GONE);
        }
        if (schoolId > 0 && StringUtils.isEmpty(title)) {
            headerView.findViewById(R.id.comment_school).setVisibility(View.VISIBLE);
        }
        if (schoolId > 0 && commentType != 1) {
            headerView.findViewById(R.id.comment_rb_switcher).setVisibility(View.VISIBLE);
        }
        headerSwitcher = (ViewSwitcher) headerView.findViewById(R.id.header_switcher);

        headerView.findViewById(R.id.no_net).setOnClickListener(this);
        schoolLogoView = (ImageView) headerView.findViewById(R.id.comment_school_logo);
        schoolNameView = (TextView) headerView.findViewById(R.id.comment_school_name);
        ratingView = (RatingView) headerView.findViewById(R.id.comment_school_rating_bar);
        studentCountView = (TextView) headerView.findViewById(R.id.comment_school_student_count);
        scorePanel = (ScorePanel) headerView.findViewById(R.id.school_info_score_panel);
        switcherGroup = (RadioGroup) headerView.findViewById(R.id.comment_rb_switcher);
        switcherGroup.setOnCheckedChangeListener(new CommentFilterListener(this));
        bindScorePanel(headerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaxiao__activity_comment);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_right) {// 分享
            // The share key depends on the review type and, for student reviews, on whether the
            // score panel is shown.
            if (commentType == 0) {
                if (showScorePanel) {
                    ShareManager.getInstance().showShareDialog("jiaxiao-jiaxiaodianping", null, null);
                } else {
                    ShareManager.getInstance().showShareDialog("jiaxiao-dianpingjiaxiao", null, null);
                }
            } else {
                ShareManager.getInstance().showShareDialog("jiaxiao-dianpingjiaolian", null, null);
            }
            DataHelper.trackEvent("点评驾校页-顶部栏-点击分享按钮");
        } else if (id == R.id.comment_school) {// 跳转到驾校详情页面
            Intent intent = new Intent(this, SchoolDetailsActivity.class);
            intent.putExtra("__school_extra_id__", schoolId);
            intent.putExtra("__school_extra_entity__", school);
            startActivity(intent);
        } else if (id == R.id.school_details_logo_root) {// 图片水瀑流
            if (hasImages) {
                openWaterfall();
            }
        } else if (id == R.id.view_input_panel_btn_send) {// 发送评论
            sendComment();
        } else if (id == R.id.view_input_panel_btn_recommend) {

            if (commentType == 0) {// 学员点评
                if (showScorePanel) {
// 点评驾校页面-底部栏-点击推荐一下按钮分享给朋友
                    ShareManager.getInstance().showShareDialog("jiaxiao-jiaxiaodianping", null, null);
                    DataHelper.trackEvent("点评驾校页面-底部栏-点击推荐一下按钮分享给朋友");
                } else {
// 学员点评页面-底部栏-点击推荐一下按钮分享给朋友
                    ShareManager.getInstance().showShareDialog("jiaxiao-dianpingjiaxiao", null, null);
                    DataHelper.trackEvent("学员点评页面-底部栏-点击推荐一下按钮分享给朋友");
                }
            } else {// 教练点评
                ShareManager.getInstance().showShareDialog("jiaxiao-dianpingjiaolian", null, null);
                DataHelper.trackEvent("教练点评页面-底部栏-点击推荐一下分享");
            }
        } else if (view == leftButton) {
            if (inputPanel.hasInputFocus()) {
                hideSoftInput(inputPanel.getFocusView());
                inputPanel.reset(true);
            } else {
                super.onClick(view);
            }
        } else if (id == R.id.no_net) {
            loadComments(refreshing, false);
            if (commentType == 0) {
                loadSchoolInfo();
            }
            loadNextPage();
        } else {
            super.onClick(view);
        }
    }

    final void refreshCount() {
        AppConfig.post(new HeaderOffsetRunnable(this));
    }

    private void sendComment() {
        if (sending) {
            showToast("上一条评论还在路上...");
            return;
        }
        String content = inputPanel.getMessage();
        if (StringUtils.isEmpty(content)) {
            showToast("您想说点儿什么？");
        } else if (content.length() > 120) {
            showToast("您最多只能输入120个字");
        } else {
            int[] scores = inputPanel.getScore();
            // When the school can be scored, every score must be positive before sending. A coach
            // review has no school, and a school not yet loaded asks for no scores.
            if (school != null && school.isScoreable() && !DataHelper.allPositive(scores)) {
                if (commentType == 0) {
                    showToast("请为您的驾校打分");
                } else {
                    showToast("请为您的教练打分");
                }
                return;
            }
            // Set before the async call so the guard at the top catches repeat taps while the send
            // is in flight.
            sending = true;
            commentApi.sendDetailsAsync(commentType, String.valueOf(schoolId), content, showScorePanel, false, scores, new CommentCallback(this));
        }
    }

    private void openWaterfall() {
        if (school != null) {
            Intent intent = new Intent(this, Waterfall.class);
            intent.putExtra("__waterfall_id__", schoolId);
            intent.putExtra("__waterfall_name__", school.getName());
            startActivity(intent);
        }
    }

    /**
     * Posts the state change instead of applying it inline; resetList and initData both use state
     * 3.
     */
    void setState(final int state) {
        AppConfig.post(new CommentStateRunnable(this, state));
    }

    void showComments(final List<CommentEntity> comments, final boolean scrollToLatest) {
        AppConfig.post(new CommentListUpdater(this, comments, scrollToLatest));
    }

    void loadComments(final boolean reload, final boolean scrollToLatest) {
        // Marked before the request so scroll-driven loading can tell a request is already
        // running.
        requesting = true;
        if (schoolId > 0) {
            // School mode sends the type, the id as a string, the page, the reload flag and a page
            // size of 10. City mode pages by cityCode with the same size and ignores reload. Both
            // results go to CommentPageCallback.
            commentApi.sendStatusAsync(commentType, "" + schoolId, page, reload, 10, new CommentPageCallback(this, scrollToLatest));
        } else {
            commentApi.fetchPagedAsync(cityCode, page, 10, new CommentPageCallback(this, scrollToLatest));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first drops input focus by resetting the panel and leaves the screen only when
        // nothing has focus.
        if (inputPanel.hasInputFocus()) {
            inputPanel.reset(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row tap hides the soft keyboard.
        hideSoftInput(inputPanel.getFocusView());
    }
}
