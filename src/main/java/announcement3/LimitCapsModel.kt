package announcement3

import java.io.Serializable

/**
 * How often an announcement may be shown: per day, per session, and the pause after the previous
 * announcement (as the stored rule, ProtoLimitCaps, keeps them).
 */
data class LimitCapsModel(
    val userViewPerDay: Long,
    val userViewPerSession: Long,
    val delayAfterPreviousAnnouncementSec: Long,
) : Serializable
