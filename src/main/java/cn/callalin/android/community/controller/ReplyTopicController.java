/*
 * Drives the reply bar under a topic detail screen: it inflates the bar, wires its buttons and
 * four popups (options, image source, report reasons, page jump), keeps up to nine selected image
 * paths, and sends the reply by starting TopicSendService. Taps arrive in onClick, which
 * dispatches on view id. Image results come back only when the host activity forwards its
 * onActivityResult here, after which refreshImages rebuilds the thumbnail strip, the row
 * visibility and the send button style. imagePaths, topicParams and optionShowing are the shared
 * state. The constructor builds every view, and setTopicParams pushes a new state into the option
 * popup's controls.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Messenger;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.album.library.activity.SelectImageActivity;
import cn.callalin.android.community.CommunityDimens;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.ReportPageAdapter;
import cn.callalin.android.community.adapter.ReportReasonAdapter;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.data.TopicImage;
import cn.callalin.android.community.service.TopicSendService;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 发表/回复帖子 controller
 */
public class ReplyTopicController implements View.OnClickListener,  RadioGroup.OnCheckedChangeListener {
    Activity activity;
    private View rootView;
    ReplyPageListener listener;
    ImageView heartButton;
    ImageView starButton;
    private ImageView shareButton;
    private ImageView optionButton;
    private ImageView cameraTopButton;
    private ImageView cameraBottomButton;
    private TextView hintView;
    private TextView indexView;
    EditText contentEdit;
    private View imageLayoutView;
    private LinearLayout imagesLayout;
    private View rowButtons;
    private View rowEdit;
    private Button sendButton;
    // popups and dialog
    private RadioGroup fontRadioGroup;
    private View reportButton;
    private View pageJumpButton;
    private Button orderButton;
    PopupWindow optionPopup;
    PopupWindow reportPopup;
    //跳页
    PopupWindow jumpPopup;
    private TextView pageTitle;
    private ListView pageList;

    //图片选择相关
    int maxImageCount = 9;
    /**
     * Ordered paths of the chosen images; a thumbnail at index i shows element i, and the list is
     * sent as append_images.
     */
    ArrayList<String> imagePaths = new ArrayList<>(maxImageCount);
    /**
     * Pool of inflated thumbnail item views, reused on every refresh instead of inflating new
     * ones; slot size (one past the last image) serves as the add tile.
     */
    private ArrayList<View> imageViews = new ArrayList<View>(maxImageCount);
    /**
     * Target file of a pending camera shot, set by createImageFile before the camera starts and
     * consumed, then nulled, by the capture branch of onActivityResult.
     */
    private String imagePath;
    ProgressDialog progressDialog;

    /**
     * Copied from topicParams here and in setTopicParams, and sent to the service as topic_id.
     */
    long topicId; //当前帖子ID
    /**
     * In this class it flips only in onClick's option branch, so anything else that closes
     * optionPopup must keep it in step or the next tap dismisses instead of showing.
     */
    boolean optionShowing; //是否显示了"收藏..."弹窗
    ReplyTopicState topicParams; //topic的状态信息

    ReportPageAdapter pageAdapter;
    PopupWindow selectImagePopup;
    /**
     * Keyed by image path; loadImage reads it, and reset empties it with evictAll.
     */
    LruCache<String, Bitmap> bitmapCache;

    /**
     * topicParams must be stored before initViews runs, because initPopups reads its page count to
     * build the page adapter. The cache is also created first so thumbnails can use it.
     */
    public ReplyTopicController(Activity activity, ReplyTopicState topicParams, ReplyPageListener listener) {
        this.activity = activity;
        this.topicParams = topicParams;
        this.topicId = topicParams.getTopicId();
        this.rootView = View.inflate(activity, LayoutRes.view_send_topic, null);
        this.bitmapCache = new BitmapCache(this, 120);
        this.listener = listener;
        initViews(rootView);
    }

