/*
 * Initializes the analytics SDK as a phone device once at process start, before any activity is
 * created.
 */
package com.ps.games.cubeadventure;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
    }
}
