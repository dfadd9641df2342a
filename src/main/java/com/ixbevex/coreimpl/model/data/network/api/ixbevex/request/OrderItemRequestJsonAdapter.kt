/*
 * Converts OrderItemRequest to and from a JSON object with Moshi, using adapters looked up once in
 * the constructor. fromJson collects fields in any order into nullable locals, skips unknown
 * names, and builds the item after the closing brace, failing if productId or quantity is null or
 * absent. toJson writes all five names in a fixed order, with one String adapter shared by note
 * and uuid.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderItemRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderItemRequest>() {
    /**
     * The order must match the when branches in fromJson: selectName returns 0 for note through 4
     * for uuid, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("note", "optionValues", "productId", "quantity", "uuid")

    /**
     * Serves both nullable String properties, note and uuid.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "note",
    )

    private val optionValuesAdapter: JsonAdapter<Set<OptionValueRequest>?> =
        moshi.adapter<Set<OptionValueRequest>?>(
            Types.newParameterizedType(
                Set::class.java,
                OptionValueRequest::class.java,
            ),
            emptySet(),
            "optionValues",
        )

    private val productIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "productId",
    )

    /**
     * Built for the primitive int type; javaPrimitiveType is never null for Int, so the !! cannot
     * fail.
     */
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "quantity",
    )

    /**
     * Capacity 38 is the exact label length: a 21-character prefix, the 16-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderItemRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderItemRequest {
        var note: String? = null
        var optionValues: Set<OptionValueRequest>? = null
        var productId: String? = null
        var quantity: Int? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> note = stringAdapter.fromJson(reader)
                1 -> optionValues = optionValuesAdapter.fromJson(reader)
                // An explicit JSON null fails here at once with unexpectedNull, while an absent
                // key fails only after the object ends.
                2 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader,
                )

                3 ->
                    quantity =
                        quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "quantity",
                            "quantity",
                            reader,
                        )

                4 -> uuid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in order, so {"note":"x"}, which lacks both, reports
        // missingProperty for productId only.
        return when {
            productId == null -> throw Util.missingProperty("productId", "productId", reader)
            quantity == null -> throw Util.missingProperty("quantity", "quantity", reader)
            else -> OrderItemRequest(
                note = note,
                optionValues = optionValues,
                productId = productId,
                quantity = quantity,
                uuid = uuid,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderItemRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("note")
        // Null note, optionValues or uuid go through the nullable adapters, and the null appears
        // in the output only if the writer serializes nulls.
        stringAdapter.toJson(writer, value_.note)
        writer.name("optionValues")
        optionValuesAdapter.toJson(writer, value_.optionValues)
        writer.name("productId")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
