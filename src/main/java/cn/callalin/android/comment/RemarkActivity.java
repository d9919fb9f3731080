/*
 * Shows one comment with its replies and lets the user post a reply. onCreate reads night mode,
 * the comment and a type from the intent, and builds rounded-avatar image options. initViews then
 * fills the header, attaches a hidden load-more footer and loads the first 25 replies on a new
 * thread through PostRemarkTask. onRemarksLoaded takes each page, stores it in remarks, records
 * the last reply id, and shows the footer while more replies exist than are held. Posting trims
 * the input, requires one to 250 characters, sets submitting and runs RemarkFetchTask on a new
 * thread.
 */
package cn.callalin.android.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.comment.entity.RemarkEntity;
import cn.callalin.android.comment.util.TimeUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends Activity implements View.OnClickListener {

    /**
     * Null when the intent has no "comment_entity" extra; initViews then leaves the header
     * unfilled.
     */
    CommentEntity comment; /* 评论元主 */
    
    private int type;

    /**
     * Read once in onCreate; when true, initViews shows a mask view.
     */
    boolean nightMode;

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper.
     */
    Handler handler = new Handler();

    private View backView;
    private TextView contentText;
    private TextView nicknameText;
    private TextView timeText;
    private ImageView headImage;
    private ImageView remarkButton;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    ListView listView;
    /**
     * Created by the first nonempty page; later pages only notify it.
     */
    RemarkListAdapter adapter;

    /**
     * Once true, a submit tap shows a "sending" toast instead of posting again.
     */
    boolean submitting = false;
    EditText inputEdit;
    private Button submitButton;

    /**
     * Backing list for the reply adapter; onRemarksLoaded appends pages to it or replaces its
     * contents.
     */
    List<RemarkEntity> remarks = new ArrayList<RemarkEntity>();
    /**
     * Passed to the first load. onRemarksLoaded clears remarks before adding a page only when this
     * is false.
     */
    boolean firstPage = true;

    private LinearLayout footerView;
    private LinearLayout loadMoreView;
    private ImageView footerLoading;
    /**
     * Measured height of the footer, used as a negative top padding to keep it out of sight.
     */
    private int footerHeight;

    private AnimationSet loadingAnim;
    
    LinearLayout loadingLayout;
    /**
     * Id of the last reply in the most recent nonempty page.
     */
    int lastRemarkId;

    private void initViews() {
        // The circle_loading resource must be an animation set, because the result is cast to
        // AnimationSet.
        loadingAnim = (AnimationSet) AnimationUtils.loadAnimation(this, AnimRes.circle_loading);
        backView = findViewById(ViewIds.btn_left);
        backView.setOnClickListener(this);
        listView = (ListView) findViewById(ViewIds.remark_list);
        contentText = (TextView) findViewById(ViewIds.item_comment_msg);
        nicknameText = (TextView) findViewById(ViewIds.item_comment_nickname);
        timeText = (TextView) findViewById(ViewIds.item_comment_time);
        headImage = (ImageView) findViewById(ViewIds.item_comment_head);
        remarkButton = (ImageView) findViewById(ViewIds.item_comment_remark);
        remarkButton.setOnClickListener(this);
        inputEdit = (EditText) findViewById(ViewIds.view_input_dt_content);
        submitButton = (Button) findViewById(ViewIds.view_input_btn_submit);
        loadingLayout = (LinearLayout) findViewById(ViewIds.remark_loading);
        ImageView imageView = (ImageView) findViewById(ViewIds.loading);
        imageView.startAnimation(loadingAnim);
        // A missing "comment_entity" extra leaves comment null, which is skipped here.
        // With no replies the spinner is hidden and its animation stopped.
        if(comment != null && comment.getRemarkCount() <= 0){
        	loadingLayout.setVisibility(View.GONE);
        	imageView.clearAnimation();
        }
        submitButton.setOnClickListener(this);
        if (comment != null) {
            contentText.setText(comment.getContent());
            String nickname = comment.getNickName();
            if (StringUtils.isEmpty(nickname)) {
                nickname = "匿名用户";
            }
            nicknameText.setText(nickname);
            timeText.setText(TimeUtils.formatTime(comment.getSendTime()));
            imageLoader.displayImage(comment.getHeadUrl(), headImage, imageOptions, null);
        }
        // The footer is added before onRemarksLoaded first sets an adapter, which older Android
        // versions require for footers.
        addFooter();
        if (nightMode) {
        	findViewById(ViewIds.fuck_mask).setVisibility(View.VISIBLE);
        }
        // The first load asks for at most 25 replies starting at offset 0.
        loadRemarks(firstPage, 0, 25);
    }

    /**
     * 提交回复评论
     */
    private void submitRemark(String content) {
        // The caller has already trimmed the text, so whitespace-only input is rejected here.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "请先输入评论内容", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The length counts UTF-16 units: 250 Chinese characters pass, and 251 are refused.
        if (content.length() > 250) {
            Toast.makeText(getApplicationContext(), "输入内容超出最大长度限制",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Set before the thread starts, so a second tap during posting hits the guard in onClick.
        submitting = true;

        new Thread(new RemarkFetchTask(this, content)).start();
    }

    /**
     * 隐藏footer view的 loading
     */
    private void hideFooterLoading() {
        if (this.footerLoading != null) {
            this.footerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 自适应高度
     */
	private void measureView(View child) {
        // Measures the view with no parent limits so its natural height is known before layout.
        // Missing params default to match-parent width and wrap-content height.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A positive height is measured exactly; for example, 48 px gives an EXACTLY spec of 48.
        // Wrap-content and match-parent are negative, so they fall to UNSPECIFIED and the view
        // reports its content height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 为listview添加Footer
     */
    private void addFooter() {
        footerView = (LinearLayout) View.inflate(this,
                LayoutResources.view_comment_footer, null);
        loadMoreView = (LinearLayout) footerView
                .findViewById(ViewIds.view_comment_btn_loadmore);
        this.footerLoading = (ImageView) footerView
                .findViewById(ViewIds.view_comment_loading);
        loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
        // Measuring first yields the footer's height. A top padding of minus that height then
        // pulls it out of view until more replies exist.
        measureView(footerView);
        footerHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerHeight, 0, 0);
        listView.addFooterView(footerView);
    }

    /**
     * 显示footer view的loading
     */
    final void showFooterLoading() {
        if (this.footerLoading != null) {
            this.footerLoading.setVisibility(View.VISIBLE);
            // Assumes the background is an AnimationDrawable; a null background is skipped.
            AnimationDrawable animationDrawable = (AnimationDrawable) this.footerLoading
                    .getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is only hidden when the input method is active, using the window token of
        // the given view.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    public void onRemarksLoaded(CommentPageData data) {
        // Hidden first so the footer spinner stops even when the page is null or empty; those
        // cases leave the list and footer unchanged.
        hideFooterLoading();
        if (data == null) {
            return;
        }

        List<RemarkEntity> rmList = data.getRemarks();
        if (StringUtils.isEmpty(rmList)) {
            return;
        }

        int totalCount = data.getPageCount();
        
        // Taken from the last element, so the page must be nonempty, which the check above
        // ensures.
        lastRemarkId = rmList.get(rmList.size()-1).getRemarkId();
        // When firstPage is false, the held replies are replaced by this page; while it is true,
        // the page is appended.
        if (!firstPage) {
            remarks.clear();
        }
        remarks.addAll(rmList);
        // The value from getPageCount is compared with the number of replies held. For example, 40
        // against 25 reveals the footer, while 25 against 25 hides it again.
        if (totalCount > remarks.size()) {
            footerView.setPadding(0, 0, 0, 0);
        } else {
            footerView.setPadding(0, -footerHeight, 0, 0);
        }

        if (adapter == null) {
            adapter = new RemarkListAdapter(RemarkActivity.this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     */
    public void loadRemarks(boolean isFirstPage, int offset, int maxSize) {
        // Each call starts its own thread, so overlapping loads are not serialized here.
        new Thread(new PostRemarkTask(this, offset, maxSize, isFirstPage)).start();
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            // The keyboard is hidden before finishing, through the input's window token.
            hideKeyboard(inputEdit);
            finish();
        } else if (v == submitButton) {
            if (submitting) {
                Toast.makeText(RemarkActivity.this, "正在发送..", Toast.LENGTH_SHORT)
                        .show();
            } else {
                submitRemark(inputEdit.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews, which shows the mask when this is true.
        nightMode = getIntent().getBooleanExtra("__extra_night_mode__", false);

        setContentView(LayoutResources.activity_remark);
        comment = (CommentEntity) getIntent().getSerializableExtra(
                "comment_entity");
        type = getIntent().getIntExtra("type", 0);
        // Avatar corner radius passed to RoundedBitmapDisplayer: 100 in debug mode, 10 otherwise.
        int cornerIndex = ApiConfig.isDebug() ? 100 : 10;
        // Loading, empty-URI and failure states all show the default head image, and loaded images
        // are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableIds.ic_default_head)
                .showImageForEmptyUri(DrawableIds.ic_default_head)
                .showImageOnFail(DrawableIds.ic_default_head).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(cornerIndex)).build();

        // Runs last because it reads comment, nightMode and imageOptions, all set above.
        initViews();
    }
}
