package com.zenranix.jiakao.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

import com.xue.xi.jkbt.R;

/**
 * The launcher: shows the start-up image while the main controller is built, asks for the start-up
 * ad (slot 52) and moves on to the main screen when the ad is done or when it does not come in time.
 */
public class Login extends Activity {

    /** How long the start-up ad may take before the main screen opens without it. */
    private static final long AD_TIMEOUT = 3000L;
    /** How long an accepted start-up ad stays on screen. */
    private static final long AD_SHOW_TIME = 3000L;

    /** Set once an ad has been accepted; from then on the timeout no longer opens the main screen. */
    boolean skipEnabled;
    /** Set once the ad's load deadline has passed. */
    boolean adLoaded;
    /** Set when the ad reports that it is on screen; its dismissal then leaves the start to the timer. */
    boolean startPending;
    /** The image shown while loading; 0 when there is none and a ready ad is shown at once. */
    int startUpImageId = R.drawable.app_icon;
    BannerView adView;

    private FrameLayout rootView;
    private final Handler handler = new Handler();
    private boolean mainStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new FrameLayout(this);
        if (startUpImageId != 0) {
            ImageView startUpImage = new ImageView(this);
            startUpImage.setScaleType(ImageView.ScaleType.CENTER);
            startUpImage.setImageResource(startUpImageId);
            rootView.addView(startUpImage, new FrameLayout.LayoutParams(-1, -1));
        }
        setContentView(rootView);
        AppConfig.post(new LoginRunnable(this));
        AdvertLoader.getInstance().requestAd(52, 52, FileUtils.getDisplayMetrics().widthPixels, new LoginAdListener(this));
        postAfter(new LoginTimeoutRunnable(this), AD_TIMEOUT);
        if (startUpImageId != 0) {
            // With a start-up image, an ad that came in meanwhile is shown once the image had its turn.
            postAfter(new LoginAdShowRunnable(this), AD_TIMEOUT / 2);
        }
    }

    /**
     * Shows the accepted ad over the start-up image and opens the main screen after it had its time.
     */
    void showAdView() {
        // The start-up image had its turn: an ad that becomes ready from now on is shown at once.
        startUpImageId = 0;
        if (adView == null || isFinishing() || adView.getParent() != null) {
            return;
        }
        rootView.addView(adView, new FrameLayout.LayoutParams(-1, -1));
        postAfter(new Runnable() {
            @Override
            public void run() {
                startMainActivity();
            }
        }, AD_SHOW_TIME);
    }

    /**
     * Runs the task on the main thread once the given wall-clock time has passed; the wait happens
     * on a worker thread.
     */
    private void postAfter(final Runnable task, final long millis) {
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    return;
                }
                handler.post(task);
            }
        });
    }

    /**
     * Opens the main screen once and closes this one.
     */
    void startMainActivity() {
        if (mainStarted || isFinishing()) {
            return;
        }
        mainStarted = true;
        startActivity(new Intent(this, Main.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
