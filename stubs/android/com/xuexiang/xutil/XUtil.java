// Stand-in for XUtil's entry point, which no registry here serves: it keeps the app's context.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public class XUtil {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        return sContext;
    }
}
