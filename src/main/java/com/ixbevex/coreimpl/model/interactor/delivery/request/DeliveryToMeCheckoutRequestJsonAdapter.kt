/*
 * Reads and writes DeliveryToMeCheckoutRequest as a seven-key JSON object, carrying the key
 * "deliveryTime" in the deliveryTimeSeconds property. Sub-adapters come from Moshi once, in the
 * constructor. fromJson matches keys to options by index, fills locals, and builds the request
 * only after the object is closed; toJson writes the keys back in the same order. An explicit null
 * for merchantId, pickUp, welleLor or payment throws during the loop, while deliveryTime, dropOff
 * and promoCode accept null or absence, and keys not in options are skipped.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

/**
 * moshi generated adapter
 */
class DeliveryToMeCheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryToMeCheckoutRequest>() {

    /**
     * The index in this list is the branch number in fromJson. Because "deliveryTime" sits at 1,
     * pickUp moves to 2 and payment to 6, which differs from
     * DeliveryToFriendCheckoutRequestJsonAdapter's numbering, so the branches of the two when
     * blocks do not line up.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "deliveryTime",
        "pickUp",
        "dropOff",
        "welleLor",
        "promoCode",
        "payment"
    )

    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "merchantId"
        )

    /**
     * javaObjectType requests the boxed java.lang.Long, whose Moshi adapter returns null for a
     * JSON null, whereas the primitive long adapter fails on null. The name "deliveryTimeSeconds"
     * only labels lookup errors; the JSON key is "deliveryTime".
     */
    private val deliveryTimeSecondsAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "deliveryTimeSeconds"
        )

    private val pickUpAdapter: JsonAdapter<PlaceRequest> =
        moshi.adapter(
            PlaceRequest::class.java,
            emptySet(),
            "pickUp"
        )

    private val dropOffAdapter: JsonAdapter<PlaceRequest?> =
        moshi.adapter(
            PlaceRequest::class.java,
            emptySet(),
            "dropOff"
        )

    private val promoCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promoCode"
        )

    private val paymentAdapter: JsonAdapter<PaymentRequest> =
        moshi.adapter(
            PaymentRequest::class.java,
            emptySet(),
            "payment"
        )


    /**
     * Locals start as null so the final step can tell that a key was absent; a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DeliveryToMeCheckoutRequest {
        var merchantId: String? = null
        var deliveryTimeSeconds: Long? = null
        var pickUp: PlaceRequest? = null
        var dropOff: PlaceRequest? = null
        var welleLor: String? = null
        var promoCode: String? = null
        var payment: PaymentRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchantId = merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantId",
                    "merchantId",
                    reader
                )
                // A null or absent deliveryTime leaves deliveryTimeSeconds null without error,
                // unlike the required branches around it.
                1 -> deliveryTimeSeconds = deliveryTimeSecondsAdapter.fromJson(reader)
                2 -> pickUp = pickUpAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pickUp",
                    "pickUp",
                    reader
                )
                3 -> dropOff = dropOffAdapter.fromJson(reader)
                // The merchantId adapter is reused because welleLor is also a non-null
                // String; null here throws unexpectedNull.
                4 -> welleLor = merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "welleLor",
                    "welleLor",
                    reader
                )

                5 -> promoCode = promoCodeAdapter.fromJson(reader)
                6 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payment",
                    "payment",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue after skipName consumes the unknown key's value, including nested
                    // objects or arrays, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject leaves the reader past this object's closing brace. The required checks that
        // follow run in argument order, so an object holding only welleLor is reported as missing
        // merchantId.
        reader.endObject()
        // Only merchantId, pickUp, welleLor and payment are required; missing any throws
        // missingProperty after the object is fully read.
        return DeliveryToMeCheckoutRequest(
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            deliveryTimeSeconds = deliveryTimeSeconds,
            pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
            dropOff = dropOff,
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            promoCode = promoCode,
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: DeliveryToMeCheckoutRequest?) {
        // A null request throws NullPointerException rather than being written as JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, request.merchantId)
        writer.name("deliveryTime")
        // A null deliveryTimeSeconds goes to the nullable Long adapter; whether "deliveryTime" is
        // then written with null or dropped depends on the writer's serializeNulls setting.
        deliveryTimeSecondsAdapter.toJson(writer, request.deliveryTimeSeconds)
        writer.name("pickUp")
        pickUpAdapter.toJson(writer, request.pickUp)
        writer.name("dropOff")
        dropOffAdapter.toJson(writer, request.dropOff)
        writer.name("welleLor")
        // welleLor is written with merchantIdAdapter, mirroring the read side, so it is emitted as
        // a plain string.
        merchantIdAdapter.toJson(writer, request.welleLor)
        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, request.promoCode)
        writer.name("payment")
        paymentAdapter.toJson(writer, request.payment)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27 for
        // the class name and 1 for ")".
        return buildString(49) {
                append("GeneratedJsonAdapter(")
                append("DeliveryToMeCheckoutRequest")
                append(')')
            }
    }
}
