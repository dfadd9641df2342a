// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.payment.token;

import com.zentero.mobile.connect.payment.PaymentParams;

public class TokenPaymentParams extends PaymentParams {
    private final String tokenId;
    private final String cvv;

    public TokenPaymentParams(String checkoutId, String tokenId, String paymentBrand, String cvv) {
        super(checkoutId, paymentBrand);
        this.tokenId = tokenId;
        this.cvv = cvv;
    }
}
