/*
 * Holds what one subscription card shows: the subscription, an optional preview of its merchants,
 * and the state of its bottom bar, which is either a coloured button or a text label. List diffing
 * uses two checks: areItemsTheSame matches cards by subscription id, and areContentsTheSame uses
 * data-class equality over all three constructor values.
 */
package com.ixbevex.wallet.presentation.subscriptions

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.R

data class SubscriptionDescription(
    val subscription: Subscription,
    val merchantsInfo: MerchantsInfo?,
    val bottomBarState: BottomBarState
) {
    /**
     * Parsed once, on first read, from the subscription's colour string, and Color.parseColor
     * throws IllegalArgumentException if it cannot read that string. The lazy is not synchronized,
     * so reads belong on one thread. It is not a constructor property, so equals ignores it.
     */
    val cardColorInt: Int by lazy(LazyThreadSafetyMode.NONE) {
        Color.parseColor(subscription.cardColor)
    }

    fun areItemsTheSame(newItem: SubscriptionDescription): Boolean =
        subscription.id == newItem.subscription.id

    fun areContentsTheSame(newItem: SubscriptionDescription): Boolean =
        this == newItem

    data class MerchantsInfo(
        val merchantsTotalCount: Int,
        val merchants: List<SubscriptionMerchantItem.Merchant>
    ) {
        /**
         * Set once at construction: a total of 12 with 5 merchants listed shows the button, and 5
         * of 5 hides it.
         */
        val showAllButtonVisible: Boolean = merchantsTotalCount > merchants.count()
    }

    interface BottomBarState {
        enum class Button(@ColorRes val bgColorRes: Int, @StringRes val captionRes: Int) :
            BottomBarState {
            SUBSCRIBE(
                R.color.color_btn_cerulean,
                R.string.wallet_subscriptions_subscribe
            ),
            UPGRADE(
                R.color.color_btn_cerulean,
                R.string.wallet_subscriptions_upgrade
            ),
            MANAGE(
                R.color.color_btn_de_york,
                R.string.wallet_subscription_manage
            ),
            REPAY(
                R.color.color_btn_cerulean,
                R.string.wallet_subscriptions_repay
            )
        }

        enum class Label(@StringRes val textRes: Int) :
            BottomBarState {
            LOWER_TIER(
                R.string.wallet_subscriptions_lower_tier
            ),
            NOT_AVAILABLE(
                R.string.wallet_subscriptions_not_available
            )
        }
    }
}
