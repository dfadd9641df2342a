/*
 * Converts ValidateDeliveryToMeRequest to and from a nine-key JSON object, mapping "deliveryTime"
 * to deliveryTimeSeconds and "deliveryTimeSlot" to deliveryInterval. Moshi sub-adapters are
 * fetched once in the constructor, and two of them serve two fields each: placeAdapter for dropOff
 * and pickUp, and welleLorAdapter for welleLor and promoCode. fromJson fills one local per key by
 * option index and builds the request after the object closes, and toJson writes the keys in the
 * same order. Only a null or absent merchantId, cartItemIds or payment fails; unknown keys are
 * skipped.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.availability.TimeSlot
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

class ValidateDeliveryToMeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDeliveryToMeRequest>() {

    /**
     * Branch numbers in fromJson follow this order; for example, "payment" is 5 and "pickUp" is 6,
     * so any change here must be matched in the when block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "cartItemIds",
        "deliveryTime",
        "deliveryTimeSlot",
        "dropOff",
        "payment",
        "pickUp",
        "welleLor",
        "promoCode"
    )

    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "merchantId"
        )

    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi supplies a list
     * adapter whose elements are read as String. An empty array is accepted and becomes an empty
     * list.
     */
    private val cartItemIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "cartItemIds"
        )

    /**
     * The boxed Long type lets a JSON null decode to null instead of failing.
     */
    private val deliveryTimeSecondsAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "deliveryTimeSeconds"
        )

    /**
     * The JSON key for this field is "deliveryTimeSlot"; the name passed here only labels lookup
     * errors.
     */
    private val deliveryIntervalAdapter: JsonAdapter<TimeSlot?> =
        moshi.adapter(
            TimeSlot::class.java,
            emptySet(),
            "deliveryInterval"
        )

    /**
     * This adapter is shared by dropOff and pickUp, and because it is typed nullable, neither
     * place is null-checked while reading.
     */
    private val placeAdapter: JsonAdapter<PlaceRequest?> =
        moshi.adapter(
            PlaceRequest::class.java,
            emptySet(),
            "dropOff"
        )

    private val paymentAdapter: JsonAdapter<PaymentRequest> =
        moshi.adapter(
            PaymentRequest::class.java,
            emptySet(),
            "payment"
        )

    /**
     * This adapter also writes promoCode in toJson, so any change to it affects both keys.
     */
    private val welleLorAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "welleLor"
        )

    /**
     * Only merchantId, cartItemIds and payment get null checks below; if a key is duplicated, its
     * last value is kept.
     */
    override fun fromJson(reader: JsonReader): ValidateDeliveryToMeRequest {
        var merchantId: String? = null
        var cartItemIds: List<String>? = null
        var deliveryTimeSeconds: Long? = null
        var deliveryInterval: TimeSlot? = null
        var dropOff: PlaceRequest? = null
        var payment: PaymentRequest? = null
        var pickUp: PlaceRequest? = null
        var welleLor: String? = null
        var promoCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> merchantId = merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantId",
                    "merchantId",
                    reader
                )

                // An explicit null for cartItemIds throws unexpectedNull at once, whereas []
                // passes and yields an empty list.
                1 -> cartItemIds = cartItemIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cartItemIds",
                    "cartItemIds",
                    reader
                )

                2 -> deliveryTimeSeconds = deliveryTimeSecondsAdapter.fromJson(reader)
                // Both time fields are optional and read independently; nothing here requires
                // either one or checks that they agree.
                3 -> deliveryInterval = deliveryIntervalAdapter.fromJson(reader)
                4 -> dropOff = placeAdapter.fromJson(reader)
                5 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payment",
                    "payment",
                    reader
                )

                6 -> pickUp = placeAdapter.fromJson(reader)
                7 -> welleLor = welleLorAdapter.fromJson(reader)
                // promoCode reads through the welleLor adapter; null is kept.
                8 -> promoCode = welleLorAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are reported in argument order (merchantId, then cartItemIds,
        // then payment), so an object holding only "payment" fails on merchantId.
        return ValidateDeliveryToMeRequest(
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            cartItemIds = cartItemIds
                ?: throw Util.missingProperty("cartItemIds", "cartItemIds", reader),
            deliveryTimeSeconds = deliveryTimeSeconds,
            deliveryInterval = deliveryInterval,
            dropOff = dropOff,
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
            pickUp = pickUp,
            welleLor = welleLor,
            promoCode = promoCode
        )
    }

    override fun toJson(writer: JsonWriter, request: ValidateDeliveryToMeRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, request.merchantId)
        writer.name("cartItemIds")
        cartItemIdsAdapter.toJson(writer, request.cartItemIds)
        writer.name("deliveryTime")
        deliveryTimeSecondsAdapter.toJson(writer, request.deliveryTimeSeconds)
        writer.name("deliveryTimeSlot")
        // The nullable fields from here on go through nullable adapters; whether a null value
        // keeps its key depends on the writer's serializeNulls setting.
        deliveryIntervalAdapter.toJson(writer, request.deliveryInterval)
        writer.name("dropOff")
        placeAdapter.toJson(writer, request.dropOff)
        writer.name("payment")
        // payment is written between dropOff and pickUp to follow the options order; reading does
        // not depend on this order because selectName matches keys by name.
        paymentAdapter.toJson(writer, request.payment)
        writer.name("pickUp")
        placeAdapter.toJson(writer, request.pickUp)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, request.welleLor)
        writer.name("promoCode")
        welleLorAdapter.toJson(writer, request.promoCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27 for
        // the class name and 1 for ")".
        return buildString(49) {
                append("GeneratedJsonAdapter(")
                append("ValidateDeliveryToMeRequest")
                append(')')
            }
    }
}
