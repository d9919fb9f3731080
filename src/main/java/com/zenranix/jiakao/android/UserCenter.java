/*
 * Shows a personal center screen: the current account or a local head image, city and school, and
 * for subjects 1 and 4 the right, wrong and undone counts plus the best exam record. Before each
 * AuthUtils.getPieChartData call, the shared UserSettings question style is set to 100 and then
 * 200, and afterwards it is put back to currentSubject, which onViewLoad captured on entry. Stats
 * are computed before bindViews because setupProgressViews reads them. Clicks open detail, exam,
 * result or account screens. onResume restores the style and reloads stats and best exams only
 * after an exam was started here.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.activity.ActivityAccount;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.CircleProgressView;
import com.zenranix.jiakao.android.ui.SegmentCounter;
import com.zenranix.jiakao.android.utils.AuthUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xue.xi.jkbt.R;

/**
 * 个人中心
 */
public class UserCenter extends BaseHeaderActivity implements View.OnClickListener {

    private ImageView headImage;
    private ImageView genderImage;
    private TextView nameText;
    private TextView cityAndSchoolText;
    private TextView carStyleText;

    private CircleProgressView ke1Progress;
    private CircleProgressView ke4Progress;

    private TextView ke1RightText;
    private TextView ke1ErrorText;
    private TextView ke1UndoneText;

    private TextView ke4RightText;
    private TextView ke4ErrorText;
    private TextView ke4UndoneText;

    private ImageView ke1BestImage;
    private ImageView ke4BestImage;
    private TextView ke1BestText;
    private TextView ke4BestText;
    private TextView ke1DetailText;
    private TextView ke4DetailText;

    /**
     * Created lazily in refreshSegmentStats and reused on later refreshes. ke1Stats is filled
     * while the style is 100, and ke4Stats while it is 200.
     */
    private SegmentCounter ke1Stats;
    private SegmentCounter ke4Stats;

    /**
     * Null when QuestionDao has no best record for that subject. This decides both the text shown
     * and whether the exam entry starts an exam or opens the stored result.
     */
    private ExamRecord ke1BestExam;
    private ExamRecord ke4BestExam;

    private UserSettings settings;
    /**
     * Question style found on entry. It is restored after every temporary switch to 100 or 200.
     */
    private int currentSubject;
    /**
     * Set when an exam screen is launched from here; onResume reads it to choose a full reload
     * over a light refresh.
     */
    private boolean examStarted;

    /**
     * Fills each counter from the three-element array: index 0 goes to second (shown as right),
     * index 1 to first (wrong) and index 2 to third (undone). Example: {40, 5, 55} displays as 40
     * right, 5 wrong and 55 undone. The final line restores the user's own subject, so other
     * screens see it unchanged.
     */
    private void refreshSegmentStats() {
        if (ke1Stats == null) {
            ke1Stats = new SegmentCounter();
        }
        if (ke4Stats == null) {
            ke4Stats = new SegmentCounter();
        }

        settings.setQuestionStyle(100);
        int[] data1 = AuthUtils.getPieChartData();
        ke1Stats.setSecond(data1[0]);
        ke1Stats.setFirst(data1[1]);
        ke1Stats.setThird(data1[2]);

        settings.setQuestionStyle(200);
        int[] data2 = AuthUtils.getPieChartData();
        ke4Stats.setSecond(data2[0]);
        ke4Stats.setFirst(data2[1]);
        ke4Stats.setThird(data2[2]);

        settings.setQuestionStyle(currentSubject);
    }

    /**
     * Finds all views under rootView and registers the click targets, then fills user info, the
     * progress views and the best exams. setupProgressViews reads ke1Stats and ke4Stats, so
     * refreshSegmentStats must already have run.
     */
    private void bindViews(View rootView) {
        setTopTitle("个人中心");

        headImage = (ImageView) rootView.findViewById(R.id.user_head_image);
        genderImage = (ImageView) rootView.findViewById(R.id.user_gender_image);
        nameText = (TextView) rootView.findViewById(R.id.user_name);
        cityAndSchoolText = (TextView) rootView.findViewById(R.id.user_city_school);
        carStyleText = (TextView) rootView.findViewById(R.id.user_car_style);

        ke1Progress = (CircleProgressView) rootView.findViewById(R.id.ke1_progress_circle);
        ke4Progress = (CircleProgressView) rootView.findViewById(R.id.ke4_progress_circle);

        ke1RightText = (TextView) rootView.findViewById(R.id.user_center_ke1_right_count);
        ke1ErrorText = (TextView) rootView.findViewById(R.id.user_center_ke1_error_count);
        ke1UndoneText = (TextView) rootView.findViewById(R.id.user_center_ke1_undone_count);

        ke4RightText = (TextView) rootView.findViewById(R.id.user_center_ke4_right_count);
        ke4ErrorText = (TextView) rootView.findViewById(R.id.user_center_ke4_error_count);
        ke4UndoneText = (TextView) rootView.findViewById(R.id.user_center_ke4_undone_count);

        ke1BestImage = (ImageView) rootView.findViewById(R.id.user_center_ke1_best_exam_image);
        ke4BestImage = (ImageView) rootView.findViewById(R.id.user_center_ke4_best_exam_image);
        ke1BestText = (TextView) rootView.findViewById(R.id.user_center_ke1_best_exam_text);
        ke4BestText = (TextView) rootView.findViewById(R.id.user_center_ke4_best_exam_text);
        ke1DetailText = (TextView) rootView.findViewById(R.id.user_center_ke1_exam_detail);
        ke4DetailText = (TextView) rootView.findViewById(R.id.user_center_ke4_exam_detail);

        rootView.findViewById(R.id.user_center_edit_btn).setVisibility(View.GONE);
        rootView.findViewById(R.id.user_center_edit_btn).setOnClickListener(this);
        rootView.findViewById(R.id.user_center_ke1_detail).setOnClickListener(this);
        rootView.findViewById(R.id.user_center_ke4_detail).setOnClickListener(this);
        rootView.findViewById(R.id.user_center_ke1_exam).setOnClickListener(this);
        rootView.findViewById(R.id.user_center_ke4_exam).setOnClickListener(this);
        rootView.findViewById(R.id.btn_edit).setOnClickListener(this);

        refreshUserInfo();
        setupProgressViews();
        loadBestExams();
    }

