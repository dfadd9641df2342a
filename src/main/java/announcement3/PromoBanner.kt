/*
 * Versioned, language-tagged announcement contents keyed by string; the map may be null.
 */
package announcement3

data class PromoBanner(
    val version: String,
    val language: String,
    val c3: String?,
    val bottomSheets: Map<String, AnnouncementContent>?,
)
