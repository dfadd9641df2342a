/*
 * Converts AcceptOrderRequest to and from a JSON object, delegating each property to an adapter
 * fetched once from the Moshi instance. Writing emits all five keys in a fixed order, and reading
 * matches each key against the companion options list and switches on its index. Since every
 * property is nullable, a missing or null key just leaves null and raises no error.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptOrderRequest>() {
    private val nullableAddressRequestAdapter: JsonAdapter<AddressRequest?> =
        moshi.adapter(AddressRequest::class.java, emptySet(), "address")

    /**
     * The boxed Long type is requested so Moshi supplies its null-tolerant adapter, which reads
     * and writes JSON null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    override fun toJson(writer: JsonWriter, value: AcceptOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // A null property is written as JSON null or dropped together with its key, depending on
        // the writer's serializeNulls setting.
        writer.name("address").apply {
            nullableAddressRequestAdapter.toJson(writer, value.address)
        }
        writer.name("deliveryDate").apply {
            nullableLongAdapter.toJson(writer, value.deliveryDate)
        }
        writer.name("peerComment").apply {
            nullableStringAdapter.toJson(writer, value.comment)
        }
        writer.name("userId").apply {
            nullableStringAdapter.toJson(writer, value.userId)
        }
        writer.name("posId").apply {
            nullableStringAdapter.toJson(writer, value.posId)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AcceptOrderRequest? {
        var addressRequest: AddressRequest? = null
        var deliveryDate: Long? = null
        var peerComment: String? = null
        var userId: String? = null
        var posId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each index must equal the key's position in options: 0 is address and 4 is posId. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> addressRequest = nullableAddressRequestAdapter.fromJson(reader)
                1 -> deliveryDate = nullableLongAdapter.fromJson(reader)
                2 -> peerComment = nullableStringAdapter.fromJson(reader)
                3 -> userId = nullableStringAdapter.fromJson(reader)
                4 -> posId = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AcceptOrderRequest(
            address = addressRequest,
            deliveryDate = deliveryDate,
            comment = peerComment,
            userId = userId,
            posId = posId
        )
    }

    /**
     * Capacity 40 is exactly the length of GeneratedJsonAdapter(AcceptOrderRequest): 21 + 18 + 1
     * characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AcceptOrderRequest").append(')')
    }

    companion object {
        private val options = JsonReader.Options.of("address", "deliveryDate", "peerComment", "userId", "posId")
    }
}
