// Stand-in for the payment provider's SDK (a billing service that cannot be had here): every
// payment answers unpaid. Only test code may switch it to paid, with setPaid(true).
package com.payment.sdk;

import android.os.Handler;
import android.os.Looper;

public class PayClient {

    public interface PayCallback {
        void onResult(boolean paid, String message);
    }

    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Answers on the main thread, as the provider's page would on closing. */
    public static void pay(String orderId, PayCallback callback) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, result ? "支付成功" : "支付未完成"));
    }
}
