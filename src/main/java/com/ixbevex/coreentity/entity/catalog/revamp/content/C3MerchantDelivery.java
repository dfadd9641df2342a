/*
 * Immutable value holding a delivery distance and a minimum and a maximum ETA, each optional and
 * possibly null. Equality, hashing and toString cover all three fields and treat null as an
 * ordinary value, so two instances with every field null are equal. No rule ties etaMin to etaMax;
 * the constructor stores whatever it is given.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class C3MerchantDelivery {
    /**
     * Boxed types allow each value to be null when the JSON omits it or sends null.
     */
    private final Double distance;
    private final Long etaMax;
    private final Long etaMin;

    public C3MerchantDelivery(
            @Json(name = "distance") Double distance,
            @Json(name = "etaMax") Long etaMax,
            @Json(name = "etaMin") Long etaMin
    ) {
        this.distance = distance;
        this.etaMax = etaMax;
        this.etaMin = etaMin;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final Long getEtaMax() {
        return this.etaMax;
    }

    public final Long getEtaMin() {
        return this.etaMin;
    }

    /**
     * Returns a new instance with the given values, nulls allowed; this one is unchanged.
     */
    public final C3MerchantDelivery copy(
            @Json(name = "distance") Double distance,
            @Json(name = "etaMax") Long etaMax,
            @Json(name = "etaMin") Long etaMin
    ) {
        return new C3MerchantDelivery(distance, etaMax, etaMin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof C3MerchantDelivery)) {
            return false;
        }
        C3MerchantDelivery c3MerchantDelivery = (C3MerchantDelivery) obj;
        // Intrinsics.areEqual handles null: two nulls are equal, and null never equals a value;
        // non-null Doubles are compared with Double.equals, so 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.distance, c3MerchantDelivery.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etaMax, c3MerchantDelivery.etaMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etaMin, c3MerchantDelivery.etaMin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double distance = this.distance;
        int etaMinHash = 0;
        // Folds as ((distance hash * 31) + etaMax hash) * 31 + etaMin hash, with null counting as
        // 0; with distance and etaMin null and etaMax 5 the result is (0 + 5) * 31 + 0 = 155.
        int distanceHash = (distance == null ? 0 : distance.hashCode()) * 31;
        Long etaMax = this.etaMax;
        int partialHash = (distanceHash + (etaMax == null ? 0 : etaMax.hashCode())) * 31;
        Long etaMin = this.etaMin;
        if (etaMin != null) {
            etaMinHash = etaMin.hashCode();
        }
        return partialHash + etaMinHash;
    }

    @Override
    public String toString() {
        Double distance = this.distance;
        Long etaMax = this.etaMax;
        Long etaMin = this.etaMin;
        // Null fields print as "null".
        StringBuilder builder = new StringBuilder("C3MerchantDelivery(distance=");
        builder.append(distance);
        builder.append(", etaMax=");
        builder.append(etaMax);
        builder.append(", etaMin=");
        builder.append(etaMin);
        builder.append(")");
        return builder.toString();
    }
}
