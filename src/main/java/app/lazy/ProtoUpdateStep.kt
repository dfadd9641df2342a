/*
 * Migrates a stored DisplayConfig: needsUpdate is true when the version is absent or below
 * VERSION, and update then resets the display type to PageSizes.defaultSize() and stamps VERSION.
 */
package app.lazy

import app.banner.DisplayConfig
import javax.inject.Inject
import sizes.PageSizes

class ProtoUpdateStep @Inject constructor() : RecentAreasDataStore<DisplayConfig> {

    override suspend fun update(data: DisplayConfig): DisplayConfig {
        return data.toBuilder()
            .setDisplayType(PageSizes.defaultSize())
            .setVersion(VERSION)
            .build()
    }

    override suspend fun needsUpdate(data: DisplayConfig): Boolean {
        return !data.hasVersion() || data.version < VERSION
    }

    override suspend fun complete() {
        // add code here if desired
    }

    companion object {
        internal const val VERSION = 1
    }
}
