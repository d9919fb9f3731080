/*
 * Handles the positive button of the delete-video dialog by passing the long-pressed item's path
 * to the activity's fetchVideoList.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final VideoLongClickListener longClickListener;

    DeleteConfirmListener(VideoLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is read when the button is clicked, not when the dialog was built.
        longClickListener.activity.fetchVideoList(longClickListener.item.path);
    }
}
