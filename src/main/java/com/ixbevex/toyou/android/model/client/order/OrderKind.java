/*
 * Mirrors the core entity's order kind as a Gson-serialized app enum, with conversions in both
 * directions that map each constant to the entity constant of the same name.
 */
package com.ixbevex.toyou.android.model.client.order;

import com.google.gson.annotations.SerializedName;

public enum OrderKind {
    @SerializedName("M2ME_REGULAR") M2ME_REGULAR,
    @SerializedName("M2P_REGULAR") M2P_REGULAR,
    @SerializedName("COURIER_USER") COURIER_USER,
    @SerializedName("COURIER_MERCHANT") COURIER_MERCHANT,
    @SerializedName("SERVICE_TAXI") SERVICE_TAXI;

    /**
     * Maps by name. The default branch shares the SERVICE_TAXI return, so any constant not listed
     * also becomes SERVICE_TAXI.
     */
    public com.ixbevex.coreentity.entity.order.OrderKind toNew() {
        switch (this) {
            case M2ME_REGULAR:
                return com.ixbevex.coreentity.entity.order.OrderKind.M2ME_REGULAR;
            case M2P_REGULAR:
                return com.ixbevex.coreentity.entity.order.OrderKind.M2P_REGULAR;
            case COURIER_USER:
                return com.ixbevex.coreentity.entity.order.OrderKind.COURIER_USER;
            case COURIER_MERCHANT:
                return com.ixbevex.coreentity.entity.order.OrderKind.COURIER_MERCHANT;
            case SERVICE_TAXI:
            default:
                return com.ixbevex.coreentity.entity.order.OrderKind.SERVICE_TAXI;
        }
    }

    /**
     * This is the reverse of toNew, and any entity constant not listed falls back to SERVICE_TAXI.
     * A null argument throws NullPointerException at the switch.
     */
    public static OrderKind toOld(com.ixbevex.coreentity.entity.order.OrderKind it) {
        switch (it) {
            case M2ME_REGULAR:
                return M2ME_REGULAR;
            case M2P_REGULAR:
                return M2P_REGULAR;
            case COURIER_USER:
                return COURIER_USER;
            case COURIER_MERCHANT:
                return COURIER_MERCHANT;
            case SERVICE_TAXI:
            default:
                return SERVICE_TAXI;
        }
    }
}
