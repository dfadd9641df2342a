/*
 * Wraps the string that TimerText shows as given beneath its timer icon.
 */
package app.promocode

@JvmInline
internal value class TimerTextViewState(val timerText: String)
