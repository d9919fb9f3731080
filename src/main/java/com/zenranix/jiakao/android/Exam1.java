/*
 * Shows the exam entry screen and sends the user either into a full mock exam or into a practice
 * run that takes unanswered questions first. On load, onViewLoad registers a receiver for the
 * login-success broadcast and then builds the header from the user settings: subject and vehicle
 * labels, question count and time, school name, nickname and avatar. The receiver is unregistered
 * in onDestroy. If no nickname is stored, a nickname dialog opens at once, and cancelling it goes
 * to CancelFinishListener. Both exam buttons call prepareExam, which shows a blocking progress
 * dialog and runs LoadQuestionsTask in the background with a callback that decides what happens
 * once the questions are loaded.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.ui.UiHelper;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.zenranix.jiakao.android.utils.LoginHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.xue.xi.jkbt.R;

public class Exam1 extends BaseHeaderActivity implements View.OnClickListener {
    /**
     * Package-private along with nicknameDialog, so the helper classes that get this activity
     * passed in can reach them.
     */
    TextView userNameView;
    Dialog nicknameDialog;
    private ImageView userImage;
    private ImageView genderImage;
    private LoginReceiver loginReceiver;
    /**
     * Read and cleared by onResume, which turns it into a single progress message the first time
     * the screen resumes after the flag is set.
     */
    private boolean loggingIn;
    private TextView schoolNameView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_image:
            case R.id.exam_head:
                // With no account, tapping the avatar or header starts login; with an account, it
                // opens the user centre.
                if (AccountManager.getInstance().getCurrentAccount() == null) {
                    LoginHelper.login();
                } else {
                    Intent intent = new Intent(this, UserCenter.class);
                    startActivity(intent);
                }
                break;
            case R.id.real_exam_btn:
                if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                    AppUtils.showToast(this, "科目一模拟考试页全真模拟考试");
                } else {
                    AppUtils.showToast(this, "科目四模拟考试页全真模拟考试");
                }
                // The two dialog texts differ only in their numbers: the normal question style
                // uses the 100-question rule and the other style uses the 50-question rule. Only
                // the confirm button gets a listener.
                AppUtils.showYesNoDialog(
                        MyApplication.getInstance().getSettings().isQuestionStyleNormal() ?
                                "按交管部门通知，科目一考试系统全面更新。全真模拟考试模式下不能修改答案，每做一题，系统自动计算错误题数，如果答题错误数量到本次考试不及格标准（100题错11道）时，会自动提交答卷。" :
                                "按交管部门通知，科目四考试系统全面更新。全真模拟考试模式下不能修改答案，每做一题，系统自动计算错误题数，如果答题错误数量到本次考试不及格标准（50题错6道）时，会自动提交答卷。",
                        "确定",
                        "取消",
                        new RealExamClickListener(this),
                        null
                );
                break;
            case R.id.undone_first_exam_btn:
                if (MyApplication.getInstance().getSettings().isQuestionStyleNormal()) {
                    AppUtils.showToast(this, "科目一模拟考试页优先考未做题");
                } else {
                    AppUtils.showToast(this, "科目四模拟考试页优先考未做题");
                }
                // false is the fromSheet argument. PriorityPracticeCallback decides what to do
                // with the questions once they are loaded.
                prepareExam(false, new PriorityPracticeCallback(this));
                break;
            case R.id.exam_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_entrance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginReceiver != null)
            unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the progress is shown, so a later resume does not show the
        // message again.
        if (loggingIn) {
            loggingIn = false;
            UiHelper.showProgress("正在登录...");
        }
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        // The receiver is registered before initViews runs, so a login that succeeds while the
        // nickname dialog is open is still delivered to this activity.
        loginReceiver = new LoginReceiver(this);
        registerReceiver(loginReceiver, new IntentFilter("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL"));
        initViews(savedInstanceState, view);
    }

    private void initViews(Bundle savedInstanceState, View view) {
        // The base class's onViewLoad is called here rather than in the override above, so it runs
        // after the receiver has been registered.
        super.onViewLoad(savedInstanceState, view);
        final UserSettings settings = MyApplication.getInstance().getSettings();
        findViewById(R.id.common_header).setVisibility(View.GONE);
        TextView carLabelView = (TextView) view.findViewById(R.id.exam_style);
        TextView totalCountTextView = (TextView) view.findViewById(R.id.exam_total_count_text);
        TextView totalTimeTextView = (TextView) view.findViewById(R.id.exam_total_time_text);
        userNameView = (TextView) view.findViewById(R.id.exam_user_name);
        schoolNameView = (TextView) view.findViewById(R.id.exam_school_name);
        String examCount, examTime;
        // The normal question style gets the 100-question, 45-minute labels; any other style gets
        // the 50-question, 30-minute labels.
        if (settings.isQuestionStyleNormal()) {
            examCount = "考试题数：100题";
            examTime = "考试时间：45分钟";
        } else {
            examCount = "考试题数：50题";
            examTime = "考试时间：30分钟";
        }
        totalCountTextView.setText(examCount);
        totalTimeTextView.setText(examTime);
        carLabelView.setText(getSubjectName(settings.getQuestionStyle()) + getCarTypeName(settings.getCarStyle()));
        String schoolName = settings.getSchoolPlace();
        // Names longer than 10 characters are cut. A 14-character school name keeps its first 10
        // characters and gets "..." appended, giving 13 characters in all.
        if (schoolName.length() > 10)
            schoolName = schoolName.substring(0, 10) + "...";

        schoolNameView.setText(schoolName);

        String userName = settings.getNickname();
        genderImage = (ImageView) view.findViewById(R.id.exam_user_gender);
        //用户信息
        userImage = (ImageView) view.findViewById(R.id.user_image);
        //设置用户昵称
        if (JiaKaoMiscUtils.isBlank(userName)) {
            // A blank nickname opens the dialog instead of showing a name, and the name view is
            // left unset until refreshUserInfo or the dialog fills it.
            showNicknameDialog();
        } else {
            userNameView.setText(userName);
        }

        //设置用户头像和性别
        refreshUserInfo();

        // The avatar is handled as the exam_head case of onClick.
        userImage.setOnClickListener(this);

        view.findViewById(R.id.real_exam_btn).setOnClickListener(this);
        view.findViewById(R.id.undone_first_exam_btn).setOnClickListener(this);
        view.findViewById(R.id.exam_top_back).setOnClickListener(this);
    }

    /**
     * Used at setup and presumably again after login. It redraws the avatar and gender icon from
     * the current account and only overwrites the name when the stored nickname is not blank.
     */
    final void refreshUserInfo() {
        AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
        if (currentAccount == null) {
            userImage.setImageResource(R.drawable.jiakao_exam_no_user_bg);
            genderImage.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(currentAccount.getAvatar(), userImage, createAvatarOptions());
            // Only the exact string "Female" picks the girl icon. Any other value, including null,
            // falls through to the boy icon.
            if ("Female".equals(currentAccount.getGender())) {
                genderImage.setImageResource(R.drawable.jiakao_icon_kaoshijilu_girl);
            } else {
                genderImage.setImageResource(R.drawable.jiakao_icon_kaoshijilu_boy);
            }
        }
        String userName = MyApplication.getInstance().getSettings().getNickname();
        if (StringUtils.isNotBlank(userName))
            userNameView.setText(userName);
    }

    /**
     * The progress dialog cannot be dismissed by back or by an outside touch. It is handed to
     * LoadQuestionsTask together with the callback, so the task holds the only reference to it
     * after this method returns.
     */
    void prepareExam(boolean fromSheet, QuestionsLoadedCallback callback) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在出题，请稍候...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AppConfig.execute(new LoadQuestionsTask(this, fromSheet, callback, progressDialog));
    }

    /**
     * Maps the stored question style to a subject label: 100 and any unknown value give the first
     * label, and 200 gives the second.
     */
    private String getSubjectName(int subjectId) {
        String subjectName;
        switch (subjectId) {
            case 100:
                subjectName = "科一";
                break;
            case 200:
                subjectName = "科四";
                break;
            default:
                subjectName = "科一";
        }
        return subjectName;
    }

    /**
     * 0, 1 and 2 pick the three vehicle labels, and any other value falls back to the same label
     * as 0.
     */
    private String getCarTypeName(int carType) {
        String carTypeName;
        switch (carType) {
            case 0:
                carTypeName = "小车";
                break;
            case 1:
                carTypeName = "货车";
                break;
            case 2:
                carTypeName = "客车";
                break;
            default:
                carTypeName = "小车";
                break;
        }
        return carTypeName;
    }

    @SuppressWarnings("deprecation")
    private void showNicknameDialog() {
        nicknameDialog = new Dialog(this, R.style.dialog);
        View v = View.inflate(this, R.layout.exam_input_nickname, null);
        // The content is sized to the full screen width in pixels, read from the display metrics,
        // and fills the height.
        nicknameDialog.setContentView(v, new ViewGroup.LayoutParams(FileUtils.getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.FILL_PARENT));
        EditText editText = (EditText) v.findViewById(R.id.nickname_edit);
        final Button btnOk = (Button) v.findViewById(R.id.btn_ok);
        v.findViewById(R.id.btn_qq).setOnClickListener(new ShareAuthClickListener(this));
        v.findViewById(R.id.btn_phone).setOnClickListener(new LoginClickListener(this));
        v.findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(this));
        btnOk.setOnClickListener(new NameConfirmListener(this, editText));
        nicknameDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog but an outside touch cannot, so leaving it always goes
        // through CancelFinishListener.
        nicknameDialog.setCancelable(true);
        nicknameDialog.setOnCancelListener(new CancelFinishListener(this));
        // Showing a dialog on an activity that is already finishing would fail with a bad window
        // token, so the show is skipped in that case.
        if (!isFinishing())
            nicknameDialog.show();
    }

    @Override
    public String getPageName() {
        return "考试选择界面";
    }

    /**
     * Confirming opens city selection through CitySelectListener, and cancelling does nothing.
     */
    final void showSettingIncompleteTip() {
        String tip = "你的考区和驾校设置不完整，赶紧设置一下，看看你在驾校排行榜中的排名吧~";
        AppUtils.showYesNoDialog(tip, "确定", "取消", new CitySelectListener(this), null);
    }

    private DisplayImageOptions createAvatarOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        // A corner radius of 1000 pixels is far larger than an avatar view, so the displayer
        // rounds the corners as much as it can.
        builder.displayer(new RoundedBitmapDisplayer(1000));
        return builder.build();
    }
}
