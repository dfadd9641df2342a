/*
 * Builds a pay-later state from Tabby payment info and merchant availability, with a flag
 * selecting whether the second Tabby checkout version applies.
 */
package app.payment6;

import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo;

import app.checkout.model2.MerchantAvailability;

import payment.checkout.state.PayLaterState;

public interface TabbyInfoProvider {
    PayLaterState createInfo(PaymentSourceTabbyInfo tabbyInfo, MerchantAvailability merchantAvailability, boolean withTabbyCheckoutV2);
}
