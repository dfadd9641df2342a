/*
 * Converts announcement rule sets between the Kotlin model classes and the protobuf messages, in
 * both directions. The public toProto and fromProto delegate to private rule-set mappers, which go
 * through each rule's triggers, content and limit caps and down to texts, images, points and
 * gradient stops. A nullable model field is written only when it is non-null. On the way back it
 * becomes null again when the message reports it absent, through a has-check, an empty images map
 * or an unset oneof case. No state is kept between calls.
 */
package app.content3

import announcement3.AnnouncementContent
import announcement3.AnnouncementRule
import announcement3.AnnouncementRules
import announcement3.AnnouncementText
import announcement3.AnnouncementTrigger
import announcement3.LimitCapsModel
import app.banner.Action
import app.banner.Banner
import app.banner.ProtoLimitCaps
import app.banner.ProtoRule
import app.banner.ProtoRuleSet

/**
 * Start and end dates are passed through unchanged, and fromProtoCountdown reads them back the
 * same way.
 */
private fun toProtoCountdown(content: AnnouncementContent.Countdown): Banner.Countdown {
    return Banner.Countdown.newBuilder()
        .setStartDate(content.startDate)
        .setEndDate(content.endDate)
        .build()
}

private fun toProtoDescription(content: AnnouncementContent.Description): Banner.Description {
    return Banner.Description.newBuilder()
        .setText(toProtoText(content.text))
        .setIsCentered(content.isCentered)
        .build()
}

/**
 * Every entry of the text map is copied into the message's map field, together with the colour.
 */
private fun toProtoText(content: AnnouncementText): Banner.Text {
    return Banner.Text.newBuilder()
        .putAllTextMap(content.text)
        .setTextColor(content.textColor)
        .build()
}

private fun toProtoImage(content: AnnouncementContent.Image): Banner.Image {
    return Banner.Image.newBuilder()
        .setImageUrl(content.imageUrl)
        .setAspectRatio(content.aspectRatio)
        .build()
}

private fun toProtoInfoBlock(content: AnnouncementContent.InfoBlock): Banner.InfoBlock {
    return Banner.InfoBlock.newBuilder()
        .setInfo(toProtoText(content.info))
        .setInfoBackgroundColor(content.infoBackgroundColor)
        .setInfoIconColor(content.infoIconColor)
        .build()
}

/**
 * Merchant image links keep their list order. The optional count text is handled apart from the
 * required fields.
 */
private fun toProtoMerchants(content: AnnouncementContent.Merchants): Banner.Merchants {
    return Banner.Merchants.newBuilder()
        .setMerchantName(toProtoText(content.merchantName))
        .addAllMerchantImageLinks(content.merchantImageLinks)
        .apply {
            // Generated protobuf setters reject null. Leaving the field unset also lets
            // fromProtoMerchants see it as absent through hasOverMerchantCount.
            if (content.overMerchantCount != null) setOverMerchantCount(toProtoText(content.overMerchantCount))
        }
        .build()
}

private fun toProtoPromocode(content: AnnouncementContent.Promocode): Banner.PromoCode {
    return Banner.PromoCode.newBuilder()
        .setText(content.text)
        .setTextColor(content.textColor)
        .setIconColor(content.iconColor)
        .setBorderColor(content.borderColor)
        .apply {
            // Because the message offers hasValidAfterShownSec, an unset field reads back as null
            // rather than 0. So null and 0 survive a round trip as different values.
            if (content.validAfterShownSec != null) setValidAfterShownSec(content.validAfterShownSec)
        }
        .build()
}

private fun toProtoPoint(content: AnnouncementContent.Background.Gradient.Coordinate): Banner.Point {
    return Banner.Point.newBuilder()
        .setX(content.x)
        .setY(content.y)
        .build()
}

private fun toProtoGradientStep(content: AnnouncementContent.Background.Gradient.Step): Banner.GradientStop {
    return Banner.GradientStop.newBuilder()
        .setColor(content.color)
        .setStop(content.stop)
        .build()
}

/**
 * The from and to points are always written. Steps keep their list order, so stop positions stay
 * in the order the model gives them.
 */
