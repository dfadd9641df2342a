/*
 * Converts OrderPlace to and from JSON for Moshi. The constructor fetches one delegate adapter per
 * property type. fromJson collects values by matching keys against options and builds the object
 * only after the closing brace. toJson writes each property under its key in declaration order.
 * kind is the only required property, and the other seven keys may be null or absent.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class OrderPlaceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderPlace>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson; for example "user" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "kind",
            "merchant",
            "merchantPos",
            "customMerchant",
            "myself",
            "peerComment",
            "user")
    private val addressAdapter: JsonAdapter<DeliveryAddress> =
            moshi.adapter<DeliveryAddress>(DeliveryAddress::class.java, emptySet(), "address")
    private val kindAdapter: JsonAdapter<PlaceKind> =
            moshi.adapter<PlaceKind>(PlaceKind::class.java, emptySet(), "kind")
    private val merchantAdapter: JsonAdapter<OrderMerchant> =
            moshi.adapter<OrderMerchant>(OrderMerchant::class.java, emptySet(), "merchant")
    private val merchantPosAdapter: JsonAdapter<OrderMerchantPos> =
            moshi.adapter<OrderMerchantPos>(OrderMerchantPos::class.java, emptySet(),
                    "merchantPos")
    private val customMerchantAdapter: JsonAdapter<CustomMerchant> =
            moshi.adapter<CustomMerchant>(CustomMerchant::class.java, emptySet(), "customMerchant")
    /**
     * Serves both myself and user, since both have type OrderUser; there is no separate adapter
     * for user.
     */
    private val myselfAdapter: JsonAdapter<OrderUser> =
            moshi.adapter<OrderUser>(OrderUser::class.java, emptySet(), "myself")
    private val peerCommentAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "peerComment")

    /**
     * Capacity 32 is exactly the result length: 21 characters for the prefix, 10 for OrderPlace
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrderPlace").append(')')
    }

    /**
     * Each local starts null and is overwritten whenever its key appears, so with a duplicate key
     * the last value wins. Optional keys that never appear stay null in the result.
     */
    override fun fromJson(reader: JsonReader): OrderPlace {
        var address: DeliveryAddress? = null
        var kind: PlaceKind? = null
        var merchant: OrderMerchant? = null
        var merchantPos: OrderMerchantPos? = null
        var customMerchant: CustomMerchant? = null
        var myself: OrderUser? = null
        var peerComment: String? = null
        var user: OrderUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader)
                // A JSON null for kind throws here, naming both the property and the JSON key.
                1 -> kind = kindAdapter.fromJson(reader) ?: throw
                        unexpectedNull("kind", "kind", reader)
                2 -> merchant = merchantAdapter.fromJson(reader)
                3 -> merchantPos = merchantPosAdapter.fromJson(reader)
                4 -> customMerchant = customMerchantAdapter.fromJson(reader)
                5 -> myself = myselfAdapter.fromJson(reader)
                6 -> peerComment = peerCommentAdapter.fromJson(reader)
                7 -> user = myselfAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields do not break reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the kind key never appeared, kind is still null and missingProperty is thrown before
        // any OrderPlace is built.
        return OrderPlace(
                address = address,
                kind = kind ?: throw missingProperty("kind", "kind", reader),
                merchant = merchant,
                merchantPos = merchantPos,
                customMerchant = customMerchant,
                myself = myself,
                peerComment = peerComment,
                user = user
        )
    }

    /**
     * Throws rather than writing null. Callers that must write a null OrderPlace wrap this adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: OrderPlace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        // Null optional values are passed on to the delegate. Whether the key is then written
        // depends on the writer's serializeNulls setting.
        addressAdapter.toJson(writer, value.address)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("merchantPos")
        merchantPosAdapter.toJson(writer, value.merchantPos)
        writer.name("customMerchant")
        customMerchantAdapter.toJson(writer, value.customMerchant)
        writer.name("myself")
        myselfAdapter.toJson(writer, value.myself)
        writer.name("peerComment")
        peerCommentAdapter.toJson(writer, value.peerComment)
        writer.name("user")
        myselfAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
