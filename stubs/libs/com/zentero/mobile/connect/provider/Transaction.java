// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.provider;

import com.zentero.mobile.connect.payment.PaymentParams;

public class Transaction {
    private final PaymentParams paymentParams;
    private TransactionType transactionType;
    private String redirectUrl;

    public Transaction(PaymentParams paymentParams) {
        this.paymentParams = paymentParams;
    }

    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    /** Null until the provider has processed the transaction (the stand-in never does). */
    public TransactionType getTransactionType() {
        return transactionType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
