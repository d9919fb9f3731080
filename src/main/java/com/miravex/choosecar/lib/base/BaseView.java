/*
 * Base RelativeLayout that loads data on a worker thread and reports back through myHandler.
 * Constructors store the context and call init. loadThread starts LoadDataThread, which runs
 * LoadData and then posts LOAD_OK, or on ExceptionMgr posts an error toast and LOAD_ERROR. The
 * handler runs loadOk or loadError and turns any exception they throw into the app_error toast.
 */
package com.miravex.choosecar.lib.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.data.ExceptionMgr;

public abstract class BaseView extends RelativeLayout {
    private static final int LOAD_OK = 100;
    private static final int LOAD_ERROR = 200;
    private static final int LOAD_ERROR_STR = 300;
    /**
     * Set before init in every constructor, so init can already use it.
     */
    public Context mContext;

    public abstract void init();

    public void LoadData() throws ExceptionMgr {

    }

    // 加载完成
    public void loadOk() {

    }

    // 加载失败
    public void loadError() {

    }

    /**
     * Created with the view, so it uses the constructing thread's looper; loadOk and loadError
     * therefore run there, not on the worker.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_OK:
                    try {
                        loadOk();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showExceptionStr();
                    }
                    break;
                case LOAD_ERROR:
                    try {
                        loadError();
                    } catch (Exception e) {
                        showExceptionStr();
                    }
                    break;
                case LOAD_ERROR_STR:
                    // Ignores msg.obj and reads app_error again, so showException and
                    // showExceptionStr give the same text.
                    Toast.makeText(
                            mContext,
                            getResources().getString(R.string.app_error),
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // init runs inside the BaseView constructor, before a subclass's own field initializers
        // have run.
        init();
    }

    public BaseView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    // Loads data off the UI thread, then reports success or failure to the handler
    class LoadDataThread extends Thread {
        @Override
        public void run() {
            try {
                LoadData();
            } catch (ExceptionMgr e) {
                // The error toast is queued before LOAD_ERROR, and the return skips LOAD_OK, so
                // exactly one of loadOk or loadError runs per load.
                showException(e);
                e.printStackTrace();
                myHandler.sendEmptyMessage(LOAD_ERROR);
                return;
            }
            myHandler.sendEmptyMessage(LOAD_OK);
        }
    }

    public void loadThread() {
        new LoadDataThread().start();
    }

    public void showException(ExceptionMgr e) {
        Message msg = new Message();
        msg.what = LOAD_ERROR_STR;
        msg.obj = getResources().getString(R.string.app_error);
        myHandler.sendMessage(msg);

    }

    public void showExceptionStr() {
        Message msg = new Message();
        msg.what = LOAD_ERROR_STR;
        msg.obj = getResources().getString(R.string.app_error);
        myHandler.sendMessage(msg);

    }
}
