/*
 * Builds the merchant screen state from a merchant, the user's favourite ids, a time zone,
 * notifications and extra delivery entries, running inside runOnDispatcher from
 * BaseDispatchedUseCase. process first decides whether any subscription is active or at its limit,
 * since that one flag feeds both the promotion mapping and the choice to expand subscription
 * details. Promotions and subscriptions are each mapped once and their results reused while
 * MerchantScreenData is filled, with private helpers turning image strings, promo marks and
 * loyalty info into view states.
 */
package app.home.merchant

import android.net.Uri
import app.callbacks4.ServiceProvider
import app.catalog.model.ImageSize
import app.catalog.model.isOpenNow
import app.chat.mapping.ChatItemMapper
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.loyalty.mapping.SarStringHandler
import app.merchant.screen.MerchantScreenState
import app.promotion.PromotionInfoMapper
import app.theme.SmallLoyaltyBadgeViewState
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfoWithDescription
import lite.merchant.PromoKind
import media.PromoType
import merchant.description.JalvoLiaProvider
import merchant.description.SubscriptionListMapper
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import ui.image.ImagePosition
import ui.image.ImageViewState

/**
 * Use case для загрузки полного состояния экрана мерчанта.
 */
class MerchantDetailsUseCase(
    dispatcherProvider: ServiceProvider,
    private val uiLocalizator: DateFormatter,
    private val notificationsMapper: ChatItemMapper,
    private val descriptionMapper: JalvoLiaProvider,
    private val seldeToMapper: PromotionInfoMapper,
    private val subscriptionMapper: SubscriptionListMapper,
    private val loyaltyLevelToLoyaltyButtonTierConverter: LoyaltyLevelToButtonTierConverter,
    private val sarStringHandler: SarStringHandler
) : BaseDispatchedUseCase<MerchantDetailsUseCase.Data, MerchantScreenState>(dispatcherProvider) {
    /**
     * Последовательно собирает все данные экрана мерчанта.
     */
    override suspend fun process(input: Data): MerchantScreenState = runOnDispatcher {
        // any gives false on an empty list and the elvis gives false on a null list, so a merchant
        // without subscriptions counts as having none active.
        val hasActiveSubscription = input.merchant.subscriptionDetails?.any {
            it.isActiveOrLimitReached()
        } ?: false
        // The delivery fee value is null when no fee estimate exists.
        val promo = seldeToMapper.mapPromotions(
            deliveryPrice = input.merchant.estimatedDeliveryFee?.value,
            promoList = input.merchant.promotionsList(),
            hasSubscription = hasActiveSubscription
        )
        // Stays null without a subscription list; the two subscription flags below then come out
        // false through their == true checks.
        val subscriptions = input.merchant.subscriptionDetails?.let {
            subscriptionMapper.buildSubscriptionResult(it)
        }
        // A rating of 0 or below becomes null, so only positive ratings are formatted; details
        // start open only with no active subscription and mapped details present, and the consumed
        // hint needs both exhaustion and details.
        MerchantScreenState.MerchantScreenData(
            id = input.merchant.id,
            name = input.merchant.name,
            background = input.merchant.imageBackground?.createImageRequest(),
            logo = input.merchant.imageLogo?.createImageRequest(),
            isOpened = input.merchant.isOpenNow(input.timeZone),
            rating = input.merchant.rating
                ?.takeIf { it.toFloat() > 0f }
                ?.let { uiLocalizator.formatFloat(it.toFloat()) },
            isFavorite = input.favoriteIds.contains(input.merchant.id),
            promoType = input.merchant.promotionMark?.mapPromoType(),
            loyaltyInfo = input.merchant.loyaltyRewardInfo?.mapLoyaltyReward(),
            notifications = notificationsMapper.executeWithList(
                input.notifications
            ),
            descriptionTab = descriptionMapper.describe(
                input = JalvoLiaProvider.JalvoLiaData(
                    merchant = input.merchant,
                    timeZone = input.timeZone,
                )
            ),
            promoViewState = promo,
            subscriptionsViewState = subscriptions,
            subscriptionDetailsIsOpened = !hasActiveSubscription &&
                    subscriptions?.hasSubscriptionDetails == true,
            subscriptionConsumedVisible = subscriptions?.subscriptionExhausted == true &&
                    subscriptions.hasSubscriptionDetails,
            extras = input.otherC3,
        )
    }

    /**
     * Background and logo both go through here, so they share the same crop and alignment
     * settings.
     */
    private fun String.createImageRequest(): ImageViewState.Url = ImageViewState.Url(
        value = Uri.parse(this),
        position = ImagePosition(
            crop = ContentScale.a.a(),
            alignment = Alignment.a.e()
        )
    )

    /**
     * The when is exhaustive over PromoType, so a new enum value fails to compile until it is
     * mapped here.
     */
    private fun PromoType.mapPromoType(): PromoKind = when (this) {
        PromoType.PROMO -> PromoKind.PROMO
        PromoType.DISCOUNT -> PromoKind.DISCOUNT
    }

    /**
     * Points pass through unchanged while the level is converted into a button tier.
     */
    private fun LoyaltyRewardInfoWithDescription.mapLoyaltyReward(): SmallLoyaltyBadgeViewState =
        SmallLoyaltyBadgeViewState(
            pointsValue = pointReward,
            tier = loyaltyLevelToLoyaltyButtonTierConverter.convert(level),
            bottomSheetText = pointsBadgeDescription?.let {
                // Only a non-null description reaches the handler; otherwise bottomSheetText stays
                // null.
                sarStringHandler.handle(it)
            }
        )

    /**
     * timeZone feeds both isOpenNow and the description mapper, so open status and description use
     * the same zone.
     */
    data class Data(
        val merchant: Merchant,
        val favoriteIds: Set<String>,
        val timeZone: String,
        val notifications: List<ChatUi>,
        val merchantHeaderKind: ImageSize,
        val otherC3: List<DeliveryModel>,
    )
}
