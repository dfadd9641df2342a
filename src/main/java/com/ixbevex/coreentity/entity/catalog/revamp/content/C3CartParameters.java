/*
 * Immutable value holding a single flag, read from and written to the JSON key "priceUnknown";
 * equality, hashing and toString depend on that flag alone.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class C3CartParameters {
    private final boolean priceUnknown;

    public C3CartParameters(
            @Json(name = "priceUnknown") boolean isPriceUnknown
    ) {
        this.priceUnknown = isPriceUnknown;
    }

    public final boolean getPriceUnknown() {
        return this.priceUnknown;
    }

    /**
     * Returns a new instance carrying the given flag; this one is unchanged.
     */
    public final C3CartParameters copy(
            @Json(name = "priceUnknown") boolean priceUnknown
    ) {
        return new C3CartParameters(priceUnknown);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3CartParameters)) {
            return false;
        }
        if (this.priceUnknown != ((C3CartParameters) obj).priceUnknown) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the flag is hashed, so there are just two values: 1231 when the price is unknown
        // and 1237 otherwise.
        return Boolean.hashCode(this.priceUnknown);
    }

    @Override
    public String toString() {
        // The label reads isPriceUnknown, although the field and the JSON key are named
        // priceUnknown.
        StringBuilder builder = new StringBuilder("C3CartParameters(isPriceUnknown=");
        builder.append(this.priceUnknown);
        builder.append(")");
        return builder.toString();
    }
}