private fun toProtoGradient(content: AnnouncementContent.Background.Gradient): Banner.Gradient {
    return Banner.Gradient.newBuilder()
        .setFrom(toProtoPoint(content.from))
        .setTo(toProtoPoint(content.to))
        .addAllSteps(content.steps.map { toProtoGradientStep(it) })
        .build()
}

/**
 * The link is set only when present. fromProtoActionButton uses hasLink to restore null.
 */
private fun toProtoActionButton(content: AnnouncementContent.ActionButton): Banner.ActionButton {
    return Banner.ActionButton.newBuilder()
        .setButtonText(toProtoText(content.buttonText))
        .setButtonBackgroundColor(content.buttonBackgroundColor)
        .apply { if (content.link != null) setLink(content.link) }
        .build()
}

/**
 * Builds one Banner from the content, writing each optional section only when it is non-null.
 * fromProtoContent is its inverse and rebuilds the same nulls from the message's presence checks.
 */
fun AnnouncementContent.toProtoContent(): Banner {
    return Banner.newBuilder()
        .also { builder ->
            if (image != null) builder.setImage(toProtoImage(image))
            // Keys are kept and each image is converted. An empty non-null map writes no entries,
            // so fromProtoContent reads it back as null, not as an empty map.
            if (images != null) builder.putAllImages(images.mapValues { toProtoImage(it.value) })
            if (merchants != null) builder.setMerchants(toProtoMerchants(merchants))
            if (title != null) builder.setTitle(toProtoText(title))
            if (countdown != null) builder.setCountdown(toProtoCountdown(countdown))
            if (description != null) builder.setDescription(toProtoDescription(description))
            if (infoBlock != null) builder.setInfoBlock(toProtoInfoBlock(infoBlock))
            if (promocode != null) builder.setPromocode(toProtoPromocode(promocode))
            // Action buttons are always added in list order. An empty list adds nothing and reads
            // back as an empty list.
            builder.addAllActionButtons(actionButtons.map { toProtoActionButton(it) })
            // A gradient fills the gradient arm of the background oneof, and a plain colour fills
            // the color arm. A null background leaves the oneof unset, which fromProtoBackground
            // maps back to null.
            when (background) {
                is AnnouncementContent.Background.Gradient -> builder.setGradient(toProtoGradient(background))
                is AnnouncementContent.Background.JustColor -> builder.setColor(background.color)
                null -> {}
            }
        }
        .build()
}


/**
 * The version is copied as-is, and rules keep their order, each converted by toProtoRule.
 */
private fun AnnouncementRules.toProtoRuleSet(): ProtoRuleSet {
    return ProtoRuleSet.newBuilder()
        .setVersion(version)
        .addAllRules(rules.map { it.toProtoRule() })
        .build()
}

private fun LimitCapsModel.toProtoLimitCaps(): ProtoLimitCaps {
    return ProtoLimitCaps.newBuilder()
        .setMaxShown(maxShown)
        .setCount(count)
        .setPeriodSec(periodSec)
        .build()
}

/**
 * Unlike the content sections, content and limit caps are always written, because the rule reads
 * them without null checks. The priority and both delays are copied unchanged.
 */
private fun AnnouncementRule.toProtoRule(): ProtoRule {
    return ProtoRule.newBuilder()
        .setId(id)
        .setPriority(priority)
        .addAllTriggers(triggers.map { it.toProtoTrigger() })
        .setDelayMs(delayMs)
        .setDelayAfterSameAnnouncementShownSec(delayAfterSameAnnouncementShownSec)
        .setContent(content.toProtoContent())
        .setLimitCaps(limitCaps.toProtoLimitCaps())
        .build()
}

private fun AnnouncementTrigger.ButtonTappedTrigger.toProtoButtonTrigger(): Action.Button {
    return Action.Button.newBuilder()
        .setKey(key)
        .build()
}

private fun AnnouncementTrigger.ScreenInfo.toProtoScreenTrigger(): Action.Screen {
    return Action.Screen.newBuilder()
        .setKey(key)
        .addAllParameters(parameters)
        .build()
}

