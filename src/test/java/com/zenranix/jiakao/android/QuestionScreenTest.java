package com.zenranix.jiakao.android;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.xue.xi.jkbt.R;

import cn.callalin.android.synchronization.style.KemuStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.AppMoreRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The question screen's tools, and the records and statistics of the exam grid. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {
    private Practice practice;

    @Before
    public void openPractice() {
        AppRule.start();
        Intent intent = new Intent().putExtra("__pratice_mode__", 2);
        intent.setClassName("com.xue.xi.jkbt", Practice.class.getName());
        practice = Robolectric.buildActivity(Practice.class, intent).setup().get();
        AppRule.idle(5);
    }

    @Test
    public void readingOptionsAnswerViewAndAnswerCard() {
        practice.findViewById(R.id.practice_top_more).performClick();
        AppRule.idle(2);
        android.view.View popup = practice.moreOptionsPopup.getContentView();
        ((android.widget.SeekBar) popup.findViewById(R.id.practice_pop_seekbar_light)).setProgress(40);
        assertEquals(0.4f, practice.getWindow().getAttributes().screenBrightness, 0.001f);
        ((RadioButton) popup.findViewById(R.id.theme_button_eyeshield)).setChecked(true);
        ((RadioButton) popup.findViewById(R.id.them_size_button_b)).setChecked(true);
        ((RadioButton) popup.findViewById(R.id.them_mode_button_n)).setChecked(true);
        UserSettings settings = MyApplication.getInstance().getSettings();
        assertEquals(1, settings.getQuestionMainBgStyleIndex());
        assertEquals(2, settings.getQuestionPanelTextSize());
        assertTrue(settings.isQuestionPanelStyleNight());

        // 查看答案 shows the answer on every page.
        QuestionPanel panel = practice.getCurrentPanel();
        practice.findViewById(R.id.practice_top_mode).performClick();
        AppRule.idle(2);
        assertTrue(panel.isExplainVisible());
        assertNotNull(AppRule.findByPrefix(panel, "答案："));

        practice.findViewById(R.id.practice_top_record).performClick();
        AppRule.idle(2);
        GridView card = (GridView) practice.answerCardPopup.getContentView().findViewById(R.id.card_grid_view);
        assertEquals(100, card.getAdapter().getCount());
    }

    @Test
    public void wrongQuestionReportChecksItsFields() {
        QuestionPanel panel = practice.getCurrentPanel();
        int right = panel.getQuestion().getAnswerIndex();
        StartAndPracticeTest.answer(panel, right == 16 ? 32 : 16);
        AppRule.findByText(panel, "纠错").performClick();
        Intent intent = Shadows.shadowOf(practice).getNextStartedActivity();
        assertEquals(panel.getQuestion().getQuestionId(), intent.getIntExtra("error_question_id", 0));
        ReportCorrigendum report = Robolectric.buildActivity(ReportCorrigendum.class, intent).setup().get();
        report.findViewById(R.id.corrigendum_report_btn).performClick();
        AppRule.idle(2);
        assertEquals("错误描述不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.corrigendum_report_error_desc)).setText("答案有误");
        ((EditText) report.findViewById(R.id.corrigendum_report_link)).setText("123");
        report.findViewById(R.id.corrigendum_report_btn).performClick();
        AppRule.idle(2);
        assertEquals("请输入合法的联系方式！", ShadowToast.getTextOfLatestToast());

        // a valid contact sends the report, and the server keeps what it was sent
        ((EditText) report.findViewById(R.id.corrigendum_report_link)).setText("13800000001");
        report.findViewById(R.id.corrigendum_report_btn).performClick();
        for (int i = 0; i < 500 && "请输入合法的联系方式！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRule.idle(1);
        }
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = AppMoreRoutes.errorReports.get(AppMoreRoutes.errorReports.size() - 1);
        assertEquals(String.valueOf(panel.getQuestion().getQuestionId()), sent.get("questionId"));
        assertEquals(panel.getQuestion().getLabel(), sent.get("chapter"));
        assertEquals("错题", sent.get("errorType"));
        assertEquals("答案有误", sent.get("content"));
        assertEquals("13800000001", sent.get("contact"));
        UserSettings settings = MyApplication.getInstance().getSettings();
        assertEquals(settings.getProvince(), sent.get("province"));
        assertEquals(settings.getCity(), sent.get("city"));
    }

    /** The same question answered under subject 1 and then subject 4 keeps a card for subject 4. */
    @Test
    public void answerCardKeepsTheAnswerOfEachSubject() {
        QuestionDao.recordAnswer(800001, 1, 16, false);
        MyApplication.getInstance().getSettings().setQuestionStyle(200);
        QuestionDao.recordAnswer(800001, 1, 32, true);
        assertEquals(1, QuestionDao.loadAnswerCards(1).size());
    }

    @Test
    public void examRecordsStatisticsAndRanking() {
        long now = System.currentTimeMillis();
        QuestionDao.insertExamRecord(now - 600000, now, "800002", "800001", "800001,800002", "16,32", "", 92, KemuStyle.KEMU_1, null);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        GridView exams = (GridView) main.findViewById(R.id.main_grid_exam);

        exams.performItemClick(null, 0, 0);
        AppRule.idle(2);
        CommonList records = Robolectric.buildActivity(CommonList.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        AppRule.idle(3);
        ListView rows = (ListView) records.findViewById(R.id.my_list);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Intent result = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(ExamResult.class.getName(), result.getComponent().getClassName());

        exams.performItemClick(null, 2, 2);
        AppRule.idle(2);
        Intent rank = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(RankWebView.class.getName(), rank.getComponent().getClassName());

        exams.performItemClick(null, 3, 3);
        AppRule.idle(2);
        ViewChart chart = Robolectric.buildActivity(ViewChart.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        AppRule.idle(3);
        assertNotNull(AppRule.findByText(chart.getWindow().getDecorView(), "未做 100"));
    }

    /** Back from the user centre's subject-4 statistics, the user's own subject is in use again. */
    @Test
    public void userCentreStatisticsKeepTheUsersSubject() {
        UserSettings settings = MyApplication.getInstance().getSettings();
        assertEquals(100, settings.getQuestionStyle());
        org.robolectric.android.controller.ActivityController<UserCenter> center = Robolectric.buildActivity(UserCenter.class).setup();
        center.get().findViewById(R.id.user_center_ke4_detail).performClick();
        AppRule.next(center.get(), ViewChart.class);
        center.pause().resume();
        assertEquals(100, settings.getQuestionStyle());
    }
}
