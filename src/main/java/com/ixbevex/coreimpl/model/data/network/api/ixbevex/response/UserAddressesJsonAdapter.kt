/*
 * Converts UserAddresses to and from a JSON object with two optional strings and two required
 * lists. One string adapter serves both string keys, and two list adapters built with
 * Types.newParameterizedType handle the favorites and histories fields; all three are resolved
 * from the Moshi instance once, at construction. fromJson collects the four keys into nullable
 * locals, skips unknown keys, then builds the object. writeUserAddresses, called from toJson,
 * writes the four keys in the same order as the options.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Keeps the key swap of UserAddresses: JSON "welleLorName" maps to welleLorId and
 * "welleLorTitle" to welleLorName, both ways.
 */
class UserAddressesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAddresses>() {

    /**
     * This order sets the indices used by fromJson: 0 "welleLorName", 1 "welleLorTitle", 2
     * "favorites", 3 "histories".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("welleLorName", "welleLorTitle", "favorites", "histories")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLorId")

    /**
     * The element type must be given explicitly because List::class.java alone carries no type
     * argument; the adapter for UserFavoriteAddress elements is looked up through the same Moshi
     * instance.
     */
    private val favoritesAdapter: JsonAdapter<List<UserFavoriteAddress>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserFavoriteAddress::class.java),
            emptySet(),
            "favorites"
        )

    private val historiesAdapter: JsonAdapter<List<UserHistoryAddress>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserHistoryAddress::class.java),
            emptySet(),
            "histories"
        )

    override fun fromJson(reader: JsonReader): UserAddresses {
        // These locals are named after JSON keys, not properties, so welleLorName here ends
        // up in welleLorId.
        var welleLorName: String? = null
        var welleLorTitle: String? = null
        var favorites: List<UserFavoriteAddress>? = null
        var histories: List<UserHistoryAddress>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both string keys may be null or absent and pass through without checks, unlike
                // the two lists.
                0 -> welleLorName = stringAdapter.fromJson(reader)
                1 -> welleLorTitle = stringAdapter.fromJson(reader)
                // A JSON null list throws at once, and a missing one fails after the loop; an
                // empty array is accepted and gives an empty list.
                2 -> favorites = favoritesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favorites", "favorites", reader)
                3 -> histories = historiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("histories", "histories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserAddresses(
            welleLorId = welleLorName,
            welleLorName = welleLorTitle,
            favorites = favorites ?: throw Util.missingProperty("favorites", "favorites", reader),
            histories = histories ?: throw Util.missingProperty("histories", "histories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAddresses?) {
        writeUserAddresses(writer, value)
    }

    fun writeUserAddresses(writer: JsonWriter, value: UserAddresses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLorName")
        stringAdapter.toJson(writer, value.welleLorId)
        writer.name("welleLorTitle")
        stringAdapter.toJson(writer, value.welleLorName)
        writer.name("favorites")
        favoritesAdapter.toJson(writer, value.favorites)
        writer.name("histories")
        historiesAdapter.toJson(writer, value.histories)
        writer.endObject()
    }

    /**
     * Capacity 35 equals 21 prefix characters, 13 for UserAddresses and one for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserAddresses").append(')')
    }
}
