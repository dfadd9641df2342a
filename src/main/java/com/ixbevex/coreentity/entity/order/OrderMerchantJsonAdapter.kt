/*
 * Converts OrderMerchant to and from a JSON object, matching keys through a fixed Options table.
 * fromJson reads keys in any order and stores each field in a nullable local. It builds the object
 * only after the closing brace is consumed, so the required fields are checked once the whole
 * object has been read. One non-null String adapter serves both required fields, and a separate
 * adapter serves the nullable logo.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderMerchantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderMerchant>() {

    /**
     * The order of this list fixes the indices that selectName returns: 0 imageURL, 1 merchantId,
     * 2 merchantName; reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageURL",
        "merchantId",
        "merchantName",
    )

    private val logoUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logoUrl",
        )

    /**
     * Shared by id and name in both directions, since both are non-null Strings.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toJson(writer: JsonWriter, value_: OrderMerchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageURL")
        logoUrlAdapter.toJson(writer, value_.logoUrl)

        writer.name("merchantId")
        idAdapter.toJson(writer, value_.id)

        writer.name("merchantName")
        idAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderMerchant {
        var logoUrl: String? = null
        var id: String? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    logoUrl =
                        logoUrlAdapter.fromJson(reader)

                // A key present with a JSON null fails here with unexpectedNull; a key missing
                // altogether fails later with missingProperty.
                1 ->
                    id =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id",
                            "merchantId",
                            reader)

                2 ->
                    name =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name",
                            "merchantName",
                            reader)

                -1 -> {
                    // Unknown keys are consumed along with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderMerchant(
            logoUrl = logoUrl,
            id = id ?: throw Util.missingProperty("id", "merchantId", reader),
            name = name ?: throw Util.missingProperty("name", "merchantName", reader)
        )

    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderMerchant)"
}
