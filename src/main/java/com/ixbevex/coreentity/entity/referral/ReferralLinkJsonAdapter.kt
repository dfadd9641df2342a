/*
 * Converts ReferralLink values to and from JSON objects that have four string properties: id,
 * ownerId, ownerWelleLor and shortLink. Both directions share one String adapter taken from the
 * Moshi instance at construction. fromJson keeps each property in a local as names arrive in any
 * order, then builds the link once the object closes. toJson hands off to writeLink, which writes
 * the four names in a fixed order. A null value, an absent property or a null link given to toJson
 * each end in an exception instead of a default.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralLink>() {

    /**
     * A name's position in this list is the index selectName returns, so branches 0 to 3 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
                                                                    "ownerId",
                                                                    "ownerWelleLor",
                                                                    "shortLink")

    /**
     * One String adapter, looked up once, is reused for all four properties, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                                                                   emptySet(),
                                                                   "id")

    override fun toJson(writer: JsonWriter, value: ReferralLink?) {
        writeLink(writer, value)
    }

    override fun fromJson(reader: JsonReader): ReferralLink? {
        var id: String? = null
        var ownerId: String? = null
        var ownerWelleLor: String? = null
        var shortLink: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // An unknown name gives -1 and is skipped with its value, so {"id":"a","extra":1,...}
            // reads as if extra were absent; a repeated known name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    ownerId = stringAdapter.fromJson(reader)
                    if (ownerId == null) throw Util.unexpectedNull("ownerId", "ownerId", reader)
                }
                2 -> {
                    ownerWelleLor = stringAdapter.fromJson(reader)
                    if (ownerWelleLor == null) throw Util.unexpectedNull("ownerWelleLor", "ownerWelleLor", reader)
                }
                3 -> {
                    shortLink = stringAdapter.fromJson(reader)
                    if (shortLink == null) throw Util.unexpectedNull("shortLink", "shortLink", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A property that never appeared is still null here and raises a missing-property error
        // instead of taking a default.
        return ReferralLink(id = id ?: throw Util.missingProperty("id", "id", reader),
                                  ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
                                  ownerWelleLor = ownerWelleLor ?: throw Util.missingProperty("ownerWelleLor", "ownerWelleLor", reader),
                                  shortLink = shortLink ?: throw Util.missingProperty("shortLink", "shortLink", reader))
    }

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for ReferralLink and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ReferralLink")
        append(')')
    }

    private fun writeLink(writer: JsonWriter, link: ReferralLink?) {
        if (link == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, link.id)

        writer.name("ownerId")
        stringAdapter.toJson(writer, link.ownerId)

        writer.name("ownerWelleLor")
        stringAdapter.toJson(writer, link.ownerWelleLor)

        writer.name("shortLink")
        stringAdapter.toJson(writer, link.shortLink)

        writer.endObject()
    }
}
