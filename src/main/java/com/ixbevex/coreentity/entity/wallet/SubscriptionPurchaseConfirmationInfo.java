/*
 * Bundles a payment gateway, an optional credit card and a required subscription receipt into one
 * immutable value read from JSON. The constructor rejects null for the gateway and the receipt and
 * leaves the card nullable. copy goes through the constructor, so the same checks apply. equals
 * and hashCode cover all three fields in the same order, so equal instances hash alike.
 */
package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentGateway;

import com.ixbevex.coreentity.entity.payment.CreditCard;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SubscriptionPurchaseConfirmationInfo {

    private final PaymentGateway paymentGateway;

    /**
     * Optional. In JSON it is read and written under the key card, not creditCard.
     */
    private final CreditCard creditCard;

    public final CreditCard getCreditCard() {
        return creditCard;
    }

    public final PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public final SubscriptionPurchaseConfirmationReceipt getReceipt() {
        return receipt;
    }

    private final SubscriptionPurchaseConfirmationReceipt receipt;

    /**
     * Builds a replacement instance with every field given explicitly, after the same null checks
     * as the constructor.
     */
    public final SubscriptionPurchaseConfirmationInfo copy(@Json(name = "paymentGateway")
    PaymentGateway paymentGateway, @Json(name = "card") CreditCard creditCard, @Json(name = "receipt") SubscriptionPurchaseConfirmationReceipt receipt) {
        Intrinsics.checkNotNullParameter(paymentGateway, "paymentGateway");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        return new SubscriptionPurchaseConfirmationInfo(paymentGateway, creditCard, receipt);
    }

    public SubscriptionPurchaseConfirmationInfo(@Json(name = "paymentGateway") PaymentGateway paymentGateway, @Json(name = "card") CreditCard creditCard, @Json(name = "receipt") SubscriptionPurchaseConfirmationReceipt receipt) {
        super();
        Intrinsics.checkNotNullParameter(paymentGateway, "paymentGateway");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        this.paymentGateway = paymentGateway;
        this.creditCard = creditCard;
        this.receipt = receipt;
    }

    @Override
    public boolean equals(Object other) {
        // The gateway is compared by reference with !=. Card and receipt go through
        // Intrinsics.areEqual, which treats two nulls as equal. So receipt equality rests on the
        // receipt's own equals across its five fields.
        if (this != other) {
            if (!(other instanceof SubscriptionPurchaseConfirmationInfo)) {
                return false;
            }

            SubscriptionPurchaseConfirmationInfo info = (SubscriptionPurchaseConfirmationInfo)other;
            if (this.paymentGateway != info.paymentGateway) {
                return false;
            } else if (!Intrinsics.areEqual(this.creditCard, info.creditCard)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receipt, info.receipt)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mixes gateway, card and receipt as (g * 31 + c) * 31 + r, with c = 0 when the card is
        // null. For hashes 5, null and 7 this gives 155, then 4805, then 4812.
        int result = (this.paymentGateway.hashCode() + 0) * 31;
        CreditCard card = this.creditCard;
        int cardHash = 0;
        if (card != null) {
            cardHash = card.hashCode();
        }

        return (result + cardHash) * 31 + this.receipt.hashCode();
    }

    @Override
    public String toString() {
        PaymentGateway paymentGateway = this.paymentGateway;
        CreditCard creditCard = this.creditCard;
        SubscriptionPurchaseConfirmationReceipt receipt = this.receipt;
        return "SubscriptionPurchaseConfirmationInfo(paymentGateway=" + paymentGateway + ", creditCard=" + creditCard + ", receipt=" + receipt + ")";
    }
}
