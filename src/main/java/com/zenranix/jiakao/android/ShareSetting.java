/*
 * Shows the share-settings screen: it titles the header, registers this activity as the click
 * listener for the three share-target rows, and runs onShareCompleted once at load and again
 * whenever a matching result comes back.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

public class ShareSetting extends BaseHeaderActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.share_setting;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 123456 triggers onShareCompleted; any other result is
        // ignored without calling super.
        if (resultCode == RESULT_OK && requestCode == 123456) {
            onShareCompleted();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View view) {
        super.onViewLoad(savedInstanceState, view);

        view.findViewById(R.id.share_setting_qq).setOnClickListener(this);
        view.findViewById(R.id.share_setting_renren).setOnClickListener(this);
        view.findViewById(R.id.share_setting_sina).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText("分享设置");

        onShareCompleted();
    }

    private void onShareCompleted() {
    }

}
