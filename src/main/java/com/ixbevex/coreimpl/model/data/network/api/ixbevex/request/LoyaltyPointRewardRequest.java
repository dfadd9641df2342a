/*
 * Holds the body of a loyalty-point reward request: a merchant id, the cart's items and the cart's
 * total cost, all required and all final. Values are built by the constructor or by copy, read
 * through getters, and turned to and from JSON by LoyaltyPointRewardRequestJsonAdapter under the
 * keys given in the @Json annotations. Equality, hashing and toString cover all three fields in
 * the same order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoyaltyPointRewardRequest {
    private final String merchantId;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show through this
     * request and through its hash code.
     */
    private final List<LoyaltyRewardPointsCartItem> cartItems;
    private final BigDecimal totalCost;

    public LoyaltyPointRewardRequest(
            @Json(name = "merchantId") String merchantId,
            @Json(name = "cartItems") List<LoyaltyRewardPointsCartItem> cartItems,
            @Json(name = "totalCost") BigDecimal totalCost
    ) {
        // Each check throws NullPointerException naming the parameter, so no field is ever null;
        // copy repeats the same checks before building a new request.
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(cartItems, "cartItems");
        Intrinsics.checkNotNullParameter(totalCost, "totalCost");
        this.merchantId = merchantId;
        this.cartItems = cartItems;
        this.totalCost = totalCost;
    }

    public final List<LoyaltyRewardPointsCartItem> getCartItems() {
        return cartItems;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    public final BigDecimal getTotalCost() {
        return totalCost;
    }

    public final LoyaltyPointRewardRequest copy(
            @Json(name = "merchantId") String merchantId,
            @Json(name = "cartItems") List<LoyaltyRewardPointsCartItem> cartItems,
            @Json(name = "totalCost") BigDecimal totalCost
    ) {
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(cartItems, "cartItems");
        Intrinsics.checkNotNullParameter(totalCost, "totalCost");
        return new LoyaltyPointRewardRequest(merchantId, cartItems, totalCost);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoyaltyPointRewardRequest)) {
            return false;
        }
        LoyaltyPointRewardRequest other = (LoyaltyPointRewardRequest) o;
        if (!Intrinsics.areEqual(merchantId, other.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(cartItems, other.cartItems)) {
            return false;
        }
        // BigDecimal equality counts scale, so totals of 1.0 and 1.00 make two otherwise identical
        // requests unequal.
        if (!Intrinsics.areEqual(totalCost, other.totalCost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with multiplier 31, wrapping on int overflow; equal requests
        // give equal hashes because the same three fields decide equals.
        return (merchantId.hashCode() * 31 + cartItems.hashCode()) * 31 + totalCost.hashCode();
    }

    @Override
    public String toString() {
        return "LoyaltyPointRewardRequest(merchantId=" + merchantId + ", cartItems=" + cartItems
                + ", totalCost=" + totalCost + ")";
    }
}
