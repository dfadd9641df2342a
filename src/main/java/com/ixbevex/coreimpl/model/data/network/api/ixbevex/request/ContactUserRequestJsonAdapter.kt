/*
 * Reads and writes ContactUserRequest as a JSON object with the keys id, emails and phoneNumbers.
 * fromJson fills one local per key, skips unknown keys and rejects explicit nulls as they are
 * read. It then rejects absent keys in the order id, emails, phoneNumbers. toJson writes the three
 * keys in that same order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ContactUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactUserRequest>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options = JsonReader.Options.of("id", "emails", "phoneNumbers")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Shared by emails and phoneNumbers, which have the same List<String> type; "emails" only
     * names it in lookup errors.
     */
    private val stringListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ),
        emptySet(),
        "emails"
    )

    override fun fromJson(reader: JsonReader): ContactUserRequest? {
        reader.beginObject()
        var id: String? = null
        var emails: List<String>? = null
        var phoneNumbers: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    // A JSON null for emails fails at once, while an empty array is kept as an
                    // empty list.
                    emails = stringListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "emails", "emails", reader
                    )
                }

                2 -> {
                    phoneNumbers = stringListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "phoneNumbers", "phoneNumbers", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","emails":[]} the first two checks pass and the third throws
        // missingProperty for phoneNumbers.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (emails == null) {
            throw missingProperty("emails", "emails", reader)
        }
        if (phoneNumbers == null) {
            throw missingProperty("phoneNumbers", "phoneNumbers", reader)
        }
        return ContactUserRequest(id, emails, phoneNumbers)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ContactUserRequest?
    ) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("emails")
        stringListAdapter.toJson(writer, value_.emails)
        writer.name("phoneNumbers")
        stringListAdapter.toJson(writer, value_.phoneNumbers)
        writer.endObject()
    }

    /**
     * 40 is 21 for "GeneratedJsonAdapter(" plus 18 for "ContactUserRequest" plus 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ContactUserRequest")
        append(')')
    }
}
