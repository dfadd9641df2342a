/*
 * Immutable record of a place read from JSON: an id, a formatted address, a vicinity, a name, a
 * Geometry and a place id, each bound to its snake_case key by @Json. PlaceDetailsJsonAdapter
 * builds it and allows every field except placeId to be null. That is why getDisplayAddress falls
 * back through the two address fields, and why equals and hashCode handle nulls field by field.
 * copy produces a changed instance without touching this one.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PlaceDetails {

    private final String id;
    private final String formattedAddress;
    private final String vicinity;
    private final String name;
    private final Geometry geometry;
    private final String placeId;

    public PlaceDetails(
            @Json(name = "id") final String id,
            @Json(name = "formatted_address") final String formattedAddress,
            @Json(name = "vicinity") final String vicinity,
            @Json(name = "name") final String name,
            @Json(name = "geometry") final Geometry geometry,
            @Json(name = "place_id") final String placeId) {
        this.id = id;
        this.formattedAddress = formattedAddress;
        this.vicinity = vicinity;
        this.name = name;
        this.geometry = geometry;
        this.placeId = placeId;
    }

    // Formatted address, else the vicinity, else an empty string.
    public final String getDisplayAddress() {
        // With formattedAddress null and vicinity "Elm Road", this returns "Elm Road". With both
        // null it returns "", so callers get a non-null string even when the place has no address
        // text.
        var address = this.formattedAddress;
        if (address == null) {
            return this.vicinity != null ? this.vicinity : "";
        } else {
            return address;
        }
    }

    public final String getFormattedAddress() {
        return this.formattedAddress;
    }

    public final Geometry getGeometry() {
        return this.geometry;
    }

    public final PlaceDetails copy(
            @Json(name = "id") final String id,
            @Json(name = "formatted_address") final String formattedAddress,
            @Json(name = "vicinity") final String vicinity,
            @Json(name = "name") final String name,
            @Json(name = "geometry") final Geometry geometry,
            @Json(name = "place_id") final String placeId) {
        // All six values must be passed, because there are no defaults here. Any field the caller
        // wants kept has to be read from the getters first.
        return new PlaceDetails(id, formattedAddress, vicinity, name, geometry, placeId);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Compares the six fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, so two instances with the same null fields
     * match.
     */
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceDetails)) {
            return false;
        }
        PlaceDetails that = (PlaceDetails)other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        } else if (!Intrinsics.areEqual(this.formattedAddress, that.formattedAddress)) {
            return false;
        } else if (!Intrinsics.areEqual(this.vicinity, that.vicinity)) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.geometry, that.geometry)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.placeId, that.placeId);
        }
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final String getVicinity() {
        return this.vicinity;
    }

    public int hashCode() {
        // Each nullable field adds 0 before the next multiply-by-31 step. If every field but
        // placeId is null and placeId hashes to 7, the result is 7.
        var result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.formattedAddress == null ? 0 : this.formattedAddress.hashCode());
        result = result * 31 + (this.vicinity == null ? 0 : this.vicinity.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.geometry == null ? 0 : this.geometry.hashCode());
        // placeId is hashed without a null guard, in line with the adapter's rule that place_id
        // must be present and non-null.
        result = result * 31 + this.placeId.hashCode();
        return result;
    }

    public String toString() {
        var id = this.id;
        var formattedAddress = this.formattedAddress;
        var vicinity = this.vicinity;
        var name = this.name;
        var geometry = this.geometry;
        var placeId = this.placeId;
        return "PlaceDetails(id=" + id + ", formattedAddress=" + formattedAddress + ", vicinity=" + vicinity + ", name=" + name + ", geometry=" + geometry + ", placeId=" + placeId + ")";
    }
}
