/*
 * Holds body text state together with a Boolean flag named isCenter.
 */
package app.promocode

data class BodyState(
    val textState: TextState,
    val isCenter: Boolean
)
