package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.callalin.android.comment.CommentConfig;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.view.MCCommentView;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.ReportCorrigendum;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.xue.xi.jkbt.R;

/**
 * One page of the question screen: the question with its picture or video, the options to tap
 * (true/false, single or multiple choice; answers are bit fields A=16, B=32, C=64, D=128), the
 * answer with its explanation and the user's statistics, a link to report a wrong question, and
 * the comments on the question.
 * Panels are pooled (QuestionPanelPool) and bound to a question each time a page is shown.
 */
public class QuestionPanel extends FrameLayout {

    private static final String[] OPTION_LETTERS = {"A", "B", "C", "D"};
    /** Backgrounds of the four reading themes (old, eye shield, freshness, beauty) and of night mode. */
    private static final int[] DAY_BACKGROUNDS = {0xFFFFFFFF, 0xFFCCE8CF, 0xFFE6F1F5, 0xFFFBEFF3};
    private static final int NIGHT_BACKGROUND = 0xFF0E2341;
    /** Question text sizes in sp for the small, medium and large settings. */
    private static final int[] TEXT_SIZES = {15, 17, 20};

    public Practice practice;
    public Question question;
    public VideoView videoView;
    public PopupWindow imagePopup;

    /** 1 practice, 2 mock exam (answers are judged only at the end), 3 reviewing answers. */
    private int modeCode;
    private Refreshable refreshable;
    private boolean viewAnswer;
    private boolean canReselect = true;
    private boolean answerVisible;
    private int selectedIndex;

    private final Handler handler = new Handler();
    private final ScrollView scrollView;
    private final LinearLayout content;
    private final TextView questionText;
    private final ImageView imageView;
    private final TextView[] optionViews = new TextView[4];
    private final Button confirmButton;
    private final LinearLayout explainPanel;
    private final TextView answerText;
    private final TextView explainText;
    private final TextView statsText;
    private final TextView moreCommentsText;
    private MCCommentView commentView;
    private boolean commentsLoaded;

    public QuestionPanel(Context context) {
        super(context);
        scrollView = new ScrollView(context);
        addView(scrollView, new LayoutParams(-1, -1));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = StringUtils.dipToPx(12);
        content.setPadding(pad, pad, pad, pad);
        scrollView.addView(content, new LayoutParams(-1, -2));

        questionText = new TextView(context);
        content.addView(questionText, new LinearLayout.LayoutParams(-1, -2));

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new PhotoClickListener(this));
        content.addView(imageView, new LinearLayout.LayoutParams(-1, -2));

        videoView = new VideoView(context);
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        content.addView(videoView, new LinearLayout.LayoutParams(-1, StringUtils.dipToPx(180)));

        for (int i = 0; i < optionViews.length; i++) {
            TextView option = new TextView(context);
            option.setPadding(0, pad, 0, pad);
            option.setTag(i);
            option.setOnClickListener(new OptionClickListener());
            optionViews[i] = option;
            content.addView(option, new LinearLayout.LayoutParams(-1, -2));
        }

        confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != 0) {
                    submitAnswer();
                }
            }
        });
        content.addView(confirmButton, new LinearLayout.LayoutParams(-1, -2));

        explainPanel = new LinearLayout(context);
        explainPanel.setOrientation(LinearLayout.VERTICAL);
        answerText = new TextView(context);
        explainText = new TextView(context);
        statsText = new TextView(context);
        explainPanel.addView(answerText, new LinearLayout.LayoutParams(-1, -2));
        explainPanel.addView(explainText, new LinearLayout.LayoutParams(-1, -2));
        explainPanel.addView(statsText, new LinearLayout.LayoutParams(-1, -2));
        TextView reportText = new TextView(context);
        reportText.setText("纠错");
        reportText.setPadding(0, pad, 0, 0);
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practice != null && question != null) {
                    Intent intent = new Intent(practice, ReportCorrigendum.class);
                    intent.putExtra("error_question_id", question.getQuestionId());
                    intent.putExtra("error_question_lable", question.getLabel());
                    practice.startActivity(intent);
                }
            }
        });
        explainPanel.addView(reportText, new LinearLayout.LayoutParams(-1, -2));
        moreCommentsText = new TextView(context);
        moreCommentsText.setText("查看更多评论");
        moreCommentsText.setPadding(0, pad, 0, pad);
        moreCommentsText.setOnClickListener(new CommentClickListener(this));
        explainPanel.addView(moreCommentsText, new LinearLayout.LayoutParams(-1, -2));
        content.addView(explainPanel, new LinearLayout.LayoutParams(-1, -2));
        recycle();
    }

    public static ColorTheme getDayTimeOptions() {
        return new ColorTheme(0xFF373737, 0xFF1E6FD9, 0xFF2DA641, 0xFFE0463C,
                R.color.practice_top_btn_text_color_d, R.color.practice_bottom_send_text_color_d);
    }

    public static ColorTheme getNightOptions() {
        return new ColorTheme(0xFF8EA3C2, 0xFF5E8BC4, 0xFF3E8F5A, 0xFFB0504A,
                R.color.practice_top_btn_text_color_n, R.color.practice_bottom_send_text_color_n);
    }

    private static boolean isNight() {
        return MyApplication.getInstance().getSettings().isQuestionPanelStyleNight();
    }

    private ColorTheme currentTheme() {
        return isNight() ? getNightOptions() : getDayTimeOptions();
    }

    public void bindPractice(Practice practice, int modeCode, Refreshable refreshable) {
        this.practice = practice;
        this.modeCode = modeCode;
        this.refreshable = refreshable;
    }

    /**
     * Shows the question; with viewAnswer the answer and explanation are shown at once.
     */
    public void bindQuestion(Question question, boolean viewAnswer) {
        stop();
        this.question = question;
        this.viewAnswer = viewAnswer;
        this.selectedIndex = question.getUserAnswerMode();
        this.canReselect = true;
        this.commentsLoaded = false;
        String type;
        switch (question.getOptionType()) {
            case 0:
                type = "判断题";
                break;
            case 2:
                type = "多选题";
                break;
            default:
                type = "单选题";
                break;
        }
        questionText.setText(type + "  " + question.getQuestionText());
        Drawable image = question.getMediaType() == 1 ? MyApplication.getInstance().getQuestionImage(question) : null;
        imageView.setImageDrawable(image);
        imageView.setVisibility(image != null ? View.VISIBLE : View.GONE);
        videoView.setVisibility(question.getMediaType() == 2 ? View.VISIBLE : View.GONE);
        String[] options = question.getOptions();
        for (int i = 0; i < optionViews.length; i++) {
            String text = options != null && i < options.length ? options[i] : null;
            if (question.getOptionType() == 0 && i < 2 && StringUtils.isBlank(text)) {
                text = i == 0 ? "正确" : "错误";
            }
            if (StringUtils.isBlank(text)) {
                optionViews[i].setVisibility(View.GONE);
            } else {
                optionViews[i].setVisibility(View.VISIBLE);
                optionViews[i].setText(OPTION_LETTERS[i] + ". " + text);
            }
        }
        confirmButton.setVisibility(question.getOptionType() == 2 && !viewAnswer ? View.VISIBLE : View.GONE);
        String answer = "";
        for (int i = 0; i < 4; i++) {
            if ((question.getAnswerIndex() & (16 << i)) != 0) {
                answer += OPTION_LETTERS[i];
            }
        }
        answerText.setText("答案：" + answer);
        explainText.setText("解释：" + (question.getExplanation() == null ? "" : question.getExplanation()));
        boolean answered = selectedIndex != 0 && modeCode != 2;
        answerVisible = viewAnswer || (answered && selectedIndex != question.getAnswerIndex());
        if (commentView != null) {
            explainPanel.removeView(commentView);
            commentView = null;
        }
        refresh();
        scrollView.scrollTo(0, 0);
    }

    public Question getQuestion() {
        return question;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCurrentPanelCanReselect(boolean canReselect) {
        this.canReselect = canReselect;
    }

    public void setAnswerVisible(boolean visible) {
        answerVisible = visible;
        refresh();
    }

    public boolean isExplainVisible() {
        return answerVisible;
    }

    /** Redraws options, colours and the explanation for the current state. */
    public void refresh() {
        if (question == null) {
            return;
        }
        applyOptionStyles();
        updateMainBackground();
        updateTextSizes();
        explainPanel.setVisibility(answerVisible ? View.VISIBLE : View.GONE);
        if (answerVisible) {
            statsText.setText(QuestionDao.buildRemarkStats(question.getQuestionId(), currentTheme()));
        }
    }

    public void refreshQuestion() {
        if (question != null) {
            question.setUserAnswerMode(0);
            question.setAnsweredWrong(false);
            bindQuestion(question, viewAnswer);
        }
    }

    /** Colours each option: picked right or wrong, the right answer once shown, otherwise plain. */
    public void applyOptionStyles() {
        ColorTheme theme = currentTheme();
        questionText.setTextColor(theme.getTextColor());
        answerText.setTextColor(theme.getRightColor());
        explainText.setTextColor(theme.getTextColor());
        moreCommentsText.setTextColor(theme.getTitleColor());
        boolean judged = question != null && selectedIndex != 0 && (modeCode != 2 || answerVisible)
                && (question.getOptionType() != 2 || question.getUserAnswerMode() != 0);
        for (int i = 0; i < optionViews.length; i++) {
            int bit = 16 << i;
            boolean picked = (selectedIndex & bit) != 0;
            boolean right = question != null && (question.getAnswerIndex() & bit) != 0;
            int color = theme.getTextColor();
            if (judged || answerVisible) {
                if (right && (picked || answerVisible)) {
                    color = theme.getRightColor();
                } else if (picked) {
                    color = theme.getWrongColor();
                }
            } else if (picked) {
                color = theme.getTitleColor();
            }
            optionViews[i].setTextColor(color);
        }
    }

    public void updateMainBackground() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        if (isNight()) {
            setBackgroundColor(NIGHT_BACKGROUND);
        } else {
            int index = Math.max(0, Math.min(settings.getQuestionMainBgStyleIndex(), DAY_BACKGROUNDS.length - 1));
            setBackgroundColor(DAY_BACKGROUNDS[index]);
        }
    }

    public void updateTextSizes() {
        int level = MyApplication.getInstance().getSettings().getQuestionPanelTextSize();
        int size = TEXT_SIZES[Math.max(0, Math.min(level, TEXT_SIZES.length - 1))];
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        for (TextView option : optionViews) {
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 1);
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size - 1);
    }

    private boolean canAnswer() {
        if (question == null || viewAnswer || !canReselect) {
            return false;
        }
        // Outside exams an answered single or true/false question stays as it was answered.
        return modeCode == 2 || question.getUserAnswerMode() == 0 || question.getOptionType() == 2;
    }

    private class OptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!canAnswer()) {
                return;
            }
            int bit = 16 << (Integer) v.getTag();
            if (question.getOptionType() == 2) {
                if (question.getUserAnswerMode() != 0) {
                    question.setUserAnswerMode(0);
                    selectedIndex = 0;
                }
                selectedIndex ^= bit;
                applyOptionStyles();
            } else {
                selectedIndex = bit;
                submitAnswer();
            }
        }
    }

    /** Takes the picked option(s) as the answer and hands it to the question screen to judge. */
    private void submitAnswer() {
        question.setUserAnswerMode(selectedIndex);
        question.setUserAnswer(selectedIndex);
        boolean right = selectedIndex == question.getAnswerIndex();
        question.setAnsweredWrong(question.isAnsweredWrong() || !right);
        if (modeCode != 2) {
            // Outside exams each answer goes into the user's statistics and wrong-question book
            // at once; exams are recorded when they are submitted.
            if (right) {
                QuestionDao.recordRightAnswer(question.getQuestionId(), question.getChapterId(), true);
            } else {
                QuestionDao.markWrongQuestion(question.getQuestionId(), question.getChapterId(), true);
                answerVisible = true;
            }
        }
        refresh();
        if (refreshable != null) {
            refreshable.refresh();
        }
        if (answerVisible) {
            loadComments();
        }
    }

    public void toggleMarked() {
        if (question == null) {
            return;
        }
        boolean favor = !question.isFavorite();
        question.setFavorite(favor);
        QuestionDao.setFavorite(question.getQuestionId(), question.getChapterId(), favor, true);
    }

    public MCCommentView getCommentView() {
        if (commentView == null) {
            commentView = new MCCommentView(getContext());
            commentView.setCommentEnabled(true);
            explainPanel.addView(commentView, explainPanel.indexOfChild(moreCommentsText),
                    new LinearLayout.LayoutParams(-1, -2));
        }
        return commentView;
    }

    /** Loads the comments of this question under the explanation, once per binding, when shown. */
    public void loadComments() {
        if (question == null || commentsLoaded || !MyApplication.getInstance().getSettings().isShowComment()) {
            return;
        }
        commentsLoaded = true;
        try {
            // The same comment server the question's comment page uses.
            CommentConfig.setCustomServerEnabled(true);
            CommentConfig.setServerUrl("http://comments.example");
            getCommentView().initialize("试题分析", "YOUR_COMMENT_APP_KEY", String.valueOf(question.getQuestionId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows a comment the user just posted at the top of this question's comments. */
    public void updateComment(CommentEntity entity) {
        if (commentView != null && entity != null) {
            commentView.addComment(entity);
        }
    }

    public void hideCommentView() {
        if (commentView != null) {
            commentView.setVisibility(View.GONE);
        }
    }

    public void onConnectivityChanged() {
        if (commentView != null && answerVisible) {
            commentsLoaded = false;
            explainPanel.removeView(commentView);
            commentView = null;
            loadComments();
        }
    }

    public void onPanelShown() {
        if (commentView != null && MyApplication.getInstance().getSettings().isShowComment()) {
            commentView.setVisibility(View.VISIBLE);
        }
    }

    public void onPanelHidden() {
        hideCommentView();
    }

    /** Shows the question's picture full width in a popup over the screen. */
    public void showImagePopup() {
        if (practice == null || question == null) {
            return;
        }
        Drawable image = MyApplication.getInstance().getQuestionImage(question);
        if (image == null) {
            return;
        }
        ImageView big = new ImageView(getContext());
        big.setImageDrawable(image);
        big.setBackgroundColor(Color.argb(0x4F, 0, 0, 0));
        big.setOnClickListener(new DismissClickListener(this));
        imagePopup = new PopupWindow(big, -1, -1, true);
        imagePopup.showAtLocation(practice.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void playVideo() {
        if (question != null && question.getMediaType() == 2 && question.getMediaPath() != null) {
            videoView.start();
        }
    }

    public void pauseVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void resumeVideo() {
        playVideo();
    }

    public void seekTo(long millis) {
        videoView.seekTo((int) millis);
    }

    public void stop() {
        videoView.stopPlayback();
    }

    /** Reloads the question's video from its start. */
    public void resetVideo() {
        if (question != null && question.getMediaType() == 2) {
            new MediaShowRunnable(this).run();
        }
    }

    public void resetVideoDelayed() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new RefreshRunnable(this), 300);
    }

    /** Clears the panel before it goes back to the pool. */
    public void recycle() {
        handler.removeCallbacksAndMessages(null);
        stop();
        question = null;
        selectedIndex = 0;
        answerVisible = false;
        questionText.setText("");
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        explainPanel.setVisibility(View.GONE);
        if (commentView != null) {
            explainPanel.removeView(commentView);
            commentView = null;
        }
        updateMainBackground();
    }
}
