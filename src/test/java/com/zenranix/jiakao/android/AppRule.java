package com.zenranix.jiakao.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Shared steps of the app's job tests: the replacement server, the app's start-up load, opening
 * the activity another one started, and finding views by their text.
 */
final class AppRule {
    private AppRule() {
    }

    /** Starts the replacement server and waits until the application has loaded the question bank. */
    static MyApplication start() {
        StubServer.start();
        // The home screen's controller is kept in a static between screens; each test starts without one.
        com.zenranix.jiakao.android.controller.MainControllerHolder.mainController = null;
        MyApplication app = MyApplication.getInstance();
        app.getChapterItems();
        // The stats database helper is a static; each test's application gets its own database.
        com.zenranix.jiakao.android.database.QuestionDao.closeHelper();
        return app;
    }

    static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the question pager finish its page move, as a finished swipe does. */
    static void settle(Practice practice) {
        idle(5);
        // The pager's scroller runs on draws; time has moved on, so these end the move.
        practice.viewPager.computeScroll();
        practice.viewPager.computeScroll();
        idle(2);
    }

    /** Taps option i (0 = A) of a question page. */
    static void clickOption(View panel, int i) {
        View option = findByPrefix(panel, "ABCD".charAt(i) + ". ");
        if (option == null) {
            throw new AssertionError("no option " + i);
        }
        option.performClick();
        idle(2);
    }

    static View findByPrefix(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByPrefix(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity activity, String text) {
        View view = findByText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        view.performClick();
        idle(3);
    }
}
