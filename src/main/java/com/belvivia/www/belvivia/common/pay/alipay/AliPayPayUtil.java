/*
 * Starts a payment through the SDK's PayTask on an io thread, then maps the returned resultStatus
 * to a success, cancel or failure callback on the main thread. The listener is optional; with none
 * set, results and errors are dropped. One instance can run several pay calls, each as its own
 * subscription.
 */
package com.belvivia.www.belvivia.common.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付宝支付: 子线程调起SDK, 按resultStatus在主线程回调
 */
public class AliPayPayUtil {

    /** 支付成功 */
    private static final String STATUS_SUCCESS = "9000";
    /** 用户中途取消 */
    private static final String STATUS_CANCEL = "6001";

    private final Activity mActivity;
    private AliPayPayListener mPayListener;

    public AliPayPayUtil(Activity activity) {
        mActivity = activity;
    }

    public void setPayListener(AliPayPayListener payListener) {
        mPayListener = payListener;
    }

    /**
     * @param orderInfo 服务端签名好的订单信息
     */
    public void pay(final String orderInfo) {
        // payV2 runs inside fromCallable on Schedulers.io, off the main thread; an exception it
        // throws reaches the error branch and reports onFailure.
        Observable.fromCallable(() -> new PayTask(mActivity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, throwable -> {
                    if (mPayListener != null) {
                        mPayListener.onFailure();
                    }
                });
    }

    private void onResult(Map<String, String> result) {
        if (mPayListener == null) {
            return;
        }
        // Any status other than the two constants, including a missing key, counts as failure.
        String status = result.get("resultStatus");
        if (STATUS_SUCCESS.equals(status)) {
            mPayListener.onSucceed();
        } else if (STATUS_CANCEL.equals(status)) {
            mPayListener.onCancel();
        } else {
            mPayListener.onFailure();
        }
    }

    public interface AliPayPayListener {
        void onSucceed();

        void onFailure();

        void onCancel();
    }
}
