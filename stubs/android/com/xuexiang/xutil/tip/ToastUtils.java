// Stand-in for XUtil's ToastUtils, which no registry here serves: a short toast with the
// context that XUtil.init was given.
package com.xuexiang.xutil.tip;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

public class ToastUtils {

    public static void toast(CharSequence msg) {
        Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
