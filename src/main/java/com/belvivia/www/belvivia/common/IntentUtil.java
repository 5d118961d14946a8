/*
 * Opens MainActivity at index 0 when a URL contains the gohome marker, or at index 1 for tostudy,
 * checked in that order, and returns true; empty or other URLs return false.
 */
package com.belvivia.www.belvivia.common;

import android.content.Context;
import android.text.TextUtils;

import com.belvivia.www.belvivia.ui.MainActivity;

public class IntentUtil {

    public static boolean webIntercept(Context context,String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(url.contains("zysedu=gohome")){

            MainActivity.start(context,0);
            return true;
        }else if(url.contains("zysedu=tostudy")){
            MainActivity.start(context,1);
            return true;
        }
        return false;
    }
}
