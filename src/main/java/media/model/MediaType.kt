/*
 * Media kinds stored as ordinals (IMAGE is 0, VIDEO is 1), so reordering them changes stored
 * values.
 */
package media.model

enum class MediaType {
    IMAGE,
    VIDEO;

    fun toInt() = ordinal

    companion object {
        fun fromOrdinal(ordinal: Int) = MediaType.values()[ordinal]
    }
}
