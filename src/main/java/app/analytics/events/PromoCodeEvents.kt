/*
 * Turns an applied promo code into one "Promo code applied" event. The result text, the code type
 * and the formatted cashback amount are each worked out from the same AppliedPromoCodeInfo. A null
 * error counts as success, and only a successful code gets a type. The cashback entry is null when
 * there is no cashback bonus.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.formatScaled
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import java.util.Locale

/**
 * A null error maps to "Success" and each known error key maps to fixed text. Any other key falls
 * through to humanizeCode, so new server keys still give readable text instead of failing.
 */
private fun resultMessage(info: AppliedPromoCodeInfo): String {
    return when (val error = info.error) {
        null -> "Success"
        "promocode.referral.not.applicable.for.owner" -> "Not applicable for owner"
        "promocode.referral.apply.limit.exceeded.for.user" -> "Exceeded number of possible applications"
        "promocode.applied.maximum.times.user" -> "Exceeded maximum applicable number"
        "promocode.not.exist" -> "Promo code not exist"
        "promocode.not.active" -> "Promo code not active"
        "promocode.not.applicable.operation.area" -> "Wrong operation area"
        "promocode.not.applicable.service.type" -> "Wrong service type"
        "promocode.not.applicable.service.group" -> "Wrong service"
        "promocode.not.applicable.merchant" -> "Wrong merchant"
        "promocode.not.applicable.basket.cost" -> "Not enough basket cost"
        "promocode.user.does.not.refer.to.the.segment" -> "Wrong user segment"
        "promocode.referral.user.already.has.orders" -> "User already has orders"
        "promocode.referral.user.can.use.only.one.code" -> "User can use only one referral code"
        else -> humanizeCode(error)
    }
}

// Turns an unmapped error key into readable text
private fun humanizeCode(code: String): String =
    code.removePrefix("promocode.")
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        .replace(".", " ")

/**
 * Returns null whenever there is an error, even if a referral bonus is set. With no error, a
 * non-null referralBonus means "Referral" and anything else means "Marketing".
 */
private fun promoCodeType(info: AppliedPromoCodeInfo): String? =
    when {
        info.error != null -> null
        info.referralBonus != null -> "Referral"
        else -> "Marketing"
    }

fun AnalyticsManager.logPromoCodeApplied(
    orderType: ServiceType,
    promoCodeInfo: AppliedPromoCodeInfo,
) {
    // "Promo code type" and "Cash back amount" can be null, so this map can hold null values.
    trackEvent(
        "Promo code applied",
        mapOf(
            "Order type" to orderType.id,
            "Promo code value" to promoCodeInfo.code,
            "Result" to resultMessage(promoCodeInfo),
            "Promo code type" to promoCodeType(promoCodeInfo),
            "Cash back amount" to promoCodeInfo.cashBackBonus
                ?.bonusValue
                ?.formatScaled(),
        ),
    )
}
