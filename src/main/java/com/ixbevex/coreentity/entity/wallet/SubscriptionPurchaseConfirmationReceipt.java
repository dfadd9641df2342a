/*
 * Holds the amounts and payment breakdown of a confirmed subscription purchase. The total and VAT
 * percent are required, the discount and discounted cost are optional, and a list of PaymentPart
 * is required. The constructor rejects null for the three required values and keeps the list
 * reference it is given. copy goes through the same constructor. equals and hashCode both cover
 * all five fields, so instances behave as values, and toString prints them in declaration order.
 */
package com.ixbevex.coreentity.entity.wallet;

import com.ixbevex.coreentity.entity.payment.PaymentPart;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SubscriptionPurchaseConfirmationReceipt {
    
    private final BigDecimal totalAmount;
    
    private final BigDecimal vatPercent;

    private final BigDecimal discount;

    private final BigDecimal discountedCost;

    /**
     * Declared as a raw List, while the constructor and copy take List<? extends PaymentPart>. The
     * constructor assigns the reference without copying it.
     */
    private final List paymentParts;



    public SubscriptionPurchaseConfirmationReceipt(@Json(name = "totalAmount") BigDecimal totalAmount, @Json(name = "vatPercent") BigDecimal vatPercent, @Json(name = "discount") BigDecimal discount, @Json(name = "discountedCost") BigDecimal discountedCost, @Json(name = "paymentParts") List<? extends PaymentPart> paymentParts) {
        super();
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(vatPercent, "vatPercent");
        Intrinsics.checkNotNullParameter(paymentParts, "paymentParts");
        this.totalAmount = totalAmount;
        this.vatPercent = vatPercent;
        this.discount=discount;
        this.discountedCost=discountedCost;
        this.paymentParts = paymentParts;
    }

    public final BigDecimal getDiscount() {
        return discount;
    }

    public final BigDecimal getDiscountedCost() {
        return discountedCost;
    }

    public final List getPaymentParts() {
        return this.paymentParts;
    }

    
    /**
     * Produces a new instance with every field supplied explicitly. The same three null checks as
     * the constructor run first.
     */
    public final SubscriptionPurchaseConfirmationReceipt copy(@Json(name = "totalAmount") BigDecimal totalAmount, @Json(name = "vatPercent") BigDecimal vatPercent, @Json(name = "discount") BigDecimal discount, @Json(name = "discountedCost") BigDecimal discountedCost, @Json(name = "paymentParts") List<? extends PaymentPart> paymentParts) {
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(vatPercent, "vatPercent");
        Intrinsics.checkNotNullParameter(paymentParts, "paymentParts");
        return new SubscriptionPurchaseConfirmationReceipt(totalAmount, vatPercent, discount, discountedCost, paymentParts);
    }

    public final BigDecimal getTotalAmount() {

        return this.totalAmount;
    }
    
    public final BigDecimal getVatPercent() {
        return this.vatPercent;
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field. The list goes through List.equals, so the same parts in another
        // order make the receipts unequal. BigDecimal equality also requires the same scale.
        if (this != other) {
            if (!(other instanceof SubscriptionPurchaseConfirmationReceipt)) {
                return false;
            }

            SubscriptionPurchaseConfirmationReceipt receipt = (SubscriptionPurchaseConfirmationReceipt)other;
            if (!Intrinsics.areEqual(this.totalAmount, receipt.totalAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vatPercent, receipt.vatPercent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discount, receipt.discount)) {
                return false;
            }else if (!Intrinsics.areEqual(this.discountedCost, receipt.discountedCost)) {
                return false;
            }else if (!Intrinsics.areEqual(this.paymentParts, receipt.paymentParts)) {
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
        BigDecimal value = this.totalAmount;
        // Starts the fold with the total, then the VAT percent, then multiplies by 31 once more
        // before adding the discount. For example, hashes 1, 2, null, null and 3 give 33, then
        // 1023, 31713, 983103 and finally 983106.
        int result = (value.hashCode() + 0) * 31 + this.vatPercent.hashCode();
        result = (result + (0))* 31;
        value = this.discount;
        int discountHash;
        // A null discount or discounted cost adds 0. This agrees with equals, which treats two
        // nulls as equal.
        if (discount!=null)
            discountHash = value.hashCode();
        else
            discountHash = 0;
        result = (result + (discountHash))* 31;
        int discountedCostHash;
        value = this.discountedCost;
        if (discountedCost!=null)
            discountedCostHash = value.hashCode();
        else
            discountedCostHash = 0;
        result = (result + (discountedCostHash))* 31;
        // The list hash comes from List.hashCode, which depends on element order.
        return result + this.paymentParts.hashCode();
    }

    @Override
    public String toString() {
        BigDecimal totalAmount = this.totalAmount;
        BigDecimal vatPercent = this.vatPercent;
        BigDecimal discount = this.discount;
        BigDecimal discountedCost = this.discountedCost;
        List paymentParts = this.paymentParts;
        return "SubscriptionPurchaseConfirmationReceipt(totalAmount=" + totalAmount + ", vatPercent=" + vatPercent + ", discount=" + discount + ", discountedCost=" + discountedCost + ", paymentParts=" + paymentParts + ")";
    }
}
