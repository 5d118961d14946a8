// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry): written from AliPayPayUtil's
// calls. A billing stand-in: payV2 answers resultStatus "6001" (user cancelled) unless a test's own call to
// setTestResult chose another status (e.g. "9000" paid); setTestResult(null) restores the default.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static volatile String sResultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setTestResult(String resultStatus) {
        sResultStatus = resultStatus == null ? CANCELLED : resultStatus;
    }

    /**
     * Both arguments are ignored; the real payV2 runs the payment itself.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = sResultStatus;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
