/*
 * Reads and writes OrderMerchantPos as a JSON object, following the same scheme as the merchant
 * adapter with a fourth required key. fromJson fills nullable locals as keys arrive in any order
 * and skips unknown keys. Only after endObject does it check that id, name and posId were all
 * seen. toJson emits all four keys in a fixed order. A single non-null String adapter handles id,
 * name and posId, while the logo uses its own adapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderMerchantPosJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderMerchantPos>() {

    /**
     * The indices 0 to 3 returned by selectName follow the order of this list, and the when
     * branches depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageURL",
        "merchantId",
        "merchantName",
        "posId",
    )

    private val logoUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logoUrl",
        )

    /**
     * Reused for merchantName and posId as well as merchantId.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toJson(writer: JsonWriter, value_: OrderMerchantPos?) {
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

        writer.name("posId")
        idAdapter.toJson(writer, value_.posId)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderMerchantPos {
        var logoUrl: String? = null
        var id: String? = null
        var name: String? = null
        var posId: String? = null

        reader.beginObject()

        // With a duplicate key, the later value overwrites the earlier one, since each branch just
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    logoUrl =
                        logoUrlAdapter.fromJson(reader)

                1 ->
                    id =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "merchantId",
                            reader
                        )

                2 ->
                    name =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "merchantName",
                            reader
                        )

                // Example: {"posId": null} throws unexpectedNull here, while an object with no
                // posId key reaches the constructor call and throws missingProperty there.
                3 ->
                    posId =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "posId",
                            "posId",
                            reader
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // logoUrl passes through as null when it is absent; each of the three required fields
        // throws with both its Kotlin property name and its JSON key.
        return OrderMerchantPos(
            logoUrl = logoUrl,
            id = id ?: throw Util.missingProperty(
                "id",
                "merchantId",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "merchantName",
                reader
            ),
            posId = posId ?: throw Util.missingProperty(
                "posId",
                "posId",
                reader
            )
        )

    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderMerchantPos)"
}
