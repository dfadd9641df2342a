/*
 * The user's chosen score together with the reasons selected for it.
 */
package app.rating.state

data class ScoreSelectedData(
    val score: Int,
    val selectedReasons: List<SelectedReasonState>
)
