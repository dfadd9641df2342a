/*
 * A selected reason's id, display name and any text the user typed.
 */
package app.rating.state

data class SelectedReasonState(
    val id: String,
    val name: String,
    val userInput: String?
)
