// Stand-in for AppGallery Connect (com.huawei.agconnect), which the registry does not serve. Written from the
// callers in the tree (app/crash/metadata, crash/backend); the services are unavailable here.
// (com.huawei.agconnect.common.api.Logger: writes to android.util.Log)
package com.huawei.agconnect.common.api;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