/**
 * A NoTrigger becomes the now arm of Action, holding its screens converted one by one with the
 * same mapping as a single screen trigger.
 */
private fun AnnouncementTrigger.NoTrigger.toProtoNowTrigger(): Action.Screens {
    return Action.Screens.newBuilder()
        .addAllScreens(screens.map { it.toProtoScreenTrigger() })
        .build()
}

/**
 * Inside apply, this is the builder, so the trigger must be named as this@toProtoTrigger. Each of
 * the three kinds sets a different oneof arm, and only one arm can hold a value at a time.
 */
private fun AnnouncementTrigger.toProtoTrigger(): Action {
    return Action.newBuilder()
        .apply {
            when (this@toProtoTrigger) {
                is AnnouncementTrigger.ButtonTappedTrigger -> setButton(this@toProtoTrigger.toProtoButtonTrigger())
                is AnnouncementTrigger.ScreenInfo -> setScreen(this@toProtoTrigger.toProtoScreenTrigger())
                is AnnouncementTrigger.NoTrigger -> setNow(this@toProtoTrigger.toProtoNowTrigger())
            }
        }
        .build()
}

/**
 * Public entry point for writing: converts the whole rule set, including every nested rule,
 * trigger and content.
 */
fun AnnouncementRules.toProto(): ProtoRuleSet {
    return toProtoRuleSet()
}


/**
 * Reverse of toProtoRuleSet. Rules keep the order of rulesList.
 */
private fun ProtoRuleSet.fromProtoRuleSet(): AnnouncementRules {
    return AnnouncementRules(
        version = version,
        rules = rulesList.map { it.fromProtoRule() }
    )
}

private fun Banner.Countdown.fromProtoCountdown(): AnnouncementContent.Countdown {
    return AnnouncementContent.Countdown(
        startDate = startDate,
        endDate = endDate
    )
}

private fun Banner.Description.fromProtoDescription(): AnnouncementContent.Description {
    return AnnouncementContent.Description(
        text = text.fromProtoText(),
        isCentered = isCentered
    )
}

private fun Banner.Text.fromProtoText(): AnnouncementText {
    return AnnouncementText(
        text = textMap,
        textColor = textColor
    )
}

private fun Banner.Image.fromProtoImage(): AnnouncementContent.Image {
    return AnnouncementContent.Image(
        imageUrl = imageUrl,
        aspectRatio = aspectRatio
    )
}

private fun Banner.InfoBlock.fromProtoInfoBlock(): AnnouncementContent.InfoBlock {
    return AnnouncementContent.InfoBlock(
        info = info.fromProtoText(),
        infoBackgroundColor = infoBackgroundColor,
        infoIconColor = infoIconColor
    )
}

private fun Banner.Merchants.fromProtoMerchants(): AnnouncementContent.Merchants {
    // An unset overMerchantCount gives null rather than a default empty text. toList gives the
    // model its own Kotlin list.
    return AnnouncementContent.Merchants(
        merchantName = merchantName.fromProtoText(),
        merchantImageLinks = merchantImageLinksList.toList(),
        overMerchantCount = if (hasOverMerchantCount()) overMerchantCount.fromProtoText() else null
    )
}

private fun Banner.PromoCode.fromProtoPromocode(): AnnouncementContent.Promocode {
    return AnnouncementContent.Promocode(
        text = text,
        textColor = textColor,
        iconColor = iconColor,
        borderColor = borderColor,
        validAfterShownSec = if (hasValidAfterShownSec()) validAfterShownSec else null
    )
}

private fun Banner.Point.fromProtoPoint(): AnnouncementContent.Background.Gradient.Coordinate {
    return AnnouncementContent.Background.Gradient.Coordinate(x = x, y = y)
}

private fun Banner.GradientStop.fromProtoGradientStep(): AnnouncementContent.Background.Gradient.Step {
    return AnnouncementContent.Background.Gradient.Step(
        stop = stop,
        color = color
    )
}

private fun Banner.ActionButton.fromProtoActionButton(): AnnouncementContent.ActionButton {
    return AnnouncementContent.ActionButton(
        buttonText = buttonText.fromProtoText(),
        buttonBackgroundColor = buttonBackgroundColor,
        link = if (hasLink()) link else null
    )
}

