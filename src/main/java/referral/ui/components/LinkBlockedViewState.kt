/*
 * Pairs a message string with a line count as one immutable value.
 */
package referral.ui.components

data class LinkBlockedViewState(
    val message: String,
    val lines: Int
)
