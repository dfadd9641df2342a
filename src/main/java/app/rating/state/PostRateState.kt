/*
 * Title and optional subtitle of the post-rate section in the Rating state.
 */
package app.rating.state

data class PostRateState(
    val title: String,
    val subtitle: String?,
)
