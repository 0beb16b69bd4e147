/*
 * Writes error-level messages to logcat, all under one fixed tag.
 */
package com.app.lezhuanjianzhi.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "lezhuanjianzhi";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
