/*
 * Builds a merchant's delivery-fee display. It produces either one fee line with an icon, or
 * discounted-price badges from promotions plus an optional subscription price label.
 * createDallaToInfo picks between these two paths using the promotions from getPromotionsForBasket
 * and the merchant's active subscription entries. createDeliveryFeeInfo returns only the fee line.
 * Price text comes from UiLocalizator.formatPrice, and the styled strings come from filling old
 * and new price variables in string resources through getSpannableString. No state is kept between
 * calls, so every call reads the merchant's current fields.
 */
package com.ixbevex.catalog.utils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import androidx.core.text.toSpannable
import com.ixbevex.catalog.entity.DallaToInfo
import com.ixbevex.catalog.entity.DeliveryFeeInfo
import com.ixbevex.coreentity.entity.PromotionInfo
import media.PromoCodeType
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import com.ixbevex.coreentity.entity.order.DiscountInfo
import com.ixbevex.coreentity.utils.extensions.isEqualValue
import com.ixbevex.coreentity.utils.extensions.isGreaterThanValue
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.utils.extensions.resolveId
import java.math.BigDecimal

/**
 * The promo and subscription templates use identical variable names, so either pair of constants
 * could fill either resource.
 */
private const val DELIVERY_PROMO_OLD_PRICE_VARIABLE_NAME = "{oldPrice}"
private const val DELIVERY_PROMO_NEW_PRICE_VARIABLE_NAME = "{newPrice}"

private const val SUBSCRIPTION_OLD_PRICE_VARIABLE_NAME = "{oldPrice}"
private const val SUBSCRIPTION_NEW_PRICE_VARIABLE_NAME = "{newPrice}"

internal fun Merchant.createDallaToInfo(
    isSubscriptionsActive: Boolean,
    context: Context,
    uiLocalizator: UiLocalizator,
): DallaToInfo {
    // Get promos
    val merchantPromotions: List<PromotionInfo>? = getPromotionsForBasket()

    // The fee-line path is taken only when no promotion carries discountedDeliveryFee and, if
    // subscriptions are active, no active subscription entry has a post-subscription fee. A
    // subscription discount therefore counts only when isSubscriptionsActive is true.
    return if (!hasDeliveryPromotions(merchantPromotions) && !(isSubscriptionsActive && this.hasSubscriptionDeliveryDiscount())) {
        // No delivery promotions, include delivery fee info
        val deliveryFeeInfo = createDeliveryFeeInfo(
            promotions = merchantPromotions,
            estimatedDeliveryFee = estimatedDeliveryFee,
            context = context,
            uiLocalizator = uiLocalizator,
        )
        DallaToInfo(
            deliveryFeeInfo = deliveryFeeInfo,
            deliveryPromoBadges = emptyList(),
            subscriptionBadgeText = null,
        )
    } else {
        // Has delivery subscription or promotions, leave information about discounted delivery fee
        // and create badges
        val estimatedDeliveryFeeValue = estimatedDeliveryFee?.value
        // The fee line is dropped here. Badges come only from promotions with
        // discountedDeliveryFee, so the list is empty when this branch was entered through the
        // subscription condition alone.
        DallaToInfo(
            deliveryFeeInfo = null,
            deliveryPromoBadges = createDeliveryPromoBadges(
                estimatedDeliveryFeeValue = estimatedDeliveryFeeValue,
                promotions = merchantPromotions,
                context = context,
                uiLocalizator = uiLocalizator,
            ),
            subscriptionBadgeText = if(!isSubscriptionsActive)
                null
            else {
                // createSubscriptionLabel reads only the first active subscription entry, so the
                // label is null if that entry has no post-subscription fee.
                createSubscriptionLabel(
                    estimatedDeliveryFeeValue = estimatedDeliveryFeeValue,
                    subscriptionDetails = subscriptionDetails,
                    context = context,
                    uiLocalizator = uiLocalizator,
                )
            }
        )
    }
}

