/*
 * Applies notification channel migrations in sequence, where each step's list position fixes the
 * version it migrates from. For each step it logs, runs the step against the channel manager, then
 * passes the step's height to the callback so the caller can record progress.
 */
package app.notification.migration

import logging.Logger
import tags.NotificationChannels

class NotificationMigrator(
    private val notificationManagerWrapper: NotificationChannels,
    private val migrationList: List<SizedRenderer>
) {

    // Runs every migration from the given version up to the last one, in order.
    fun migrateToVersion(
        appVersionForMigration: Int,
        onMigratedToVersion: (Int) -> Unit
    ) {
        // With two migrations, a start of 2 runs only index 1 and a start of 3 runs nothing. The
        // start must be at least 1, since the index is the version minus one.
        if (appVersionForMigration <= migrationList.size) {
            for (versionForMigration in appVersionForMigration..migrationList.size) {
                val migration = migrationList[versionForMigration - 1]
                Logger.log("Migrate system notifications from version: ${migration.width} to ${migration.height}")
                migration.render(notificationManagerWrapper)
                onMigratedToVersion(migration.height)
            }
        }
    }
}
