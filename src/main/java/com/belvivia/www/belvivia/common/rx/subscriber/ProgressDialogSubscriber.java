/*
 * Error-handling subscriber that shows a progress dialog when subscribed and dismisses it on
 * completion or error, before the parent's handling runs.
 */
package com.belvivia.www.belvivia.common.rx.subscriber;

import android.content.Context;

import com.belvivia.www.belvivia.common.util.ProgressDialogHandler;

import io.reactivex.disposables.Disposable;

/**
 * 请求时显示加载框
 */
public abstract class ProgressDialogSubscriber<T> extends ErrorHandlerSubscriber<T> {

    private ProgressDialogHandler mDialogHandler;

    public ProgressDialogSubscriber(Context context) {
        mDialogHandler = new ProgressDialogHandler(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        mDialogHandler.showProgressDialog();
    }

    @Override
    public void onComplete() {
        // Dismissing first means the dialog is gone before onAfter and any error toast run.
        dismissDialog();
        super.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        dismissDialog();
        super.onError(t);
    }

    protected void dismissDialog() {
        mDialogHandler.dismissProgressDialog();
    }
}