internal fun Merchant.createDeliveryFeeInfo(
    context: Context,
    uiLocalizator: UiLocalizator,
): DeliveryFeeInfo? {
    val merchantPromotions: List<PromotionInfo>? = getPromotionsForBasket()
    // Unlike createDallaToInfo, this ignores subscription discounts and hides fee info only
    // for promotions with a discounted delivery fee.
    return if (hasDeliveryPromotions(merchantPromotions)) {
        // Null here means the caller shows no fee line.
        null
    } else {
        createDeliveryFeeInfo(
            promotions = merchantPromotions,
            estimatedDeliveryFee = estimatedDeliveryFee,
            context = context,
            uiLocalizator = uiLocalizator,
        )
    }
}

/**
 * A null or empty list gives false.
 */
private fun hasDeliveryPromotions(promotions: List<PromotionInfo>?): Boolean {
    return promotions?.any { promotion ->
        promotion.discountedDeliveryFee != null
    } ?: false
}

/**
 * Both conditions must hold on the same entry: an active entry with a null fee, or an inactive
 * entry with a fee, does not count.
 */
private fun Merchant.hasSubscriptionDeliveryDiscount(): Boolean {
    return subscriptionDetails?.any {
        it.isActive() && it.estimatedDeliveryFeeAfterSubscription != null
    } ?: false
}

/**
 * Only the first promotion of type DELIVERY is used. Its presence selects the blue icon with
 * isPromotion true; otherwise the grey icon is used. The result is null only when there is no
 * delivery promotion and the fee value is null.
 */
private fun createDeliveryFeeInfo(
    promotions: List<PromotionInfo>?,
    estimatedDeliveryFee: CostValue?,
    context: Context,
    uiLocalizator: UiLocalizator,
): DeliveryFeeInfo? {
    val deliveryPromotion = promotions?.firstOrNull { promotion -> promotion.type == PromoCodeType.DELIVERY }
    return if (deliveryPromotion != null) {
        DeliveryFeeInfo(
            iconResId = R.drawable.ic_car_blue,
            text = when (val feeValue: BigDecimal? = estimatedDeliveryFee?.value) {
                // With no fee value, the promotion's own name is the text.
                null -> deliveryPromotion.name
                else -> when {
                    feeValue.isZero() -> context.getString(R.string.shopping_merchant_free_delivery_fee)
                    // A negative fee falls through to the IllegalStateException below.
                    feeValue.isGreaterThanValue(BigDecimal.ZERO) -> {
                        // A positive fee requires discount data, and requireNotNull throws
                        // IllegalArgumentException without it.
                        val discount = requireNotNull(estimatedDeliveryFee?.discount)
                        when (discount.type) {
                            DiscountType.FREE,
                            DiscountType.FIXED_VALUE -> deliveryPromotion.name
                            // isEqualValue compares by value, so a 100% discount shows the
                            // free-delivery text. A 50% discount instead shows the struck original
                            // price followed by discountValue.
                            DiscountType.PERCENTAGE ->
                                if (discount.amount.isEqualValue(BigDecimal.valueOf(100))) {
                                    context.getString(R.string.shopping_merchant_free_delivery_fee)
                                } else {
                                    discount.strikeThroughDiscount(uiLocalizator)
                                }
                            // A zero discountValue means the customer pays nothing, so it shows
                            // the free-delivery text.
                            DiscountType.DISCOUNT_VALUE ->
                                if (discount.discountValue.isZero()) {
                                    context.getString(R.string.shopping_merchant_free_delivery_fee)
                                } else {
                                    discount.strikeThroughDiscount(uiLocalizator)
                                }
                        }
                    }
                    else -> throw IllegalStateException("Unexpected state for delivery fee")
                }
            },
            isPromotion = true,
        )
    } else {
        // Without a delivery promotion, a null fee returns null, a zero fee shows the free text,
        // and a positive fee shows the formatted price, for example 7.50 formatted by
        // UiLocalizator. A negative fee throws.
        estimatedDeliveryFee
            ?.value
            ?.let { deliveryFee ->
                DeliveryFeeInfo(
                    iconResId = R.drawable.ic_car_grey,
                    text = when {
                        deliveryFee.isZero() -> context.getString(R.string.shopping_merchant_free_delivery_fee)
                        deliveryFee.isGreaterThanValue(BigDecimal.ZERO) -> uiLocalizator.formatPrice(deliveryFee)
                        else -> throw IllegalStateException("Unexpected state for delivery fee")
                    },
                    isPromotion = false,
                )
            }
    }
}

