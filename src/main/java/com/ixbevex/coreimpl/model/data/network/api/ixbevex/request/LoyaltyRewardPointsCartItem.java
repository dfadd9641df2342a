/*
 * Describes one cart line for a reward request: a product id, a quantity and the chosen option
 * values. The id and the option list are required, and the quantity is a plain int.
 * LoyaltyRewardPointsCartItemJsonAdapter maps it to JSON under the @Json names, and
 * LoyaltyPointRewardRequest holds a list of these. Equality and hashing cover all three fields.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoyaltyRewardPointsCartItem {
    private final String productId;
    /**
     * Any int is accepted, including zero and negatives; nothing here checks its range.
     */
    private final int quantity;
    /**
     * Kept as passed, not copied; an empty list is allowed.
     */
    private final List<LoyaltyRewardPointsCartItemOption> optionValues;

    public LoyaltyRewardPointsCartItem(
            @Json(name = "productId") String productId,
            @Json(name = "quantity") int quantity,
            @Json(name = "optionValues") List<LoyaltyRewardPointsCartItemOption> optionValues
    ) {
        // Quantity is a primitive and needs no check; the other two throw NullPointerException
        // naming the parameter when null.
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(optionValues, "optionValues");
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

    public final LoyaltyRewardPointsCartItem copy(
            @Json(name = "productId") String productId,
            @Json(name = "quantity") int quantity,
            @Json(name = "optionValues") List<LoyaltyRewardPointsCartItemOption> optionValues
    ) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(optionValues, "optionValues");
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
        if (!Intrinsics.areEqual(productId, other.productId)) {
            return false;
        }
        if (quantity != other.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(optionValues, other.optionValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: productId "a" (hash 97), quantity 2 and an empty list (hash 1) give
        // (97*31+2)*31+1 = 93280.
        return (productId.hashCode() * 31 + Integer.hashCode(quantity)) * 31 + optionValues.hashCode();
    }

    @Override
    public String toString() {
        return "LoyaltyRewardPointsCartItem(productId=" + productId + ", quantity=" + quantity
                + ", optionValues=" + optionValues + ")";
    }
}
