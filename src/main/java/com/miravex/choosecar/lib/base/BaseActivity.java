/*
 * Base activity that forwards each lifecycle event to an ActivityInterceptor, sends HTTP requests
 * through one lazily built HttpRequest, and drives a load-then-fill page cycle. Calling
 * setContentView fills static views on the calling thread. It then starts a LoadDataThread that
 * runs LoadData and posts FILL_UI to mHandler, so FillUI runs on the handler's thread. Errors from
 * either step go through showException, which posts THROW_ERROR so the toast is shown by the
 * handler, not the worker. Request results come back through the overridable onRequestSucceed and
 * onRequestError hooks.
 */
package com.miravex.choosecar.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.callalin.android.core.config.ActivityInterceptor;
import cn.callalin.android.core.config.StatNameProvider;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.volley.HttpRequest;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

public abstract class BaseActivity extends Activity implements StatNameProvider {
    private static final int FILL_UI = 1;
    private static final int THROW_ERROR = 2;
    /**
     * Created on the first request by initHttpRequest and reused by every later GET or POST; null
     * until then.
     */
    private HttpRequest httpRequest;

    /**
     * Created when the activity is constructed, so it uses that thread's looper; the worker thread
     * only posts messages here and never touches views itself.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case FILL_UI:
                    try {
                        FillUI();
                    } catch (ExceptionMgr e) {
                        showException(e);
                    }
                    break;
                case THROW_ERROR:
                    Toast.makeText(BaseActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The initializer passes this as both the activity and the StatNameProvider, so concrete
     * subclasses must implement StatNameProvider's methods.
     */
    private ActivityInterceptor callalinActivityInterceptor = new ActivityInterceptor(this, this);

    protected BaseActivity() {
    }

    /**
     * Called from LoadDataThread off the UI thread, so overrides must not touch views; view
     * updates belong in FillUI.
     */
    protected void LoadData() throws ExceptionMgr {
    }

    /**
     * Called from setContentView on the caller's thread right after the layout is set; any
     * ExceptionMgr it throws is dropped without a message.
     */
    protected void FillStaticUI() throws ExceptionMgr {
    }

    /**
     * Called by mHandler after LoadData has finished or failed; an ExceptionMgr thrown here goes
     * to showException.
     */
    protected void FillUI() throws ExceptionMgr {
    }

    public void doGetRequest(int what, String url,
                             Class<? extends JsonParser> parserClass) {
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

    protected void onRequestSucceed(int taskType, Response mlkResponse,
                                    Object[] realParams) {
    }

    protected void onRequestError(int taskType, int errorCode,
                                  String errorMessage, Object[] realParams) {
    }


    private void initHttpRequest() {
        // Built once, so later requests reuse the same HttpRequest and its listener stays bound to
        // this activity.
        if (httpRequest == null) {
            httpRequest = new HttpRequest(this, new HttpRequest.RequestListener() {

                @Override
                public void onRequestSucceed(int taskType,
                                             Response mlkResponse, Object[] realParams) {
                    // The qualified call reaches the activity's hook rather than recursing into
                    // this anonymous listener's method of the same name.
                    BaseActivity.this.onRequestSucceed(taskType, mlkResponse,
                            realParams);
                }

                @Override
                public void onRequestError(int taskType, int errorCode,
                                           String errorMessage, Object[] realParams) {
                    BaseActivity.this.onRequestError(taskType, errorCode,
                            errorMessage, realParams);
                }
            });
        }
    }

    // Loads data off the UI thread, then asks the handler to fill the UI
    class LoadDataThread extends Thread {
        @Override
        public void run() {
            try {
                LoadData();
            } catch (ExceptionMgr e) {
                showException(e);
            }
            // Sent even when LoadData threw, so FillUI still runs after the error toast is queued.
            mHandler.sendEmptyMessage(FILL_UI);
        }
    }

    public void reloadData() {
        // Each call starts a new thread; overlapping reloads run concurrently and each posts its
        // own FILL_UI.
        new LoadDataThread().start();
    }

    @Override
    public void setContentView(int resID) {
        super.setContentView(resID);
        try {
            FillStaticUI();
        } catch (ExceptionMgr e) {
        }
        // The worker starts only after FillStaticUI, so static views exist before FillUI can run;
        // every setContentView call starts another load.
        new LoadDataThread().start();
    }

    public void showException(ExceptionMgr e) {
        Message msg = new Message();
        msg.what = THROW_ERROR;
        // Every exception type, NETWORK_ERROR included, falls through to the same app_error
        // string.
        switch (e.getExceptType()) {
            case ErrorCode.NETWORK_ERROR:
            default:
                msg.obj = getResources().getString(R.string.app_error);
                break;
        }
        // Posting lets this be called from LoadDataThread as well as from the handler, because the
        // toast is then shown on mHandler's thread.
        mHandler.sendMessage(msg);
    }

    public void toastException() {
        Toast.makeText(this,
                getResources().getString(R.string.app_error),
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void show(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle override calls super first, then forwards the same event and arguments to
        // the interceptor.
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
