/*
 * Event names, property keys and promo-code type values for the promo-code tracking functions;
 * REFERRAL and MARKETING are values, not keys.
 */
package com.ixbevex.analytics.events

object PromoEvents {
    const val PROMO_CODE_COPIED_EVENT = "Copied promo code"
    const val PROMO_CODE_APPLIED_EVENT = "Promo code applied"

    const val ORDER_TYPE = "Order type"
    const val PROMO_CODE_VALUE = "Promo code value"
    const val PROMO_CODE_TYPE = "Promo code type"
    const val RESULT = "Result"

    const val REFERRAL = "Referral"
    const val MARKETING = "Marketing"
}
