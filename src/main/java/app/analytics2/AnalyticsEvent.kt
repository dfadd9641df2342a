package app.analytics2

/**
 * A null key is allowed; the parameter maps default to empty.
 */
internal data class AnalyticsEvent(
    val name: String,
    val key: String?,
    val partnerParameters: Map<String, Any> = emptyMap(),
    val callbackParameters: Map<String, Any> = emptyMap(),
    val revenue: AnalyticsRevenue? = null,
)
