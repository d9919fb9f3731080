/*
 * Shows the nickname from the "__nick_name__" extra under the share-settings title.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.xue.xi.jkbt.R;

public class ShareSettingDetail extends BaseHeaderActivity {

	private Handler handler = new Handler();

	@Override
	protected int getLayoutId() {
		return R.layout.share_setting_detail;
	}

	@Override
	protected void onViewLoad(Bundle savedInstanceState, View view) {
		super.onViewLoad(savedInstanceState, view);

		setTopTitle("分享设置");
		String nickName = getIntent().getStringExtra("__nick_name__");
		getIntent().getStringExtra("__weibo_type__");

		TextView infoTxt = (TextView) view.findViewById(R.id.share_setting_detail_txt);
		// A missing extra gives null, which TextView displays as empty text.
		infoTxt.setText(nickName);
	}

}
