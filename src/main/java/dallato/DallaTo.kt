/*
 * Builds the delivery-price display for a Merchant, as either price-comparison badges or a single
 * DeliveryFeeInfo of icon and text. createBadgesInfo picks the badge path when some promotion
 * carries a discountedDeliveryFee, or when the subscription badge is requested and an active
 * subscription has a post-subscription fee. Otherwise it falls back to createDeliveryFeeInfo. That
 * function chooses the icon, the text and the promotion flag from whether a DELIVERY promotion
 * exists, then from the fee value and the discount type. Both paths use estimatedDeliveryFee's
 * value as the old price, and every amount is rendered through formatAmount.
 */
package dallato

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.text.strikeThrough
import app.card.resolveThemeAttribute
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.ids.AttrIds
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.ui.DateFormatter
import app.util3.isEqualTo
import app.util3.isSameValue
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreentity.entity.PromotionInfo
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DiscountInfo
import java.math.BigDecimal
import media.PromoCodeType

/**
 * The two outcomes exclude each other: the badge path always leaves deliveryFeeInfo null, and the
 * fallback always returns empty badges and no subscription text.
 */
fun Merchant.createBadgesInfo(
    showSubscriptionBadge: Boolean,
    context: Context,
    uiLocalizator: DateFormatter
): DallaToInfo {
    val promoPlanInformation = getPromotions()
    val hasPromotionPrice = hasPromotionPrice(promoPlanInformation)
    // Subscription prices only count when the caller asks for the badge; with
    // showSubscriptionBadge false, only promotions can select the badge path.
    val shouldShowSubscriptionPrice = showSubscriptionBadge && hasSubscriptionPrice(this)

    return if (hasPromotionPrice || shouldShowSubscriptionPrice) {
        // May be null even on the badge path. For example, a promotion with a
        // discountedDeliveryFee but no estimated fee yields empty badges and null subscription
        // text, because both builders need the old price.
        val originalPrice = estimatedDeliveryFee?.value

        DallaToInfo(
            subscriptionBadgeText = if (showSubscriptionBadge) {
                // Runs whenever the flag is set, even if only a promotion chose this path. It
                // returns null when no active subscription price exists.
                buildSubscriptionBadgeText(originalPrice, subscriptionDetails, context, uiLocalizator)
            } else {
                null
            },
            deliveryFeeInfo = null,
            deliveryPromoBadges = buildPriceComparisonSpans(originalPrice, promoPlanInformation, context, uiLocalizator)
        )
    } else {
        DallaToInfo(
            subscriptionBadgeText = null,
            deliveryFeeInfo = createDeliveryFeeInfo(
                promoPlanInformation,
                estimatedDeliveryFee,
                context,
                uiLocalizator
            ),
            deliveryPromoBadges = emptyList()
        )
    }
}

/**
 * Returns null only when there is no delivery promotion and no fee. Any fee that fails the isZero
 * check yet matches the isSameValue(ZERO) check throws.
 */
private fun createDeliveryFeeInfo(
    promoPlanInformation: List<PromotionInfo>?,
    estimatedDeliveryFee: CostValue?,
    context: Context,
    uiLocalizator: DateFormatter
): DeliveryFeeInfo? {
    // Only the first DELIVERY-type promotion is consulted; any later ones are ignored.
    val deliveryPromotion = promoPlanInformation?.firstOrNull { it.type == PromoCodeType.DELIVERY }
    val originalDeliveryFee = estimatedDeliveryFee?.value

    return if (deliveryPromotion == null) {
        // Without a delivery promotion, every result built below has isPromotion false and uses
        // the plain fee icon.
        val iconResId = DrawableIds.deliveryFeeIcon
        when {
            originalDeliveryFee == null -> {
                null
            }

            originalDeliveryFee.isZero() -> {
                DeliveryFeeInfo(iconResId, context.getString(ResourceIds.freeDeliveryLabel), false)
            }

            // Reached when isZero is false and isSameValue(ZERO) is false, so the fee is a
            // non-zero amount.
            !originalDeliveryFee.isSameValue(BigDecimal.ZERO) -> {
                DeliveryFeeInfo(iconResId, uiLocalizator.formatAmount(originalDeliveryFee), false)
            }

            else -> {
                // Throws for a fee that fails isZero yet matches isSameValue(ZERO), so such a fee
                // value crashes the caller.
                throw IllegalStateException("Unexpected state for delivery fee")
            }
        }
    } else { // delivery promotion is present
        val iconResId = DrawableIds.deliveryPromotionIcon
        when {
            originalDeliveryFee == null -> {
                // With a promotion but no fee to compare against, the promotion's own name becomes
                // the label.
                val deliveryPromotionName = deliveryPromotion.name
                DeliveryFeeInfo(iconResId, deliveryPromotionName, true)
            }

            originalDeliveryFee.isZero() -> {
                DeliveryFeeInfo(iconResId, context.getString(ResourceIds.freeDeliveryLabel), true)
            }

            !originalDeliveryFee.isSameValue(BigDecimal.ZERO) -> {
                // Throws IllegalArgumentException when this non-zero fee has no discount
                // attached.
                val estimatedDeliveryFeeDiscount = requireNotNull(estimatedDeliveryFee?.discount)
                // Every branch here keeps isPromotion true. Only PERCENTAGE and DISCOUNT_VALUE can
                // show a struck-through price; FREE and FIXED_VALUE show the promotion name.
                when (estimatedDeliveryFeeDiscount.type) {
                    DiscountType.FREE,
                    DiscountType.FIXED_VALUE -> {
                        val promotionName = deliveryPromotion.name
                        DeliveryFeeInfo(iconResId, promotionName, true)
                    }

                    DiscountType.PERCENTAGE -> {
                        // A 100 percent discount shows the free label instead of a price. For
                        // example, amount 100 gives the free label, while amount 20 gives the
                        // original value struck through, followed by the discounted value.
                        if (estimatedDeliveryFeeDiscount.amount.isEqualTo(BigDecimal.valueOf(100))) {
                            DeliveryFeeInfo(iconResId, context.getString(ResourceIds.freeDeliveryLabel), true)
                        } else {
                            val strikeThroughPrice = buildStrikethroughPriceText(
                                estimatedDeliveryFeeDiscount,
                                uiLocalizator
                            )
                            DeliveryFeeInfo(iconResId, strikeThroughPrice, true)
                        }
                    }

                    DiscountType.DISCOUNT_VALUE -> {
                        // A discounted value of zero means nothing is left to pay. For example,
                        // originalValue 5 with discountValue 0 shows the free label, while
                        // discountValue 3 shows 5 struck through, then 3.
                        if (estimatedDeliveryFeeDiscount.discountValue.isZero()) {
                            DeliveryFeeInfo(iconResId, context.getString(ResourceIds.freeDeliveryLabel), true)
                        } else {
                            val strikeThroughPrice = buildStrikethroughPriceText(
                                estimatedDeliveryFeeDiscount,
                                uiLocalizator
                            )
                            DeliveryFeeInfo(iconResId, strikeThroughPrice, true)
                        }
                    }
                }
            }

            else -> {
                throw IllegalStateException("Unexpected state for delivery fee")
            }
        }
    }
}

