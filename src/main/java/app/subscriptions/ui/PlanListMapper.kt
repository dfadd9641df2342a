/*
 * Turns a subscription's upgrade plans into the sections of a plan list. mapPlans groups the plans
 * by id into sections of ManagePlan rows. When isExtensionPossible holds, it also adds a RenewPlan
 * row for the active period, either at the top of the matching section or as a new leading
 * section. toCurrentPlanItem builds that row for both paths, and every price label goes through
 * formatPriceDiff.
 */
package app.subscriptions.ui

import formatting.FormattedText
import app.resources.ResourceIds
import app.resources.StyleIds
import app.plan.PlanState
import app.subscription.manage.ManageSubscriptionPlanState
import app.subscription.manage.PlanSectionList
import app.ui.DateFormatter
import app.ui.StringResolver
import app.util3.isExtensionPossible
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import daltetia.utils.Placeholder
import daltetia.utils.fill
import java.math.BigDecimal

class PlanListMapper(
    private val uiLocalizator: DateFormatter,
    private val resourceManager: StringResolver
) {
    fun mapPlans(
        currentSubscription: Subscription,
    ): PlanSectionList {
        val hasCurrentPeriod = isExtensionPossible(currentSubscription)
        // LinkedHashMap keeps groups in first-seen order: plan ids A, B, A give section A with two
        // plans, then section B.
        val groups = LinkedHashMap<String, MutableList<UpgradePlan>>()
        currentSubscription.upgradePlans.forEach {
            groups.getOrPut(it.id) { mutableListOf() }.add(it)
        }
        val activeBundleId = currentSubscription.id
        val sections = groups.map {
            // A group is the current one when its key matches the subscription's own id.
            val isCurrent = it.key == activeBundleId
            var plans = it.value.map {
                PlanState.ManagePlan(
                    id = it.bundleId,
                    periodName = it.upgradeTo,
                    durationLabel = resourceManager.getQuantityString(
                        StyleIds.planPeriods,
                        it.periods
                    ),
                    priceDiff = formatPriceDiff(it.cost)
                )
            }
            // A group's list is only created when a plan is added to it, so first() always finds
            // one.
            val name = it.value.first().upgradeTo
            if (isCurrent && hasCurrentPeriod) {
                // listOfNotNull drops the renew row when toCurrentPlanItem returns null, leaving
                // only the upgrade rows.
                plans = listOfNotNull(toCurrentPlanItem(currentSubscription)) + plans
            }
            ManageSubscriptionPlanState(
                id = it.key,
                name = name,
                isCurrent = isCurrent,
                plans = plans
            )
        }
        // The current plan gets its own leading section when no upgrade group covers it
        if (hasCurrentPeriod && sections.none { it.isCurrent }) {
            return PlanSectionList(listOfNotNull(toCurrentSection(currentSubscription)) + sections)
        }
        return PlanSectionList(sections)
    }

    private fun toCurrentSection(subscription: Subscription): ManageSubscriptionPlanState? {
        return toCurrentPlanItem(subscription)?.let {
            ManageSubscriptionPlanState(
                id = subscription.id,
                name = subscription.name,
                isCurrent = true,
                plans = listOf(it)
            )
        }
    }

    private fun toCurrentPlanItem(subscription: Subscription): PlanState.RenewPlan? {
        // Returns null when there is no active subscription info or no renewal date; the return
        // null below exits this whole function because let is inline.
        return subscription.activeSubscriptionInfo?.let {
            PlanState.RenewPlan(
                id = it.bundleId,
                priceDiff = if (subscription.limitState == Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE) {
                    resourceManager.getString(ResourceIds.priceDiffFree)
                } else {
                    // Falls back from cost to costPerPeriod, then to zero.
                    formatPriceDiff(it.cost ?: it.costPerPeriod ?: BigDecimal.ZERO)
                },
                date = it.renewalDate?.let {
                    uiLocalizator.formatDay(it)
                } ?: return null
            )
        }
    }

    /**
     * Formats the amount and puts it into the {PriceDiff} placeholder of the price-diff template
     * string.
     */
    private fun formatPriceDiff(decimal: BigDecimal): String {
        return FormattedText.Builder().apply {
            fill(
                template = resourceManager.getString(ResourceIds.priceDiffTemplate),
                Placeholder(
                    "{PriceDiff}",
                    uiLocalizator.formatAmount(decimal)
                )
            )
        }.build().text
    }

}
