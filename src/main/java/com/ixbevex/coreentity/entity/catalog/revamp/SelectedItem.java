/*
 * Holds one chosen catalog entry: a product id, an int quantity, an optional free-text note and a
 * set of CartItemOptionValue choices, all fixed at construction. SelectedItemJsonAdapter reads and
 * writes it under the keys named in the @Json annotations, and SelectedItems groups a list of
 * these entries. Equality, hashing and toString cover all four fields.
 */
package com.ixbevex.coreentity.entity.catalog.revamp;

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SelectedItem {
    private final String productId;
    private final int quantity;
    private final String note;
    private final Set optionValues;

    /**
     * Throws on a null productId or optionValues before any field is set; note may be null, and
     * quantity is stored as given, including zero or negative values.
     */
    public SelectedItem(@Json(name = "productId") String productId, @Json(name = "quantity") int quantity, @Json(name = "note") String note, @Json(name = "optionValues") Set<CartItemOptionValue> optionValues) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(optionValues, "optionValues");
        this.productId = productId;
        this.quantity = quantity;
        this.note = note;
        this.optionValues = optionValues;
    }

    public final String getNote() {
        return this.note;
    }

    public final Set getOptionValues() {
        return this.optionValues;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    /**
     * Builds a new instance from the arguments alone, with the same null checks as the
     * constructor; no field of the receiver is carried over, so every value must be passed.
     */
    public final SelectedItem copy(@Json(name = "productId") String productId, @Json(name = "quantity") int quantity, @Json(name = "note") String note, @Json(name = "optionValues") Set<CartItemOptionValue> optionValues) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(optionValues, "optionValues");
        return new SelectedItem(productId, quantity, note, optionValues);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedItem)) {
            return false;
        }
        SelectedItem thatSelectedItem = (SelectedItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two items with no note compare equal
        // on that field.
        if (!Intrinsics.areEqual(this.productId, thatSelectedItem.productId)) {
            return false;
        }
        if (this.quantity != thatSelectedItem.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, thatSelectedItem.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionValues, thatSelectedItem.optionValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 and counts a null note as 0. For productId "a" (hash
        // 97), quantity 2, a null note and an empty set (hash 0), this gives ((97*31+2)*31+0)*31+0
        // = 2891649.
        int result = ((this.productId.hashCode() * 31) + Integer.hashCode(this.quantity)) * 31;
        String note = this.note;
        int result2 = (result + (note == null ? 0 : note.hashCode())) * 31;
        return result2 + this.optionValues.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SelectedItem(productId=");
        builder.append(this.productId);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(", optionValues=");
        builder.append(this.optionValues);
        builder.append(")");
        return builder.toString();
    }
}
