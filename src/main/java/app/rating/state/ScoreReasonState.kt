/*
 * One selectable reason for a score, with its check state and optional typed text.
 */
package app.rating.state

data class ScoreReasonState(
    val id: String,
    val name: String,
    val isUserInputAvailable: Boolean,
    val isChecked: Boolean = false,
    val userInput: String? = null
)