/**
 * Fills the promo template's {oldPrice} and {newPrice} placeholders for each promotion. The old
 * price is stroked and both prices share the promo colour. Returns an empty list if the fee or the
 * promotion list is null.
 */
private fun buildPriceComparisonSpans(
    originalPrice: BigDecimal?,
    promoPlanInformation: List<PromotionInfo>?,
    context: Context,
    uiLocalizator: DateFormatter
): List<SpannableString> {
    return if (originalPrice != null && promoPlanInformation != null) {
        promoPlanInformation.mapNotNull { promotion ->
            promotion.discountedDeliveryFee?.let { newPrice ->
                createSpannableFromVariables(
                    SpannableString.valueOf(context.getString(ResourceIds.promoDeliveryPriceTemplate)),
                    context,
                    StringVariable(
                        variable = "{oldPrice}",
                        value = uiLocalizator.formatAmount(originalPrice),
                        isStroked = true,
                        textAppearance = AppTheme.oldPriceTextAppearance,
                        textColor = ColorIds.promoPriceColor
                    ),
                    StringVariable(
                        variable = "{newPrice}",
                        value = uiLocalizator.formatAmount(newPrice),
                        textAppearance = AppTheme.newPriceTextAppearance,
                        textColor = ColorIds.promoPriceColor
                    )
                )
            }
        }
    } else {
        emptyList()
    }
}

/**
 * Takes the first active subscription, even if it has no post-subscription fee; in that case the
 * result is null. The old price gets its text appearance from a theme attribute, and the new price
 * gets no extra styling.
 */
private fun buildSubscriptionBadgeText(
    originalPrice: BigDecimal?,
    subscriptionDetails: List<MerchantSubscriptionDetails>?,
    context: Context,
    uiLocalizator: DateFormatter
): CharSequence? {
    val merchantSubscriptionDetails =
        subscriptionDetails?.firstOrNull { it.isActive }
    val subsPrice = merchantSubscriptionDetails?.estimatedDeliveryFeeAfterSubscription

    return if (originalPrice != null && subsPrice != null) {
        createSpannableFromVariables(
            context.getString(ResourceIds.subscriptionDeliveryPriceTemplate),
            context,
            StringVariable(
                variable = "{oldPrice}",
                value = uiLocalizator.formatAmount(originalPrice),
                isStroked = true,
                textAppearance = resolveThemeAttribute(context, AttrIds.subscriptionOldPriceTextAppearance),
                textColor = ColorIds.subscriptionOldPriceColor
            ),
            StringVariable(
                variable = "{newPrice}",
                value = uiLocalizator.formatAmount(subsPrice)
            )
        )
    } else {
        null
    }
}

private fun hasPromotionPrice(promoPlanInformation: List<PromotionInfo>?): Boolean {
    // True when any promotion has a discountedDeliveryFee; a null or empty list gives false.
    return promoPlanInformation?.firstOrNull { it.discountedDeliveryFee != null } != null
}

private fun hasSubscriptionPrice(merchant: Merchant): Boolean {
    // Unlike buildSubscriptionBadgeText, this check requires the active entry to also carry a
    // post-subscription fee.
    val merchantSubscriptionDetails =
        merchant.subscriptionDetails?.firstOrNull {
            it.isActive && it.estimatedDeliveryFeeAfterSubscription != null
        }

    return merchantSubscriptionDetails != null
}

private fun buildStrikethroughPriceText(discountInfo: DiscountInfo, uiLocalizator: DateFormatter): CharSequence {
    // Produces the struck-through originalValue, a space, then discountValue. For example,
    // originalValue 5 and discountValue 3 render as 5 struck through, then 3, each formatted by
    // formatAmount.
    return SpannableStringBuilder()
        .strikeThrough {
            append(uiLocalizator.formatAmount(discountInfo.originalValue))
        }
        .append(" ")
        .append(uiLocalizator.formatAmount(discountInfo.discountValue))
}
