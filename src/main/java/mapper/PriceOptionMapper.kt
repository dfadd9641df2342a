/*
 * Builds the price-option list for a subscription. An active subscription shows only its current
 * bundle. An inactive one lists every bundle and marks the one matching `selectedBundleId`. Each
 * bundle item combines a period count with its localized text, formatted prices, and an optional
 * colored badge whose presence also picks the price typography.
 */
package mapper

import app.daltetia.theme.AppColor
import app.ui.promo.TypographyStyle
import app.plan.BundleItem
import app.plan.BundleItem.BundleBadge
import app.plan.PeriodState
import app.plan.PriceDiscountState
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.wallet.SubscriptionBundle
import daltetia.utils.parseColor
import subscription.ui.PriceOptionsState
import subscription.ui.SubscriptionDescription

class PriceOptionMapper(
    private val uiLocalizator: DateFormatter
) {

    private fun toBundleDescription(bundle : SubscriptionBundle): PeriodState {
        return PeriodState(
            bundle.periods,
            uiLocalizator.formatInt(bundle.periods)
        )
    }

    private fun toPriceInfo(bundle : SubscriptionBundle,style : TypographyStyle) : PriceDiscountState{
        return PriceDiscountState(
            pricePerMonth = uiLocalizator.formatBigDecimalShort(bundle.pricePerPeriod),
            oldPrice = bundle.priceWithoutBundleDiscount?.let { uiLocalizator.formatAmount(it) },
            currentPrice = bundle.price?.let { uiLocalizator.formatAmount(it) },
            style = style
        )
    }

    private fun toBundleBadge(bundle : SubscriptionBundle) : BundleBadge?{
        val label = bundle.labelText
        val color = bundle.labelColor
        // A badge needs both a label and a color. If either is missing, the bundle shows none.
        return if (label != null && color != null)
            BundleBadge(label,color.parseColor(),AppColor.Theme.BACKGROUND)
        else null
    }

    private fun toBundleItem(bundle: SubscriptionBundle, isSelected: Boolean, isActive: Boolean): BundleItem {
        // The active bundle never gets a badge. For example, a bundle with a label and color shows
        // the badge and `LABEL_SMALL` prices when inactive, but `BODY_SMALL` and no badge when
        // active.
        val badge = if (isActive) null else toBundleBadge(bundle)
        val priceStyle = if (badge != null) TypographyStyle.LABEL_SMALL
        else TypographyStyle.BODY_SMALL
        return BundleItem(
            bundle.id,
            isSelected,
            badge,
            toBundleDescription(bundle),
            toPriceInfo(bundle,priceStyle),
            !isActive
        )
    }

    fun toPriceOption(subscriptionDescription: SubscriptionDescription): PriceOptionsState {
        val subscription = subscriptionDescription.subscription
        // The bundle is matched by `activeSubscriptionInfo?.bundleId`. If no bundle id matches,
        // `first` throws `NoSuchElementException`.
        return if(subscription.isActive){
                PriceOptionsState.Single(
                    toBundleItem(
                        subscription.bundles.first { it.id == subscription.activeSubscriptionInfo?.bundleId },
                        isSelected = false,
                        isActive = true
                    )
                )
            } else{
                // Bundle order is kept. An item is selected when its id equals `selectedBundleId`.
                PriceOptionsState.Multiple(
                    subscription.bundles.map { bundle ->
                        val bundleState = toBundleItem(
                            bundle,
                            isSelected = bundle.id == subscriptionDescription.selectedBundleId,
                            isActive = false
                        )
                        bundleState
                    }
                )
            }

    }

}
