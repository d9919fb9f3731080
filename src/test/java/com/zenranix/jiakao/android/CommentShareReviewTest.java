package com.zenranix.jiakao.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.zenranix.jiakao.android.ui.common.CommonShareFooter;
import com.xue.xi.jkbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentShareReviewTest {

    private static Practice open(int mode) {
        Intent intent = new Intent().putExtra("__pratice_mode__", mode);
        intent.setClassName("com.xue.xi.jkbt", Practice.class.getName());
        Practice practice = Robolectric.buildActivity(Practice.class, intent).setup().get();
        AppRule.idle(5);
        return practice;
    }

    @Test
    public void commentOnAQuestionAndShareIt() {
        AppRule.start();
        Practice practice = open(2);
        practice.findViewById(R.id.practice_top_mode).performClick();
        AppRule.idle(3);
        // The bar's button shares until the input has the focus, then it posts.
        practice.findViewById(R.id.comment_submit_btn).performClick();
        AppRule.idle(2);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        assertTrue(share.isShowing());
        share.dismiss();

        EditText input = (EditText) practice.findViewById(R.id.comment_edit_text);
        input.requestFocus();
        input.setText("选B，注意限速标志");
        practice.findViewById(R.id.comment_submit_btn).performClick();
        String toast = null;
        for (int i = 0; i < 500 && toast == null; i++) {
            AppRule.idle(1);
            toast = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("评论成功", toast);
    }

    @Test
    public void theSubject1And4HomeShareBarsShare() {
        AppRule.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        List<CommonShareFooter> bars = new ArrayList<CommonShareFooter>();
        findBars(main.getWindow().getDecorView(), bars);
        assertEquals(2, bars.size());
        for (CommonShareFooter bar : bars) {
            ShadowToast.reset();
            ((ViewGroup) bar).getChildAt(2).performClick();   // QQ
            ShadowDialog.getLatestDialog().findViewById(cn.callalin.android.share.ViewIdRes.share_qq_friend).performClick();
            for (int i = 0; i < 500 && !"分享成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
                AppRule.idle(1);
            }
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
    }

    private static void findBars(View view, List<CommonShareFooter> bars) {
        if (view instanceof CommonShareFooter) {
            bars.add((CommonShareFooter) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findBars(((ViewGroup) view).getChildAt(i), bars);
        }
    }

    @Test
    public void leavingAMockExamAsksToHandIn() {
        AppRule.start();
        List<Question> questions = new ArrayList<Question>();
        for (int id = 800001; id <= 800010; id++) {
            questions.add(new Question(id));
        }
        Intent intent = new Intent().putExtra("__pratice_mode__", 7).putExtra("__exam_data_list__", new QuestionDataList(questions));
        intent.setClassName("com.xue.xi.jkbt", Practice.class.getName());
        Practice exam = Robolectric.buildActivity(Practice.class, intent).setup().get();
        AppRule.idle(3);
        exam.findViewById(R.id.practice_back).performClick();
        AppRule.idle(2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您当前还有10道题未做，确认交卷吗?", ((TextView) confirm.findViewById(R.id.dialog_content_text)).getText().toString());
    }

    @Test
    public void answersAreReviewedAsAGrid() {
        AppRule.start();
        List<Question> questions = new ArrayList<Question>();
        for (int id = 800001; id <= 800006; id++) {
            questions.add(new Question(id));
        }
        Intent intent = new Intent().putExtra("__summary_mode__", 1).putExtra("__question_data_list__", new QuestionDataList(questions));
        intent.setClassName("com.xue.xi.jkbt", ExamSummary.class.getName());
        ExamSummary summary = Robolectric.buildActivity(ExamSummary.class, intent).setup().get();
        GridView grid = (GridView) summary.findViewById(R.id.exam_summary_grid);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        Intent review = Shadows.shadowOf(summary).getNextStartedActivity();
        assertEquals(6, review.getIntExtra("__pratice_mode__", 0));
        assertEquals(2, review.getIntExtra("__from_index__", -1));
    }
}
