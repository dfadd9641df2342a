/*
 * Decides whether an announcement may be shown: the time filter and every filter registered for a
 * conversation must all match it.
 */
package announcement

import app.announcement.AnnouncementFilter
import app.announcement.AnnouncementFilterRegistryApi
import app.status.Announcement

class AnnouncementFilterRegistry(filterByTime: AnnouncementTimeFilter) : AnnouncementFilterRegistryApi {

  private val filters = listOf(filterByTime)

  /**
   * Keyed by conversation id, so registering again for the same id replaces that conversation's
   * filter.
   */
  private val filtersByConversation = mutableMapOf<String, AnnouncementFilter>()

  override fun isAllowed(announcement: Announcement): Boolean =
    filters.all { it.matches(announcement) } && filtersByConversation.values.all {
      it.matches(announcement)
    }

  override fun register(conversationId: String, filter: AnnouncementFilter) {
    filtersByConversation[conversationId] = filter
  }

  override fun unregister(conversationId: String) {
    filtersByConversation.remove(conversationId)
  }
}
