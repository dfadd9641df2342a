/*
 * The screen is either dismissed or shows list state with an optional title.
 */
package app.catalog.viewmodel

import app.actions2.DalneVoViewState

sealed interface BlockScreenState {
  object Dismissed : BlockScreenState

  data class Data(
    val state: DalneVoViewState,
    val title: String?
  ) : BlockScreenState
}
