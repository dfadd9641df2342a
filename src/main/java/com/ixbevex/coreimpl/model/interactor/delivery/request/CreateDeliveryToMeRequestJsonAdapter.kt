/*
 * Converts CreateDeliveryToMeRequest to and from a JSON object with Moshi. Delegate adapters are
 * looked up once per type at construction. fromJson matches each incoming key to an index in
 * options and decodes the value with the right delegate. After the object closes, it checks that
 * merchantId, cartItems and payment were all seen before building the request. toJson writes all
 * eleven keys in a fixed order, using the wire names rather than the Kotlin property names.
 */
package com.ixbevex.coreimpl.model.interactor.delivery.request

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.delivery.TimeSlot

internal class CreateDeliveryToMeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateDeliveryToMeRequest>() {
    /**
     * The position of each name is the index selectName returns, so this list and the when
     * branches in fromJson must keep the same order; "deliveryTimeSlot" maps to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "cartItems",
        "comment",
        "deliveryTime",
        "deliveryTimeSlot",
        "dropOff",
        "payment",
        "pickUp",
        "welleLor",
        "promoCode",
        "subscriptionId"
    )

    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "merchantId")

    /**
     * Types.newParameterizedType builds List<String> as a runtime type, so Moshi can pick a
     * collection adapter that decodes each element as a String.
     */
    private val cartItemIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "cartItemIds"
        )

    private val commentAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * The boxed Long type lets a JSON null decode as null rather than be rejected as a primitive
     * long.
     */
    private val deliveryTimeSecondsAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryTimeSeconds")

    private val deliveryIntervalAdapter: JsonAdapter<TimeSlot?> =
        moshi.adapter(TimeSlot::class.java, emptySet(), "deliveryInterval")

    /**
     * Serves both dropOff and pickUp, since both are PlaceRequest?.
     */
    private val dropOffAdapter: JsonAdapter<PlaceRequest?> =
        moshi.adapter(PlaceRequest::class.java, emptySet(), "dropOff")

    private val paymentAdapter: JsonAdapter<PaymentRequest> =
        moshi.adapter(PaymentRequest::class.java, emptySet(), "payment")

    override fun fromJson(reader: JsonReader): CreateDeliveryToMeRequest {
        reader.beginObject()
        var merchantId: String? = null
        var cartItemIds: List<String>? = null
        var comment: String? = null
        var deliveryTimeSeconds: Long? = null
        var deliveryInterval: TimeSlot? = null
        var dropOff: PlaceRequest? = null
        var payment: PaymentRequest? = null
        var pickUp: PlaceRequest? = null
        var welleLor: String? = null
        var promoCode: String? = null
        var subscriptionId: String? = null
        // Keys may come in any order; a key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required value that is present but null fails at once with unexpectedNull.
                0 -> merchantId = merchantIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                // The error reports the property name cartItemIds alongside the wire key
                // cartItems, so messages match both the Kotlin and JSON sides.
                1 -> cartItemIds = cartItemIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartItemIds", "cartItems", reader)
                2 -> comment = commentAdapter.fromJson(reader)
                // deliveryTime is read as a raw Long, with no unit conversion.
                3 -> deliveryTimeSeconds = deliveryTimeSecondsAdapter.fromJson(reader)
                4 -> deliveryInterval = deliveryIntervalAdapter.fromJson(reader)
                5 -> dropOff = dropOffAdapter.fromJson(reader)
                6 -> payment = paymentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "payment", reader)
                7 -> pickUp = dropOffAdapter.fromJson(reader)
                8 -> welleLor = commentAdapter.fromJson(reader)
                9 -> promoCode = commentAdapter.fromJson(reader)
                // subscriptionId, welleLor and promoCode reuse the nullable String adapter.
                10 -> subscriptionId = commentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared throw missingProperty here; the checks run in argument
        // order, so an empty JSON object fails on merchantId first.
        return CreateDeliveryToMeRequest(
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            cartItemIds = cartItemIds
                ?: throw Util.missingProperty("cartItemIds", "cartItems", reader),
            comment = comment,
            deliveryTimeSeconds = deliveryTimeSeconds,
            deliveryInterval = deliveryInterval,
            dropOff = dropOff,
            payment = payment
                ?: throw Util.missingProperty("payment", "payment", reader),
            pickUp = pickUp,
            welleLor = welleLor,
            promoCode = promoCode,
            subscriptionId = subscriptionId
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateDeliveryToMeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether such entries appear.
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.name("cartItems")
        cartItemIdsAdapter.toJson(writer, value.cartItemIds)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("deliveryTime")
        deliveryTimeSecondsAdapter.toJson(writer, value.deliveryTimeSeconds)
        writer.name("deliveryTimeSlot")
        deliveryIntervalAdapter.toJson(writer, value.deliveryInterval)
        writer.name("dropOff")
        dropOffAdapter.toJson(writer, value.dropOff)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("pickUp")
        dropOffAdapter.toJson(writer, value.pickUp)
        writer.name("welleLor")
        commentAdapter.toJson(writer, value.welleLor)
        writer.name("promoCode")
        commentAdapter.toJson(writer, value.promoCode)
        writer.name("subscriptionId")
        commentAdapter.toJson(writer, value.subscriptionId)
        writer.endObject()
    }

    /**
     * The StringBuilder size is only an initial capacity; the result is the fixed text naming this
     * adapter.
     */
    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(").append("CreateDeliveryToMeRequest").append(')')
        .toString()
}
