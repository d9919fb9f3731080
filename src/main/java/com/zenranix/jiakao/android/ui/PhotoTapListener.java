/*
 * Tap listener for PhotoClickListener's preview; any tap on the photo, regardless of x and y,
 * dismisses the AlertDialog.
 */
package com.zenranix.jiakao.android.ui;

import android.app.AlertDialog;
import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final AlertDialog dialog;
    final PhotoClickListener owner;

    PhotoTapListener(PhotoClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.dialog.dismiss();
    }
}