private fun createDeliveryPromoBadges(
    estimatedDeliveryFeeValue: BigDecimal?,
    promotions: List<PromotionInfo>?,
    context: Context,
    uiLocalizator: UiLocalizator,
): List<CharSequence> {
    // Without the current fee there is no old price to strike through, so no badges are built.
    return if(estimatedDeliveryFeeValue == null || promotions == null)
        emptyList()
    else {
        val promoBadgesResultList = mutableListOf<CharSequence>()
        for (promotion in promotions) {
            // Each promotion with discountedDeliveryFee gives one badge, with the current fee
            // struck and the discounted fee shown. For example, a fee of 10 and a discounted fee
            // of 5 produce a struck 10 next to 5. Promotions without that field add nothing, and
            // list order follows the promotions.
            val promoBadge: CharSequence? = promotion
                .discountedDeliveryFee
                ?.let { discountedDeliveryFee ->
                    (context.getString(R.string.shopping_merchant_list_delivery_promo_code_prices).toSpannable()).getSpannableString(
                        context,
                        StringVariable(
                            name = DELIVERY_PROMO_OLD_PRICE_VARIABLE_NAME,
                            value = uiLocalizator.formatPrice(estimatedDeliveryFeeValue),
                            isStrikethrough = true,
                            textAppearance = R.style.TextAppearance_ToYou_Caption,
                            textColor = R.color.cerulean,
                        ),
                        StringVariable(
                            name = DELIVERY_PROMO_NEW_PRICE_VARIABLE_NAME,
                            value = uiLocalizator.formatPrice(discountedDeliveryFee),
                            textAppearance = R.style.TextAppearance_ToYou_Subtitle2,
                            textColor = R.color.cerulean,
                        ),
                    )
                }
            if (promoBadge != null) {
                promoBadgesResultList.add(promoBadge)
            }
        }
        promoBadgesResultList
    }
}

private fun createSubscriptionLabel(
    estimatedDeliveryFeeValue: BigDecimal?,
    subscriptionDetails: List<MerchantSubscriptionDetails>?,
    context: Context,
    uiLocalizator: UiLocalizator,
): CharSequence? {
    // Inactive entries are skipped, and only the first active one supplies the new price.
    val subscriptionDeliveryFeeInfo: BigDecimal? = subscriptionDetails
        ?.firstOrNull { it.isActive() }
        ?.estimatedDeliveryFeeAfterSubscription
    return when {
        // Both prices are needed to build the old-versus-new label.
        estimatedDeliveryFeeValue == null || subscriptionDeliveryFeeInfo == null -> null
        else -> {
            (context.getString(R.string.shopping_merchant_list_delivery_subscription_prices)).getSpannableString(
                context,
                StringVariable(
                    name = SUBSCRIPTION_OLD_PRICE_VARIABLE_NAME,
                    value = uiLocalizator.formatPrice(estimatedDeliveryFeeValue),
                    isStrikethrough = true,
                    textAppearance = context.resolveId(com.google.android.material.R.attr.textAppearanceCaption),
                    textColor = R.color.ivory,
                ),
                StringVariable(
                    name = SUBSCRIPTION_NEW_PRICE_VARIABLE_NAME,
                    value = uiLocalizator.formatPrice(subscriptionDeliveryFeeInfo),
                ),
            )
        }
    }
}

/**
 * Builds text in which originalValue is struck through, followed by a space and discountValue.
 */
private fun DiscountInfo.strikeThroughDiscount(
    uiLocalizator: UiLocalizator,
): CharSequence {
    return SpannableStringBuilder().also { stringBuilder ->
        val span: CharacterStyle = StrikethroughSpan()
        // The builder is new, so start is 0 and the span covers exactly the formatted
        // originalValue.
        val start = stringBuilder.length
        stringBuilder.append(uiLocalizator.formatPrice(originalValue))
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span, so the
        // following space and discountValue are not struck.
        stringBuilder.setSpan(span, start, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.append(" ").append(uiLocalizator.formatPrice(discountValue))
    }
}
