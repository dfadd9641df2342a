// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.payment.card;

import com.zentero.mobile.connect.payment.PaymentParams;

public class CardPaymentParams extends PaymentParams {
    private final String cardNumber;
    private final String holder;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public CardPaymentParams(String checkoutId, String paymentBrand, String cardNumber, String holder,
                             String expiryMonth, String expiryYear, String cvv) {
        super(checkoutId, paymentBrand);
        this.cardNumber = cardNumber;
        this.holder = holder;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }
}
