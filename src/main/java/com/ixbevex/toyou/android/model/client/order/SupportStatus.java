/*
 * A Gson-serialized support flag with converters to and from the core entity's enum.
 */
package com.ixbevex.toyou.android.model.client.order;

import com.google.gson.annotations.SerializedName;

public enum SupportStatus {
    @SerializedName("IN_SUPPORT") IN_SUPPORT,
    @SerializedName("NONE") NONE;

    /**
     * Only IN_SUPPORT maps across in either direction; every other value, including null, becomes
     * NONE.
     */
    public static SupportStatus toOld(com.ixbevex.coreentity.entity.order.SupportStatus it) {
        return it == com.ixbevex.coreentity.entity.order.SupportStatus.IN_SUPPORT ? IN_SUPPORT : NONE;
    }

    public static com.ixbevex.coreentity.entity.order.SupportStatus toNew(SupportStatus it) {
        return it == IN_SUPPORT ? com.ixbevex.coreentity.entity.order.SupportStatus.IN_SUPPORT : com.ixbevex.coreentity.entity.order.SupportStatus.NONE;
    }
}
