/*
 * Pairs the app's visibility with its connection state in one immutable value.
 */
package app.state3

import app.meta.Visibility

internal data class AppVisibilityAndWsConnectionState(
    val appVisibilityState: Visibility,
    val connectionState: ConnectionState
)
