/*
 * Kinds of checkout a payment belongs to: taxi, courier, merchant delivery, wallet top-up or
 * subscription.
 */
package com.ixbevex.coreentity.entity.payment

enum class CheckoutType {
    SERVICE_TAXI,
    COURIER_MERCHANT_T0_ME,
    COURIER_MERCHANT_TO_PERSON,
    COURIER_PARCEL_TO_ME,
    COURIER_PARCEL_TO_PERSON,
    MERCHANT_TO_ME_REGULAR,
    MERCHANT_TO_PERSON_REGULAR,
    WALLET_TOP_UP,
    WALLET_SUBSCRIPTION
}
