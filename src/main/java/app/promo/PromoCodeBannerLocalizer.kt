package app.promo

import app.checkout.util2.millisUntilEpochSecond
import app.customizable.BlockWrapper
import com.ixbevex.coreui.ui.UiLocalizator
import java.time.Duration

/**
 * Fills in the localized timer text of a promo code banner.
 * Returns null when the banner's timer has already run out.
 */
fun BlockWrapper.localizeTimer(uiLocalizator: UiLocalizator): BlockWrapper? {
    // Banners without a timer, and all other blocks, pass through unchanged.
    if (this is PromoCodeBannerViewState && timer != null) {
        // timerEnd is read as epoch seconds, while remaining is in milliseconds.
        val remaining = millisUntilEpochSecond(timer.timerEnd)
        return if (remaining > 0L) {
            copy(
                timer = timer.copy(
                    timerText = uiLocalizator.formatDuration(Duration.ofMillis(remaining))
                )
            )
        } else {
            // Null tells callers to drop an expired banner rather than show zero time.
            null
        }
    }
    return this
}
