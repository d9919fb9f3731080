/*
 * Opens a dialog that shows the tapped illustration drawable at a larger size and closes when
 * touched outside. The layout is set on the dialog's window only after show(), and the image view
 * is looked up after that, so it comes from the new content.
 */
package com.zenranix.jiakao.android.ui;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.callalin.android.core.utils.StringUtils;

import com.xue.xi.jkbt.R;

class ImageDialogListener implements View.OnClickListener {
    final IllustrationScrollView owner;
    final Drawable drawable;

    ImageDialogListener(IllustrationScrollView owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    public void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(owner.getContext()).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.image_dialog);
        ImageView imgView = (ImageView) alertDialog.findViewById(R.id.dialog_image);
        int imageHeight = drawable.getIntrinsicHeight();
        int imageWidth = drawable.getIntrinsicWidth();
        // Images narrower than they are tall get a fixed 200 by 300 dp box. For example, a 400 by
        // 600 drawable gets the box, while a 600 by 400 one keeps the layout's own size.
        if (imageWidth < imageHeight) {
            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
            layoutParams.width = StringUtils.dipToPx(200);
            layoutParams.height = StringUtils.dipToPx(300);
            imgView.setLayoutParams(layoutParams);
        }
        imgView.setImageDrawable(drawable);
    }
}
