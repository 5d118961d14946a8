/*
 * Bottom-sheet dialog that shows an order amount and lets the user pay it with Alipay or WeChat
 * Pay. A tap on either pay option first goes through a phone-state permission check. It then asks
 * the server, through PayModel, for payment data for mOrderNo and hands that data to the matching
 * payment utility. Outcomes from both the server request and the payment SDK are passed to the
 * caller's OnPayResultListener as success, fail or cancel.
 */
package com.belvivia.www.belvivia.common.pay;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.pay.alipay.AliPayPayUtil;
import com.belvivia.www.belvivia.common.pay.wxpay.WXPayUtils;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.PermissionUtils;
import com.belvivia.www.belvivia.data.http.PayModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class PayDialog extends BottomSheetDialog implements View.OnClickListener {
    private Activity mContext;
    private String mMoney;
    private OnPayResultListener mResultListener;

    private String mOrderNo;
    PayModel<ActivityEvent> mPayModel;

    //支付宝
    AliPayPayUtil mAliPayUtil;
    //微信
    WXPayUtils wxPay;

    /**
     * The Activity passed in must also implement LifecycleProvider, because it is cast to one for
     * PayModel; otherwise construction throws ClassCastException. resultListener is called without
     * null checks, so it must not be null.
     */
    public PayDialog(@NonNull Activity context, String orderNo, String money, OnPayResultListener resultListener) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.pay_dialog);

        mMoney = money;
        mContext = context;
        mResultListener = resultListener;
        mOrderNo = orderNo;

        mPayModel = new PayModel<>((LifecycleProvider) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvMoney = findViewById(R.id.tv_money);
        // Example: money "12.50" is shown as "¥12.50"; the string is inserted unchanged, with no
        // number formatting.
        tvMoney.setText(String.format("¥%s", mMoney));

        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.tv_pay_ali).setOnClickListener(this);
        findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        //先检测手机状态权限，再发起支付
        PermissionUtils.checkPhoneState(mContext, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The clicked view is captured as final so the asynchronous permission callback
                // can still tell which option was tapped.
                switch (v.getId()) {
                    case R.id.img_close:
                        //关闭弹窗
                        break;
                    case R.id.tv_pay_ali:
                        aliPAy();
                        break;
                    case R.id.tv_pay_wechat:
                        wxPay();
                        break;
                    default:

                        break;
                }
            }
        });
        // The dialog is dismissed right after the permission check starts, without waiting for its
        // result. This dismissal is also what closes the dialog for the close button, whose case
        // does nothing.
        if (isShowing()) {
            PayDialog.this.dismiss();
        }

    }

    //支付宝支付
    private void aliPAy() {
        if (mAliPayUtil == null) {
            mAliPayUtil = new AliPayPayUtil(mContext);
        }
        // The listener is set on every call, so a reused utility always reports to this dialog's
        // result listener.
        mAliPayUtil.setPayListener(new AliPayPayUtil.AliPayPayListener() {
            @Override
            public void onSucceed() {
                mResultListener.onSuccess();
            }

            @Override
            public void onFailure() {
                mResultListener.onFail();
            }

            @Override
            public void onCancel() {
                mResultListener.onCancle();
            }
        });
        // The server returns the order string handed to the Alipay SDK; if that request fails,
        // onFail is reported and the SDK is never started.
        mPayModel.getAlipay(mOrderNo, new ProgressDialogSubscriber<String>(mContext) {
            @Override
            public void onNext(String s) {
                mAliPayUtil.pay(s);
            }

            @Override
            protected void onFail(BaseException e) {
                mResultListener.onFail();
            }
        });
    }

    //微信
    private void wxPay() {
        if (wxPay == null) {
            wxPay = new WXPayUtils();
        }
        mPayModel.getWxpay(mOrderNo, new ProgressDialogSubscriber<PayOrderBean>(mContext) {
            @Override
            public void onNext(PayOrderBean bean) {
                wxPay.wxPay(mContext, bean, new WXPayUtils.WXPayCallBack() {
                    @Override
                    public void onSuccess() {
                        mResultListener.onSuccess();
                    }

                    @Override
                    public void onFail() {
                        mResultListener.onFail();
                    }

                    @Override
                    public void onCancle() {
                        mResultListener.onCancle();
                    }

                    // onNoError is reported to the caller as a failure.
                    @Override
                    public void onNoError() {
                        mResultListener.onFail();
                    }
                });

            }

            @Override
            protected void onFail(BaseException e) {
                mResultListener.onFail();
            }
        });

    }

    /**
     * Callback for the final outcome of a payment attempt through either provider.
     */
    public interface OnPayResultListener {
        void onSuccess();

        void onFail();

        void onCancle();
    }
}
