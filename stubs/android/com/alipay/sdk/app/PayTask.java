// Stand-in for the Alipay SDK's PayTask (the SDK is not served by the package registries, and a
// payment needs Alipay's service). Payment is billing: every payment answers unpaid, as a user who
// leaves the Alipay page does (resultStatus 6001). The answer is a field so that a test may replace it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public interface Answer {
        Map<String, String> pay(String orderInfo);
    }

    public static Answer answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    };

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.pay(orderInfo);
    }
}
