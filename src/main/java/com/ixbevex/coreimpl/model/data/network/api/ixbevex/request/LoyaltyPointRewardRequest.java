package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import cA.e_2;
import cA.g_2;

import java.math.BigDecimal;
import java.util.List;

import nB.o_2;

/**
 * Value type serialized to JSON; each constructor parameter is bound to the JSON key named in its
 * annotation, so renaming a field does not change the wire format.
 */
@g_2(generateAdapter = true)
public final class LoyaltyPointRewardRequest {
    private final String merchantId;
    private final List<LoyaltyRewardPointsCartItem> cartItems;
    private final BigDecimal totalCost;

    public LoyaltyPointRewardRequest(
            @e_2(name = "merchantId") String merchantId,
            @e_2(name = "cartItems") List<LoyaltyRewardPointsCartItem> cartItems,
            @e_2(name = "totalCost") BigDecimal totalCost
    ) {
        // Each argument is checked before any field is assigned, so a null never ends up inside an
        // instance and the getters, hashCode and toString never see one.
        o_2.h(merchantId, "merchantId");
        o_2.h(cartItems, "cartItems");
        o_2.h(totalCost, "totalCost");
        this.merchantId = merchantId;
        // The list is stored as given, so later changes to it by the caller show through
        // getCartItems and change equals and hashCode.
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

    /**
     * Builds a new instance from the three arguments through the checking constructor, so the same
     * null rules apply.
     */
    public final LoyaltyPointRewardRequest copy(
            @e_2(name = "merchantId") String merchantId,
            @e_2(name = "cartItems") List<LoyaltyRewardPointsCartItem> cartItems,
            @e_2(name = "totalCost") BigDecimal totalCost
    ) {
        o_2.h(merchantId, "merchantId");
        o_2.h(cartItems, "cartItems");
        o_2.h(totalCost, "totalCost");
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
        if (!o_2.c(merchantId, other.merchantId)) {
            return false;
        }
        if (!o_2.c(cartItems, other.cartItems)) {
            return false;
        }
        if (!o_2.c(totalCost, other.totalCost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31 in the same order equals compares them,
        // so equal requests give equal hashes. Fields are non-null, so no null guard is needed.
        return (merchantId.hashCode() * 31 + cartItems.hashCode()) * 31 + totalCost.hashCode();
    }

    @Override
    public String toString() {
        return "LoyaltyPointRewardRequest(merchantId=" + merchantId + ", cartItems=" + cartItems
                + ", totalCost=" + totalCost + ")";
    }
}
