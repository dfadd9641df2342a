/*
 * Turns a merchant and a time-zone string into the view state of its description block. Each
 * optional source value is formatted through the localizator, and a missing value leaves its field
 * null. process runs inside runOnDispatcher from the base use case and hands the availability text
 * to describeAvailability. Three private list extensions scan the subscription details: one gives
 * the discounted fee, one gives the availability flag and one gives the active subscription. The
 * fee and active-subscription extensions both pick the first entry with isActiveOrLimitReached.
 */
package merchant.description

import app.availability.SlotSelection
import app.callbacks4.ServiceProvider
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.isOpenNow
import app.catalog.model.nextDeliveryTime
import app.catalog.model.nextOpeningTime
import app.checkout.util2.toSystemInstant
import app.dispatch.BaseDispatchedUseCase
import app.jalvolia.ActiveSubscription
import app.jalvolia.JalvoLiaViewState
import app.resources.ResourceIds
import app.ui.StringResolver
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime

/**
 * Builds [JalvoLiaViewState] from a [Merchant] and the time zone
 * used to evaluate its opening hours.
 */
class JalvoLiaProvider(
    dispatcherProvider: ServiceProvider,
    private val uiLocalizator: UiLocalizator,
    private val resourceManager: StringResolver
) : BaseDispatchedUseCase<JalvoLiaProvider.JalvoLiaDomainData, JalvoLiaViewState>(dispatcherProvider) {

    /**
     * Input for process; timeZone is passed unchanged to isOpenNow and nextDeliveryTime.
     */
    data class JalvoLiaDomainData(
        val merchant: Merchant,
        val timeZone: String
    )

    override suspend fun process(params: JalvoLiaDomainData): JalvoLiaViewState =
        runOnDispatcher {
            val merchant = params.merchant
            val timeZone = params.timeZone
            /**
             * compareTo ignores scale, unlike equals, so a minimum of 0.00 counts as zero and
             * gives null rather than a formatted zero amount.
             */
            val minOrderCost = merchant.minBasketCost
                ?.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                ?.let { uiLocalizator.formatAmount(it) }
            val isOpened = merchant.isOpenNow(timeZone = timeZone)
            val nextOrderTime = describeAvailability(merchant, timeZone)
            val minETA = merchant.eta?.minMinutes?.let { uiLocalizator.formatInt(it) }
            val maxETA = merchant.eta?.maxMinutes?.let { uiLocalizator.formatInt(it) }
            val distance = merchant.distanceMeters?.let { uiLocalizator.formatDoubleCompact(it.toDouble()) }
            val estimatedDeliveryFee = merchant.estimatedDeliveryFee?.value
                ?.let { uiLocalizator.formatAmount(it) }
            /**
             * Null when the merchant has no subscription list, no entry is active or at its limit,
             * or that entry has no fee after subscription.
             */
            val activeSubscriptionPrice = merchant.subscriptionDetails
                ?.let { it.formatActivePrice(uiLocalizator) }
            /**
             * Only TIME_SLOTS_ONLY marks the view as scheduled-only; every other mode gives false.
             */
            val timeSlotOnly = merchant.timeSelectionOption == DeliveryTimeMode.TIME_SLOTS_ONLY
            /**
             * Null rather than false when the merchant has no subscription list.
             */
            val isSubscriptionAvailableFlag = merchant.subscriptionDetails?.hasSubscriptionFlag()
            val activeSubs = merchant.subscriptionDetails?.findActiveSubscription()
            JalvoLiaViewState(
                minOrderCost = minOrderCost,
                isOpened = isOpened,
                orderAvailability = nextOrderTime,
                minETA = minETA,
                maxETA = maxETA,
                distanceToMerchant = distance,
                estimatedDeliveryCost = estimatedDeliveryFee,
                estimatedDeliveryCostWithSub = activeSubscriptionPrice,
                isScheduledOnly = timeSlotOnly,
                isSubscriptionAvailable = isSubscriptionAvailableFlag,
                activeSubscription = activeSubs
            )
        }

    /**
     * When the merchant is open, shows the ready time only if it is 1 to 59
     * minutes away; when closed, shows the next delivery time.
     */
    private fun describeAvailability(merchant: Merchant, timeZone: String): String? =
        if (merchant.isOpenNow(timeZone = timeZone)) {
            merchant.nextOpeningTime()
                ?.takeIf { next ->
                    val minutes = Duration.between(LocalDateTime.now(), next).toMinutes()
                    minutes in 1L..59L
                }
                ?.let { resourceManager.getString(ResourceIds.Merchant_ready_at, uiLocalizator.formatInstant(it.toSystemInstant())) }
        } else {
            // The slot-free next delivery time is split into a time and a date, each formatted
            // separately into the string resource. No next time gives null.
            merchant.nextDeliveryTime(slotSelection = SlotSelection.SlotNone, timeZone = timeZone)
                ?.let { resourceManager.getString(ResourceIds.Merchant_delivery_to_home, uiLocalizator.formatTime(it.toLocalTime()), uiLocalizator.formatLocalDate(it.toLocalDate())) }
        }

    private fun List<MerchantSubscriptionDetails>.findActiveSubscription(): ActiveSubscription? {
        // Only the first matching entry is used; its start date is stored as epoch milliseconds.
        return firstOrNull { it.isActiveOrLimitReached }
            ?.let {
                ActiveSubscription(
                    subId = it.id,
                    name = it.name,
                    startDate = it.startDate().toEpochMilliseconds(),
                )
            }
    }

    private fun List<MerchantSubscriptionDetails>.hasSubscriptionFlag() = any { it.isActiveLimitReached }

    private fun List<MerchantSubscriptionDetails>.formatActivePrice(
        uiLocalizator: UiLocalizator
    ): String? {
        return firstOrNull { it.isActiveOrLimitReached }?.estimatedDeliveryFeeAfterSubscription?.let {
            uiLocalizator.formatAmount(it)
        }
    }
}
