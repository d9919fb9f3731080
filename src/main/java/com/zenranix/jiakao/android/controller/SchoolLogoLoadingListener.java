package com.zenranix.jiakao.android.controller;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xue.xi.jkbt.R;

/**
 * When the school's logo cannot be loaded, the menu shows the school's name in its place, as it
 * does for a school without a logo.
 */
class SchoolLogoLoadingListener extends SimpleImageLoadingListener {
    final SchoolInfoUpdater updater;

    SchoolLogoLoadingListener(SchoolInfoUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        TextView tv = (TextView) updater.controller.menuView.findViewById(R.id.school_fuck_name);
        tv.setText(updater.entity.getName());
    }
}
