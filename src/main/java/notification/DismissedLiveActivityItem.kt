/*
 * Pairs a dismissed live activity's id with its content string.
 */
package notification

data class DismissedLiveActivityItem(
        val id: String,
        val content: String
)
