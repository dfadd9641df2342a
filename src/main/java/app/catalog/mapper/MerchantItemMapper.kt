/*
 * Turns one catalog merchant, together with the caller's favorite ids and display settings, into a
 * MerchantItemViewState for a list item. process reads the merchant content once and derives
 * shared values such as the formatted fees and the rounded ETA hours. It feeds those values both
 * into an analytics model and into the view state, so the two report the same figures. Private
 * extension helpers convert the nested parts: subscriptions, loyalty reward info, images, display
 * type and the open or closed status label.
 */
package app.catalog.mapper

import android.graphics.Color
import android.net.Uri
import app.callbacks4.ServiceProvider
import app.charts.model.ChartType
import app.checkout.util2.toSystemInstant
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.mapping2.toAnalyticsEvent
import app.resources.ResourceIds
import app.theme.SmallLoyaltyBadgeViewState
import app.ui.DateFormatter
import app.ui.StringResolver
import app.ui.promo.MerchantDisplayType
import app.ui.promo.PromotionMark
import app.ui.style2.Color2
import app.merchant2.MerchantModel
import com.ixbevex.coreentity.entity.catalog.C3Merchant
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantContent
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantSubscription
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription
import lite.merchant.LabelSize
import lite.merchant.MerchantItemViewState
import lite.merchant.MerchantStatus
import lite.merchant.MerchantSubscription
import lite.merchant.MerchantSubscriptions
import ui.image.ImagePosition
import ui.image.ImageViewState
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Mapping runs inside runOnDispatcher from BaseDispatchedUseCase, which is built with
 * dispatcherProvider. The formatter and the string resolver produce every user-visible text.
 */
