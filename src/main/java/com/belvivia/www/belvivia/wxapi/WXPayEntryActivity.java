/*
 * Receives WeChat Open SDK payment results, passes each one to the callback set with setCallBack,
 * then finishes. The callback is held in a static field and cleared before it is called, so it
 * receives one payment result at most once. Responses that are not payments, or that arrive with
 * no callback set, are dropped. Intents the SDK cannot handle close the activity at once.
 */
package com.belvivia.www.belvivia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvivia.www.belvivia.common.pay.wxpay.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页(微信SDK要求: 包名.wxapi.WXPayEntryActivity), 把结果交给WXPayUtils设置的回调后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static WXPayCallBackInterface sCallBack;
    private IWXAPI mApi;

    public static void setCallBack(WXPayCallBackInterface callBack) {
        sCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new result rather than the
        // launching one.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && sCallBack != null) {
            // Cleared before the call, so a second response cannot reach this callback again. A
            // callback that registers a new listener while running also keeps it.
            WXPayCallBackInterface callBack = sCallBack;
            sCallBack = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBack.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callBack.onCancle();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                callBack.onFail();
            } else {
                // Every other error code, such as sent-failed or auth-denied, goes to onNoError.
                callBack.onNoError();
            }
        }
        finish();
    }

    public interface WXPayCallBackInterface {
        void onSuccess();

        void onFail();

        void onCancle();

        void onNoError();
    }
}
