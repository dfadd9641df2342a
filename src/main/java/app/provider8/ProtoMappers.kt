/*
 * Converts protobuf-style rule messages into the announcement models: triggers, content blocks and
 * limit caps. The public mappers mapTrigger, mapContent and mapLimitCaps hand off to private
 * helpers that walk each nested message. Optional sub-messages are tested with their has-methods
 * and become null when absent. Colour fields pass through toColorInt, and gradient stops and
 * coordinates are divided by 100 into floats. The functions keep no state, so they can be called
 * in any order.
 */
package app.provider8

import announcement3.AnnouncementContent
import announcement3.AnnouncementText
import announcement3.AnnouncementTrigger
import announcement3.LimitCapsModel
import app.checkout.util2.toColorInt
import promo.banner.ActivityModule
import promo.banner.AnalyticsConstants
import app.analytics2.AnalyticsEvent
import promo.banner.AppStateInfoWrapper
import promo.banner.CategoryDetails
import promo.banner.MaxLevelUi
import promo.banner.PromoBanner
import promo.banner.TierUi

// Trigger
fun mapTrigger(trigger: TierUi) = buildTrigger(trigger)

/**
 * Dispatches on the oneof case. BUTTON and SCREEN each give one trigger, and NOW gives a NoTrigger
 * carrying all of its screens. A message with no case set fails with IllegalStateException rather
 * than producing a default trigger.
 */
private fun buildTrigger(trigger: TierUi): AnnouncementTrigger = when (val typeCase = trigger.typeCase) {
    TierUi.TypeCase.BUTTON -> mapButtonTrigger(trigger.button)
    TierUi.TypeCase.SCREEN -> mapScreen(trigger.screen)
    TierUi.TypeCase.NOW -> mapScreensTrigger(trigger.now)
    // An unset case and a null case are rejected alike, and the error message shows which one
    // arrived.
    TierUi.TypeCase.TYPE_NOT_SET, null -> error("Unexpected typeCase: $typeCase")
}

private fun mapButtonTrigger(button: AnalyticsEvent) = AnnouncementTrigger.ButtonTappedTrigger(
    key = button.key,
)

/**
 * Each screen goes through the same mapScreen used by the SCREEN case, so both shapes yield
 * identical ScreenInfo values.
 */
private fun mapScreensTrigger(now: ActivityModule) = AnnouncementTrigger.NoTrigger(
    screens = now.screensList.map {
        mapScreen(it)
    },
)

private fun mapScreen(screen: MaxLevelUi) = AnnouncementTrigger.ScreenInfo(
    key = screen.key,
    parameters = screen.parametersList.toList(),
)

// Content
fun mapContent(content: PromoBanner): AnnouncementContent = AnnouncementContent(
    image = if (content.hasImage()) mapImage(content.image) else null,
    imagesMap = if (content.imagesMap.isNotEmpty()) {
        // An empty images map is stored as null rather than as an empty map, so consumers see null
        // for both absent and empty.
        content.imagesMap.mapValues { mapImage(it.value) }
    } else {
        null
    },
    merchants = if (content.hasMerchants()) mapMerchants(content.merchants) else null,
    title = if (content.hasTitle()) mapText(content.title) else null,
    countdown = if (content.hasCountdown()) mapCountdown(content.countdown) else null,
    description = if (content.hasDescription()) mapDescription(content.description) else null,
    infoBlock = if (content.hasInfoBlock()) mapInfoBlock(content.infoBlock) else null,
    promocode = if (content.hasPromocode()) mapPromocode(content.promocode) else null,
    actionButtons = content.actionButtonsList.map { mapActionButton(it) },
    backgroundColor = mapBackgroundColor(content),
)

private fun mapCountdown(countdown: PromoBanner.DateRange) = AnnouncementContent.Countdown(
    startDate = countdown.startDate,
    endDate = countdown.endDate,
)

private fun mapDescription(description: PromoBanner.TextBlock) = AnnouncementContent.Description(
    text = mapText(description.text),
    isCenterHorizontally = description.isCentered,

    )

