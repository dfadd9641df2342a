/*
 * Immutable prediction entry built from the JSON keys id, description, structured_formatting,
 * distance_meters and place_id. description and place_id must be non-null, and the other three are
 * optional. getMainText and getSecondaryText turn the optional structured block into display
 * strings with fallbacks, so both return a non-null String even when the block is absent. equals
 * and hashCode cover all five fields, so two entries are equal only when every field matches,
 * nulls included.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PredictionDetails {

    private final String id;
    private final String description;
    private final FormattedAddress formattedAddress;
    private final Integer distance;
    private final String placeId;

    /**
     * Only description and placeId are checked for null; id, formattedAddress and distance may be
     * null when their keys are missing or hold JSON null.
     */
    public PredictionDetails(
            @Json(name = "id") String id,
            @Json(name = "description") String description,
            @Json(name = "structured_formatting") FormattedAddress formattedAddress,
            @Json(name = "distance_meters") Integer distance,
            @Json(name = "place_id") String placeId) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.id = id;
        this.description = description;
        this.formattedAddress = formattedAddress;
        this.distance = distance;
        this.placeId = placeId;
    }

    /**
     * Returns the structured block's main text, or an empty string when either the block or its
     * main text is null.
     */
    public final String getMainText() {
        String text;
        FormattedAddress formattedAddress = this.formattedAddress;
        if (formattedAddress != null) {
            text = formattedAddress.getMainText();
        } else {
            text = null;
        }
        return (text == null) ? "" : text;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Null when distance_meters was absent or null; the value is returned as read, with no
     * conversion.
     */
    public final Integer getDistance() {
        return this.distance;
    }

    /**
     * Builds a new instance with the same null checks as the constructor; every field must be
     * passed explicitly.
     */
    public final PredictionDetails copy(@Json(name = "id") String id,
                                        @Json(name = "description") String description,
                                        @Json(name = "structured_formatting") FormattedAddress formattedAddress,
                                        @Json(name = "distance_meters") Integer distance,
                                        @Json(name = "place_id") String placeId) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        return new PredictionDetails(id, description, formattedAddress, distance, placeId);
    }

    /**
     * Exposes the raw optional block; the adapter uses it to write structured_formatting back out.
     */
    public final FormattedAddress getStructuredFormatting() {
        return this.formattedAddress;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PredictionDetails)) return false;
        PredictionDetails predictionDetails = (PredictionDetails) o;
        if (!Intrinsics.areEqual(this.id, predictionDetails.id)) return false;
        if (!Intrinsics.areEqual(this.description, predictionDetails.description)) return false;
        if (!Intrinsics.areEqual(this.formattedAddress, predictionDetails.formattedAddress))
            return false;
        if (!Intrinsics.areEqual(this.distance, predictionDetails.distance)) return false;
        if (!Intrinsics.areEqual(this.placeId, predictionDetails.placeId)) return false;
        return true;
    }

    // Falls back to the full description when no structured text is available
    public final String getSecondaryText() {
        String text;
        FormattedAddress formattedAddress = this.formattedAddress;
        // Because the assignment sits inside the condition, a block whose secondary text is null
        // also falls through to description.
        if (formattedAddress != null && (text = formattedAddress.getSecondaryText()) != null) {
            return text;
        }
        return this.description;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int distanceHash = 0;
        // Folds the fields in declaration order with a multiplier of 31 and uses 0 for each null.
        // For example, with id null the first term is 0, so this value becomes
        // description.hashCode() * 31.
        int descriptionHash = (((id == null ? 0 : id.hashCode()) * 31) + this.description.hashCode()) * 31;
        FormattedAddress formattedAddress = this.formattedAddress;
        int addressHash = (descriptionHash + (formattedAddress == null ? 0 : formattedAddress.hashCode())) * 31;
        Integer distance = this.distance;
        if (distance != null) {
            distanceHash = distance.hashCode();
        }
        // description and placeId are hashed without null checks, which holds because the
        // constructor rejects null for both.
        return ((addressHash + distanceHash) * 31) + this.placeId.hashCode();
    }

    @Override
    public String toString() {
        return "PredictionDetails(id=" + this.id + ", description=" + this.description + ", formattedAddress=" + this.formattedAddress + ", distance=" + this.distance + ", placeId=" + this.placeId + ")";
    }
}
