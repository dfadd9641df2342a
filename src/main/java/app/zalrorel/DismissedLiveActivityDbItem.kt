package app.zalrorel

/**
 * The lastUpdated field holds a Long timestamp for the dismissed content.
 */
data class DismissedLiveActivityDbItem(
    val id: String,
    val content: String,
    val lastUpdated: Long,
)