    /**
     * With an account, the view shows the nickname, the avatar loaded by ImageLoader and a gender
     * icon. The female icon appears only when the gender equals "Female" exactly; any other value,
     * null included, gets the male icon. Without an account, only the head image changes, using
     * the id stored in settings. City and school are joined with "-" in both cases, and the
     * library label is fixed.
     */
    private void refreshUserInfo() {
        AccountInfo accountInfo = AccountManager.getInstance().getCurrentAccount();
        if (accountInfo != null) {
            nameText.setText(accountInfo.getNickname());
            ImageLoader.getInstance().displayImage(accountInfo.getAvatar(), headImage);
            if ("Female".equals(accountInfo.getGender())) {
                genderImage.setImageResource(R.drawable.icon_xingbie_nv);
            } else {
                genderImage.setImageResource(R.drawable.icon_xingbie_nan);
            }
        } else {
            headImage.setImageResource(JiaKaoMiscUtils.getHeadPortraitResId(settings.getHeadImageId()));
        }
        cityAndSchoolText.setText(settings.getCity() + "-" + settings.getSchoolPlace());
        carStyleText.setText("题库：" + "小车");
    }

    /**
     * Text sizes, line space and ring width are given in dip and converted to pixels. The labels
     * take their numbers from the same counters refreshProgress passes to the circles, so the text
     * and the drawing match.
     */
    private void setupProgressViews() {
        ke1Progress.setTopTextSize(StringUtils.dipToPx(12));
        ke1Progress.setBottomTextSize(StringUtils.dipToPx(14));
        ke1Progress.setTextLineSpace(StringUtils.dipToPx(15));
        ke1Progress.setProgressWidth(StringUtils.dipToPx(5));

        ke4Progress.setTopTextSize(StringUtils.dipToPx(12));
        ke4Progress.setBottomTextSize(StringUtils.dipToPx(14));
        ke4Progress.setTextLineSpace(StringUtils.dipToPx(15));
        ke4Progress.setProgressWidth(StringUtils.dipToPx(5));

        ke1RightText.setText("做对" + ke1Stats.getSecond() + "题");
        ke1ErrorText.setText("做错" + ke1Stats.getFirst() + "题");
        ke1UndoneText.setText("未做" + ke1Stats.getThird() + "题");

        ke4RightText.setText("做对" + ke4Stats.getSecond() + "题");
        ke4ErrorText.setText("做错" + ke4Stats.getFirst() + "题");
        ke4UndoneText.setText("未做" + ke4Stats.getThird() + "题");
    }

    /**
     * Hands each counter to its circle view, which draws its segments from those values.
     */
    final void refreshProgress() {
        ke1Progress.setSegmentData(ke1Stats);
        ke4Progress.setSegmentData(ke4Stats);
    }

    /**
     * Loads the best record for each subject and styles both blocks the same way. A score of 90 or
     * more gets the pass image and anything below gets the fail image, so 89 fails and 90 passes.
     * With no record, the image is hidden, the text uses the lighter colour at 16 dip instead of
     * 14, and the entry label switches from details to exam. Text sizes use COMPLEX_UNIT_PX
     * because dipToPx already converted them.
     */
    private void loadBestExams() {
        ke1BestExam = QuestionDao.loadBestExamRecord(KemuStyle.KEMU_1);
        ke4BestExam = QuestionDao.loadBestExamRecord(KemuStyle.KEMU_4);

        if (ke1BestExam != null) {
            ke1BestImage.setVisibility(View.VISIBLE);
            ke1BestText.setTextColor(getResources().getColor(R.color.user_center_best_text_color));
            ke1BestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(14));
            ke1BestText.setText(ke1BestExam.getScore() + "分，用时" + ke1BestExam.getUsedTime());
            if (ke1BestExam.getScore() >= 90) {
                ke1BestImage.setImageResource(R.drawable.user_center_best_pass);
            } else {
                ke1BestImage.setImageResource(R.drawable.user_center_best_fail);
            }

            ke1DetailText.setText("详情");
        } else {
            ke1BestImage.setVisibility(View.GONE);
            ke1BestText.setTextColor(getResources().getColor(R.color.user_center_best_text_color_none));
            ke1BestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(16));
            ke1BestText.setText("目前没有考试成绩");