    /**
     * Looks up the bar's views and registers this controller or helper objects as their listeners.
     * It then builds the popups and the thumbnail pool, and prepares a cancelable progress dialog
     * that the send branch shows.
     */
    private void initViews(View view){
        hintView = (TextView) view.findViewById(ViewIds.tv_hint);
        hintView.setOnClickListener(this);
        indexView = (TextView) view.findViewById(ViewIds.tv_index);
        contentEdit = (EditText) view.findViewById(ViewIds.et_content);
        //内容变化时
        contentEdit.addTextChangedListener(new ReplyTextWatcher(this));
        //输入框获取焦点时
        contentEdit.setOnFocusChangeListener(new ReplyFocusChangeListener(this));
        cameraTopButton = (ImageView) view.findViewById(ViewIds.btn_camera_top);
        cameraTopButton.setOnClickListener(this);
        cameraBottomButton = (ImageView) view.findViewById(ViewIds.btn_camera_bottom);
        cameraBottomButton.setOnClickListener(this);

        heartButton = (ImageView) view.findViewById(ViewIds.btn_heart);
        heartButton.setOnClickListener(this);
        starButton = (ImageView) view.findViewById(ViewIds.btn_star);
        starButton.setOnClickListener(this);
        shareButton = (ImageView) view.findViewById(ViewIds.btn_share);
        shareButton.setOnClickListener(this);
        optionButton = (ImageView) view.findViewById(ViewIds.btn_option);
        optionButton.setOnClickListener(this);
        sendButton = (Button) view.findViewById(ViewIds.btn_send);
        sendButton.setOnClickListener(this);

        imageLayoutView = view.findViewById(ViewIds.layout_image_view);
        imagesLayout = (LinearLayout) view.findViewById(ViewIds.layout_images);
        rowButtons = view.findViewById(ViewIds.row_btn);
        rowEdit = view.findViewById(ViewIds.row_edit);
        // Starts with the edit row hidden, so the button row is what the user sees until text or
        // images exist.
        rowEdit.setVisibility(View.GONE);
        initPopups();
        initImageViews();
        //发送帖子
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("发送中,请稍后...");
        progressDialog.setCancelable(true);
    }

    /**
     * 记录日志
     */
    public void logEvent(String s){
        //log event
        StatHelper.trackEvent(activity, "community3", "#帖子详情页# " + s);
    }

