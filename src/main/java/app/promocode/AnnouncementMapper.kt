package app.promocode

import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import announcement3.AnnouncementContent
import announcement3.AnnouncementText
import app.button.ButtonColorsScheme
import app.button.TextButtonViewState
import app.daltetia.infomessage.InfoMessageViewState
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.StyleIds
import app.ui.DateFormatter
import app.ui.StringResolver
import app.ui.progress2.ProgressArcViewState
import java.util.Locale
import java.util.concurrent.TimeUnit
import ui.image.ImageViewState
import announcements.AnnouncementsShowLimitsInteractor
import announcements.PromocodeCountdownInteractor
import ui.image.Background

/**
 * Builds the action sheet view state from a rule's announcement content, combining the current
 * language code, the countdown and show-limit interactors, and the date and plural string
 * formatters.
 */
class AnnouncementMapper(
    private val localeManager: LocaleManager,
    private val uiLocalizator: DateFormatter,
    private val resourceManager: StringResolver,
    private val promocodeCountdownInteractor: PromocodeCountdownInteractor,
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor
) {

    /**
     * Each part of the sheet is mapped separately from rule.content, and a part that is absent in
     * the content comes out as null in the view state.
     */
    suspend fun buildModel(state: ParamsActionSheetViewModelState): ParamsActionSheetViewState {
        val locale = localeManager.language.code
        val rule = state.rule
        val announcement = rule.content
        // A null end date from the interactor becomes 0. With a countdown start of 100, the
        // duration is then 0 − 100, so there is no progress arc, and the remaining time is
        // negative, so there is no timer text.
        val countdownEndDate = promocodeCountdownInteractor.remainingDays(
            rule.id,
            announcement.countdown?.endDate,
            announcement.promocode?.validAfterShownSec,
        ) ?: 0L  // Default fallback
        val shownDate = announcementsShowLimitsInteractor.shownDate(rule.id)
        // A per-locale image is preferred, and the single image is used when the map is missing or
        // has no entry for the locale.
        val sheet = announcement.images?.findImage(locale) ?: announcement.image
        val background = announcement.background?.mapCountdown()
        val image = sheet?.imageUrl?.let { ImageViewState.Url(Uri.parse(it), isRoundedLarge = true) }
        val ratio = sheet?.aspectRatio?.toFloat()

        // The last flag is true only when the promocode has a validity delay, which makes the
        // progress start at the shown time instead of the countdown start.
        val progress = announcement.countdown.calculateProgress(
            countdownEndDate,
            shownDate,
            announcement.promocode?.validAfterShownSec != null,
            state.timestampInSeconds
        )
        val remainingText = announcement.countdown.formatRemaining(countdownEndDate, state.timestampInSeconds)
        val media = announcement.merchants.mapMedia(locale)
        val heading = announcement.title?.mapLabel(locale)
        val supportingText = announcement.description?.let { it.label.mapLabel(locale).mapBody(it.isCentered) }
        val disclaimer = announcement.infoBlock.mapCta(locale)
        val price = announcement.promocode.mapPrice(state.isPromocodeCopied)
        val actions = announcement.actionButtons.buildItems(locale)

        return ParamsActionSheetViewState(
            image = image,
            aspectRatio = ratio,
            progressState = progress,
            timerStateText = remainingText,
            selectedMerchants = media,
            title = heading,
            description = supportingText,
            infoBlock = disclaimer,
            promocodeState = price,
            actionButton = actions,
            spinningWheelBackground = background,
        )
    }

    /**
     * Looks up the exact key first, then the upper-cased key, so both "en" and "EN" match. Returns
     * null if neither key is present.
     */
    private fun Map<String, AnnouncementContent.Image2>.findImage(locale: String) = get(locale) ?: get(locale.uppercase(Locale.ROOT))

    /**
     * orEmpty binds to the second lookup only, so the result is the exact match, else the
     * upper-cased match, else "".
     */
    private fun Map<String, String>.lookupText(locale: String) = get(locale) ?: get(locale.uppercase(Locale.ROOT)).orEmpty()

    private fun List<AnnouncementContent.ActionButton>.buildItems(locale: String) =
        map {
            // The border takes the background color, so the border is not visible against the
            // fill. An empty link is turned into null.
            ActionButtonState(
                buttonState = TextButtonViewState(text = it.buttonText.text.lookupText(locale)),
                buttonColorsScheme = ButtonColorsScheme(
                    background = Color(it.buttonBackgroundColor),
                    text = Color(it.buttonText.textColor),
                    borderColor = Color(it.buttonBackgroundColor),
                    iconColor = Color(it.buttonText.textColor),
                ),
                deeplink = it.link?.takeUnless { deeplink -> deeplink.isEmpty() },
            )
        }

    /**
     * Colors and stops are both built from the same steps list, so each color lines up with its
     * stop by index.
     */
    private fun AnnouncementContent.Background.mapCountdown() =
        when (this) {
            is AnnouncementContent.Background.JustColor -> Background.JustColor(Color(color))
            is AnnouncementContent.Background.Gradient -> Background.Gradient(
                start = Offset(from.x, from.y),
                end = Offset(to.x, to.y),
                colors = steps.map { Color(it.color) },
                stops = steps.map { it.stop },
            )
        }

    private fun AnnouncementContent.Merchants?.mapMedia(locale: String): SelectedMerchantsViewState? {
        if (this == null) return null

        return SelectedMerchantsViewState(
            merchants = merchantImageLinks.map { ImageViewState.Url(Uri.parse(it)) },
            additionalCount = overMerchantCount?.mapLabel(locale),
            title = merchantName.mapLabel(locale),
        )
    }

    private fun AnnouncementContent.Promocode?.mapPrice(isPromocodeCopied: Boolean) =
        if (this != null) {
            if (isPromocodeCopied) {
                // The copied state keeps only the text color and drops the code text.
                PromocodeState.Copied(textColor = Color(textColor))
            } else {
                PromocodeState.Default(
                    promocode = text,
                    textColor = Color(textColor),
                    iconColor = Color(iconColor),
                    borderColor = Color(borderColor),
                )
            }
        } else {
            null
        }

    private fun AnnouncementContent.InfoBlock?.mapCta(locale: String) = if (this != null) {
        InfoMessageViewState(
            title = info.text.lookupText(locale),
            textColor = Color(info.textColor),
            backgroundColor = Color(infoBackgroundColor),
            iconColor = Color(infoIconColor),
        )
    } else {
        null
    }

    /**
     * Returns the fraction of the countdown still left as an arc. For example, start 1000, end
     * 2000 and now 1250 give progress 0.25 and an arc of 0.75. Without a timestamp the progress
     * stays 0 and the arc is full.
     */
    private fun AnnouncementContent.Countdown?.calculateProgress(endDate: Long, lastWatchTime: Long, hasDelay: Boolean, timestampInSeconds: Long?): ProgressArcViewState? {
        if (this != null) {
            var progress = 0.0f
            if (timestampInSeconds != null) {
                val startDate = if (hasDelay) {
                    // The shown date is in milliseconds, while the end date and the timestamp are
                    // in seconds, so it is converted first.
                    TimeUnit.MILLISECONDS.toSeconds(lastWatchTime)
                } else {
                    this.startDate
                }
                val duration = endDate - startDate
                // An end before the start means no arc is shown.
                if (duration < 0) return null
                val timeLeft = timestampInSeconds - startDate

                // A time before the start counts as zero elapsed, so the arc stays full.
                progress = (if (timeLeft <= 0) 0L else timeLeft).toFloat() / duration.toFloat()
            }
            // Once the elapsed time reaches the duration the arc is hidden.
            return if (progress < 1.0f) {
                ProgressArcViewState(1 - progress)
            } else {
                null
            }
        }
        return null
    }

    private fun AnnouncementContent.Countdown?.formatRemaining(countdownEndDate: Long, timestampInSeconds: Long?) =
        if (this == null) {
            null
        } else {
            // The seconds left are measured from the timestamp, or from the countdown start when
            // there is no timestamp. Zero or a negative result gives no text.
            countdownEndDate
                .minus(timestampInSeconds ?: startDate)
                .takeIf { it > 0 }
                ?.let {
                    val days = (it / 86400).toInt()
                    // More than seven whole days uses the days plural, so 694800 s gives 8 days.
                    // Anything shorter goes to the formatter in milliseconds, so 3600 s becomes
                    // 3600000.
                    val string = if (days > 7) {
                        resourceManager.getQuantityString(StyleIds.days, days)
                    } else {
                        uiLocalizator.formatLongPlain(it * 1000)
                    }
                    TimerText(string)
                }
        }

    /**
     * Pairs the localized text, which may be "", with its own text color.
     */
    private fun AnnouncementText.mapLabel(locale: String) = TextState(
        text = text.lookupText(locale),
        color = Color(textColor),
    )

    private fun TextState.mapBody(isCentered: Boolean) = BodyState(this, isCentered)

    private companion object
}
