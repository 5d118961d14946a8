/*
 * Thin static forwarder that sends debug messages to the Logger library's d method.
 */
package com.belvivia.www.belvivia.common.util;

import com.orhanobut.logger.Logger;

public class LogUtil {

    public static void d(String msg) {
        Logger.d(msg);
    }
}
