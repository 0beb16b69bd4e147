/*
 * Runs once as the process starts, before any screen, and hands the Application to XUtil.
 */
package com.app.lezhuanjianzhi;

import android.app.Application;

import com.xuexiang.xutil.XUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ToastUtils shows its toasts with the context given here.
        XUtil.init(this);
    }
}
