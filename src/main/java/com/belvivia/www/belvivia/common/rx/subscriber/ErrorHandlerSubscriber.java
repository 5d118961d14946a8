/*
 * Subscriber base that turns any error into a BaseException, asks for a new login when the code is
 * CODE_TOKEN_INVALID, then calls onFail, which shows a toast unless overridden, and finally
 * onAfter. onAfter also runs on completion, so subclasses get one hook for both endings.
 */
package com.belvivia.www.belvivia.common.rx.subscriber;

import android.text.TextUtils;

import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.exception.ErrorMessageFactory;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 统一处理错误：转换成BaseException，默认toast提示；token失效时重新登录
 */
public abstract class ErrorHandlerSubscriber<T> extends DefaultSubscriber<T> {

    public static final int CODE_TOKEN_INVALID = 110000;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    @Override
    public void onError(Throwable t) {
        BaseException exception = handleError(t);
        // reLogin runs before onFail, so the toast and any subclass handling still happen after a
        // token failure.
        if (exception.getCode() == CODE_TOKEN_INVALID) {
            LoginUtil.reLogin();
        }
        onFail(exception);
        onAfter();
    }

    protected void onFail(BaseException e) {
        showErrorMsg(e);
    }

    protected void showErrorMsg(BaseException exception) {
        RxToast.error(exception.getDisplayMessage());
    }

    protected void onAfter() {
    }

    private static BaseException handleError(Throwable t) {
        if (t instanceof BaseException) {
            BaseException e = (BaseException) t;
            // A BaseException with an empty display message is rebuilt with the same code and a
            // message from ErrorMessageFactory; otherwise it passes through unchanged.
            return TextUtils.isEmpty(e.getDisplayMessage())
                    ? new BaseException(e.getCode(), ErrorMessageFactory.create(e.getCode())) : e;
        }
        // Example: a read timeout gives 7; SocketTimeoutException is an IOException, so its check
        // must stay ahead of the IOException one or it would map to 8.
        int code;
        if (t instanceof HttpException) {
            code = ((HttpException) t).code();
        } else if (t instanceof SocketTimeoutException) {
            code = 7;
        } else if (t instanceof IOException) {
            code = 8;
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            code = 3;
        } else {
            code = -1;
        }
        return new BaseException(code, ErrorMessageFactory.create(code));
    }
}
