/*
 * Click handler for a QuestionPanel's image that opens a zoomable preview in an AlertDialog on the
 * panel's practice activity. A fit-center PhotoView with the question's image fills the screen
 * width minus 20dp and the height minus the status bar. Touches outside do not close it; a tap on
 * the photo does.
 */
package com.zenranix.jiakao.android.ui;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;

import uk.co.senab.photoview.PhotoView;

class PhotoClickListener implements View.OnClickListener {
    final QuestionPanel owner;

    PhotoClickListener(QuestionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(this.owner.practice).create();
        dialog.setCanceledOnTouchOutside(false);
        // The content view is set after show(), once the AlertDialog has built its own layout, so
        // the PhotoView is what remains displayed.
        dialog.show();

        PhotoView photoView = new PhotoView(this.owner.getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setImageDrawable(MyApplication.getInstance().getQuestionImage(owner.question));
        photoView.setOnViewTapListener(new PhotoTapListener(this, dialog));
        DisplayMetrics dm = FileUtils.getDisplayMetrics();

        dialog.setContentView(photoView, new ViewGroup.LayoutParams(dm.widthPixels - StringUtils.dipToPx(20), dm.heightPixels - StringUtils.getStatusBarHeight()));

    }


}
