/*
 * Converts a ContactUserResponse to and from a JSON object with the keys userId, email and
 * phoneNumber, where userId maps to the id property. fromJson walks the object once and matches
 * each key against the options table. It builds the result only after the object closes, so the
 * required id check runs after every key has been seen. toJson writes the three keys in a fixed
 * order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContactUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactUserResponse>() {
    /**
     * The order sets the indexes selectName returns: 0 for userId, 1 for email, 2 for phoneNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "email",
        "phoneNumber"
    )

    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * A null userId value fails at once through unexpectedNull. A missing userId fails only after
     * endObject. email and phoneNumber stay null when they are absent or null. A repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ContactUserResponse {
        var userId: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Dropping the name and then the whole value, nested objects or arrays
                    // included, leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = this.userIdAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                        "userId", reader)
                1 -> email = this.nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContactUserResponse(
                id = userId ?: throw missingProperty("id", "userId", reader),
                email = email,
                phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        this.userIdAdapter.toJson(writer, value.id)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for the
     * closing paren.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContactUserResponse")
        append(')')
    }
}
