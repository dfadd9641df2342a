/*
 * Holds one selected option of a cart item as an id and an int quantity. It is used for the
 * elements of LoyaltyRewardPointsCartItem's option list and mapped to JSON by
 * LoyaltyRewardPointsCartItemOptionJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoyaltyRewardPointsCartItemOption {
    private final String id;
    private final int quantity;

    public LoyaltyRewardPointsCartItemOption(
            @Json(name = "id") String id,
            @Json(name = "quantity") int quantity
    ) {
        // Only the id can be null, and a null id throws NullPointerException here; quantity takes
        // any int, zero and negatives included.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.quantity = quantity;
    }

    public final String getId() {
        return id;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final LoyaltyRewardPointsCartItemOption copy(
            @Json(name = "id") String id,
            @Json(name = "quantity") int quantity
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new LoyaltyRewardPointsCartItemOption(id, quantity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoyaltyRewardPointsCartItemOption)) {
            return false;
        }
        LoyaltyRewardPointsCartItemOption other = (LoyaltyRewardPointsCartItemOption) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return quantity == other.quantity;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) and quantity 2 give 97*31+2 = 3009; equal options always hash
        // alike because equals checks the same two fields.
        return id.hashCode() * 31 + Integer.hashCode(quantity);
    }

    @Override
    public String toString() {
        return "LoyaltyRewardPointsCartItemOption(id=" + id + ", quantity=" + quantity + ")";
    }
}
