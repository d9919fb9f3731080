/*
 * Looks up the app title string resource through the MyApplication singleton, which must already
 * have been set by onReady.
 */
package com.zenranix.jiakao.android.strings;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

public class AppStrings {

    public static String getAppTitle() {
        return MyApplication.getInstance().getResources().getString(R.string.vr);
    }
}
