/*
 * Routes three broadcast actions to the Practice screen it wraps; any other action is ignored.
 * Connectivity changes reach the current question panel only in view-answer mode. A comment update
 * hands the CommentEntity extra to that panel. The release action tells Practice to release its
 * panels.
 */
package com.zenranix.jiakao.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.callalin.android.comment.entity.CommentEntity;

class PracticeBroadcastReceiver extends BroadcastReceiver {
    final Practice practice;

    PracticeBroadcastReceiver(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Both conditions must hold; with no current panel the broadcast is dropped instead of
            // dereferencing null.
            if (practice.currentPanel != null && practice.viewAnswerMode) {
                practice.currentPanel.onConnectivityChanged();
            }
        } else if ("action_update_comment".equals(intent.getAction())) {
            if (practice.currentPanel != null) {
                // The extra is cast to CommentEntity. A missing extra yields null, which is passed
                // on to updateComment unchanged.
                CommentEntity commentEntity = (CommentEntity) intent.getSerializableExtra("extra_comment_data");
                practice.currentPanel.updateComment(commentEntity);
            }
        } else if ("action_release_question_panels".equals(intent.getAction())) {
            practice.releasePanels();
        }
    }
}
