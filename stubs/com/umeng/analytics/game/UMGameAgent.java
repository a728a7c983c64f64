// Stand-in for Umeng's game analytics: calls are logged under "UMeng".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static void init(Context context) {
        Log.i("UMeng", "init");
    }

    public static void onResume(Context context) {
        Log.i("UMeng", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("UMeng", "onPause");
    }
}
