/*
 * Application subclass whose onCreate only calls the framework implementation.
 */
package com.miravex.choosecar.lib.base;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
