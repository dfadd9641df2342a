/*
 * Reads and writes ContactRequest as a JSON object with one key, contacts, whose array goes to
 * Moshi's list adapter for ContactUserRequest. fromJson skips unknown keys and requires contacts
 * to be present and non-null. toJson writes just that key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ContactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactRequest?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * Each element is decoded by whatever adapter Moshi resolves for ContactUserRequest.
     */
    private val contactsAdapter: JsonAdapter<List<ContactUserRequest>> = moshi.adapter<List<ContactUserRequest>>(
        Types.newParameterizedType(
            List::class.java,
            ContactUserRequest::class.java
        ),
        emptySet(),
        "contacts"
    )

    override fun fromJson(reader: JsonReader): ContactRequest? {

        reader.beginObject()
        var contacts: List<ContactUserRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array fails here, while an empty array [] is accepted as an
                    // empty list.
                    contacts = contactsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "contacts", "contacts", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} reaches this check with contacts still null and fails as a missing property.
        if (contacts == null) {
            throw missingProperty("contacts", "contacts", reader)
        }
        return ContactRequest(contacts)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ContactRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("contacts")
        contactsAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }

    /**
     * 36 is 21 for "GeneratedJsonAdapter(" plus 14 for "ContactRequest" plus 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ContactRequest")
        append(')')
    }
}
