/*
 * Runs the listed migrations in order against one NotificationManagerCompat and reports each
 * version reached.
 */
package com.ixbevex.coreui.notifications.system.migration

import androidx.core.app.NotificationManagerCompat

import timber.log.Timber

class MigrationHelper(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val migrationList: List<Migration>
) {

    /**
     * Versions are 1-based list positions, not fromVersion values. With currentVersion 1 and two
     * migrations, list[0] and then list[1] run, and onMigratedToVersion gets each one's toVersion.
     * A currentVersion past the list size runs nothing.
     */
    fun migrate(currentVersion: Int, onMigratedToVersion: (Int) -> Unit) {
        (currentVersion..migrationList.size).forEach { index ->
            migrationList[index - 1].let { migration ->
                Timber.d("Migrate system notifications from version: ${migration.fromVersion} to ${migration.toVersion}")
                migration.migrate(notificationManagerCompat)
                onMigratedToVersion(migration.toVersion)
            }
        }
    }


}
