/*
 * Renders one subscription upgrade option: a title naming the plan to upgrade to and a per-month
 * price line, each built from a string resource whose placeholder is replaced by a styled value.
 * Construction inflates the layout and puts the theme's selectable ripple over the container
 * background; bind fills both texts and can be called again to show another plan.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.resolveId
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.wallet.databinding.ViewSubscriptionUpgradeOptionItemBinding
import com.ixbevex.wallet.ui.utils.wrapBackgroundWithSelectable

class SubscriptionUpgradeOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSubscriptionUpgradeOptionItemBinding =
        ViewSubscriptionUpgradeOptionItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Runs once at construction, so the ripple is layered over the container's own background,
        // which also serves as the ripple mask.
        binding.upgradeOptionContainer.wrapBackgroundWithSelectable()
    }

    fun bind(uiLocalizator: UiLocalizator, upgradePlan: UpgradePlan) {
        binding.upgradeOptionTitleTextView.text = context.getString(R.string.wallet_subscription_upgrade_to_name).getSpannableString(
            context,
                StringVariable(
                    name = SUBSCRIPTION_NAME_VARIABLE_NAME,
                    value = upgradePlan.upgradeTo,
                    textAppearance = context.resolveId(
                        com.google.android.material.R.attr.textAppearanceSubtitle1
                    ),
                    textColor = R.color.midnight_500,
                )
        )

        // The price passes through two templates: the localizator formats the cost, the sum-plus
        // mask wraps that text, and the result replaces the {sum} placeholder in the per-month
        // string, styled as Subtitle1 in midnight_500.
        val sumStr = resources.getString(
            R.string.wallet_subscriptions_upgrade_sum_plus_mask,
            uiLocalizator.formatPrice(upgradePlan.cost),
        )
        val sumPerMonthText = context.getString(R.string.wallet_subscription_upgrade_sum_per_month).getSpannableString(
            context,
                StringVariable(
                    name = SUM_VARIABLE_NAME,
                    value = sumStr,
                    textAppearance = context.resolveId(com.google.android.material.R.attr.textAppearanceSubtitle1),
                    textColor = R.color.midnight_500,
                ),
        )
        binding.sumPerMonthTextView.text = sumPerMonthText
    }

    /**
     * Placeholder tokens, braces included, used as the variable names for the title and per-month
     * string resources.
     */
    private companion object {
        const val SUM_VARIABLE_NAME = "{sum}"
        const val SUBSCRIPTION_NAME_VARIABLE_NAME = "{subscriptionName}"
    }
}
