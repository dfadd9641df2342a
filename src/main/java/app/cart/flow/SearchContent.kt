/*
 * Search results area: nothing yet, a result wrapping its view state, or closed.
 */
package app.cart.flow

import app.actions2.DalneVoViewState

sealed interface SearchContent {

    object Empty : SearchContent

    data class Result(val c3State: DalneVoViewState) : SearchContent

    object Closed : SearchContent
}
