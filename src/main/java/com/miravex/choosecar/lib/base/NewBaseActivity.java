/*
 * Leaner base activity that forwards each lifecycle event to an ActivityInterceptor and sends HTTP
 * requests through one lazily built HttpRequest. It runs no background load and has no handler.
 * Subclasses must implement onRequestSucceed and onRequestError, which the request listener calls,
 * and may override fillStaticUI, which setContentView runs right after setting the layout. Errors
 * are shown through toastException or toast, both of which show a toast at once on the calling
 * thread.
 */
package com.miravex.choosecar.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.callalin.android.core.config.ActivityInterceptor;
import cn.callalin.android.core.config.StatNameProvider;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.volley.HttpRequest;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

public abstract class NewBaseActivity extends Activity implements StatNameProvider {
    /**
     * Null until the first doGetRequest or doPostRequest, then shared by every later request.
     */
    private HttpRequest httpRequest;

    protected NewBaseActivity() {
    }

    /**
     * Required hook for every request result; the listener built in initHttpRequest forwards here.
     */
    protected abstract void onRequestSucceed(int taskType, Response mlkResponse,
                                             Object[] realParams);

    protected abstract void onRequestError(int taskType, int errorCode,
                                           String errorMessage, Object[] realParams);

    protected void fillStaticUI() {
    }

    protected void doGetRequest(int what, String url,
                                Class<? extends JsonParser> parserClass) {
        // Passes an empty args array rather than null.
        doGetRequest(what, url, parserClass, new Object[0]);
    }

    protected void doGetRequest(int what, String url,
                                Class<? extends JsonParser> parserClass, Object... args) {
        initHttpRequest();
        httpRequest.doGetRequest(what, url, parserClass, args);
    }

    protected void doPostRequest(int what, String url, StringHashMap params,
                                 Class<? extends JsonParser> parserClass) {
        doPostRequest(what, url, params, parserClass, new Object[0]);
    }

    protected void doPostRequest(int what, String url, StringHashMap params,
                                 Class<? extends JsonParser> parserClass, Object... args) {
        initHttpRequest();
        httpRequest.doPostRequest(what, url, params, parserClass, args);
    }

    private void initHttpRequest() {
        // Created once and reused, so its listener stays bound to this activity instance.
        if (httpRequest == null) {
            httpRequest = new HttpRequest(this, new HttpRequest.RequestListener() {

                @Override
                public void onRequestSucceed(int taskType,
                                             Response mlkResponse, Object[] realParams) {
                    // The qualified call targets the activity's abstract hook, not this listener's
                    // same-named method, which would recurse.
                    NewBaseActivity.this.onRequestSucceed(taskType, mlkResponse,
                            realParams);
                }

                @Override
                public void onRequestError(int taskType, int errorCode,
                                           String errorMessage, Object[] realParams) {
                    NewBaseActivity.this.onRequestError(taskType, errorCode,
                            errorMessage, realParams);
                }
            });
        }
    }

    public void toastException() {
        // Shows the toast at once, so call it on the UI thread; nothing here posts to another
        // thread.
        Toast.makeText(this,
                getResources().getString(R.string.app_error),
                Toast.LENGTH_SHORT).show();

    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Initialized at construction like every field, before onCreate uses it, even though it sits
     * below the methods.
     */
    private ActivityInterceptor callalinActivityInterceptor = new ActivityInterceptor(this, this);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView so fillStaticUI can look up views in the new layout.
        fillStaticUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override calls super first, then passes the same event to the
        // interceptor.
        super.onCreate(savedInstanceState);
        callalinActivityInterceptor.handleCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        callalinActivityInterceptor.handleStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callalinActivityInterceptor.handleResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        callalinActivityInterceptor.handlePause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        callalinActivityInterceptor.handleStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        callalinActivityInterceptor.handleRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callalinActivityInterceptor.handleDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callalinActivityInterceptor.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        callalinActivityInterceptor.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        callalinActivityInterceptor.saveState(outState);
    }
}
