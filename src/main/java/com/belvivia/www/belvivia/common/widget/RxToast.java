/*
 * Shows short toasts through the application object; normal, success and error all display the
 * message in the same way.
 */
package com.belvivia.www.belvivia.common.widget;

import android.widget.Toast;

import com.belvivia.www.belvivia.MyApplication;

/**
 * 全局Toast, 使用Application上下文
 */
public class RxToast {

    public static void normal(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        Toast.makeText(MyApplication.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
