/*
 * Immutable value holder for one address component read from JSON: a long name, a short name and a
 * list of AddressComponentType values, each tied to its snake_case key through @Json on the
 * constructor parameters. The @JsonClass annotation pairs it with AddressComponentJsonAdapter,
 * which builds an instance only once all three keys have been read as non-null. equals, hashCode
 * and toString all use the three fields in the same order: longName, shortName, types.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.AddressComponentType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AddressComponent {
    private final String longName;
    private final String shortName;
    private final List<? extends AddressComponentType> types;

    public AddressComponent(@Json(name = "long_name") final String longName,
                            @Json(name = "short_name") final String shortName,
                            @Json(name = "types") final List<? extends AddressComponentType> types) {
        this.longName = longName;
        this.shortName = shortName;
        this.types = types;
    }

    public final String getLongName() {
        return longName;
    }

    public final String getShortName() {
        return shortName;
    }

    public final List<? extends AddressComponentType> getTypes() {
        return types;
    }

    public final AddressComponent copy(
            @Json(name = "long_name") final String longName,
            @Json(name = "short_name") final String shortName,
            @Json(name = "types") final List<? extends AddressComponentType> types) {
        return new AddressComponent(longName, shortName, types);
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressComponent)) {
            return false;
        }
        AddressComponent that = (AddressComponent)other;
        if (!Intrinsics.areEqual(this.longName, that.longName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortName, that.shortName)) {
            return false;
        }
        return Intrinsics.areEqual(this.types, that.types);
    }

    public int hashCode() {
        // Folds the three hashes together with the multiplier 31. For fields hashing to 1, 2 and 3
        // the result is (1*31+2)*31+3 = 1026, so swapping two fields usually changes the hash.
        var result = this.longName.hashCode();
        result = result * 31 + this.shortName.hashCode();
        result = result * 31 + this.types.hashCode();
        return result;
    }

    public String toString() {
        return "AddressComponent(longName=" + longName + ", shortName=" + shortName + ", types=" + types + ")";
    }
}
