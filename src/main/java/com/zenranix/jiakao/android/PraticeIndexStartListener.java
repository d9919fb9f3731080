/*
 * Dialog button handler that opens Practice in mode 3, starting from the index captured at
 * construction. PraticeStartListener does the same but passes -1 as the from-index.
 */
package com.zenranix.jiakao.android;

import android.content.DialogInterface;
import android.content.Intent;

class PraticeIndexStartListener implements DialogInterface.OnClickListener{
    final MainPratice activity;
    final int index;

    PraticeIndexStartListener(MainPratice activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, Practice.class);
        intent.putExtra("__pratice_mode__", 3);
        intent.putExtra("__from_index__", this.index);
        this.activity.startActivity(intent);
    }
}