    /**
     * 异步加载列表的图片
     */
    private void loadImage(String path, View convertView){
        // Pooled views can still show an earlier bitmap or the add icon (with CENTER scaling), so
        // the scale type and a placeholder are reset before the real image is chosen.
        final ImageView imageView = (ImageView) convertView.findViewById(ViewIds.imageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(Drawable2.ic_image_defod);

        // A cache hit is shown at once; a miss runs ReplyTopicLoadImageTask on AppConfig's
        // executor with the target ImageView.
        Bitmap bitmap = bitmapCache.get(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            AppConfig.execute(new ReplyTopicLoadImageTask(this, path,imageView));
        }
    }

    /**
     * 添加图片和删除图片时刷新
     */
    private void refreshImages(){
        // All views are detached first because the pooled views are re-added below, and a view can
        // have only one parent. Example: with 3 paths, slots 0 to 2 show images with delete
        // listeners for indices 0 to 2, slot 3 becomes the add tile, and the counter reads 3/9.
        imagesLayout.removeAllViews();
        LinearLayout.LayoutParams imageLayoutParam = new LinearLayout.LayoutParams(
                (int) activity.getResources().getDimension(CommunityDimens.item_image_size), (int) activity.getResources().getDimension(CommunityDimens.item_image_size));
        imageLayoutParam.leftMargin = (int) activity.getResources().getDimension(CommunityDimens.item_image_margin);
        int size = imagePaths.size();
        for (int i = 0; i < size; i++) {
            View convertView = imageViews.get(i);
            loadImage(imagePaths.get(i), convertView);
            imagesLayout.addView(convertView, imageLayoutParam);
            // The listener holds the index i. It matches imagePaths only until the list changes,
            // which is why each change ends with another refreshImages call that rebuilds the
            // listeners.
            convertView.setOnClickListener(new DeleteImageClickListener(this, i));
        }
        // The add tile appears only when there is at least one image and room for more. With 0
        // images the strip is hidden anyway; with 9 images there is no free slot.
        if (size > 0 && size < maxImageCount) {
            View convertView = imageViews.get(size);
            ImageView imageView = (ImageView) convertView.findViewById(ViewIds.imageview);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(Drawable2.ic_add_image);
            imagesLayout.addView(convertView, imageLayoutParam);
            convertView.setOnClickListener(new PopupShowClickListener(this));
        }
        indexView.setText(size + "/" + maxImageCount);
        updateRowVisibility();
        updateSendButton();
    }

    /**
     * 改变发送框样式
     */
    final void updateSendButton() {
        // Empty means no images and no text. The Collection cast selects the collection overload
        // of StringUtils.isNotEmpty for the list. Empty gets black text on the quick-reply
        // background; otherwise the button gets white text on the selector.
        boolean emptyContent = !StringUtils.isNotEmpty((Collection<?>) imagePaths) && !StringUtils.isNotEmpty(contentEdit.getText().toString());
        if (emptyContent) {
            sendButton.setBackgroundResource(Drawable2.quick_reply_text_bg);
            sendButton.setTextColor(Color.BLACK);
        } else {
            sendButton.setBackgroundResource(Drawable2.selector_btn_topic_head_sign);
            sendButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * 根据图片和输入框的内容改变输入框的布局
     */
    private void updateRowVisibility(){
        //change the options
        if (imagePaths.size() < 1 && contentEdit.getText().toString().length() < 1) {
            rowEdit.setVisibility(View.GONE);
            imageLayoutView.setVisibility(View.GONE);
            rowButtons.setVisibility(View.VISIBLE);
        } else if (imagePaths.size() < 1 && contentEdit.getText().toString().length() > 0) {
            rowButtons.setVisibility(View.GONE);
            imageLayoutView.setVisibility(View.GONE);
            rowEdit.setVisibility(View.VISIBLE);
        } else if (imagePaths.size() > 0 && contentEdit.getText().toString().length() < 1) {
            rowButtons.setVisibility(View.GONE);
            rowEdit.setVisibility(View.VISIBLE);
            imageLayoutView.setVisibility(View.VISIBLE);
        } else {
            rowButtons.setVisibility(View.GONE);
            rowEdit.setVisibility(View.VISIBLE);
            imageLayoutView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置图片布局 LinearLayout子View
     */
    private void initImageViews(){
        // Inflates maxImageCount item views once. refreshImages uses slot size only while size <
        // maxImageCount, so the pool also covers the add tile.
        for (int i = 0; i < maxImageCount; i++) {
            View convertView = View.inflate(activity, LayoutRes.item_edit_image, null);
            imageViews.add(convertView);
        }
    }

    /**
     * 刷新状态
     */
    private void refreshOptionState() {
        // Mirrors topicParams into the heart, star, font radio and order controls.
        // RadioGroup.check fires onCheckedChanged when the checked id changes, so this can also
        // call listener.setFontSize and log an event.
        if (topicParams.isZanned()) {
            heartButton.setImageResource(Drawable2.icon_live_liked);
        } else {
            heartButton.setImageResource(Drawable2.icon_live);
        }
        if (topicParams.isFavorited()) {
            starButton.setImageResource(Drawable2.btn_star_full);
        } else {
            starButton.setImageResource(Drawable2.btn_star_empty);
        }
        if (topicParams.getFontSize() == FontSize.Small) {
            fontRadioGroup.check(ViewIds.btn_xiao);
        } else if (topicParams.getFontSize() == FontSize.Middle) {
            fontRadioGroup.check(ViewIds.btn_zhong);
        } else if (topicParams.getFontSize() == FontSize.Big) {
            fontRadioGroup.check(ViewIds.btn_da);
        }
        // Any direction other than DESC, null included, gets the daoxu icon and label.
        if (topicParams.getDirection() == Direction.DESC){
            orderButton.setCompoundDrawablesWithIntrinsicBounds(0, Drawable2.ic_zhengxu, 0, 0);
            orderButton.setText("正序查看");
        }else {
            orderButton.setCompoundDrawablesWithIntrinsicBounds(0, Drawable2.ic_daoxu, 0, 0);
            orderButton.setText("倒序查看");
        }
    }

    /**
     * 其他界面弹窗
     */
    private void initPopups() {
        //1.按钮点击弹窗(收藏/字号)
        optionPopup = new PopupWindow(activity);
        View optionView = View.inflate(activity, LayoutRes.view_send_topic_option, null);
        optionPopup.setContentView(optionView);

        View optionEmpty = optionView.findViewById(ViewIds.option_empty);
        optionEmpty.setOnClickListener(new DismissDialogListener(this));

        reportButton = optionView.findViewById(ViewIds.btn_jubao);
        reportButton.setOnClickListener(this);
        pageJumpButton = optionView.findViewById(ViewIds.btn_tiaoye);
        pageJumpButton.setOnClickListener(this);
        orderButton = (Button) optionView.findViewById(ViewIds.btn_shunxu );
        orderButton.setOnClickListener(this);
        fontRadioGroup = (RadioGroup) optionView.findViewById(ViewIds.group_radio);
        fontRadioGroup.setOnCheckedChangeListener(this);

        optionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        optionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        optionPopup.setTouchable(true);
        optionPopup.setOutsideTouchable(true);
        optionPopup.setFocusable(true);
        optionPopup.setBackgroundDrawable(new ColorDrawable(0));

        //2.选择图片
        View imageView = View.inflate(activity, LayoutRes.view_window_select_image, null);
        selectImagePopup = new PopupWindow(activity);
        selectImagePopup.setContentView(imageView);

        View imageEmpty = imageView.findViewById(ViewIds.option_empty);
        imageEmpty.setOnClickListener(new DismissWindowListener(this));

        selectImagePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        selectImagePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectImagePopup.setTouchable(true);
        selectImagePopup.setOutsideTouchable(true);
        selectImagePopup.setFocusable(true);
        selectImagePopup.setBackgroundDrawable(new ColorDrawable(0));

        View imageCamera = imageView.findViewById(ViewIds.btn_camera);
        imageCamera.setOnClickListener(this);
        View imagePhoto = imageView.findViewById(ViewIds.btn_photo);
        imagePhoto.setOnClickListener(this);
        View imageX = imageView.findViewById(ViewIds.btn_x);
        imageX.setOnClickListener(this);

        //3.举报
        View reportView = View.inflate(activity, LayoutRes.view_jubao, null);
        reportPopup = new PopupWindow(activity);
        reportPopup.setContentView(reportView);
        View reportEmpty = reportView.findViewById(ViewIds.option_empty);
        reportEmpty.setOnClickListener(new DismissPopupListener(this));

        reportPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        reportPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        reportPopup.setTouchable(true);
        reportPopup.setOutsideTouchable(true);
        reportPopup.setFocusable(true);
        reportPopup.setBackgroundDrawable(new ColorDrawable(0));
        //举报理由列表
        ListView reportList = (ListView) reportView.findViewById(ViewIds.list_view);
        ReportReasonAdapter reasonAdapter = new ReportReasonAdapter();
        reportList.setAdapter(reasonAdapter);
        // The same reason adapter goes to the item listener and the confirm listener, so
        // confirming can read the reason picked in the list.
        reportList.setOnItemClickListener(new CheckableItemClickListener(this, reasonAdapter));
        reportView.findViewById(ViewIds.btn_cancel).setOnClickListener(new ClosePopupListener(this));
        reportView.findViewById(ViewIds.btn_confirm).setOnClickListener(new SubmitTopicClickListener(this, reasonAdapter));

        //4.跳页
        View tiaoyeView = View.inflate(activity, LayoutRes.view_tiaoye, null);
        jumpPopup = new PopupWindow(activity);
        jumpPopup.setContentView(tiaoyeView);
        View emptyView = tiaoyeView.findViewById(ViewIds.option_empty);
        emptyView.setOnClickListener(new ReplyDismissListener(this));

        jumpPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        jumpPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        jumpPopup.setTouchable(true);
        jumpPopup.setOutsideTouchable(true);
        jumpPopup.setFocusable(true);
        jumpPopup.setBackgroundDrawable(new ColorDrawable(0));

        this.pageTitle = (TextView) tiaoyeView.findViewById(ViewIds.tv_title);
        this.pageList = (ListView) tiaoyeView.findViewById(ViewIds.list_view);

        // Built with the page count known at construction; the page-jump branch of onClick resets
        // the count from the current topicParams before each showing.
        pageAdapter = new ReportPageAdapter(topicParams.getPageCount());

        pageList.setAdapter(pageAdapter);
        pageList.setOnItemClickListener(new ReplyItemClickListener(this));
        tiaoyeView.findViewById(ViewIds.btn_cancel).setOnClickListener(new DialogDismissListener(this));
        tiaoyeView.findViewById(ViewIds.btn_confirm).setOnClickListener(new ReplyJumpPageListener(this));
    }

    /**
     * 拍照创建图片文件
     */
    private File createImageFile(){
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File imageFile = new File(dir.getPath(), System.currentTimeMillis() + ".jpg");
        imagePath = imageFile.getPath();
        MediaScannerConnection.scanFile(activity, new String[]{imagePath}, null, null);
        return imageFile;
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard(){
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    private void toggleKeyboard() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Opens the input row with the keyboard, as a tap on the hint does.
     */
    public void showInputWindow() {
        // Same visible effect as tapping the hint in onClick, but without the event log, the
        // clearFocus step or listener.onDataChanged.
        rowButtons.setVisibility(View.GONE);
        rowEdit.setVisibility(View.VISIBLE);
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        toggleKeyboard();
    }

    public ReplyTopicState getTopicParams() {
        return topicParams;
    }

    /**
     * 从Activity到view的回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, matched against the three request codes held by
        // topicParams.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == topicParams.getImageRequestCode()) {
                if (data != null) {
                    // New paths are appended and ones already present are skipped, keeping the
                    // existing order. Example: current [a, b] plus returned [b, c] gives [a, b,
                    // c]; the returned list usually repeats the current selection because it was
                    // passed in as image_selected.
                    ArrayList<String> paths = data.getStringArrayListExtra("image_selected");
                    for (String path : paths) {
                        if (!imagePaths.contains(path)) {
                            imagePaths.add(path);
                        }
                    }
                    refreshImages();
                }
            } else if (requestCode == topicParams.getSelectRequestCode()){
                // This result replaces the whole selection with the TopicImage paths. It reads
                // data without a null check, so a result for this code must carry an Intent with
                // that extra.
                ArrayList<TopicImage> temps = data.getParcelableArrayListExtra("image_selected");
                imagePaths.clear();
                for (TopicImage image : temps) {
                    imagePaths.add(image.getImagePath());
                }
                refreshImages();
            } else if (requestCode == topicParams.getCaptureRequestCode()) {
                // Appends the pending camera file, then nulls imagePath so a later result cannot
                // add it again.
                if (imagePath != null) {
                    imagePaths.add(imagePath);
                    refreshImages();
                }
                imagePath = null;
            }
        }
    }


    /**
     * A null state is stored but skips the refresh, and topicId keeps its previous value.
     */
    public void setTopicParams(ReplyTopicState topicParams) {
        this.topicParams = topicParams;
        if (topicParams != null) {
            this.topicId = topicParams.getTopicId();
            refreshOptionState();
        }
    }

    /**
     * 获取view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 刷新输入框布局并隐藏键盘
     */
    public void onPause() {
        // Recomputes the rows from the actual content; for example, an empty edit row opened by
        // the hint goes back to the button row.
        updateRowVisibility();
        hideKeyboard();
    }

    /**
     * 清除输入框数据
     */
    public void reset() {
        // Detaches the thumbnails, empties the text and the selection, shows the button row again,
        // and drops cached bitmaps. The counter text and the send button style are not updated
        // here.
        imagesLayout.removeAllViews();
        contentEdit.setText("");
        rowEdit.setVisibility(View.GONE);
        imageLayoutView.setVisibility(View.GONE);
        rowButtons.setVisibility(View.VISIBLE);
        imagePaths.clear();
        bitmapCache.evictAll();
    }

    /**
     * RadioGroup组件选择事件 字体大小
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known id logs an event, tells the listener first and then stores the size in
        // topicParams; other ids are ignored.
        if (checkedId == ViewIds.btn_xiao) {
            logEvent("帖子详情页输入框更多小字号");
            listener.setFontSize(FontSize.Small);
            topicParams.setFontSize(FontSize.Small);
        } else if (checkedId == ViewIds.btn_zhong) {
            logEvent("帖子详情页输入框更多中字号");
            listener.setFontSize(FontSize.Middle);
            topicParams.setFontSize(FontSize.Middle);
        } else if (checkedId == ViewIds.btn_da) {
            logEvent("帖子详情页输入框更多大字号");
            listener.setFontSize(FontSize.Big);
            topicParams.setFontSize(FontSize.Big);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click on the bar and its popups by view id; the two camera buttons
        // behave the same.
        int id = v.getId();
        if (id == ViewIds.tv_hint) { // 显示编辑框
            logEvent("帖子详情页输入框我也说一句");
            rowButtons.setVisibility(View.GONE);
            rowEdit.setVisibility(View.VISIBLE);
            contentEdit.clearFocus();
            contentEdit.setFocusable(true);
            contentEdit.setFocusableInTouchMode(true);
            contentEdit.requestFocus();
            toggleKeyboard();
            listener.onDataChanged();
        } else if (id == ViewIds.btn_camera_top) { // 拍照上传图片
            logEvent("帖子详情页输入框照相机按钮");
            // At the cap, for example with 9 images, the tap only logs and nothing opens.
            if (imagePaths.size() < maxImageCount) {
                selectImagePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                hideKeyboard();
            }
        } else if (id == ViewIds.btn_camera_bottom) { // 拍照上传图片
            logEvent("帖子详情页输入框照相机按钮");
            if (imagePaths.size() < maxImageCount) {
                selectImagePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                hideKeyboard();
            }
        } else if (id == ViewIds.btn_heart) { // 点赞
            // Only logged-in users toggle; the ReplyTopicZanToggleTask runs on AppConfig's
            // executor with this controller.
            if (CommunityUtils.checkLoggedIn()) {
                logEvent("帖子详情页输入框点赞");
                AppConfig.execute(new ReplyTopicZanToggleTask(this));
            }
        } else if (id == ViewIds.btn_star) { // 收藏
            if (CommunityUtils.checkLoggedIn()) {
                logEvent("帖子详情页输入框收藏");
                AppConfig.execute(new FavoriteToggleTask(this));
            }
        } else if (id == ViewIds.btn_share) { // 分享
            logEvent("帖子详情页输入框分享");
            // Sharing goes to listener.onDataLoaded; this is the only branch that checks listener
            // for null.
            if (listener != null) {
                listener.onDataLoaded();
            }
        } else if (id == ViewIds.btn_option) { // 更多(收藏/字号)
            logEvent("帖子详情页输入框更多");
            if (optionShowing) {
                optionPopup.dismiss();
            } else {
                // Positions the popup at the button's x on screen and at a fixed y of 500.
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                optionPopup.showAtLocation(v, Gravity.NO_GRAVITY, location[0], 500);
            }
            optionShowing = !optionShowing;
        } else if (id == ViewIds.btn_send) { //发表或回复帖子
            // Checks run in order: network, then login, then content. Only then is the editor made
            // unfocusable and the keyboard hidden. The service gets type 3 and a Messenger around
            // ReplyHandler so it can report back to this controller, and the progress dialog shows
            // right after the service starts.
            boolean netConnected = StringUtils.isNetworkAvailable();
            if (!netConnected) {
                UiHelper.showToast("请连接网络后再试");
                return;
            }
            if (!CommunityUtils.checkLoggedIn()) {
                return;
            }
            String content = contentEdit.getText().toString();
            // Text or at least one image is enough; only both empty stops the send.
            if (StringUtils.isEmpty(content) && StringUtils.isEmpty(imagePaths)) {
                Toast.makeText(activity, "请填写内容", Toast.LENGTH_LONG).show();
                return;
            }
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);
            contentEdit.clearFocus();
            hideKeyboard();
            Handler handler = new ReplyHandler(this);
            Messenger messenger = new Messenger(handler);
            Intent intent = new Intent(activity, TopicSendService.class);
            intent.putExtra("type", 3);
            intent.putExtra("messenger", messenger);
            intent.putExtra("topic_id", topicId);
            intent.putExtra("append_content", content);
            // ArrayList has no putExtra overload of its own, so the list goes in as a Serializable
            // extra.
            intent.putExtra("append_images", imagePaths);
            activity.startService(intent);
            progressDialog.show();
        } else if (id == ViewIds.btn_jubao) { //举报帖子
            optionPopup.dismiss();
            reportPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else if (id == ViewIds.btn_tiaoye) { //帖子跳页
            // A single page shows a toast instead of the popup. Example: page 5 of 8 gives the
            // title 当前5/8页, selects zero-based index 4, and scrolls to position 3 so the current
            // page sits one row down. Page 1 gives position -1, clamped to 0.
            if (topicParams.getPageCount() <= 1) {
                UiHelper.showToast("当前只有一页");
            } else {
                optionPopup.dismiss();
                pageTitle.setText("当前"+topicParams.getPageNumber()+"/"+topicParams.getPageCount()+"页");
                int position = topicParams.getPageNumber() - 2;
                if (position < 0) {
                    position = 0;
                }
                pageAdapter.setSelected(topicParams.getPageNumber() - 1, null);
                pageList.setSelection(position);
                jumpPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                // The count is refreshed from topicParams because the adapter was sized during
                // construction and setTopicParams may have replaced the state.
                pageAdapter.setCount(topicParams.getPageCount());
                pageAdapter.notifyDataSetChanged();
                logEvent("帖子详情页输入框更多跳页");
            }
        } else if (id == ViewIds.btn_shunxu) {
            // Flips the order between DESC and ASC and stores the new value in the listener and
            // topicParams, so the next tap flips it back.
            if (topicParams.getDirection() == Direction.DESC) {
                orderButton.setCompoundDrawablesWithIntrinsicBounds(0, Drawable2.ic_zhengxu, 0, 0);
                orderButton.setText("正序查看");
                listener.setDirection(Direction.ASC);
                topicParams.setDirection(Direction.ASC);
            } else {
                orderButton.setCompoundDrawablesWithIntrinsicBounds(0, Drawable2.ic_daoxu, 0, 0);
                orderButton.setText("倒序查看");
                listener.setDirection(Direction.DESC);
                topicParams.setDirection(Direction.DESC);
            }
        } else if (id == ViewIds.btn_camera) { //选择照片:拍照
            logEvent("帖子详情页输入框照相机按钮拍照");
            // createImageFile must run before the camera starts so imagePath is set for the
            // result; the camera writes to that file through EXTRA_OUTPUT.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri = Uri.fromFile(createImageFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            activity.startActivityForResult(intent, topicParams.getCaptureRequestCode());
            selectImagePopup.dismiss();
        } else if (id == ViewIds.btn_photo) { //选择照片:从相册中选择
            logEvent("帖子详情页输入框照相机按钮选择照片");
            // Passes the cap and the current selection, so the picker can start from the images
            // already chosen.
            Intent intent = new Intent(activity, SelectImageActivity.class);
            intent.putExtra("image_select_count", maxImageCount);
            intent.putStringArrayListExtra("image_selected", imagePaths);
            activity.startActivityForResult(intent, topicParams.getImageRequestCode());
            selectImagePopup.dismiss();
        } else if (id == ViewIds.btn_x) {
          selectImagePopup.dismiss();
        }
    }

    /**
     * 回复排列顺序
     */
    public enum  Direction {
        ASC,
        DESC
    }

    /**
     * topic字号
     */
    public enum  FontSize {
        Small(10),
        Middle(14),
        Big(18);

        private int size;

        private FontSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }
    }
}
