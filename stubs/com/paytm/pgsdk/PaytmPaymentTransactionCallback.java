// Stand-in for the Paytm All-in-One SDK's PaytmPaymentTransactionCallback (the six hooks the app
// implements; see TransactionManager).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void networkNotAvailable();

    void onErrorProceed(String message);

    void clientAuthenticationFailed(String message);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle bundle);
}
