/*
 * Turns a numeric error code into a user-facing message read from the app's string resources,
 * using the Context returned by MyApplication.get(). Each listed code has its own string, and any
 * other code falls back to the generic unknown-error string.
 */
package com.belvivia.www.belvivia.common.exception;

import android.content.Context;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;

public class ErrorMessageFactory {
    public static String create(int errorCode) {
        String errorMsg;
        // MyApplication.get() must already return a usable Context when create is called, because
        // every branch reads resources from it.
        Context context = MyApplication.get();
        switch (errorCode) {
            case 400:
                errorMsg = context.getResources().getString(R.string.error_http_400);
                break;
            case 404:
                errorMsg = context.getResources().getString(R.string.error_http_404);
                break;
            case 500:
                errorMsg = context.getResources().getString(R.string.error_http_500);
                break;
            case 2:
                errorMsg = context.getResources().getString(R.string.error_http);
                break;
            case 3:
                errorMsg = context.getResources().getString(R.string.error_malformedJsonException);
                break;
            case 7:
                errorMsg = context.getResources().getString(R.string.error_socket_timeout);
                break;
            case 8:
                errorMsg = context.getResources().getString(R.string.error_socket_unreachable);
                break;
            case 10000:
                errorMsg = context.getResources().getString(R.string.error_system);
                break;
            // Java forbids duplicate case labels, so this constant's value must differ from every
            // literal code in this switch.
            case ErrorHandlerSubscriber.CODE_TOKEN_INVALID:
                errorMsg = context.getResources().getString(R.string.error_token);
                break;
            case 10002:
                errorMsg = context.getResources().getString(R.string.error_api_no_perission);
                break;
            case 10001:
                errorMsg = context.getResources().getString(R.string.error_login);
                break;
            case 10003:
                errorMsg = context.getResources().getString(R.string.error_account_freeze);
                break;
            // Example: create(999) matches no case and returns the error_unkown string.
            default:
                errorMsg = context.getResources().getString(R.string.error_unkown);
                break;
        }

        return errorMsg;
    }
}
