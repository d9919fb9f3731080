/*
 * Handles a tap on the avatar grid. The tapped position becomes a 1-based head image number, which
 * is turned into a drawable name and shown on the user info screen. The choice is then stored in
 * the shared user settings, marked as unsynced, and the picker panel is collapsed.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;

class AvatarItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfo userInfo;

    AvatarItemClickListener(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions start at 0 while stored head ids start at 1, so position 0 becomes head
        // id 1.
        int headId = position + 1;
        UserSettings userSettings = MyApplication.getInstance().getSettings();
        // Tapping the avatar already in use returns early, so the settings and the sync flag stay
        // untouched.
        if (headId == userSettings.getHeadImageId()) {
            return;
        }
        String id_des = "headportrait";
        // Pads the number to two digits: id 7 gives "headportrait07", while id 12 gives
        // "headportrait12".
        if (headId < 10) {
            id_des += "0";
        }
        id_des = id_des + headId;
        int iid = MyApplication.getInstance().getResources().getIdentifier(id_des, "drawable", userInfo.getPackageName());
        userInfo.headImage.setImageResource(iid);
        userSettings.setHeadImageId(headId);
        userSettings.setSync(false);
        userSettings.saveAll();
        userInfo.expandPanel.setVisibility(View.GONE);
    }
}
