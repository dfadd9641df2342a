/*
 * Sends promo-code copied and applied events, with the property keys and values taken from
 * PromoEvents. For the applied event, both the Result text and the promo-code type are derived
 * from AppliedPromoCodeInfo.error. A null error means success.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo

fun Analytics.trackPromoCodeCopiedEvent(promoCode: String) {
    send(PromoEvents.PROMO_CODE_COPIED_EVENT, mapOf(PromoEvents.PROMO_CODE_VALUE to promoCode))
}

fun Analytics.trackPromoCodeAppliedEvent(orderType: OrderType, promoCodeInfo: AppliedPromoCodeInfo) {
    send(PromoEvents.PROMO_CODE_APPLIED_EVENT, mapOf(
        PromoEvents.ORDER_TYPE to orderType.id,
        PromoEvents.PROMO_CODE_VALUE to promoCodeInfo.code,
        PromoEvents.RESULT to getFormattedResult(promoCodeInfo),
        PromoEvents.PROMO_CODE_TYPE to getType(promoCodeInfo)
    ))
}

/**
 * A null error gives "Success". Known error codes map to readable reasons, so
 * "promocode.not.applicable.basket.cost" becomes "Not enough basket cost". Any unlisted code
 * becomes "Error".
 */
private fun getFormattedResult(promoCodeInfo: AppliedPromoCodeInfo) = if (promoCodeInfo.error == null) {
    "Success"
} else {
    when (promoCodeInfo.error) {
        "promocode.not.exist" -> "Promo code not exist"
        "promocode.not.active" -> "Promo code not active"
        "promocode.not.applicable.service.group" -> "Wrong service"
        "promocode.not.applicable.service.type" -> "Wrong service type"
        "promocode.not.applicable.merchant" -> "Wrong merchant"
        "promocode.not.applicable.operation.area" -> "Wrong operation area"
        "promocode.not.applicable.basket.cost" -> "Not enough basket cost"
        "promocode.applied.maximum.times.user" -> "Exceeded maximum applicable number"
        "promocode.user.does.not.refer.to.the.segment" -> "Wrong user segment"
        "promocode.referral.apply.limit.exceeded.for.user" -> "Exceeded number of possible applications"
        "promocode.referral.user.can.use.only.one.code" -> "User can use only one referral code"
        "promocode.referral.user.already.has.orders" -> "User already has orders"
        "promocode.referral.not.applicable.for.owner" -> "Not applicable for owner"
        else -> "Error"
    }
}

/**
 * The type is set only on success: a present referralBonus gives Referral, and its absence gives
 * Marketing. A failed code sends a null type value.
 */
private fun getType(promoCodeInfo: AppliedPromoCodeInfo) = if (promoCodeInfo.error == null) {
    if (promoCodeInfo.referralBonus == null) PromoEvents.MARKETING else PromoEvents.REFERRAL
} else null
