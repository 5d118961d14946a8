/*
 * Static helpers for moving between login-related screens and for clearing the session. goToLogin
 * restarts the task at LoginActivity. loginOut clears the stored login data and broadcasts a
 * logout event on RxBus, then opens LoginActivity on top of the existing stack.
 */
package com.belvivia.www.belvivia.ui.login.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.hwangjr.rxbus.RxBus;

public class LoginUtil {
    /**
     * 设置选中
     *
     * @param views 参数
     */
    public static void setSelect(boolean isSelected, View... views) {
        // Applies the same state to every view given; with no views it does nothing.
        for (View view : views) {
            view.setSelected(isSelected);
        }
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities so login
        // becomes its root; the NEW_TASK flag also lets callers pass a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开VIP须知页面
     *
     * @param context 参数
     */
    public static void goToVipNotice(Context context) {
        WebActivity.start(context, "/app/agreement", "", false);
    }

    /**
     * 退出登录
     */
    public static void loginOut(Context context) {
        loginOutToMine(context);
        // No flags are set here, so earlier screens stay beneath the login screen.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 清除登录信息并通知退出登录
     */
    public static void loginOutToMine(Context context) {
        GlobalParams.clear();
        // Subscribers registered for LOGIN_OUT receive false as the event value.
        RxBus.get().post(EventType.LOGIN_OUT, false);
    }

    /**
     * 重新登录，回到首页
     */
    public static void reLogin() {
        Intent intent = new Intent(MyApplication.get(), MainActivity.class);
        // This flag is required because the intent is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Constant.RETURN_HOME_RE_LOGIN, true);
        MyApplication.get().startActivity(intent);
    }
}
