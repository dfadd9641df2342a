/*
 * Holds an immutable receipt for a confirmed purchase: two required BigDecimal amounts, an
 * optional discount and discounted cost, and a required PaymentPart. Moshi's generated adapter
 * builds it through the constructor. The constructor rejects null for the three required values
 * and accepts null for the two optional ones. copy goes through the same constructor, so its null
 * checks run again. equals and hashCode compare and mix all five fields in the same order, so
 * equal instances hash alike.
 */
package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PurchaseConfirmationReceipt {

    /**
     * Required. The constructor throws before assigning it if it is null, so equals, hashCode and
     * toString read it without a null check.
     */
    private final BigDecimal totalAmount;

    private final BigDecimal originalCost;

    public final BigDecimal getDiscount() {
        return discount;
    }

    public final BigDecimal getDiscountedCost() {
        return discountedCost;
    }

    public final BigDecimal getOriginalCost() {
        return originalCost;
    }

    /**
     * Optional. It is null when the JSON omits the key or gives null, and hashCode counts a null
     * here as 0.
     */
    private final BigDecimal discount;

    private final BigDecimal discountedCost;

    /**
     * Returns a new instance and leaves this one unchanged. Every argument must be supplied, so
     * pass the current values for fields that should stay the same. The same three null checks as
     * the constructor run first.
     */
    public final PurchaseConfirmationReceipt copy(@Json(name = "totalAmount") BigDecimal totalAmount, @Json(name = "originalCost") BigDecimal originalCost, @Json(name = "discount") BigDecimal discount, @Json(name = "discountedCost") BigDecimal discountedCost, @Json(name = "paymentPart") PaymentPart paymentPart) {
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(originalCost, "originalCost");
        Intrinsics.checkNotNullParameter(paymentPart, "paymentPart");
        return new PurchaseConfirmationReceipt(totalAmount, originalCost, discount, discountedCost, paymentPart);
    }

    private final PaymentPart paymentPart;

    public final PaymentPart getPaymentPart() {
        return this.paymentPart;
    }

    public final BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise fields are compared with
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 make two receipts unequal.
        if (this != other) {
            if (!(other instanceof PurchaseConfirmationReceipt)) {
                return false;
            }

            PurchaseConfirmationReceipt receipt = (PurchaseConfirmationReceipt)other;
            if (!Intrinsics.areEqual(this.totalAmount, receipt.totalAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalCost, receipt.originalCost)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discount, receipt.discount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discountedCost, receipt.discountedCost)) {
                return false;
            } else if (!Intrinsics.areEqual(this.paymentPart, receipt.paymentPart)) {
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
        // Folds the fields in declaration order as result * 31 + fieldHash, with 0 for a null
        // optional field. For example, hashes 1, 2, null, null and 3 give 33, then 1023, 31713,
        // 983103 and finally 983106. Int overflow wraps silently.
        int result = (this.totalAmount.hashCode() * 31 + this.originalCost.hashCode()) * 31;
        int discountedCostHash = 0;
        BigDecimal value = this.discount;
        int discountHash;
        if (value != null) {
            discountHash = value.hashCode();
        } else {
            discountHash = 0;
        }

        result = (result + discountHash) * 31;
        value = this.discountedCost;
        if (value != null) {
            discountedCostHash = value.hashCode();
        }

        return (result + discountedCostHash) * 31 + this.paymentPart.hashCode();
    }

    @Override
    public String toString() {
        BigDecimal totalAmount = this.totalAmount;
        BigDecimal originalCost = this.originalCost;
        BigDecimal discount = this.discount;
        BigDecimal discountedCost = this.discountedCost;
        PaymentPart paymentPart = this.paymentPart;
        return "PurchaseConfirmationReceipt(totalAmount=" + totalAmount + ", originalCost=" + originalCost + ", discount=" + discount + ", discountedCost=" + discountedCost + ", paymentPart=" + paymentPart + ")";
    }

    /**
     * Parameter order matches the call in the adapter and in copy. discount and discountedCost are
     * stored without checks.
     */
    public PurchaseConfirmationReceipt(@Json(name = "totalAmount") BigDecimal totalAmount, @Json(name = "originalCost") BigDecimal originalCost, @Json(name = "discount") BigDecimal discount, @Json(name = "discountedCost") BigDecimal discountedCost, @Json(name = "paymentPart") PaymentPart paymentPart) {
        super();
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(originalCost, "originalCost");
        Intrinsics.checkNotNullParameter(paymentPart, "paymentPart");
        this.totalAmount = totalAmount;
        this.originalCost = originalCost;
        this.discount = discount;
        this.discountedCost = discountedCost;
        this.paymentPart = paymentPart;
    }
}
