/*
 * Converts DeliveryToFriendCheckoutRequest to and from a JSON object with six keys. The
 * sub-adapters are fetched from Moshi once, when the adapter is constructed, and reused on every
 * call. fromJson matches each key to its position in options, stores each value in a local, and
 * builds the request only after the object is closed. toJson writes the same six keys in the same
 * order. An explicit JSON null for merchantId, pickUp, welleLor or payment throws inside the loop,
 * absence throws after it, and dropOff and promoCode simply stay null; unknown keys are discarded.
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
internal class DeliveryToFriendCheckoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryToFriendCheckoutRequest>() {

    /**
     * selectName returns the position of a name in this list, and each when branch in fromJson is
     * tied to that position. For example, "welleLor" sits at position 3, so it lands in branch 3.
     * Inserting or reordering a name here shifts which branch receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "pickUp",
        "dropOff",
        "welleLor",
        "promoCode",
        "payment"
    )

    /**
     * The name argument only labels Moshi's error if no adapter can be found for the type; it does
     * not choose the JSON key.
     */
    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "merchantId"
        )

    private val pickUpAdapter: JsonAdapter<PlaceRequest> =
        moshi.adapter(
            PlaceRequest::class.java,
            emptySet(),
            "pickUp"
        )

    /**
     * This is requested for the same type as pickUpAdapter, but its declared Kotlin type is
     * nullable, so fromJson can keep a null result without throwing.
     */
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
     * Each local starts as null so that an absent key can be detected after the loop. If a key
     * appears twice, the later value overwrites the earlier one, though an explicit null for a
     * required key still throws at once.
     */
    override fun fromJson(reader: JsonReader): DeliveryToFriendCheckoutRequest {
        var merchantId: String? = null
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
                1 -> pickUp = pickUpAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pickUp",
                    "pickUp",
                    reader
                )
                2 -> dropOff = dropOffAdapter.fromJson(reader)
                // welleLor is decoded with the non-null String adapter declared for
                // merchantId; both fields are required strings, so one adapter serves both.
                3 -> welleLor = merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "welleLor",
                    "welleLor",
                    reader
                )
                4 -> promoCode = promoCodeAdapter.fromJson(reader)
                5 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payment",
                    "payment",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue after skipName consumes the unknown key's value, including any
                    // nested object or array, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so the first missing one is the one
        // reported: an object holding only "payment" fails on merchantId. dropOff and promoCode
        // pass through as null when absent.
        return DeliveryToFriendCheckoutRequest(
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
            dropOff = dropOff,
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            promoCode = promoCode,
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: DeliveryToFriendCheckoutRequest?) {
        // A null request is rejected outright rather than written as JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, request.merchantId)
        writer.name("pickUp")
        pickUpAdapter.toJson(writer, request.pickUp)
        writer.name("dropOff")
        // A null dropOff or promoCode goes to a nullable adapter; whether the key is written with
        // null or dropped depends on the writer's serializeNulls setting.
        dropOffAdapter.toJson(writer, request.dropOff)
        writer.name("welleLor")
        merchantIdAdapter.toJson(writer, request.welleLor)
        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, request.promoCode)
        writer.name("payment")
        paymentAdapter.toJson(writer, request.payment)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 31 for
        // the class name and 1 for ")".
        return buildString(53) {
                append("GeneratedJsonAdapter(")
                append("DeliveryToFriendCheckoutRequest")
                append(')')
            }
    }
}
