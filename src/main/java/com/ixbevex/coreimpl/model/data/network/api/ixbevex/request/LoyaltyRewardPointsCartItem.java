package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import cA.e_2;
import cA.g_2;

import java.util.List;

import nB.o_2;

/**
 * Request item: a product with a quantity and its chosen options. The JSON keys come from the
 * parameter annotations.
 */
@g_2(generateAdapter = true)
public final class LoyaltyRewardPointsCartItem {
    private final String productId;
    private final int quantity;
    private final List<LoyaltyRewardPointsCartItemOption> optionValues;

    /**
     * quantity is a primitive int, so it cannot be null and has no range check. Zero or negative
     * values are accepted.
     */
    public LoyaltyRewardPointsCartItem(
            @e_2(name = "productId") String productId,
            @e_2(name = "quantity") int quantity,
            @e_2(name = "optionValues") List<LoyaltyRewardPointsCartItemOption> optionValues
    ) {
        // Only the reference fields are null-checked. The list is stored as given, not copied, so
        // the caller's later changes show through.
        o_2.h(productId, "productId");
        o_2.h(optionValues, "optionValues");
        this.productId = productId;
        this.quantity = quantity;
        this.optionValues = optionValues;
    }

    public final List<LoyaltyRewardPointsCartItemOption> getOptionValues() {
        return optionValues;
    }

    public final String getProductId() {
        return productId;
    }

    public final int getQuantity() {
        return quantity;
    }

    /**
     * Goes through the constructor, so the null checks apply to copies as well.
     */
    public final LoyaltyRewardPointsCartItem copy(
            @e_2(name = "productId") String productId,
            @e_2(name = "quantity") int quantity,
            @e_2(name = "optionValues") List<LoyaltyRewardPointsCartItemOption> optionValues
    ) {
        o_2.h(productId, "productId");
        o_2.h(optionValues, "optionValues");
        return new LoyaltyRewardPointsCartItem(productId, quantity, optionValues);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoyaltyRewardPointsCartItem)) {
            return false;
        }
        LoyaltyRewardPointsCartItem other = (LoyaltyRewardPointsCartItem) o;
        if (!o_2.c(productId, other.productId)) {
            return false;
        }
        if (quantity != other.quantity) {
            return false;
        }
        if (!o_2.c(optionValues, other.optionValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with 31. For example, quantity 2 contributes 2
        // before the final multiply.
        return (productId.hashCode() * 31 + Integer.hashCode(quantity)) * 31 + optionValues.hashCode();
    }

    @Override
    public String toString() {
        return "LoyaltyRewardPointsCartItem(productId=" + productId + ", quantity=" + quantity
                + ", optionValues=" + optionValues + ")";
    }
}
