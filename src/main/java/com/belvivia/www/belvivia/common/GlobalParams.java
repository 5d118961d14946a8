/*
 * Holds the login token and current user in static fields backed by the GlobalParams preference
 * store. init loads both and then calls AppParams.init, so it must run before any other method
 * here or in AppParams; isLogin depends only on a non-empty token.
 */
package com.belvivia.www.belvivia.common;

import android.text.TextUtils;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.util.SPUtils;

public class GlobalParams {
    private static final String FILE_NAME = "GlobalParams";
    private static final String TOKEN = "token";
    private static final String USER_INFO = "USER_INFO";
    public static UserBean.User sUser;
    private static SPUtils sp;
    public static String sToken;


    public static void init(){
        sp = SPUtils.getInstance(FILE_NAME,MyApplication.get());
        sToken = sp.getString(TOKEN,"");
        initUserInfo();
        AppParams.init();
    }

    public static void setToken(String token) {
        sToken = token;
        sp.put(TOKEN,sToken);
    }

    private static void initUserInfo() {
        String json = sp.getString(USER_INFO);
        if(TextUtils.isEmpty(json)){
            // With no saved JSON, sUser is an empty User, so it is never null after init.
            sUser =new UserBean.User();

        }else{
            sUser = MyApplication.get().getAppComponent().getGson().fromJson(json, UserBean.User.class);
        }

    }
    public static void setUserInfo(UserBean.User user){
        if(user==null) return;
        user.setUpdateDate(System.currentTimeMillis());
        sUser =user;
        sp.put(USER_INFO,MyApplication.get().getAppComponent().getGson().toJson(user));
    }


    public static boolean isLogin() {
        return !TextUtils.isEmpty(sToken);
    }

    public static void clear() {
        // Wipes this store, then init reloads it: the token is empty and the User is fresh, so
        // isLogin turns false.
        sp.clear();
        init();
    }
}
