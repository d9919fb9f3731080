/*
 * Shows a finished exam's result: the score capped at 100, the time used, nickname, avatar, and a
 * pass or fail look chosen at 90 points. onViewLoad reads the exam fields from the launching
 * intent on first creation, or from the state saved by onSaveInstanceState on re-creation, using
 * separate key names for each source. The chosen result then sets resultType and the share id,
 * which buildShareContext and the share footer use. The answer button shows the questions passed
 * in, or loads them from the database by exam id when none came with the screen. The rank button
 * passes the exam id on to the rank page.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.common.CommonShareFooter;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.xue.xi.jkbt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamResult extends BaseHeaderActivity implements View.OnClickListener {
    private int score;
    private int errorCount;
    private String usedTime;
    private long examStartTime;
    private List<Question> questions;
    private boolean fromExamList;
    private int examId;
    /**
     * Always read from the launching intent, even after re-creation, because onSaveInstanceState
     * never stores it.
     */
    private boolean lastPosted;
    /**
     * 0 for a fail and 1 for a pass. It is set in onViewLoad before buildShareContext reads it.
     */
    private int resultType;
    
    private Map<String, String> buildShareContext() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
        // With no account, the avatar entry is an empty string rather than being missing from the
        // map.
        String avatarUrl = currentAccount != null ? currentAccount.getAvatar() : "";
        Map<String, String> context = new HashMap<>();
        context.put("avatar", avatarUrl);
        context.put("score", String.valueOf(score));
        context.put("elapse", usedTime);
        String nickname = settings.getNickname();
        // The nickname is stored under both "name" and "nickName", so share templates using either
        // key get the same value.
        context.put("name", nickname);
        context.put("type", String.valueOf(resultType));
        context.put("nickName", settings.getNickname());
        context.put("cityName", settings.getCity());
        context.put("schoolName", settings.getSchoolPlace());
        return context;
    }

    /**
     * Only queries when no list came from the intent or the saved state and a positive exam id is
     * known. Once questions is non-null it is never reloaded, while a null result from the DAO
     * leaves the next call free to try again.
     */
    private synchronized void loadQuestionsIfNeeded() {
        if (questions == null && examId > 0) {
            questions = QuestionDao.loadExamQuestions(examId);
            if (JiaKaoMiscUtils.isEmpty(questions)) {
                Toast.makeText(this, "从试卷还原题目的时候，发现数据不一致！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        AppUtils.forceGc();
        findViewById(R.id.common_header).setVisibility(View.GONE);

        final UserSettings settings = MyApplication.getInstance().getSettings();
        super.onViewLoad(savedInstanceState, view);

        //从之前的页面获取参数
        if (savedInstanceState == null) {
            usedTime = getIntent().getStringExtra("__exam_used_time__");
            examStartTime = getIntent().getLongExtra("__exam_start_time__", 0);
            score = getIntent().getIntExtra("__exam_result__", 0);
            errorCount = getIntent().getIntExtra("__error_count__", 0);
            fromExamList = getIntent().getBooleanExtra("__from_exam_list__", false);
            examId = getIntent().getIntExtra("__exam_id__", 0);
            // The default of true applies when the launcher does not pass this extra.
            lastPosted = getIntent().getBooleanExtra("lastPosted", true);
            QuestionDataList dataList = getIntent().getParcelableExtra("__question_data_list__");
            if (dataList != null)
                questions = dataList.getQuestions();
        } else {
            usedTime = savedInstanceState.getString("usedTime");
            examStartTime = savedInstanceState.getLong("__exam_start_time__", 0);
            score = savedInstanceState.getInt("result", 0);
            errorCount = savedInstanceState.getInt("errorCount", 0);
            fromExamList = savedInstanceState.getBoolean("fromExamList", false);
            examId = savedInstanceState.getInt("examId", 0);
            // Unlike the other fields, this one is read from the intent rather than the bundle,
            // since the intent survives the activity being re-created.
            lastPosted = getIntent().getBooleanExtra("lastPosted", true);
            QuestionDataList dataList = savedInstanceState.getParcelable("dataList");
            if (dataList != null)
                questions = dataList.getQuestions();
        }


        ImageView userImage = (ImageView) view.findViewById(R.id.exam_result_user_image);
        ImageView rabbitImage = (ImageView) view.findViewById(R.id.exam_result_rabbit_image);
        ImageView starImage = (ImageView) view.findViewById(R.id.exam_result_star_image);

        TextView scoreText = (TextView) view.findViewById(R.id.exam_result_score);
        TextView useTimeText = (TextView) view.findViewById(R.id.exam_result_use_time);
        TextView userNameText = (TextView) view.findViewById(R.id.exam_result_user_name);
        TextView tipsText = (TextView) view.findViewById(R.id.exam_result_tips_text);
        String shareModeId;
        // A score above 100, such as 105, is shown and shared as 100.
        score = Math.min(score, 100);

        // The pass mark is 90: a score of 89 takes the fail branch with resultType 0, and a score
        // of 90 takes the success branch with resultType 1.
        if (score < 90) {
            tipsText.setText(R.string.exam_reulst_fail_tips);
            rabbitImage.setImageResource(R.drawable.jiakao_exam_result_fail_bg);
            starImage.setImageResource(R.drawable.jiakao_exam_result_fail_star);
            shareModeId = "malushashou";
            resultType = 0;
        } else {
            tipsText.setText(R.string.exam_reulst_success_tips);
            rabbitImage.setImageResource(R.drawable.jiakao_exam_result_success_bg);
            starImage.setImageResource(R.drawable.jiakao_exam_result_success_star);
            shareModeId = "mucangcheshen";
            resultType = 1;
        }

        AccountInfo currentAccount = AccountManager.getInstance().getCurrentAccount();
        if (currentAccount != null)
            ImageLoader.getInstance().displayImage(currentAccount.getAvatar(), userImage, createAvatarOptions());

        scoreText.setText("分数 " + score);
        useTimeText.setText("用时 " + usedTime);

        setTopTitleWithoutTrail("考试结果");

        userNameText.setText(settings.getNickname());

        view.findViewById(R.id.btn_view_answer).setOnClickListener(this);
        view.findViewById(R.id.btn_rank).setOnClickListener(this);
        view.findViewById(R.id.close_btn).setOnClickListener(this);

        CommonShareFooter shareFooter = (CommonShareFooter) findViewById(R.id.share_panel);
        shareFooter.setButtonStyle(R.style.exam_result_btn_share);

        shareFooter.setShareEvent(getShareTexts());
        shareFooter.setShareId(shareModeId);
        // Must run after resultType is set above, because the context map captures its value at
        // this point.
        shareFooter.setShareContextMap(buildShareContext());
    }

    private DisplayImageOptions createAvatarOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(new RoundedBitmapDisplayer(360));
        return builder.build();

    }

    private String[] getShareTexts() {
        return new String[]{
                "科目一、科目四全真模拟考试考试结果页分享微信",
                "科目一、科目四全真模拟考试考试结果页分享朋友圈",
                "科目一、科目四全真模拟考试考试结果页分享QQ",
                "科目一、科目四全真模拟考试考试结果页分享sina微博"
        };
    }

    @Override
    protected String getPageName() {
        return "考试结果页";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                doButtonLeft();
                break;
            case R.id.btn_view_answer:
                // If the questions still cannot be found, no screen opens, but the toast below is
                // still shown.
                loadQuestionsIfNeeded();
                if (JiaKaoMiscUtils.isNotEmpty(questions)) {
                    Intent intent = new Intent(this, Practice.class);
                    // Practice mode 6 is the same answer-viewing mode that ExamSummary uses for
                    // its mode 1.
                    intent.putExtra("__pratice_mode__", 6);
                    intent.putExtra("__view_answer_data_list__", new QuestionDataList(questions));
                    startActivity(intent);
                }
                if (fromExamList) {
                    AppUtils.showToast(this, "科目一、科目四考试记录考试结果页查看答案");
                } else {
                    AppUtils.showToast(this, "科目一、科目四全真模拟考试考试结果页查看答案");
                }
                break;
            case R.id.btn_rank:
                Intent intent = new Intent(this, RankWebView.class);
                intent.putExtra("lastPosted", lastPosted);
                // Sent as the extra "_exam_id_"; 0 when no exam id was supplied.
                intent.putExtra("_exam_id_", examId);
                startActivity(intent);
                if (fromExamList) {
                    AppUtils.showToast(this, "科目一、科目四考试记录考试结果页排行榜");
                } else {
                    AppUtils.showToast(this, "科目一、科目四全真模拟考试考试结果页排行榜");
                }
                break;
        }
    }

    @Override
    protected void doButtonLeft() {
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        // The wrong-question notice is skipped when the screen was opened from the exam list, and
        // when there were no errors.
        if (!fromExamList && errorCount > 0)
            Toast.makeText(this, "本次共有" + errorCount + "道错题加入“我的错题”!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from the answer or rank screens.
        QuestionPanelPool.getInstance().sendReleaseBroadcast();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the ones the restore branch of onViewLoad reads, and they differ from the
        // intent extra names.
        outState.putString("usedTime", usedTime);
        outState.putInt("result", score);
        outState.putInt("errorCount", errorCount);
        outState.putBoolean("fromExamList", fromExamList);
        // When there is no list, nothing is saved, and after re-creation the answers are loaded
        // again by exam id.
        if (questions != null)
            outState.putParcelable("dataList", new QuestionDataList(questions));
        outState.putInt("examId", examId);
    }
}
