/*
 * Click handler for a MarkItemView's image that opens a zoomable preview of the same asset. It
 * builds a dialog-styled Dialog from image_dialog, loads the mark's imagePath drawable into the
 * PhotoView, and closes on a tap on the photo or a touch outside.
 */
package com.zenranix.jiakao.android.ui;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

import uk.co.senab.photoview.PhotoView;

class ImageClickListener implements View.OnClickListener {
    final MarkItemView markView;

    ImageClickListener(MarkItemView markView) {
        this.markView = markView;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(this.markView.getContext(), R.style.dialog);
        View imageView = View.inflate(this.markView.getContext(), R.layout.image_dialog, null);
        DisplayMetrics dm = FileUtils.getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Content is screen width minus dipToPx(20) by screen height minus the status bar height;
        // e.g. on a 1080x1920 screen, if those return 60 and 75, the content is 1020x1845.
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(w - StringUtils.dipToPx(20), h - StringUtils.getStatusBarHeight()));

        PhotoView bigImage = (PhotoView) imageView.findViewById(R.id.dialog_image);

        bigImage.setImageDrawable(MyApplication.getInstance().getAssetDrawable(this.markView.markData.imagePath));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The tap listener is attached after show(); any tap on the photo dismisses the dialog.
        bigImage.setOnViewTapListener(new PhotoTapDismissListener(this, dialog));
    }



}
