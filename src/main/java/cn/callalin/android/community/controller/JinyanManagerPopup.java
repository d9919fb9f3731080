/*
 * Drives a moderation popup for one topic. fetchJinyanStatus fetches the user's mute info in the
 * background, and only after that succeeds is the popup built and shown through onJinyanLoaded and
 * ShowManagerTask. Clicks toggle essence and top directly on the caller's state, plus a local
 * shutupChanged flag. Confirm compares state with the snapshot taken at construction and either
 * closes the popup or starts ModerateTopicRunnable behind a progress dialog. The runnables handed
 * to AppConfig share this object's fields.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.api.TopicAdminApi;
import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.api.data.JinyanData;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;

public class JinyanManagerPopup implements View.OnClickListener {
    public JinyanManagerPopup(Activity activity, View anchorView,
                              TopicActionParams state, TopicActionListener callback) {

        this.activity = activity;
        this.anchorView = anchorView;
        this.state = state;
        // Holds what state.copy() returned at construction; confirmAction compares the live state
        // against it to detect toggles.
        this.initialState = state.copy();
        this.callback = callback;
        this.jinyanApi = new TopicAdminApi();
        this.topicApi = new TopicApi();
    }

    private View anchorView;

    PopupWindow popupWindow;

    TopicActionParams state;

    TopicActionParams initialState;

    TopicActionListener callback;

    View managerView;

    private Activity activity;

    RadioGroup radioGroup;

    ProgressDialog progressDialog;

    TopicAdminApi jinyanApi;

    TopicApi topicApi;

    /**
     * Flipped by each tap on panel_delete; if it is true at confirm, the moderation run always
     * starts.
     */
    boolean shutupChanged;

    /**
     * Needs managerView, so it only works after showManager has inflated it. When off, the icon is
     * GONE and takes no space.
     */
    private void setToggleState(int iconId, int textViewId, boolean toggleState) {
        TextView textView = (TextView) managerView.findViewById(textViewId);
        ImageView iconView = (ImageView) managerView.findViewById(iconId);

        if (toggleState) {
            iconView.setVisibility(View.VISIBLE);
            textView.setTextColor(0xff2D8AE6);
        } else {
            iconView.setVisibility(View.GONE);
            textView.setTextColor(0xff505050);
        }
    }

    /**
     * Does nothing until confirmAction has created progressDialog.
     */
    final void showMessage(final String message) {
        if (progressDialog != null) {
            AppConfig.post(new SetDialogMessageRunnable(this, message));
        }
    }

    /**
     * Called by FetchJinyanStatusTask only after jinyanData is set, so the popup never shows after
     * a failed fetch.
     */
    final void onJinyanLoaded() {
        AppConfig.post(new ShowManagerTask(this));
    }

    /**
     * Every option panel and button, plus option_empty, routes to onClick; a tap on option_empty
     * closes the popup like cancel.
     */
    final void showManager() {
        managerView = View.inflate(activity, LayoutRes.manager_view, null);

        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(managerView);

        managerView.findViewById(ViewIds.option_empty).setOnClickListener(this);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        radioGroup = (RadioGroup) managerView.findViewById(ViewIds.group_radio);

        setToggleState(ViewIds.icon_jinghua, ViewIds.text_jinghua, state.isEssence());
        setToggleState(ViewIds.icon_zhiding, ViewIds.text_zhiding, state.isTop());

        refreshOptions();
        managerView.findViewById(ViewIds.btn_clear_jinyan).setOnClickListener(this);
        managerView.findViewById(ViewIds.btn_cancel).setOnClickListener(this);
        managerView.findViewById(ViewIds.btn_ok).setOnClickListener(this);
        managerView.findViewById(ViewIds.panel_jinghua).setOnClickListener(this);
        managerView.findViewById(ViewIds.panel_zhiding).setOnClickListener(this);
        managerView.findViewById(ViewIds.panel_delete).setOnClickListener(this);

        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * dealTopic is false only when nothing changed: shutupChanged is false, essence and top match
     * initialState, and either the user is already muted or no radio button is checked
     * (getCheckedRadioButtonId gives -1 for none). Example: toggling essence on and then off with
     * no radio choice just closes the popup.
     */
    private void confirmAction() {
        boolean dealTopic = !(!shutupChanged
                && initialState.isEssence() == state.isEssence()
                && initialState.isTop() == state.isTop()
                && (jinyanData.isShutup() || radioGroup.getCheckedRadioButtonId() <= 0));

        if (!dealTopic) {
            hideManager();
        } else {
            // Not cancelable, so it stays up while ModerateTopicRunnable runs.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在准备，请稍侯...");
            progressDialog.show();

            AppConfig.execute(new ModerateTopicRunnable(this));
        }
    }

    final void onManagerRefresh() {
        AppConfig.post(new DismissDialogRunnable(this));
    }

    final void refreshOptions() {
        AppConfig.post(new UpdateMuteViewRunnable(this));
    }

    private void clearJinyan() {
        UiHelper.showProgress("正在请求解除禁言...");

        AppConfig.execute(new UnmuteRunnable(this));
    }

    /**
     * Has no effect before showManager has created popupWindow.
     */
    final void hideManager() {
        if (popupWindow != null) {
            AppConfig.post(new DismissProgressRunnable(this));
        }
    }

    /**
     * Entry point; the progress indicator shown here is dismissed in FetchJinyanStatusTask's
     * finally block, whether the fetch succeeds or fails.
     */
    public void fetchJinyanStatus() {
        UiHelper.showProgress("正在获取禁言状态...");
        AppConfig.execute(new FetchJinyanStatusTask(this));
    }

    @Override
    public void onClick(View v) {
        // Toggles only change local state and visuals; nothing is sent until btn_ok triggers
        // confirmAction.
        int vid = v.getId();

        if (vid == ViewIds.panel_jinghua) {
            // 设为精华
            state.setEssence(!state.isEssence());
            setToggleState(ViewIds.icon_jinghua, ViewIds.text_jinghua, state.isEssence());
        } else if (vid == ViewIds.panel_zhiding) {
            // 置顶
            state.setTop(!state.isTop());
            setToggleState(ViewIds.icon_zhiding, ViewIds.text_zhiding, state.isTop());
        } else if (vid == ViewIds.panel_delete) {
            // 删除
            shutupChanged = !shutupChanged;
            setToggleState(ViewIds.icon_delete, ViewIds.text_delete, shutupChanged);
        } else if (vid == ViewIds.btn_clear_jinyan) {
            // 清除禁言
            clearJinyan();
        } else if (vid == ViewIds.btn_cancel) {
            // 取消
            hideManager();
        } else if (vid == ViewIds.btn_ok) {
            // 确认
            confirmAction();
        } else if (vid == ViewIds.option_empty) {
            // 隐藏
            hideManager();
        }
    }

    /**
     * 禁言数据
     */
    JinyanData jinyanData;
}
