/*
 * Shows the about screen: it sets the header title, fills the version label from the app's version
 * name and attaches a click listener, bound to this activity, to the site view.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.callalin.android.core.utils.AppInfoUtils;

import com.xue.xi.jkbt.R;

public class About extends BaseHeaderActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.about;
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);
        TextView titleTextView = (TextView) findViewById(R.id.top_title);
        titleTextView.setText("关于");
        TextView about_version_textview = (TextView) view.findViewById(R.id.about_version);
        // The shown version is the version name followed by a fixed ".201" suffix, so version name
        // 1.2 is displayed as 1.2.201 after the fixed prefix.
        about_version_textview.setText("驾考宝典 v" + AppInfoUtils.getVersionName() + ".201");
        view.findViewById(R.id.site).setOnClickListener(new AboutSiteClickListener(this));
    }

    @Override
    public String getPageName() {
        return "关于";
    }
}
