/*
 * Pairs a merchant id with the list of SelectedItem entries chosen from that merchant, both fixed
 * at construction. The items field travels under the JSON key selectedItems, not items. Equality,
 * hashing and toString cover both fields.
 */
package com.ixbevex.coreentity.entity.catalog.revamp;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SelectedItems {
    private final String merchantId;
    private final List items;

    /**
     * Both arguments must be non-null; an empty list is accepted.
     */
    public SelectedItems(@Json(name = "merchantId") String merchantId, @Json(name = "selectedItems") List<SelectedItem> items) {
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(items, "items");
        this.merchantId = merchantId;
        this.items = items;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    /**
     * Returns a new instance built only from the arguments, with the constructor's null checks.
     */
    public final SelectedItems copy(@Json(name = "merchantId") String merchantId, @Json(name = "selectedItems") List<SelectedItem> items) {
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(items, "items");
        return new SelectedItems(merchantId, items);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedItems)) {
            return false;
        }
        SelectedItems thatSelectedItems = (SelectedItems) obj;
        if (!Intrinsics.areEqual(this.merchantId, thatSelectedItems.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, thatSelectedItems.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For merchantId "m" (hash 109) and an empty list (hash 1), this gives 109*31+1 = 3380.
        // List hashing and equality depend on element order, so the same items in another order
        // give an unequal object.
        int result = this.merchantId.hashCode() * 31;
        return result + this.items.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SelectedItems(merchantId=");
        builder.append(this.merchantId);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(")");
        return builder.toString();
    }
}
