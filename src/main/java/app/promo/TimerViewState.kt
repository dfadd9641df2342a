/*
 * Holds a timer's end, its displayed text and its styling; localizeTimer fills in the text from
 * the time remaining.
 */
package app.promo

import daltetia.text.TextViewState

data class TimerViewState(
    val timerEnd: Long,
    val timerText: String,
    val textAttributes: TextViewState
)
