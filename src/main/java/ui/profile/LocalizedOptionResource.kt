/*
 * Title and URL for an option in one language.
 */
package ui.profile

internal data class LocalizedOptionResource(
    val title: String,
    val url: String,
)
