/*
 * Wraps an id string in an inline value class, typed apart from String.
 */
package app.media4

@JvmInline
value class MediaId(
    val id: String
)
