/*
 * Dialog button handler that starts Practice in mode 2 through the controller. The starting index
 * is attached only when fromIndex is positive, so 0 or a negative value leaves that extra unset.
 */
package com.zenranix.jiakao.android.controller;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenranix.jiakao.android.Practice;

class PracticeModeClickListener implements DialogInterface.OnClickListener {

    final Subject1Controller controller;
    final int fromIndex;

    PracticeModeClickListener(Subject1Controller controller, int fromIndex) {
        this.controller = controller;
        this.fromIndex = fromIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(controller.context, Practice.class);
        intent.putExtra("__pratice_mode__", 2);
        if (fromIndex > 0) {
            intent.putExtra("__from_index__", fromIndex);
        }
        controller.launchIntent(intent);
    }
}
