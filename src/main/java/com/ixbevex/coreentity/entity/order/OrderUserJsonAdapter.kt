/*
 * Reads and writes OrderUser as a JSON object through Moshi. fromJson collects each known key into
 * a local nullable variable, in whatever order the keys appear, and builds the object only after
 * endObject. String values go through two adapters taken from the Moshi instance at construction:
 * a nullable one for avatar and a non-null one for id, name and phoneNumber. toJson writes all
 * four keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderUser>() {
    /**
     * The index order here (avatar 0, id 1, name 2, phoneNumber 3) must match the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "name",
        "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * Capacity 31 is the exact output length: 21 prefix characters, 9 for OrderUser and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("OrderUser").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderUser {
        var avatar: String? = null
        var id: String? = null
        var name: String? = null
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avatar = nullableStringAdapter.fromJson(reader)
                // A key that is present with a JSON null fails here with unexpectedNull, which is
                // a separate error from an absent key.
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                3 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("phoneNumber", "phoneNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent avatar stays null, but an absent id, name or phoneNumber leaves its local null
        // and raises missingProperty.
        return OrderUser(avatar, id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader), phoneNumber ?:
            throw missingProperty("phoneNumber", "phoneNumber", reader))
    }

    override fun toJson(writer: JsonWriter, value: OrderUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
