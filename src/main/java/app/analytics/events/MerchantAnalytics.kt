/*
 * Reports merchant-related screens and impressions through AnalyticsManager, flattening a Merchant
 * into string-keyed parameters. trackMerchantShown sends the fullest set: marks, promotion flags,
 * fees, ETA, subscription state, promotion details and loyalty data. trackMerchantSourced sends a
 * smaller subset under an event name taken from its EventType, plus conversation data for one
 * source.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics5.formatScaled
import app.route.AppScreen
import app.route.ScreenRoute
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import media.OfferType
import media.PromoCodeType
import media.PromoType
import java.math.RoundingMode

/**
 * Sends the merchant banner screen event with the merchant, block and title it was opened for.
 */
fun AnalyticsManager.trackTorvaTixOpened(merchantId: String, blockId: String, title: String) {
    trackEvent(
        "Merchant banner screen opened",
        mapOf(
            "Screen name" to AppScreen.MERCHANT_BANNER.screenName,
            "Merchant id" to merchantId,
            "Block id" to blockId,
            "Title" to title
        )
    )
}

fun AnalyticsManager.trackMerchantShown(
    merchant: Merchant,
    navigationSource: ScreenRoute,
) {
    trackEvent(
        name = "Merchant shown",
        params = buildMap {
            put("Merchant id", merchant.id)
            put("Merchant name", merchant.name)
            put("Has discount mark", booleanText(merchant.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark", booleanText(merchant.promotionMark == PromoType.PROMO))
            put(
                "Has promo code promotion",
                booleanText(merchant.getPromotionsForBasket().orEmpty().any { it.type == PromoCodeType.PROMOCODE }),
            )
            put(
                "Has delivery discount promotion",
                booleanText(merchant.getPromotionsForBasket().orEmpty().any { it.type == PromoCodeType.DELIVERY }),
            )
            put("Alsalor flag shown", booleanText(merchant.isShowAlsalor))
            put("Actual delivery fee", merchant.estimatedDeliveryFee?.value?.formatScaled())
            put("Merchant min basket cost", merchant.minBasketCost?.formatScaled())
            // Joins both ETA bounds with a dash, so an ETA of 20 to 35 minutes becomes "20-35".
            put("ETA", "${merchant.eta?.minMinutes}-${merchant.eta?.maxMinutes}")
            put("Delivery distance", merchant.distanceMeters.toString())
            put("Source", navigationSource.routeName)

            // The subscription state and discounted fee are added only when details exist. The fee
            // comes from the first subscription that is active or at its limit, and is null when
            // none is.
            merchant.subscriptionDetails?.let { details ->
                put("Subscription state", describeSubscription(details))
                val activeSubscription =
                    details.firstOrNull { it.isActiveOrLimitReached() }
                put(
                    "Discounted delivery fee",
                    activeSubscription?.estimatedDeliveryFeeAfterSubscription?.formatScaled(),
                )
            }

            // With alsalor shown, promotions come from every delivery interval combined, so the
            // same promo can appear more than once; otherwise the merchant's own list is used.
            val promo = if (merchant.isShowAlsalor) {
                merchant.alsalorDeliveryIntervals?.flatMap { it.promotions.orEmpty() }
            } else {
                merchant.promotionsList
            }

            // Only DISCOUNT and DELIVERY kinds are kept. A promo of any other kind is left out of
            // all three fields below.
            promo?.also { promoList ->
                val promotionMeta = promoList.mapNotNull { promo ->
                    val promoType = when (promo.promoCodeKind) {
                        OfferType.DISCOUNT -> "basket cost promo"
                        OfferType.DELIVERY -> "delivery fee promo"
                        else -> null
                    }
                    promoType?.let { Triple(promoType, promo.name, promo.description) }
                }

                // distinct applies to whole triples before the type is taken, so two discount
                // promos with different names still give "basket cost promo, basket cost promo".
                put(
                    "Promo type",
                    promotionMeta.distinct().joinToString(", ") { it.first },
                )

                put(
                    "Discount name",
                    promotionMeta.distinct().joinToString(", ") { it.second },
                )

                // Descriptions are not deduplicated, so a promo repeated across delivery intervals
                // repeats here; null descriptions are dropped.
                put(
                    "Promo min basket cost",
                    promotionMeta.mapNotNull { it.third }.joinToString(", "),
                )
            }

            // Promo codes are read from every promo regardless of kind. The Set removes repeats,
            // and they are joined with a bare comma.
            promo?.also { promoList ->
                val promoCodes: Set<String> =
                    promoList.mapNotNull { it.promoCode }.toSet()
                put("Promo code value", promoCodes.joinToString(","))
            }

            merchant.loyaltyRewardInfo?.level?.also { level ->
                put("Loyalty level", level.name)
            }

            // HALF_DOWN rounds ties toward zero, so 1.125 becomes "1.12" while 1.126 becomes
            // "1.13".
            merchant.loyaltyRewardInfo?.pointsPerSarValue?.also { value ->
                put("Loyalty points per sar", value.setScale(2, RoundingMode.HALF_DOWN).toString())
            }
        }
    )
}

/**
 * conversationId and meta matter only for EventType.CONVERSATION and are ignored for every other
 * source. meta is added only when non-null.
 */
fun AnalyticsManager.trackMerchantSourced(
    merchant: Merchant,
    source: EventType,
    conversationId: String = "",
    meta: String? = null,
) {
    trackEvent(
        name = source.id,
        params = mutableMapOf<String, String?>().apply {
            put("Merchant id", merchant.id)
            put("Merchant name", merchant.name)
            put("Has discount mark", booleanText(merchant.promotionMark == PromoType.DISCOUNT))
            put("Has promo mark", booleanText(merchant.promotionMark == PromoType.PROMO))
            put(
                "Has delivery discount promotion",
                booleanText(merchant.getPromotionsForBasket().orEmpty().any { it.type == PromoCodeType.DELIVERY }),
            )

            if (source == EventType.CONVERSATION) {
                put("Conversation ID", conversationId)

                meta?.also { put("Meta", it) }
            }
        }
    )
}

/**
 * Checks run in priority order, so one active subscription alongside one at its limit yields
 * "Active", and an empty list yields "Not active".
 */
private fun describeSubscription(
    allSubscription: List<MerchantSubscriptionDetails>,
): String {
    if (allSubscription.any { it.isActive() }) return "Active"
    if (allSubscription.any { it.isActiveLimitReached() }) return "Exceeded the limit"
    return "Not active"
}
