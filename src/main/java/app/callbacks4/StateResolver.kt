/*
 * Maps a field's required flag and value to an InputState. A null value gives MissingRequired or
 * MissingOptional by the flag, an empty or whitespace-only value gives BlankValue, and for example
 * resolve(true, "a") gives FilledValue("a").
 */
package app.callbacks4

import app.analytics2.AnalyticsManager

abstract class StateResolver {
    companion object {
        @JvmStatic
        fun resolve(required: Boolean, value: String?): AnalyticsManager.InputState = when {
            required && value == null -> AnalyticsManager.InputState.MissingRequired
            !required && value == null -> AnalyticsManager.InputState.MissingOptional
            value?.isBlank() == true -> AnalyticsManager.InputState.BlankValue
            else -> AnalyticsManager.InputState.FilledValue(value!!)
        }
    }
}