class MerchantItemMapper(
    dispatcherProvider: ServiceProvider,
    private val uiLocalizator: DateFormatter,
    private val resourceManager: StringResolver,
    private val loyaltyLevelToLoyaltyButtonTierConverter: LoyaltyLevelToButtonTierConverter,
    private val sarStringHandler: SarStringHandler,
) : BaseDispatchedUseCase<MerchantItemMapper.Data, MerchantItemViewState>(dispatcherProvider) {

    /**
     * Input to process. favoriteIds is only checked for the merchant id, and loyaltyBadgePosition
     * passes through unchanged.
     */
    public data class Data(
        val c3Merchant: C3Merchant,
        val favoriteIds: Set<String>,
        val selectedMerchantDisplayType: MerchantDisplayType,
        val showLoyaltyBadge: Boolean,
        val loyaltyBadgePosition: ChartType
    )

    /**
     * Builds the analytics model first, then the view state. The loyalty tier, points and badge
     * are taken only when showLoyaltyBadge is true, otherwise they stay null.
     */
    override suspend fun process(merchant: Data): MerchantItemViewState = runOnDispatcher {
        val c3Merchant = merchant.c3Merchant
        val favoriteMerchantsIds = merchant.favoriteIds
        val selectedFullDisplayType = merchant.selectedMerchantDisplayType
        val merchantContent = c3Merchant.merchant
        val subscription = merchantContent.subscription?.toSubscriptionInfo()
        /**
         * actualDeliveryFee is the regular delivery fee. The discounted fee from getBasePrice
         * prefers an active subscription price over fees.discounted.
         */
        val actualDeliveryFee = merchantContent.fees?.delivery?.let { uiLocalizator.formatAmount(it) }
        val discountedOrdersFee = merchantContent.getBasePrice()?.let { uiLocalizator.formatAmount(it) }
        /**
         * etaMin and etaMax are minutes, turned into rounded hour strings. They are used as
         * minimumEta and maximumEta and are joined by a spaced dash for the analytics eta.
         */
        val minEta = merchantContent.delivery?.etaMin?.minutesToTimeDuration()
        val maxEta = merchantContent.delivery?.etaMax?.minutesToTimeDuration()
        val eta = "$minEta - $maxEta"

        /**
         * Reuses the formatted fees and eta. Distance here goes through toString(), not the
         * compact formatter used for the view state.
         */
        val analyticsMerchant = MerchantModel.Merchant2(
            subscriptionDeliveryFee = actualDeliveryFee,
            distance = merchantContent.delivery?.distance.toString(),
            deliveryFee = discountedOrdersFee,
            eta = eta,
            id = merchantContent.id,
            name = merchantContent.name,
            promotionType = when(merchantContent.mark) {
                // Only the DISCOUNT and PROMO marks carry an analytics promotion name; any other
                // mark, or none, gives null.
                PromotionMark.DISCOUNT -> "basket cost promo"
                PromotionMark.PROMO -> "delivery fee promo"
                else -> null
            },
            loyaltyTier = merchantContent.loyaltyRewardInfo?.level?.loyaltyTier.takeIf { merchant.showLoyaltyBadge },
            loyaltyPoints = merchantContent.loyaltyRewardInfo?.pointsPerSarValue.takeIf { merchant.showLoyaltyBadge },
            labels = merchantContent.promoLabels?.map { it.textAttributes.text },
            ribbon = merchantContent.mainPromoLabel?.textAttributes?.text
        )

        /**
         * isFavorite is a set lookup on the merchant id. isAllowScrollToBlock is null when
         * analyticsSource is missing.
         */
        MerchantItemViewState(
            id = merchantContent.id,
            merchantDisplayType = merchantContent.uiKind.toDisplayType(),
            selectedMerchantDisplayType = selectedFullDisplayType.toDisplayType(),
            imageBackground = merchantContent.backgroundImage?.toImageSource(),
            imageLogo = merchantContent.logoImage?.toImageSource(),
            status = buildAvailabilityLabel(
                isClosed = merchantContent.isClosed,
                openClosedNearestDate = merchantContent.openClosedNearestDate
            ),
            merchantName = merchantContent.name,
            rating = merchantContent.rating?.toFloat()?.let { uiLocalizator.formatFloat(it) },
            minimumEta = minEta,
            maximumEta = maxEta,
            distance = merchantContent.delivery?.distance?.let { uiLocalizator.formatDoubleCompact(it) },
            originalDeliveryFee = actualDeliveryFee,
            discountDeliveryFee = discountedOrdersFee,
            isFavorite = favoriteMerchantsIds.contains(merchantContent.id),
            isOnlyScheduledOrders = merchantContent.isOnlyScheduledOrders,
            subscriptions = subscription,
            loyaltyBadgeViewState = merchantContent.loyaltyRewardInfo?.takeIf { merchant.showLoyaltyBadge }?.toRewardInfo(),
            loyaltyBadgePosition = merchant.loyaltyBadgePosition,
            promoLabels = merchantContent.promoLabels?.map { it.toPromoLabelViewState() },
            mainPromoLabel = merchantContent.mainPromoLabel?.toPromoLabelViewState(),
            analyticsData = analyticsMerchant,
            isAllowScrollToBlock = c3Merchant.analyticsSource?.toAnalyticsEvent(c3Merchant.trackingInfo)
        )
    }

    /**
     * Once an active subscription exists, its discountedDeliveryFee is used even if that fee is
     * null; fees.discounted is read only when there is no active subscription.
     */
    private fun C3MerchantContent.getBasePrice() = if (subscription?.active != null) {
        this.subscription?.active?.discountedDeliveryFee
    } else {
        this.fees?.discounted
    }

    /**
     * Reads the value as epoch seconds and converts it in the device's default time zone, so the
     * shown time follows the device zone.
     */
    private fun Long.epochSecondsToDateTime(): LocalDateTime = Instant.ofEpochSecond(this)
        .atZone(ZoneId.systemDefault()).toLocalDateTime()

    /**
     * Closed merchants get a date-and-time label for the next opening. Open merchants get a time
     * label only when the next change is less than an hour away. A missing openClosedNearestDate
     * gives a status with a null label.
     */
    private fun buildAvailabilityLabel(isClosed: Boolean, openClosedNearestDate: Long?): MerchantStatus {
        val time = openClosedNearestDate?.epochSecondsToDateTime()
        return if (isClosed) {
            MerchantStatus.ClosedStatus(
                time?.let {
                    // Formats the time and the date separately and fills both into the
                    // SCHEDULED_DATE_TIME string.
                    resourceManager.string(
                        ResourceIds.SCHEDULED_DATE_TIME,
                        it.toLocalTime().let { v -> uiLocalizator.formatTime(v) },
                        it.toLocalDate().let { v -> uiLocalizator.formatLocalDate(v) }
                    )
                }
            )
        } else {
            var t = time
            // The time is only shown when it is between 1 and 59 minutes away
            t = if (t != null) {
                // toMinutes truncates toward zero. A time 30 seconds ahead gives 0 and is dropped,
                // 45 minutes ahead is kept, 90 minutes ahead is dropped, and past times give
                // negative minutes and are dropped.
                val minutes = Duration.between(LocalDateTime.now(), t).toMinutes()
                when {
                    minutes < 1 -> null
                    minutes >= 60 -> null
                    else -> t
                }
            } else {
                t
            }
            MerchantStatus.OpenedStatus(
                t?.let {
                    // Converts back to an Instant before formatting, so only the time kept by the
                    // range check above is shown.
                    uiLocalizator.formatInstant(it.toSystemInstant()).let { v ->
                        resourceManager.string(ResourceIds.SCHEDULED_TIME, v)
                    }
                }
            )
        }
    }

    /**
     * Color.parseColor reads the hex string and throws IllegalArgumentException when it cannot
     * parse it.
     */
    private fun Color2.apply(): Long = ui.graphics.K.b(Color.parseColor(this.hex))


    /**
     * The points are passed through unchanged. The level becomes a tier icon, and the optional
     * badge description goes through sarStringHandler.
     */
    private fun LoyaltyRewardInfoWithDescription.toRewardInfo(): SmallLoyaltyBadgeViewState = SmallLoyaltyBadgeViewState(
        points = pointReward,
        levelIcon = loyaltyLevelToLoyaltyButtonTierConverter.convert(level),
        levelDescription = this.pointsBadgeDescription?.let { sarStringHandler.toSarString(it) },
    )

    // Minutes rounded to the nearest hour
    private fun Long.minutesToTimeDuration(): String{
        // Rounds half up on the remainder. For example, 90 minutes gives 1 plus 1 = 2, 89 gives 1
        // plus 0 = 1, and 29 gives 0.
        val additional = if (this % 60 >= 30) 1 else 0
        return (this/60 + additional).toInt().let {
            uiLocalizator.formatInt(it)
        }
    }

    /**
     * The when has no else branch, so any new MerchantDisplayType value needs its own LabelSize
     * branch here.
     */
    private fun MerchantDisplayType.toDisplayType(): LabelSize = when (this){
        MerchantDisplayType.SMALL -> LabelSize.SMALL
        MerchantDisplayType.LARGE -> LabelSize.LARGE
        MerchantDisplayType.LITE -> LabelSize.LITE
        MerchantDisplayType.COMPACT -> LabelSize.COMPACT
        MerchantDisplayType.COMPACT_NON_CUSTOMIZABLE -> LabelSize.COMPACT_NON_CUSTOMIZABLE
    }

    /**
     * The string is parsed as a Uri for a URL image. The same zoom and alignment are used for both
     * the background and the logo.
     */
    private fun String.toImageSource(): ImageViewState = ImageViewState.Url(
        value = Uri.parse(this),
        position = ImagePosition(
            zoom = androidx.compose.ui.layout.ContentScale.a.a(),
            alignment = androidx.compose.ui.Alignment.a.e(),
        )
    )

    private companion object

    /**
     * The subscription's color hex is parsed into the muted value, so a bad hex makes the whole
     * mapping throw.
     */
    private fun C3MerchantSubscription.toSubscriptionItem(): MerchantSubscription = MerchantSubscription(
        name = name,
        muted = color.apply(),
        price = discountedDeliveryFee,
    )

    /**
     * A null available list becomes an empty list, while a missing active subscription stays null.
     */
    private fun app.ui.promo.MerchantSubscriptions.toSubscriptionInfo(): MerchantSubscriptions = MerchantSubscriptions(
        active = active?.toSubscriptionItem(),
        available = available.orEmpty().map { it.toSubscriptionItem() }
    )
}
