/*
 * Pairs a widget name with its LanveViaState as one immutable value.
 */
package app.mvp

import app.compose.LanveViaState

data class CustomProductWidgetState(
    val name: String,
    val lanveViaState: LanveViaState
)