/**
 * Reverse of toProtoContent. A Banner with nothing set gives all-null sections, an empty button
 * list and a null background.
 */
fun Banner.fromProtoContent(): AnnouncementContent {
    return AnnouncementContent(
        image = if (hasImage()) image.fromProtoImage() else null,
        images = if (imagesMap.isNotEmpty()) imagesMap.mapValues { it.value.fromProtoImage() } else null,
        merchants = if (hasMerchants()) merchants.fromProtoMerchants() else null,
        title = if (hasTitle()) title.fromProtoText() else null,
        countdown = if (hasCountdown()) countdown.fromProtoCountdown() else null,
        description = if (hasDescription()) description.fromProtoDescription() else null,
        infoBlock = if (hasInfoBlock()) infoBlock.fromProtoInfoBlock() else null,
        promocode = if (hasPromocode()) promocode.fromProtoPromocode() else null,
        actionButtons = actionButtonsList.map { it.fromProtoActionButton() },
        background = fromProtoBackground()
    )
}

private fun Banner.fromProtoBackground(): AnnouncementContent.Background? {
    // Each of the three background cases has its own arm. BACKGROUND_NOT_SET yields null, which
    // matches a null background written by toProtoContent.
    return when (backgroundCase!!) {
        Banner.BackgroundCase.GRADIENT -> {
            AnnouncementContent.Background.Gradient(
                from = gradient.from.fromProtoPoint(),
                to = gradient.to.fromProtoPoint(),
                steps = gradient.stepsList.map { it.fromProtoGradientStep() }
            )
        }

        Banner.BackgroundCase.COLOR -> AnnouncementContent.Background.JustColor(color)
        Banner.BackgroundCase.BACKGROUND_NOT_SET -> null
    }
}

private fun ProtoLimitCaps.fromProtoLimitCaps(): LimitCapsModel {
    return LimitCapsModel(
        periodSec = periodSec,
        maxShown = maxShown,
        count = count
    )
}

/**
 * Unset content or limit caps read as protobuf default instances. A rule without content therefore
 * gets an AnnouncementContent with every section null, not null itself.
 */
private fun ProtoRule.fromProtoRule(): AnnouncementRule {
    return AnnouncementRule(
        id = id,
        priority = priority,
        triggers = triggersList.map { it.fromProtoTrigger() },
        delayMs = delayMs,
        delayAfterSameAnnouncementShownSec = delayAfterSameAnnouncementShownSec,
        content = content.fromProtoContent(),
        limitCaps = limitCaps.fromProtoLimitCaps()
    )
}

private fun Action.Button.fromProtoButtonTrigger(): AnnouncementTrigger.ButtonTappedTrigger {
    return AnnouncementTrigger.ButtonTappedTrigger(key)
}

private fun Action.Screen.fromProtoScreenTrigger(): AnnouncementTrigger.ScreenInfo {
    return AnnouncementTrigger.ScreenInfo(
        key = key,
        parameters = parametersList.toList()
    )

}

private fun Action.Screens.fromProtoNowTrigger(): AnnouncementTrigger.NoTrigger {
    return AnnouncementTrigger.NoTrigger(
        screens = screensList.map { it.fromProtoScreenTrigger() }
    )
}

/**
 * An Action with no arm set, or with a case this mapper lacks, throws IllegalStateException
 * through error. That stops the whole fromProto call.
 */
private fun Action.fromProtoTrigger(): AnnouncementTrigger {
    return when (typeCase) {
        Action.TypeCase.BUTTON -> button.fromProtoButtonTrigger()
        Action.TypeCase.SCREEN -> screen.fromProtoScreenTrigger()
        Action.TypeCase.NOW -> now.fromProtoNowTrigger()
        else -> error("Unexpected typeCase: $typeCase")
    }
}

/**
 * Public entry point for reading: rebuilds the full rule set from the message.
 */
fun ProtoRuleSet.fromProto(): AnnouncementRules {
    return fromProtoRuleSet()
}
