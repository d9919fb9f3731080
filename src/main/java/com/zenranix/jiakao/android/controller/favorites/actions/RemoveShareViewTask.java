/*
 * Posted task that takes the share panel off its layout, sets the strengthen-available setting,
 * and saves the settings.
 */
package com.zenranix.jiakao.android.controller.favorites.actions;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenranix.jiakao.android.data.MyApplication;

class RemoveShareViewTask implements Runnable {
    final StrengthenListController owner;
    final RelativeLayout layout;
    final View view;

    RemoveShareViewTask(StrengthenListController controller, RelativeLayout layout2, View view2) {
        owner = controller;
        layout = layout2;
        view = view2;
    }

    @Override
    public void run() {
        layout.removeView(view);
        // The flag is set before saveAll, so the save includes the new value.
        MyApplication.getInstance().getSettings().setStrengthenAvailable(true);
        MyApplication.getInstance().getSettings().saveAll();
    }
}
