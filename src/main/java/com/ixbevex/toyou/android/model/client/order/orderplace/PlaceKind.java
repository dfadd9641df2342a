/*
 * Enumerates what kind of party an order place refers to, under Gson names equal to the constant
 * names, and maps each constant to and from the core entity PlaceKind.
 */
package com.ixbevex.toyou.android.model.client.order.orderplace;

import com.google.gson.annotations.SerializedName;

public enum PlaceKind {

    @SerializedName("ME")
    ME,

    @SerializedName("USER_ID")
    USER_ID,

    @SerializedName("POS_ID")
    POS_ID ,

    @SerializedName("MERCHANT_ID")
    MERCHANT_ID,

    @SerializedName("CUSTOM_MERCHANT")
    CUSTOM_MERCHANT;

    public static PlaceKind toOld(com.ixbevex.coreentity.entity.order.PlaceKind kind){

        // Switching on a null kind throws NullPointerException, and any core constant not listed
        // falls to CUSTOM_MERCHANT.
        switch (kind){
            case ME : return PlaceKind.ME;
            case USER_ID : return PlaceKind.USER_ID;
            case POS_ID : return PlaceKind.POS_ID;
            case MERCHANT_ID : return PlaceKind.MERCHANT_ID;
            default:return PlaceKind.CUSTOM_MERCHANT;
        }

    }

    public static com.ixbevex.coreentity.entity.order.PlaceKind toNew(PlaceKind kind){

        // Mirrors toOld in reverse. The default branch is reached only by CUSTOM_MERCHANT, since
        // the other four constants each have a case.
        switch (kind){
            case ME : return com.ixbevex.coreentity.entity.order.PlaceKind.ME;
            case USER_ID : return com.ixbevex.coreentity.entity.order.PlaceKind.USER_ID;
            case POS_ID : return com.ixbevex.coreentity.entity.order.PlaceKind.POS_ID;
            case MERCHANT_ID : return com.ixbevex.coreentity.entity.order.PlaceKind.MERCHANT_ID;
            default:return com.ixbevex.coreentity.entity.order.PlaceKind.CUSTOM_MERCHANT;
        }

    }
}
