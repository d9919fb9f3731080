package com.zenranix.jiakao.android;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.share.auth.account.activity.ActivitySelectLogin;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.xue.xi.jkbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /** From the home screen: the exam entrance, the real exam, answering, submitting and the score. */
    @Test
    public void mockExamIsTakenSubmittedAndScored() throws Exception {
        AppRule.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.sub1_simulation_exam).performClick();
        Exam1 exam = AppRule.next(main, Exam1.class);
        exam.findViewById(R.id.real_exam_btn).performClick();
        AppRule.idle(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            AppRule.idle(1);
            started = Shadows.shadowOf(exam).peekNextStartedActivity();
        }
        assertNotNull(started);
        Practice practice = AppRule.next(exam, Practice.class);
        AppRule.idle(5);
        assertEquals(7, practice.practiceMode);
        // Subject 1 draws the counts of t_exam_regular: every question of its two chapters.
        assertEquals(100, practice.questions.size());

        // Three right answers, one wrong one, then submit with the rest left undone.
        for (int i = 0; i < 4; i++) {
            Question q = practice.getCurrentPanel().getQuestion();
            int bits = i < 3 ? q.getAnswerIndex() : (q.getAnswerIndex() == 16 ? 32 : 16);
            StartAndPracticeTest.answer(practice.getCurrentPanel(), bits);
            AppRule.settle(practice);
        }
        assertEquals("已错1题", ((TextView) practice.findViewById(R.id.practice_top_error_count)).getText().toString());
        practice.findViewById(R.id.practice_top_submit).performClick();
        AppRule.idle(2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您当前还有96道题未做，确认交卷吗?", ((TextView) confirm.findViewById(R.id.dialog_content_text)).getText().toString());
        confirm.findViewById(R.id.button_right).performClick();
        AppRule.idle(5);

        Intent result = Shadows.shadowOf(practice).getNextStartedActivity();
        assertEquals(ExamResult.class.getName(), result.getComponent().getClassName());
        assertEquals(3, result.getIntExtra("__exam_result__", -1));
        assertEquals(1, result.getIntExtra("__error_count__", -1));
        ExamResult resultScreen = Robolectric.buildActivity(ExamResult.class, result).setup().get();
        assertEquals("3", ((TextView) resultScreen.findViewById(R.id.exam_result_score)).getText().toString().replaceAll("\\D", ""));
        // The submitted exam is stored for the exam records.
        for (int i = 0; i < 500 && QuestionDao.loadExamRecords().isEmpty(); i++) {
            AppRule.idle(1);
        }
        assertEquals(3, QuestionDao.loadExamRecords().get(0).getScore());
    }

    /** The 科四 tab's mock exam is subject 4's; the entrance's avatar asks to log in. */
    @Test
    public void subject4TabOpensItsOwnExamEntrance() throws Exception {
        AppRule.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.rg_subject_4).performClick();
        AppRule.idle(2);
        ((ViewGroup) main.findViewById(R.id.main_subject_content)).getChildAt(3).findViewById(R.id.sub1_simulation_exam).performClick();
        Exam1 exam = AppRule.next(main, Exam1.class);
        assertEquals("科四小车", ((TextView) exam.findViewById(R.id.exam_style)).getText().toString());
        assertEquals("考试题数：50题", ((TextView) exam.findViewById(R.id.exam_total_count_text)).getText().toString());

        exam.findViewById(R.id.user_image).performClick();
        AppRule.idle(2);
        assertEquals(ActivitySelectLogin.class.getName(), Shadows.shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }
}