            ke1DetailText.setText("考试");
        }

        if (ke4BestExam != null) {
            ke4BestImage.setVisibility(View.VISIBLE);
            ke4BestText.setTextColor(getResources().getColor(R.color.user_center_best_text_color));
            ke4BestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(14));
            ke4BestText.setText(ke4BestExam.getScore() + "分，用时" + ke4BestExam.getUsedTime());
            if (ke4BestExam.getScore() >= 90) {
                ke4BestImage.setImageResource(R.drawable.user_center_best_pass);
            } else {
                ke4BestImage.setImageResource(R.drawable.user_center_best_fail);
            }
            ke4DetailText.setText("详情");
        } else {
            ke4BestImage.setVisibility(View.GONE);
            ke4BestText.setTextColor(getResources().getColor(R.color.user_center_best_text_color_none));
            ke4BestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(16));
            ke4BestText.setText("目前没有考试成绩");

            ke4DetailText.setText("考试");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_center;
    }

    @Override
    public String getStatName() {
        return "个人中心";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_center_edit_btn:
                Intent intent = new Intent(this, UserInfo.class);
                intent.putExtra(UserInfo.intentFromMoreActivity, true);
                startActivity(intent);
                break;
            case R.id.user_center_ke1_detail:
                // Each detail or exam entry first sets the shared question style to that subject,
                // because the next screen reads it. onResume restores currentSubject on return.
                settings.setQuestionStyle(100);
                startActivity(new Intent(UserCenter.this, ViewChart.class));
                break;
            case R.id.user_center_ke4_detail:
                settings.setQuestionStyle(200);
                startActivity(new Intent(UserCenter.this, ViewChart.class));
                break;
            case R.id.user_center_ke1_exam:
                settings.setQuestionStyle(100);
                // With no best exam, Exam1 is launched and examStarted is set so onResume reloads
                // everything. Otherwise ExamResult opens with the stored record's error count,
                // score, used time and id, plus a flag that it came from a list.
                if (ke1BestExam == null) {
                    startActivity(new Intent(UserCenter.this, Exam1.class));
                    examStarted = true;
                } else {
                    Intent intent1 = new Intent(UserCenter.this, ExamResult.class);
                    intent1.putExtra("__error_count__", ke1BestExam.getErrorCount());
                    intent1.putExtra("__exam_result__", ke1BestExam.getScore());
                    intent1.putExtra("__exam_used_time__", ke1BestExam.getUsedTime());
                    intent1.putExtra("__from_exam_list__", true);
                    intent1.putExtra("__exam_id__", ke1BestExam.getId());
                    startActivity(intent1);
                }
                break;
            case R.id.user_center_ke4_exam:
                settings.setQuestionStyle(200);
                if (ke4BestExam == null) {
                    startActivity(new Intent(UserCenter.this, Exam1.class));
                    examStarted = true;
                } else {
                    Intent intent1 = new Intent(UserCenter.this, ExamResult.class);
                    intent1.putExtra("__error_count__", ke4BestExam.getErrorCount());
                    intent1.putExtra("__exam_result__", ke4BestExam.getScore());
                    intent1.putExtra("__exam_used_time__", ke4BestExam.getUsedTime());
                    intent1.putExtra("__from_exam_list__", true);
                    intent1.putExtra("__exam_id__", ke4BestExam.getId());
                    startActivity(intent1);
                }
                break;
            case R.id.btn_edit:
                Intent intent1 = new Intent(this, ActivityAccount.class);
                intent1.putExtra("edit_mode", true);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user's subject is restored on every return. Stats and best exams are reloaded only
        // after an exam was started here. Other returns refresh only the account info.
        settings.setQuestionStyle(currentSubject);
        if (examStarted) {
            refreshSegmentStats();
            setupProgressViews();
            loadBestExams();
        }
        refreshUserInfo();
        // After 800 ms the inherited handler runs UserCenterRefreshRunnable on this activity.
        handler.postDelayed(new UserCenterRefreshRunnable(this), 800);
    }

    @Override
    protected void onViewLoad(Bundle container, View view) {
        super.onViewLoad(container, view);
        // settings and currentSubject must be read before refreshSegmentStats, because that method
        // switches the style and restores it from currentSubject.
        settings = MyApplication.getInstance().getSettings();
        currentSubject = settings.getQuestionStyle();
        refreshSegmentStats();
        bindViews(view);
    }

}
