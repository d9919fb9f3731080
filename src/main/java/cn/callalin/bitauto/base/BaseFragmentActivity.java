/*
 * Base activity that locks the screen to portrait and forwards each lifecycle callback to an
 * ActivityInterceptor after the framework's own handling. Subclasses supply the statistics name
 * through StatNameProvider.
 */
package cn.callalin.bitauto.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.callalin.android.core.config.ActivityInterceptor;
import cn.callalin.android.core.config.StatNameProvider;

public abstract class BaseFragmentActivity extends FragmentActivity implements StatNameProvider{

    /**
     * This activity is passed twice, as the activity and as the stat-name provider. The field is
     * built at construction, so it exists before onCreate runs.
     */
    ActivityInterceptor lifecycleHelper = new ActivityInterceptor(this, this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lifecycleHelper.handleCreate(bundle);
        // Portrait is requested on every creation, after the interceptor's create step.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.handleDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.handlePause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lifecycleHelper.handleRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.handleResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleHelper.handleStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHelper.handleStop();
    }

}
