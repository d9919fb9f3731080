/*
 * Lazily created singleton that hands out inflated login pager item views from a queue.
 */
package com.zenranix.jiakao.android.controller;

import android.view.View;

import com.xue.xi.jkbt.R;

import java.util.concurrent.LinkedBlockingQueue;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

public class ViewPool {

    private static ViewPool instance;

    public static ViewPool getInstance() {
        if (instance == null)
            instance = new ViewPool();

        return instance;
    }

    private LinkedBlockingQueue<View> views = new LinkedBlockingQueue<>();

    private ViewPool() {
    }

    /**
     * Nothing here returns views to the queue, so each call inflates one view, queues it, then
     * polls it straight back out.
     */
    public View obtainView() {
        if (StringUtils.isEmpty(views)) {
            View view = View.inflate(AppConfig.getApplication(), R.layout.login_view_pager_item, null);
            views.offer(view);
        }

        return views.poll();
    }

    /**
     * Clearing the static instance makes the next getInstance build a fresh pool with a new queue.
     */
    public void release() {
        views.clear();
        views = null;
        instance = null;
    }
}
