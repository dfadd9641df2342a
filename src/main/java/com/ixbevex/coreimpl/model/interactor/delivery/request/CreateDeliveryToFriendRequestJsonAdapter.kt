/*
 * Converts CreateDeliveryToFriendRequest to and from a JSON object with Moshi. fromJson accepts
 * keys in any order. It matches each key to an index in options and decodes the value with one of
 * the per-type delegate adapters, then checks the required fields and builds the request. toJson
 * writes all eight keys in a fixed order through the same delegates. Delegates are resolved once
 * from the Moshi instance at construction, and pickUp, welleLor and promoCode share adapters with
 * fields of the same type.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDeliveryToFriendRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateDeliveryToFriendRequest>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * when branches in fromJson; for example "pickUp" yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId", "comment", "dropOff", "payment", "pickUp", "surprise",
        "welleLor", "promoCode"
    )

    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "merchantId")

    private val commentAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "comment")

    private val dropOffAdapter: JsonAdapter<PlaceRequest?> =
        moshi.adapter<PlaceRequest?>(PlaceRequest::class.java, emptySet(), "dropOff")

    private val paymentAdapter: JsonAdapter<PaymentRequest> =
        moshi.adapter<PaymentRequest>(PaymentRequest::class.java, emptySet(), "payment")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null decodes to null instead of
     * failing as a primitive would.
     */
    private val surpriseAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "surprise")

    override fun fromJson(reader: JsonReader): CreateDeliveryToFriendRequest {
        reader.beginObject()
        var merchantId: String? = null
        var comment: String? = null
        var dropOff: PlaceRequest? = null
        var payment: PaymentRequest? = null
        var pickUp: PlaceRequest? = null
        var surprise: Boolean? = null
        var welleLor: String? = null
        var promoCode: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, while an absent key is
                // caught only after the object ends.
                0 -> merchantId = merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                1 -> comment = commentAdapter.fromJson(reader)
                2 -> dropOff = dropOffAdapter.fromJson(reader)
                3 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                4 -> pickUp = dropOffAdapter.fromJson(reader)
                5 -> surprise = surpriseAdapter.fromJson(reader)
                6 -> welleLor = commentAdapter.fromJson(reader)
                7 -> promoCode = commentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys throw via missingProperty; optional fields left unset become null.
        return CreateDeliveryToFriendRequest(
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            comment = comment,
            dropOff = dropOff,
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
            pickUp = pickUp,
            surprise = surprise,
            welleLor = welleLor,
            promoCode = promoCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateDeliveryToFriendRequest?) {
        // Every property is written, including null ones; the writer's serializeNulls setting
        // decides whether null values reach the output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("dropOff")
        dropOffAdapter.toJson(writer, value.dropOff)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("pickUp")
        dropOffAdapter.toJson(writer, value.pickUp)
        writer.name("surprise")
        surpriseAdapter.toJson(writer, value.surprise)
        writer.name("welleLor")
        commentAdapter.toJson(writer, value.welleLor)
        writer.name("promoCode")
        commentAdapter.toJson(writer, value.promoCode)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(51).append("GeneratedJsonAdapter(")
        .append("CreateDeliveryToFriendRequest").append(')').toString()
}
