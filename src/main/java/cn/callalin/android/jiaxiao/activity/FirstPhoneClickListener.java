package cn.callalin.android.jiaxiao.activity;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.dialog.SimpleDialog;

/**
 * Calls the school's first phone number from the call dialog.
 */
class FirstPhoneClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;
    final String[] numbers;
    final SimpleDialog dialog;

    FirstPhoneClickListener(SchoolDetailsActivity activity, String[] numbers, SimpleDialog dialog) {
        this.activity = activity;
        this.numbers = numbers;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        StringUtils.dialPhone(activity, numbers[0]);
    }
}
