/*
 * Builds a TimerViewState from a Timer2, formatting the chosen duration with the localizer.
 */
package app.mapper2

import app.promo.TimerViewState
import app.ui.promo.Timer2
import com.ixbevex.coreui.ui.UiLocalizator
import app.mapper.mapTextState
import app.time.millisUntilEpochSecond

fun Timer2.map(
    uiLocalizator: UiLocalizator,
    durationMs: Long?,
): TimerViewState {
    // The explicit durationMs wins, then timerEnd, then 0; for example, a null durationMs and a
    // timerEnd of 5000 give 5000.
    val duration = durationMs ?: timerEnd ?: 0L
    return TimerViewState(
        duration = duration,
        text = uiLocalizator.formatDuration(millisUntilEpochSecond(duration)),
        textAttributes = mapTextState(textAttributes),
    )
}
