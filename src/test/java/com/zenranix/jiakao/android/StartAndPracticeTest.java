package com.zenranix.jiakao.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.ui.QuestionPanel;
import com.xue.xi.jkbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.AdvertRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAndPracticeTest {

    @Test
    public void launcherLoadsTheBankAndOpensTheHomeScreen() throws Exception {
        MyApplication app = AppRule.start();
        assertEquals(2, app.getChapterItems().size());
        // The start-up ad becomes ready after the start-up image's turn, before the deadline.
        AdvertScheduler.getInstance().setDelayMillis(1600);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        AdvertScheduler.getInstance().setDelayMillis(1000);
        // The splash shows the ad for its time, or moves on at the deadline without it.
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            AppRule.idle(1);
            Thread.sleep(50);
            next = Shadows.shadowOf(login).peekNextStartedActivity();
        }
        assertNotNull(next);
        Main main = AppRule.next(login, Main.class);
        assertNotNull(AppRule.findByText(main.getWindow().getDecorView(), "顺序练习"));
        assertNotNull(AppRule.findByText(main.getWindow().getDecorView(), "模拟考试"));

        // Back once asks to press again; a second back closes the app.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRule.idle(1);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachSubjectPageShowsAndTracksItsAd() {
        AppRule.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        int[] tabs = {R.id.rg_subject_1, R.id.rg_subject_2, R.id.rg_subject_3, R.id.rg_subject_4, R.id.rg_subject_5};
        String[] ads = {"6101", "6501", "6601", "6301", "6701"};
        View root = main.getWindow().getDecorView();
        for (int t = 0; t < tabs.length; t++) {
            int views = AdvertRoutes.count(ads[t], "view");
            main.findViewById(tabs[t]).performClick();
            for (int i = 0; i < 300 && AdvertRoutes.count(ads[t], "view") == views; i++) {
                AppRule.idle(1);
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            assertEquals(ads[t], views + 1, AdvertRoutes.count(ads[t], "view"));
        }
    }

    @Test
    public void practiceInOrderAdvancesOnARightAnswerAndResumes() throws Exception {
        AppRule.start();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.sub1_orderly_exam).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<Practice> practiceController =
                Robolectric.buildActivity(Practice.class, intent).setup();
        Practice practice = practiceController.get();
        AppRule.idle(5);
        assertEquals(2, practice.practiceMode);
        assertEquals(100, practice.questions.size());

        QuestionPanel panel = practice.getCurrentPanel();
        Question first = panel.getQuestion();
        answer(panel, first.getAnswerIndex());
        AppRule.idle(10);
        assertEquals(1, practice.currentIndex);

        // Leaving stores the position; the next start of ordered practice goes on from there.
        practiceController.pause();
        main.findViewById(R.id.sub1_orderly_exam).performClick();
        Intent again = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(1, again.getIntExtra("__from_index__", 0));
    }

    /** Taps the options whose bits make up the given answer. */
    static void answer(QuestionPanel panel, int bits) {
        for (int i = 0; i < 4; i++) {
            if ((bits & (16 << i)) != 0) {
                AppRule.clickOption(panel, i);
            }
        }
    }
}
