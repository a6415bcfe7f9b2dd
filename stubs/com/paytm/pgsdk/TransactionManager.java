// Stand-in for the Paytm All-in-One SDK's TransactionManager. There is no Paytm app or payment
// page here: startTransaction answers on the main looper through onTransactionResponse with
// STATUS "TXN_FAILURE" (unpaid), unless a test's own call to setPaid(true) made it "TXN_SUCCESS".
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TransactionManager {
    private static boolean paid;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests: whether the next transactions are paid. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setShowPaymentUrl(String url) {
        showPaymentUrl = url;
    }

    /**
     * The activity and requestCode are ignored and nothing is launched; the SDK opens the Paytm
     * app or its web page to take the payment.
     */
    public void startTransaction(Activity activity, int requestCode) {
        boolean success;
        synchronized (TransactionManager.class) {
            success = paid;
        }
        Bundle response = new Bundle();
        response.putString("ORDERID", order.orderId);
        response.putString("MID", order.mid);
        response.putString("TXNAMOUNT", order.amount);
        response.putString("STATUS", success ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("TXNID", success ? UUID.randomUUID().toString() : "");
        response.putString("CHECKSUMHASH", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
