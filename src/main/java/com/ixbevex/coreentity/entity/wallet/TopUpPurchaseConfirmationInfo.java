/*
 * Bundles a payment gateway, an optional credit card and a required PurchaseConfirmationReceipt
 * for a top-up as an immutable value. Its constructor arguments carry Moshi @Json names, and the
 * card uses the key creditCard, unlike the subscription info, which uses card. The constructor
 * rejects null for the gateway and the receipt, and copy goes through it. equals and hashCode
 * cover all three fields in one order, so equal instances hash alike.
 */
package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentGateway;

import com.ixbevex.coreentity.entity.payment.CreditCard;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TopUpPurchaseConfirmationInfo {

    private final PaymentGateway paymentGateway;

    /**
     * Optional, and stored as given, including null.
     */
    private final CreditCard creditCard;

    public final CreditCard getCreditCard() {
        return creditCard;
    }

    public final PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public final PurchaseConfirmationReceipt getReceipt() {
        return receipt;
    }

    private final PurchaseConfirmationReceipt receipt;

    /**
     * Returns a new instance with all three fields given explicitly, after the constructor's null
     * checks.
     */
    public final TopUpPurchaseConfirmationInfo copy(@Json(name = "paymentGateway")
    PaymentGateway paymentGateway, @Json(name = "creditCard") CreditCard creditCard, @Json(name = "receipt") PurchaseConfirmationReceipt receipt) {
        Intrinsics.checkNotNullParameter(paymentGateway, "paymentGateway");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        return new TopUpPurchaseConfirmationInfo(paymentGateway, creditCard, receipt);
    }

    public TopUpPurchaseConfirmationInfo(@Json(name = "paymentGateway") PaymentGateway paymentGateway, @Json(name = "creditCard") CreditCard creditCard, @Json(name = "receipt") PurchaseConfirmationReceipt receipt) {
        super();
        Intrinsics.checkNotNullParameter(paymentGateway, "paymentGateway");
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        this.paymentGateway = paymentGateway;
        this.creditCard = creditCard;
        this.receipt = receipt;
    }

    @Override
    public boolean equals(Object other) {
        // The gateway is compared by reference. Card and receipt use Intrinsics.areEqual, which
        // treats two nulls as equal, so receipt equality follows
        // PurchaseConfirmationReceipt.equals over its five fields.
        if (this != other) {
            if (!(other instanceof TopUpPurchaseConfirmationInfo)) {
                return false;
            }

            TopUpPurchaseConfirmationInfo info = (TopUpPurchaseConfirmationInfo)other;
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
        // Combines the fields as (g * 31 + c) * 31 + r, with c = 0 for a null card. For hashes 5,
        // null and 7 this gives 155, then 4805, then 4812.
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
        PurchaseConfirmationReceipt receipt = this.receipt;
        return "TopUpPurchaseConfirmationInfo(paymentGateway=" + paymentGateway + ", creditCard=" + creditCard + ", receipt=" + receipt + ")";
    }
}
