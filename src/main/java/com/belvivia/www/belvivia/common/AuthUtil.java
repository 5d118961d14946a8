/*
 * Sends the user to LoginActivity when no token is held; checkLogin then returns true, meaning the
 * caller should stop, and returns false when logged in.
 */
package com.belvivia.www.belvivia.common;

import android.content.Context;
import android.content.Intent;

import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;

public class AuthUtil {

    public static boolean  checkLogin(Context context){
        boolean rel = !GlobalParams.isLogin();
        if(rel) context.startActivity(new Intent(context,LoginActivity.class));

        return !GlobalParams.isLogin();
    }
}
