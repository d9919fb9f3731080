package com.zenranix.jiakao.android.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenranix.jiakao.android.Main;
import com.zenranix.jiakao.android.controller.MainControllerHolder;
import com.zenranix.jiakao.android.data.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Shared steps of the job tests: the server and the app's start, the next screen, list rows, waiting. */
final class Steps {
    private Steps() {
    }

    static MyApplication start() {
        StubServer.start();
        MyApplication app = MyApplication.getInstance();
        app.getChapterItems();
        return app;
    }

    /** The home screen, built afresh (the home controller is kept statically from screen to screen). */
    static Main main() {
        start();
        MainControllerHolder.mainController = null;
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    /** Hands a screen's intent for Main on as Android does by the manifest: a single-task Main gets it as a new intent. */
    static Main backToMain(Main running, Intent intent) throws Exception {
        if (running.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            new android.app.Instrumentation().callActivityOnNewIntent(running, intent);
            idle();
            return running;
        }
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    /** An item of the left menu (the home controller's menu view). */
    static View menu(int id) {
        try {
            java.lang.reflect.Field menu = MainControllerHolder.mainController.getClass().getDeclaredField("menuView");
            menu.setAccessible(true);
            return ((View) menu.get(MainControllerHolder.mainController)).findViewById(id);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits up to 30 s for a background job, running the main looper meanwhile. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** The intent of the screen the activity started last, checked to be of that type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The view showing exactly this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view shows whole, with a size, within the default 320x470 screen. */
    static void assertWhollyOnScreen(String name, View view) {
        Rect seen = new Rect();
        assertTrue(name, view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        assertTrue(name + " " + seen, seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && new Rect(0, 0, 320, 470).contains(seen));
    }

    /** Taps the button with this text in the dialog on top. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        button.performClick();
        idle();
    }

    /** Taps row i of a list as the user would. */
    static void tapRow(AdapterView<?> list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        idle();
    }
}
