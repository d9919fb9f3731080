package com.zenranix.jiakao.android;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.zenranix.jiakao.android.database.QuestionDao;
import com.xue.xi.jkbt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The practice grid of the subject 1 page and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {
    private Main main;

    @Before
    public void openHome() {
        AppRule.start();
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    private Intent tapGrid(int gridId, int position) {
        GridView grid = (GridView) main.findViewById(gridId);
        grid.performItemClick(null, position, position);
        AppRule.idle(3);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static CommonList openList(Intent intent) {
        CommonList list = Robolectric.buildActivity(CommonList.class, intent).setup().get();
        AppRule.idle(3);
        return list;
    }

    private static Intent tapRow(CommonList list, int position) {
        ListView listView = (ListView) list.findViewById(R.id.my_list);
        listView.performItemClick(null, position, position);
        AppRule.idle(3);
        return Shadows.shadowOf(list).getNextStartedActivity();
    }

    private static Practice openPractice(Intent intent) {
        Practice practice = Robolectric.buildActivity(Practice.class, intent).setup().get();
        AppRule.idle(5);
        return practice;
    }

    @Test
    public void randomChapterIntensiveAndUndonePractice() {
        Intent random = tapGrid(R.id.main_grid_practice, 0);
        assertEquals(3, random.getIntExtra("__pratice_mode__", 0));
        assertEquals(100, openPractice(random).questions.size());

        CommonList chapters = openList(tapGrid(R.id.main_grid_practice, 1));
        ListView rows = (ListView) chapters.findViewById(R.id.my_list);
        assertEquals(2, rows.getAdapter().getCount());
        Intent chapter = tapRow(chapters, 1);
        assertEquals(1, chapter.getIntExtra("__pratice_mode__", 0));
        assertEquals(2, chapter.getIntExtra("__chapter__", 0));
        assertEquals(40, openPractice(chapter).questions.size());

        // Intensive practice: a node, then one of its topics.
        CommonList nodes = openList(tapGrid(R.id.main_grid_practice, 2));
        CommonList topics = openList(tapRow(nodes, 0));
        Intent topic = tapRow(topics, 0);
        assertEquals(8, topic.getIntExtra("__pratice_mode__", 0));
        assertTrue(openPractice(topic).questions.size() > 0);

        Intent undone = tapGrid(R.id.main_grid_practice, 3);
        assertEquals(8, undone.getIntExtra("__pratice_mode__", 0));
        assertEquals(100, openPractice(undone).questions.size());
    }

    @Test
    public void wrongAnswersAndFavouritesAreListedAndReviewed() {
        Practice practice = openPractice(tapGrid(R.id.main_grid_practice, 0));
        int right = practice.getCurrentPanel().getQuestion().getAnswerIndex();
        StartAndPracticeTest.answer(practice.getCurrentPanel(), right == 16 ? 32 : 16);
        AppRule.idle(5);
        practice.findViewById(R.id.practice_top_favor).performClick();
        AppRule.idle(3);
        assertEquals(1, QuestionDao.countWrongQuestions());
        assertEquals(1, QuestionDao.countFavorites());

        CommonList wrong = openList(tapGrid(R.id.main_grid_practice, 4));
        // One row for all wrong answers, then one a chapter.
        assertEquals(3, ((ListView) wrong.findViewById(R.id.my_list)).getAdapter().getCount());
        Intent review = tapRow(wrong, 0);
        assertEquals(5, review.getIntExtra("__pratice_mode__", 0));
        Practice wrongPractice = openPractice(review);
        assertEquals(1, wrongPractice.questions.size());
        wrongPractice.findViewById(R.id.practice_top_delete).performClick();
        AppRule.idle(3);
        assertEquals(0, QuestionDao.countWrongQuestions());

        CommonList favourites = openList(tapGrid(R.id.main_grid_practice, 5));
        Intent favour = tapRow(favourites, 0);
        assertEquals(4, favour.getIntExtra("__pratice_mode__", 0));
        assertEquals(1, openPractice(favour).questions.size());

        // 清空 empties the favourites once confirmed.
        AppRule.click(favourites, "清空");
        AppRule.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部清空").performClick();
        AppRule.idle(2);
        assertEquals(0, QuestionDao.countFavorites());
    }

    @Test
    public void wrongListKeepsItsRowsAfterAReturnFromPractice() {
        CommonList chapters = openList(tapGrid(R.id.main_grid_practice, 1));
        for (int row = 0; row < 2; row++) {
            Practice practice = openPractice(tapRow(chapters, row));
            StartAndPracticeTest.answer(practice.getCurrentPanel(), practice.getCurrentPanel().getQuestion().getAnswerIndex() == 16 ? 32 : 16);
            AppRule.idle(3);
        }
        org.robolectric.android.controller.ActivityController<CommonList> wrong =
                Robolectric.buildActivity(CommonList.class, tapGrid(R.id.main_grid_practice, 4)).setup();
        ListView rows = (ListView) wrong.get().findViewById(R.id.my_list);
        assertEquals(3, rows.getAdapter().getCount());
        openPractice(tapRow(wrong.get(), 1));
        wrong.pause().stop().restart().resume();
        assertEquals(3, rows.getAdapter().getCount());
    }

    @Test
    public void wrongQuestionLeavesTheBookAfterThreeRightAnswersOnceAutoRemoveIsOn() {
        Practice practice = openPractice(tapGrid(R.id.main_grid_practice, 0));
        com.zenranix.jiakao.android.data.Question q = practice.getCurrentPanel().getQuestion();
        StartAndPracticeTest.answer(practice.getCurrentPanel(), q.getAnswerIndex() == 16 ? 32 : 16);
        AppRule.idle(3);
        CommonList wrong = openList(tapGrid(R.id.main_grid_practice, 4));
        ((android.widget.CheckBox) wrong.findViewById(R.id.error_question_checkbox)).setChecked(true);
        AppRule.idle(2);
        assertEquals("已设置为做对3次后移除错题", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            assertEquals(1, QuestionDao.countWrongQuestions());
            QuestionDao.recordRightAnswer(q.getQuestionId(), q.getChapterId(), false);
        }
        assertEquals(0, QuestionDao.countWrongQuestions());
    }

    @Test
    public void emptyWrongListSaysSo() {
        CommonList wrong = openList(tapGrid(R.id.main_grid_practice, 4));
        ListView rows = (ListView) wrong.findViewById(R.id.my_list);
        rows.performItemClick(null, 0, 0);
        AppRule.idle(2);
        assertEquals("当前错题为空！", ShadowToast.getTextOfLatestToast());
    }
}
