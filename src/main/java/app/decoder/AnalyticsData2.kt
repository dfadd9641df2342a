package app.decoder

/**
 * Analytics of a catalog action, read from the query of the action URL (targetKind, targetSubKind,
 * targetId, blockId; see C3ActionAdapter). Any of them may be absent.
 */
data class AnalyticsData2(
    val actionKind: String?,
    val actionSubKind: String?,
    val targetId: String?,
    val blockId: String?,
)
