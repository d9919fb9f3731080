/*
 * Tap listener that closes ImageClickListener's preview: any tap on the photo, whatever its
 * coordinates, dismisses the given dialog.
 */
package com.zenranix.jiakao.android.ui;

import android.app.Dialog;
import android.view.View;

class PhotoTapDismissListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final ImageClickListener clickHandler;
    final Dialog dialog;

    PhotoTapDismissListener(ImageClickListener clickHandler, Dialog dialog) {

        this.clickHandler = clickHandler;
        this.dialog = dialog;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.dialog.dismiss();
    }
}
