/*
 * Enumerates payment methods under Gson names equal to the constant names. It maps them to and
 * from the core entity PaymentKind through if-chains that fall back to CREDIT_CARD.
 */
package com.ixbevex.toyou.android.model.client.order.orderpayment;

import com.google.gson.annotations.SerializedName;

public enum PaymentKind {

    @SerializedName("CASH")
    CASH,

    @SerializedName("CREDIT_CARD")
    CREDIT_CARD,

    @SerializedName("MOBILE_PAYMENT")
    MOBILE_PAYMENT ,

    @SerializedName("WALLET")
    WALLET,

    @SerializedName("TABBY")
    TABBY;

    /**
     * Any core value not matched by the branches below, and also null, yields CREDIT_CARD.
     */
    public static PaymentKind toOld(com.ixbevex.coreentity.entity.order.PaymentKind kind){
        if (kind == com.ixbevex.coreentity.entity.order.PaymentKind.CASH)
            return PaymentKind.CASH;
        else if (kind == com.ixbevex.coreentity.entity.order.PaymentKind.MOBILE_PAYMENT)
            return PaymentKind.MOBILE_PAYMENT;
        else if (kind == com.ixbevex.coreentity.entity.order.PaymentKind.TABBY)
            return PaymentKind.TABBY;
        else {
            return PaymentKind.CREDIT_CARD;
        }
    }

    /**
     * WALLET has no branch, so WALLET, CREDIT_CARD and null all map to the core CREDIT_CARD.
     */
    public static com.ixbevex.coreentity.entity.order.PaymentKind toNew(PaymentKind kind){
        if (kind == PaymentKind.CASH)
            return com.ixbevex.coreentity.entity.order.PaymentKind.CASH;
        else if (kind == PaymentKind.MOBILE_PAYMENT)
            return com.ixbevex.coreentity.entity.order.PaymentKind.MOBILE_PAYMENT;
        else if (kind == PaymentKind.TABBY)
            return com.ixbevex.coreentity.entity.order.PaymentKind.TABBY;
        else {
            return com.ixbevex.coreentity.entity.order.PaymentKind.CREDIT_CARD;
        }
    }
}
