/*
 * Builds the list delegate that draws a MerchantSubscriptionsItem.Subscription row. It inflates
 * the row binding once per view holder and wires a throttled click that reports the item id. In
 * bind it fills the name, a benefit line, a state label and a minimum basket line. The benefit
 * text comes from the private getBenefit extension, which turns nullable conditions details into a
 * localized string chosen by discount type.
 */
package com.ixbevex.wallet.ui.merchant.delegates

import android.content.Context
import android.view.View
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.showIfNotBlank
import com.ixbevex.wallet.databinding.ItemMerchantSubscriptionsSubscriptionBinding
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun merchantSubscriptionsSubscriptionDelegate(
    uiLocalizator: UiLocalizator,
    onSubscriptionClick: (String) -> Unit,
) = adapterDelegateViewBinding<
        MerchantSubscriptionsItem.Subscription,
        MerchantSubscriptionsItem,
        ItemMerchantSubscriptionsSubscriptionBinding,
        >(
    { layoutInflater, root -> ItemMerchantSubscriptionsSubscriptionBinding.inflate(layoutInflater, root, false) },
) {
    // The listener is set once when the holder is created, but it reads item at click time, so it
    // reports the id of the item bound at that moment.
    itemView.setThrottledClickListener {
        onSubscriptionClick(item.id)
    }

    bind {
        with(binding) {
            itemMerchantSubscriptionName.text = item.name

            val conditionsDetails = item.conditionsDetails

            // getBenefit is called on a receiver that can be null. It returns null when the
            // details or their discount type are missing.
            val deliveryBenefit = conditionsDetails.getBenefit(uiLocalizator, context)
            itemMerchantSubscriptionBenefit.showIfNotBlank(deliveryBenefit)

            // EXHAUSTED reuses the active label with isLimitExceeded set to true. ACTIVE and
            // EXHAUSTED differ only by that flag.
            when (item.labelType) {
                MerchantSubscriptionsItem.Subscription.LabelType.ACTIVE -> itemMerchantSubscriptionStateLabel.setLabelActive(
                    isLimitExceeded = false
                )
                MerchantSubscriptionsItem.Subscription.LabelType.UPGRADE -> itemMerchantSubscriptionStateLabel.setLabelUpgrade()
                MerchantSubscriptionsItem.Subscription.LabelType.EXHAUSTED -> itemMerchantSubscriptionStateLabel.setLabelActive(
                    isLimitExceeded = true
                )
                MerchantSubscriptionsItem.Subscription.LabelType.NONE -> itemMerchantSubscriptionStateLabel.visibility =
                    View.GONE
            }

            // The text stays null when conditionsDetails is null. Otherwise minBasketCost is
            // formatted as a price and placed into the resource string.
            val minBasketCostText = conditionsDetails?.let { details ->
                getString(
                    R.string.wallet_merchant_subscription_min_basket_cost,
                    uiLocalizator.formatPrice(details.minBasketCost)
                )
            }
            itemMerchantSubscriptionCondition.showIfNotBlank(minBasketCostText)
        }
    }
}

private fun SubscriptionConditionsDetails?.getBenefit(
    uiLocalizator: UiLocalizator,
    context: Context
): String? {
    if (this == null) return null
    // A null discountType gives no benefit text, just like missing details.
    return when (discountType) {
        null -> null
        SubscriptionConditionsDetails.DiscountType.FREE -> context.getString(R.string.wallet_merchant_subscriptions_delivery_free)
        // FIXED_VALUE and DISCOUNT_VALUE both format discountAmount as a price, but each one uses
        // its own string resource.
        SubscriptionConditionsDetails.DiscountType.FIXED_VALUE -> {
            context.getString(
                R.string.wallet_merchant_subscription_delivery_price,
                uiLocalizator.formatPrice(discountAmount)
            )
        }
        SubscriptionConditionsDetails.DiscountType.PERCENTAGE -> {
            // The percent formatter takes a Float, so discountAmount is converted here instead of
            // being passed as it is.
            context.getString(
                R.string.wallet_merchant_subscription_delivery_discount_percent,
                uiLocalizator.formatPercent(discountAmount.toFloat())
            )
        }
        SubscriptionConditionsDetails.DiscountType.DISCOUNT_VALUE -> {
            context.getString(
                R.string.wallet_merchant_subscription_delivery_discount,
                uiLocalizator.formatPrice(discountAmount)
            )
        }
    }
}
