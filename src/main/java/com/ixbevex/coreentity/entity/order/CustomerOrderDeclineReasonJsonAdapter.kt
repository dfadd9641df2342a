/*
 * Converts a JSON object with the keys "id", "name" and "customerReason" to and from
 * CustomerOrderDeclineReason using Moshi's streaming reader and writer. The String adapters are
 * fetched once from the Moshi instance in the constructor and reused on every call. fromJson reads
 * the object in a single pass, matching each key against a prebuilt options table. Only "name"
 * must be present and non-null. toJson writes all three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerOrderDeclineReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerOrderDeclineReason>() {
    /**
     * The position of each key here is the index selectName returns, so it must match the 0, 1 and
     * 2 branches in fromJson. Reordering this list without changing those branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "customerReason")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Both adapters parse plain strings. A JSON null can still come back from fromJson, which is
     * why the "name" branch checks for it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CustomerOrderDeclineReason {
        var id: String? = null
        var name: String? = null
        var customerReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = nullableStringAdapter.fromJson(reader)

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit "name": null fails here with unexpectedNull. This is a different
                    // error from a missing key, which is reported when the object is built.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 ->
                    customerReason = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for a key that is not in options. The name and its
                    // whole value, including any nested object or array, must both be consumed, or
                    // the next hasNext and selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "name" never appeared, missingProperty is thrown. For example, {"id":"7"} fails,
        // while {"name":"x"} yields an object whose id and customerReason are null.
        return CustomerOrderDeclineReason(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            customerReason = customerReason
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerOrderDeclineReason?) {
        // Callers that may pass null must use the nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("customerReason")
        nullableStringAdapter.toJson(writer, value.customerReason)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CustomerOrderDeclineReason)"
}
