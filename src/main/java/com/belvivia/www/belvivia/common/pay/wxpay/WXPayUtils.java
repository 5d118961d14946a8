/*
 * Sends a WeChat Pay request built from server-provided order data. The caller's callback is
 * stored in WXPayEntryActivity before anything else, so the payment result delivered to that
 * activity reaches the caller. The request is sent only when WeChat is installed and its API level
 * supports payment.
 */
package com.belvivia.www.belvivia.common.pay.wxpay;

import android.content.Context;

import com.belvivia.www.belvivia.common.pay.PayOrderBean;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {

    private final String TAG = "WXPayUtils";

    public void wxPay(Context context, PayOrderBean payBean, final WXPayCallBack callBack){
        WXPayEntryActivity.setCallBack(new WXPayEntryActivity.WXPayCallBackInterface() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onFail() {
                callBack.onFail();
            }

            @Override
            public void onCancle() {
                callBack.onCancle();
            }

            @Override
            public void onNoError() {
                callBack.onNoError();
            }
        });

        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, Constants.APP_ID, true);
        wxApi.registerApp(Constants.APP_ID);
        // Neither early return invokes callBack; the user only sees a toast, so callers get no
        // result in these cases.
        if (!wxApi.isWXAppInstalled()) {
            RxToast.normal("没有安装微信");
            return;
        }
        if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            RxToast.normal("当前版本不支持支付功能");
            return;
        }

        PayReq req = new PayReq();

        // Every PayReq field is copied unchanged from the server bean, including sign, so none of
        // them may be altered here.
        req.appId = payBean.getAppid();

        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = payBean.getPackageX();
        req.sign = payBean.getSign();

        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        wxApi.sendReq(req);
    }

    /**
     * Result callback whose four methods are forwarded one-to-one from WXPayEntryActivity's
     * callback.
     */
    public interface WXPayCallBack{
        void onSuccess();
        void onFail();
        void onCancle();
        void onNoError();
    }
}