private fun mapImage(image: PromoBanner.Image2) = AnnouncementContent.Image2(
    imageUrl = image.imageUrl,
    aspectRatio = image.aspectRatio,
)

private fun mapInfoBlock(infoBlock: PromoBanner.InfoBlock) = AnnouncementContent.InfoBlock(
    info = mapText(infoBlock.info),
    infoBackgroundColor = infoBlock.infoBackgroundColor.toColorInt(),
    infoIconColor = infoBlock.infoIconColor.toColorInt(),
)

/**
 * overMerchantCount is optional and becomes null when unset, while merchantName is read
 * unconditionally.
 */
private fun mapMerchants(merchants: PromoBanner.Merchants) = AnnouncementContent.Merchants(
    merchantName = mapText(merchants.merchantName),
    merchantImageLinks = merchants.merchantImageLinksList.toList(),
    overMerchantCount = if (merchants.hasOverMerchantCount()) mapText(merchants.overMerchantCount) else null,
)

/**
 * The delay is copied into borderAfterShownSec only when validAfterShownSec is present; otherwise
 * the model gets null.
 */
private fun mapPromocode(promocode: PromoBanner.PromoCode) = AnnouncementContent.Promocode(
    text = promocode.text,
    textColor = promocode.textColor.toColorInt(),
    iconColor = promocode.iconColor.toColorInt(),
    borderColor = promocode.borderColor.toColorInt(),
    borderAfterShownSec = if (promocode.hasValidAfterShownSec()) promocode.validAfterShownSec else null,
)

/**
 * link becomes null when the button carries none; text and background colour are always mapped.
 */
private fun mapActionButton(actionButton: AppStateInfoWrapper) = AnnouncementContent.ActionButton(
    text = mapText(actionButton.buttonText),
    backgroundColor = actionButton.buttonBackgroundColor.toColorInt(),
    link = if (actionButton.hasLink()) actionButton.link else null,
)

/**
 * Shared by titles, descriptions, info blocks, merchants and buttons: textMap is passed through
 * unchanged and only the colour is converted.
 */
private fun mapText(text: AnalyticsConstants) = AnnouncementText(
    textMap = text.textMap,
    textColor = text.textColor.toColorInt(),
)

private fun mapBackgroundColor(content: PromoBanner): AnnouncementContent.Background? =
    when (content.backgroundColorCase) {
        PromoBanner.BackgroundColorCase.COLOR -> AnnouncementContent.Background.JustColor(
            color = content.color.toColorInt(),
        )

        PromoBanner.BackgroundColorCase.GRADIENT -> AnnouncementContent.Background.Gradient(
            from = mapGradientPoint(content.gradient.from),
            to = mapGradientPoint(content.gradient.to),
            gradients = content.gradient.gradientPointsList.map {
                AnnouncementContent.Background.Gradient.Step(
                    stop = it.stop.toFloat() / 100,
                    color = it.color.toColorInt(),
                )
            },
        )

        // An unset background is allowed and yields null, unlike an unset trigger, which throws.
        PromoBanner.BackgroundColorCase.BACKGROUNDCOLOR_NOT_SET -> null
        null -> error("backgroundColorCase")
    }

/**
 * Uses the same scaling as gradient stops, so a point with x 50 and y 100 becomes (0.5f, 1.0f).
 */
private fun mapGradientPoint(point: PromoBanner.Point2) = AnnouncementContent.Background.Gradient.Coordinate(
    x = point.x.toFloat() / 100,
    y = point.y.toFloat() / 100,
)

fun mapLimitCaps(limitCaps: CategoryDetails) = buildLimitCaps(limitCaps)

/**
 * Copies the three limits one to one, with no checks or defaults.
 */
private fun buildLimitCaps(limitCaps: CategoryDetails) = LimitCapsModel(
    limitPerScreen = limitCaps.limitPerScreen,
    limitPerRule = limitCaps.limitPerRule,
    limitPerDay = limitCaps.limitPerDay,
)
