// Stand-in for the Baidu map SDK's initialiser (no registry serves the SDK): the app calls it once at
// start; maps are not rendered here, so it only records that the map SDK was initialised.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

}
