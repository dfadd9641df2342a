/*
 * Immutable pair of strings, main text and secondary text, mapped from the main_text and
 * secondary_text JSON keys and built by FormattedAddressJsonAdapter. Either string may be null,
 * because that adapter never rejects a missing or null value. equals and hashCode treat two nulls
 * as equal and a null as hash 0.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FormattedAddress {
    private final String mainText;
    private final String secondaryText;

    public FormattedAddress(@Json(name = "main_text") final String mainText,
                            @Json(name = "secondary_text") final String secondaryText) {
        this.mainText = mainText;
        this.secondaryText = secondaryText;
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final String getMainText() {
        return this.mainText;
    }

    public final FormattedAddress copy(
            @Json(name = "main_text") final String mainText,
            @Json(name = "secondary_text") final String secondaryText) {
        return new FormattedAddress(mainText, secondaryText);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormattedAddress)) {
            return false;
        }
        FormattedAddress that = (FormattedAddress)other;
        if (!Intrinsics.areEqual(this.mainText, that.mainText)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondaryText, that.secondaryText);
    }

    public int hashCode() {
        // With mainText null and secondaryText hashing to 5, the result is 0*31+5 = 5.
        return ((this.mainText == null ? 0 : this.mainText.hashCode()) * 31) + (this.secondaryText == null ? 0 : this.secondaryText.hashCode());
    }

    public String toString() {
        // Log output shows mainText under the label name and secondaryText under the label
        // address.
        return "FormattedAddress(name=" + mainText + ", address=" + secondaryText + ")";
    }
}
