/*
 * Keeps announcements that have no start time or whose lifetime has not yet run out.
 */
package announcement

import app.announcement.AnnouncementFilter
import app.status.Announcement
import java.time.Instant

class AnnouncementTimeFilter : AnnouncementFilter {
  override fun matches(announcement: Announcement): Boolean {
    val startEpochSeconds = announcement.startEpochSeconds
    // The integer division truncates, so start 1000 with ttl 1999 ms expires after second 1001.
    return startEpochSeconds == null || startEpochSeconds + announcement.ttlMillis / 1000 > Instant.now().epochSecond
  }
}
