/*
 * Compares a fetched video version with the stored one for the activity's current type. When the
 * fetched one is newer, it posts a VideoUpdatePrompt to the activity's handler.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.ResultCallback;
import com.zenranix.jiakao.android.utils.SubjectUtils;

class UpdateCheckCallback implements ResultCallback {
    final SubjectActivity activity;

    UpdateCheckCallback(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resultUrl, int resultVersion) {
        int currentVersion = -1;
        // SUBJECT_TOW_VIDEO reads getKemu2Version, and every other type reads getKemu3Version.
        if (activity.currentType == SubjectUtils.VideoType.SUBJECT_TOW_VIDEO) {
            currentVersion = MyApplication.getInstance().getSettings().getKemu2Version();
        } else {
            currentVersion = MyApplication.getInstance().getSettings().getKemu3Version();
        }
        //检测到新版本，提示更新
        if (currentVersion >= 0 && resultVersion > currentVersion) {
            ((SubjectActivity)activity).handler.post(new VideoUpdatePrompt(this, resultUrl));
        }
    }
}
