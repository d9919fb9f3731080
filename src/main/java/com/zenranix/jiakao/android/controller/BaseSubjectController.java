/*
 * Base class for subject page controllers. Subclasses set rootView and context, then use findView
 * to get widgets and openTopicList or launchIntent to start activities. onEnter and onExit are
 * empty hooks that subclasses may override.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.TopicListActivity;

public abstract class BaseSubjectController implements View.OnClickListener {
    protected View rootView;
    protected Context context;

    public void onEnter() {
    }

    public void onExit() {
    }

    protected void openTopicList(int boardId) {
        Intent intent = new Intent(this.context, TopicListActivity.class);
        intent.putExtra("boardId", boardId);
        this.launchIntent(intent);
    }

    protected void launchIntent(Intent intent) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when context is not an
        // Activity.
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }

    protected View findView(int id) {
        return this.rootView.findViewById(id);
    }
}
