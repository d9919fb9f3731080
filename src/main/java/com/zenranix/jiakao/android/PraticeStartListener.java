/*
 * Dialog button handler that opens Practice in mode 3 with a from-index of -1, where
 * PraticeIndexStartListener passes a chosen index instead.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

class PraticeStartListener implements DialogInterface.OnClickListener{
    final MainPratice activity;

    PraticeStartListener(MainPratice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, Practice.class);
        intent.putExtra("__pratice_mode__", 3);
        intent.putExtra("__from_index__", -1);
        this.activity.startActivity(intent);
    }
}
