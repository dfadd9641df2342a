/*
 * Title and optional subtitle of the thank-you message.
 */
package app.rating.state

data class ThankYouState(
    val title: String,
    val subtitle: String?
)
