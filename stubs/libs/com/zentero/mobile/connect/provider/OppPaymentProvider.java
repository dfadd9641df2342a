// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.zentero.mobile.connect.exception.ErrorCode;
import com.zentero.mobile.connect.exception.PaymentError;

/**
 * Reaches no payment service. Each call answers, a moment later on the main thread (callers subscribe to the
 * answer right after the call), with a failure; no transaction is ever completed.
 */
public class OppPaymentProvider {
    private static final long ANSWER_DELAY_MS = 50L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Connect.ProviderMode providerMode;
    private ThreeDSWorkflowListener threeDSWorkflowListener;

    public OppPaymentProvider(Context context, Connect.ProviderMode providerMode) {
        this.providerMode = providerMode;
    }

    public void setThreeDSWorkflowListener(ThreeDSWorkflowListener listener) {
        this.threeDSWorkflowListener = listener;
    }

    public void submitTransaction(Transaction transaction, ITransactionListener listener) {
        failTransaction(transaction, listener);
    }

    public void registerTransaction(Transaction transaction, ITransactionListener listener) {
        failTransaction(transaction, listener);
    }

    public void requestCheckoutInfo(String checkoutId, ITransactionListener listener) {
        final PaymentError error = unavailable();
        mainHandler.postDelayed(() -> listener.paymentConfigRequestFailed(error), ANSWER_DELAY_MS);
    }

    private void failTransaction(Transaction transaction, ITransactionListener listener) {
        final PaymentError error = unavailable();
        mainHandler.postDelayed(() -> listener.transactionFailed(transaction, error), ANSWER_DELAY_MS);
    }

    private static PaymentError unavailable() {
        return new PaymentError(ErrorCode.ERROR_CODE_PROVIDER_UNAVAILABLE, "The payment provider is not available");
    }
}
