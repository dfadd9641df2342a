/*
 * User choices on the precise-location bottom sheet, each labeled for analytics.
 */
package com.ixbevex.analytics.events

public enum class TurnOnPreciseLocationBottomSheetAction(internal val action: String) {
    ALLOW("Allow (Android only)"),
    GO_TO_SETTINGS("Go to settings"),
    CLOSE("Close")
}
