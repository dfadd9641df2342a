/*
 * Pairs one content tree with its display conditions: priority, triggers, delay, caps and repeat
 * spacing.
 */
package announcement3

import java.io.Serializable

data class AnnouncementRule(
    val id: String,
    val priority: Long,
    val triggers: List<String>,
    val delayMs: Long,
    val content: AnnouncementContent,
    val limitCaps: LimitCapsModel,
    val delayAfterSameAnnouncementShownSec: Long,
): Serializable
