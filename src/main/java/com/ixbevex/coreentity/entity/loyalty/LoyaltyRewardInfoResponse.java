/*
 * A wrapper around one LoyaltyRewardInfo that may be null, read and written by
 * LoyaltyRewardInfoResponseJsonAdapter. Equality, the hash and the string form depend only on that
 * one field, and copy wraps the value it is given.
 */
package com.ixbevex.coreentity.entity.loyalty;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoyaltyRewardInfoResponse {

    /**
     * May be null, because the adapter neither requires the key nor rejects a JSON null.
     */
    private final LoyaltyRewardInfo loyaltyRewardInfo;

    public LoyaltyRewardInfoResponse(@Json(name = "loyaltyRewardInfo")
            final LoyaltyRewardInfo loyaltyRewardInfo) {
        this.loyaltyRewardInfo = loyaltyRewardInfo;
    }

    public final LoyaltyRewardInfo getLoyaltyRewardInfo() {
        return this.loyaltyRewardInfo;
    }

    public final LoyaltyRewardInfoResponse copy(@Json(name = "loyaltyRewardInfo")
            final LoyaltyRewardInfo loyaltyRewardInfo) {
        return new LoyaltyRewardInfoResponse(loyaltyRewardInfo);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {

            return true;
        }
        if (!(o instanceof LoyaltyRewardInfoResponse)) {

            return false;
        }
        final LoyaltyRewardInfoResponse loyaltyRewardInfoResponse = (LoyaltyRewardInfoResponse) o;
        // The comparison is null-safe, so two wrappers that both hold null are equal.
        if (!Intrinsics.areEqual(this.loyaltyRewardInfo, loyaltyRewardInfoResponse.loyaltyRewardInfo)) {

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final LoyaltyRewardInfo loyaltyRewardInfo = this.loyaltyRewardInfo;

        // A null value hashes to 0, which keeps hashCode in line with equals for empty wrappers.
        return loyaltyRewardInfo == null ? 0 : loyaltyRewardInfo.hashCode();
    }

    @Override
    public String toString() {
        return "LoyaltyRewardInfoResponse(loyaltyRewardInfo=" + this.loyaltyRewardInfo + ")";
    }
}
