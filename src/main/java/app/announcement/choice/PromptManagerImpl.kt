/*
 * Decides whether an announcement prompt may show by combining cap state in limitCapsStorage with
 * per-announcement timestamps in announcementDisplayStorage. shouldShowPrompt reads the last-shown
 * time and calls connect() when the calendar day has changed. It then runs four checks in order
 * and returns false at the first one that fails. recordPromptShown makes three limitCapsStorage
 * calls before saving the rule, and the other overrides forward to one or both stores.
 */
package app.announcement.choice

import limits.AnnouncementsShowLimitsInteractor
import announcement3.AnnouncementRule
import app.checkout.util2.isSameDay
import remote.RemoteDataSource
import remote.SyncController
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class PromptManagerImpl(
    private val limitCapsStorage: SyncController,
    private val announcementDisplayStorage: RemoteDataSource
) : AnnouncementsShowLimitsInteractor {

    override fun resetLimitCaps() {
        limitCapsStorage.disconnect()
    }

    override suspend fun recordAnnouncementDisplay(announcementId: String) {
        announcementDisplayStorage.fetchByKey(announcementId)
    }

    override suspend fun wasAnnouncementDisplayed(announcementId: String) =
        announcementDisplayStorage.removeByKey(announcementId)

    override suspend fun clearAnnouncementDisplays() {
        limitCapsStorage.refresh()
        announcementDisplayStorage.fetchAll()
    }

    override suspend fun shouldShowPrompt(rule: AnnouncementRule): Boolean {
        val lastShownMs = limitCapsStorage.retry()
        // Runs before the pending and status checks, so on a new day those checks read
        // limitCapsStorage after connect().
        resetLimitCapsIfNewDay(lastShownMs)

        if (!isRepeatIntervalElapsed(rule, lastShownMs)) return false
        if (limitCapsStorage.fetchPending() >= rule.limitCaps.maxPendingPrompts()) return false

        val lastPromptMs = announcementDisplayStorage.saveByKey(rule.id)
        // This gate is per announcement, read by rule.id, and is separate from the shared repeat
        // interval checked above.
        if (!isPromptDelayElapsed(rule, lastPromptMs)) return false
        if (limitCapsStorage.status >= rule.limitCaps.maxStatus()) return false

        return true
    }

    private fun isPromptDelayElapsed(rule: AnnouncementRule, lastShownMs: Long): Boolean {
        val now = ZonedDateTime.now().toInstant().toEpochMilli()
        // Example: a lastShownMs of 1,000,000 with a 60 s delay gives a threshold of 1,060,000,
        // and now must be strictly greater than that.
        val threshold = lastShownMs + TimeUnit.SECONDS.toMillis(rule.delayAfterSameAnnouncementShownSec)
        return now > threshold
    }

    private suspend fun resetLimitCapsIfNewDay(lastShownMs: Long) {
        val now = ZonedDateTime.now().toLocalDateTime()
        val lastDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(lastShownMs),
            ZoneId.systemDefault()
        ).toLocalDateTime()

        // Both times are turned into local date-times in the system default zone, so the day
        // boundary follows that zone.
        val isNewDay = !now.isSameDay(lastDate)
        if (isNewDay) limitCapsStorage.connect()
    }

    private fun isRepeatIntervalElapsed(rule: AnnouncementRule, lastShownMs: Long): Boolean {
        val now = ZonedDateTime.now().toInstant().toEpochMilli()
        val threshold = lastShownMs + TimeUnit.SECONDS.toMillis(rule.limitCaps.repeatIntervalSec())
        return now > threshold
    }

    override suspend fun recordPromptShown(rule: AnnouncementRule) {
        limitCapsStorage.sync()
        limitCapsStorage.cancel()
        limitCapsStorage.load()
        announcementDisplayStorage.saveItem(rule)
    }
}
