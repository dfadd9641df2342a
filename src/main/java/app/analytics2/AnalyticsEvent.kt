/*
 * Holds a named analytics event with an optional key, parameter maps and revenue.
 */
package app.analytics2

data class AnalyticsEvent(
    val name: String,
    val key: String?,
    val partnerParameters: Map<String, String> = emptyMap(),
    val callbackParameters: Map<String, String> = emptyMap(),
    val revenue: AnalyticsRevenue? = null,
)
