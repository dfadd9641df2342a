package com.ixbevex.mediaviewer.entity

/**
 * Supporting media types.
 *
 * IMAGE: Type for defining an image type.
 * VIDEO: Type for defining a video type.
 */
enum class MediaType {
    IMAGE, VIDEO;

    fun toInt(): Int {
        return this.ordinal
    }

    companion object {

        /**
         * Relies on declaration order, so reordering or inserting constants changes stored values;
         * an out-of-range value throws.
         */
        fun fromInt(intValue: Int): MediaType {
            return values()[intValue]
        }

    }

}
