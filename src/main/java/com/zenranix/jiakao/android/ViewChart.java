/*
 * Shows a practice summary for the current subject from three answer counts (right, wrong, not yet
 * done) fetched when the view loads. The counts drive a segmented ring animation, count and
 * percentage labels, and a share footer. Share parameters are read back from the labels rather
 * than recomputed, so they depend on the labels being filled first. The header's right button
 * opens a share dialog built from the same parameters.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.share.ShareManager;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.CircleProgressView;
import com.zenranix.jiakao.android.ui.SegmentCounter;
import com.zenranix.jiakao.android.ui.common.CommonShareFooter;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.AuthUtils;
import com.xue.xi.jkbt.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ViewChart extends BaseHeaderActivity {
    /**
     * Answer counts indexed 0 for right, 1 for wrong and 2 for undone; every method here does
     * nothing with them unless the array has exactly three entries.
     */
    private int[] answerCounts;

    private TextView errorPercentText;
    private TextView rightText;
    private TextView undoneText;
    private TextView undonePercentText;
    private TextView kemuText;
    private TextView errorText;
    private TextView doneCountText;
    private TextView rightPercentText;
    private CircleProgressView progressView;

    /**
     * Fills the count labels and each count's share of the total, shown with at most one decimal.
     * With a zero total no label is touched, which also avoids dividing by zero.
     */
    private void updateStatistics() {
        if (answerCounts == null || answerCounts.length != 3) {
            return;
        }
        final int sum = answerCounts[0] + answerCounts[1] + answerCounts[2];
        if (sum != 0) {
            DecimalFormat format = new DecimalFormat("#0.#");
            final int doneSum = answerCounts[0] + answerCounts[1];
            float sub = 0;
            final float wrong = answerCounts[1] * 1f * (float) 100 / (doneSum + answerCounts[2]);
            final float none = answerCounts[2] * 1f * (float) 100 / (doneSum + answerCounts[2]);

            rightText.setText("做对 " + answerCounts[0]);
            errorText.setText("做错 " + answerCounts[1]);
            this.undoneText.setText("未做 " + answerCounts[2]);
            final float right = answerCounts[0] * 1f * (float) 100 / (doneSum + answerCounts[2]);
            sub = right;
            // The displayed shares are forced to add up to 100: with no undone answers, right
            // becomes 100 minus wrong; otherwise undone becomes 100 minus wrong minus right. For
            // counts 3, 1, 0, wrong is 25, right is 75 and undone is 0%; for 1, 1, 1, every label
            // shows 33.3%.
            if (none == 0) {
                sub = 100 - wrong;
                undonePercentText.setText("占0%");
            } else {
                undonePercentText.setText("占" + format.format(100 - wrong - right) + "%");
            }
            rightPercentText.setText("占" + format.format(sub) + "%");
            errorPercentText.setText("占" + format.format(wrong) + "%");
        }
    }

    /**
     * setupProgressView must run before updateStatistics and buildShareParams, because it assigns
     * kemuText and doneCountText. updateStatistics must run before buildShareParams, because the
     * share map copies the percentage labels it sets.
     */
    private void bindViews(View view) {
        progressView = (CircleProgressView) view.findViewById(R.id.circle_progress);
        errorText = (TextView) view.findViewById(R.id.error_text);
        errorPercentText = (TextView) view.findViewById(R.id.error_percent_text);
        rightText = (TextView) view.findViewById(R.id.right_text);
        rightPercentText = (TextView) view.findViewById(R.id.right_percent_text);
        undoneText = (TextView) view.findViewById(R.id.undone_text);
        undonePercentText = (TextView) view.findViewById(R.id.undone_percent_text);

        final TextView tips = (TextView) view.findViewById(R.id.share_tips);
        tips.setText(AppUtils.randomShareText());
        setupProgressView(view);
        updateStatistics();
        CommonShareFooter shareFooter = (CommonShareFooter) view.findViewById(R.id.share_panel);
        shareFooter.setShareEvent(shareEvents());
        shareFooter.setShareId("zuotitongji");
        shareFooter.setShareContextMap(buildShareParams());
    }

    /**
     * Builds the share context from the shown label text, dropping the 占 prefix so a percentage
     * becomes a value like 25%, and adds the nickname, city and school from user settings. Returns
     * null when the counts are missing or not three long, which also keeps it from reading
     * kemuText before that view is looked up.
     */
    private Map<String, String> buildShareParams() {
        if (answerCounts != null && answerCounts.length == 3) {
            final UserSettings settings = MyApplication.getInstance().getSettings();
            Map<String, String> params = new HashMap<String, String>();
            params.put("kemu", kemuText.getText().toString());
            params.put("doneCount", doneCountText.getText().toString());
            params.put("errorCount", String.valueOf(answerCounts[1]));
            params.put("rightCount", String.valueOf(answerCounts[0]));
            params.put("undoneCount", String.valueOf(answerCounts[2]));
            params.put("errorPercent", errorPercentText.getText().toString().replace("占", ""));
            params.put("rightPercent", rightPercentText.getText().toString().replace("占", ""));
            params.put("undonePercent", undonePercentText.getText().toString().replace("占", ""));
            params.put("nickName", settings.getNickname());
            params.put("cityName", settings.getCity());
            params.put("schoolName", settings.getSchoolPlace());
            return params;
        } else {
            return null;
        }
    }

    /**
     * The subject and done-count views are looked up whenever the counts are valid, but they are
     * filled, and the ring drawn, only for a non-zero total.
     */
    private void setupProgressView(View view) {
        if (answerCounts != null && answerCounts.length == 3) {
            int sum = answerCounts[0] + answerCounts[1] + answerCounts[2];
            kemuText = (TextView) view.findViewById(R.id.progress_kemu_text);
            doneCountText = (TextView) view.findViewById(R.id.progress_done_count_text);
            if (sum != 0) {
                // The subject is 科目一 when the normal question style is set and 科目四 otherwise. The
                // done count is right plus wrong, e.g. 3 + 1 = 4 for counts 3, 1, 0.
                kemuText.setText(MyApplication.getInstance().getSettings().isQuestionStyleNormal() ? "科目一" : "科目四");
                doneCountText.setText(String.valueOf(answerCounts[0] + answerCounts[1]));

                // Segments map first to wrong, second to right and third to undone, all against
                // the total of the three counts.
                SegmentCounter segmentCounter = new SegmentCounter();
                segmentCounter.setTotal(answerCounts[0] + answerCounts[1] + answerCounts[2]);
                segmentCounter.setSecond(answerCounts[0]);
                segmentCounter.setFirst(answerCounts[1]);
                segmentCounter.setThird(answerCounts[2]);
                progressView.setDrawText(false);
                progressView.setProgressWidth(StringUtils.dipToPx(22));
                progressView.setRightCircleColor(0xFF00CC0A);
                progressView.setErrorCircleColor(0xFFFF895B);
                progressView.setUndoneCircleColor(0xFF18B4ED);
                progressView.setCircleDefaultColor(0xFF18B4ED); // 未做部分的累积颜色
                progressView.setAnimationTime(1000L);
                progressView.startAnimation(segmentCounter);
            }
        }
    }

    // Share event names for WeChat, Moments, QQ and Sina Weibo
    private String[] shareEvents() {
        return new String[]{"科目一、科目四练习统计页分享到微信",
                "科目一、科目四练习统计页分享到朋友圈",
                "科目一、科目四练习统计页分享到QQ",
                "科目一、科目四练习统计页分享到sina微博"};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chart_layout;
    }

    @Override
    public String getStatName() {
        return "查看统计";
    }

    protected void onViewLoad(Bundle savedInstanceState, View self) {
        super.onViewLoad(savedInstanceState, self);
        setTopTitleWithoutTrail("统计");

        // The counts must be stored before bindViews, since each of its steps reads them.
        answerCounts = AuthUtils.getPieChartData();
        bindViews(self);
    }

    @Override
    protected void doButtonLeft() {
        super.doButtonLeft();
    }

    @Override
    protected void doButtonRight() {
        // The parameters are rebuilt from the current labels; they are null when the counts are
        // invalid.
        ShareManager.getInstance().showShareDialog("zuotitongji", buildShareParams(), null);
    }
}
