/*
 * Screen state: Idle while loading, then Data with everything the sheet renders.
 */
package app.more.navigation

import app.annotated.AnnotatedClickableModel

sealed class PayLaterState {
    data class Data(
        val icons: List<Int>,
        val contents: List<Content>,
        val buttons: List<PayLaterBanner>,
        val annotatedClickableModel: AnnotatedClickableModel?,
    ) : PayLaterState()

    /**
     * Initial state, held until loadSettings publishes Data.
     */
    data object Idle : PayLaterState()
}
