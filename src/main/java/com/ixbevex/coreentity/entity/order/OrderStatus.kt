package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class OrderStatus {
    @Json(name = "NEW")
    NEW,
    @Json(name = "NOT_CONFIRMED")
    NOT_CONFIRMED,
    @Json(name = "SUSPENDED")
    SUSPENDED,
    @Json(name = "READY_TO_EXECUTE")
    READY_TO_EXECUTE,
    @Json(name = "ACCEPTED")
    ACCEPTED,
    @Json(name = "ACCEPTED_BY_MERCHANT")
    ACCEPTED_BY_MERCHANT,
    @Json(name = "CANCELLED")
    CANCELLED,
    @Json(name = "TO_SUPPORT")
    TO_SUPPORT,
    @Json(name = "COMPLETED")
    COMPLETED,
    /**
     * Four statuses follow the pickup and dropoff legs, in the same pair that DirectionsLegKind
     * names.
     */
    @Json(name = "ON_THE_WAY_TO_PICK_UP")
    ON_THE_WAY_TO_PICK_UP,
    @Json(name = "AT_PICK_UP")
    AT_PICK_UP,
    @Json(name = "ON_THE_WAY_TO_DROP_OFF")
    ON_THE_WAY_TO_DROP_OFF,
    @Json(name = "AT_DROP_OFF")
    AT_DROP_OFF,
    @Json(name = "RECIEPT_SENT")
    RECIEPT_SENT,
    @Json(name = "PAID")
    PAID,
    /**
     * Cost approval runs as waiting, approved or declined; merchant approval has only a waiting
     * state here.
     */
    @Json(name = "WAIT_COST_APPROVAL")
    WAIT_COST_APPROVAL,
    @Json(name = "COST_APPROVED")
    COST_APPROVED,
    @Json(name = "COST_DECLINED")
    COST_DECLINED,
    @Json(name = "WAIT_MERCHANT_APPROVAL")
    WAIT_MERCHANT_APPROVAL,
    @Json(name = "CANCEL_REQUESTED")
    CANCEL_REQUESTED,
    /**
     * The preauthorization payment states are either waiting or failed.
     */
    @Json(name = "WAITING_FOR_PREAUTH_PAYMENT")
    WAITING_FOR_PREAUTH_PAYMENT,
    @Json(name = "PREAUTH_PAYMENT_FAILED")
    PREAUTH_PAYMENT_FAILED,
    @Json(name = "PREPARING_YOUR_ORDER")
    PREPARING_YOUR_ORDER,
    @Json(name = "LOOKING_FOR_REPRESENTATIVE")
    LOOKING_FOR_REPRESENTATIVE
}
