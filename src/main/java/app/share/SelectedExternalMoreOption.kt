/*
 * Holds a chosen external option as a type string and a URL.
 */
package app.share

data class SelectedExternalMoreOption(
    val type: String,
    val url: String,
)
