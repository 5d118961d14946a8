/*
 * Broadcast receiver that, on every broadcast it receives, registers Constants.APP_ID with the
 * WeChat SDK through a newly created IWXAPI.
 */
package com.belvivia.www.belvivia.common.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 该类的作用：将应用的appId注册到微信
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp(Constants.APP_ID);
	}
}
