package cn.callalin.android.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.OnActivityResult;
import cn.callalin.android.core.annotation.SystemService;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.download.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InjectorTest {

    /** A screen as the forum and toolbox screens write them: layout, views, extras and clicks by annotation. */
    @ContentView(resName = "green_button")
    public static class BoundActivity extends InterceptorActivity {
        @ViewById
        TextView daijiaDialogTv;
        @ViewById(resName = "daijia_dialog_driver")
        TextView driver;
        @Extra("phone")
        String phone;
        @Extra
        int count = 7;
        @SystemService
        DownloadManager downloads;
        View clicked;
        String picked;

        @AfterViews
        void showPhone() {
            daijiaDialogTv.setText(phone);
        }

        @Click(resName = "daijia_dialog_driver")
        public void driverClicked(View view) {
            clicked = view;
        }

        @OnActivityResult(1)
        void photoPicked(Intent data) {
            picked = data.getStringExtra("path");
        }

        @Override
        public String getStatName() {
            return "bound";
        }
    }

    @Test
    public void bindsLayoutViewsExtrasAndClicks() {
        AppConfig.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoundActivity.class).putExtra("phone", "0101234");
        BoundActivity activity = Robolectric.buildActivity(BoundActivity.class, intent).setup().get();
        assertEquals("0101234", activity.daijiaDialogTv.getText().toString());
        assertEquals(7, activity.count);
        activity.driver.performClick();
        assertSame(activity.driver, activity.clicked);
        assertSame(DownloadManager.getInstance(), activity.downloads);
    }

    @Test
    public void anOkResultReachesItsHandler() {
        AppConfig.init(RuntimeEnvironment.getApplication());
        BoundActivity activity = Robolectric.buildActivity(BoundActivity.class).setup().get();
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK), 1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", "a.jpg"));
        assertEquals("a.jpg", activity.picked);
    }
}
