/*
 * Pairs the save mode chosen for images with the one chosen for videos.
 */
package app.autosave

data class AutoSaveSettings(
        val imageSetting: SaveMode,
        val videoSetting: SaveMode
)
