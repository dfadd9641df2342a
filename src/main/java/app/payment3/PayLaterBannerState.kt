/*
 * Holds the title, subtitle and label texts for a pay-later banner.
 */
package app.payment3

data class PayLaterBannerState(
    val title: String,
    val subtitle: String,
    val labels: List<String>,
)
