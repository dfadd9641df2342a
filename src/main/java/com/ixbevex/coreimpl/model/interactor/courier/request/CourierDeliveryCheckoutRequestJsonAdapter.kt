/*
 * Converts CourierDeliveryCheckoutRequest to and from JSON with Moshi. The constructor resolves
 * one delegate adapter per property from the given Moshi instance. fromJson walks the object key
 * by key, matches each name against a fixed option table and hands its value to the matching
 * delegate. It then builds the request and fails if a non-null property never appeared. toJson
 * writes all eight properties in declaration order through the same delegates, which are held in
 * fields and reused across calls.
 */
package com.ixbevex.coreimpl.model.interactor.courier.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CustomItemRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

import com.ixbevex.coredi.scope.ActivityScope

/**
 * All delegate lookups run once at construction, so a property type with no adapter available from
 * moshi fails here rather than during parsing.
 */
class CourierDeliveryCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourierDeliveryCheckoutRequest>() {
    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order. Inserting or reordering a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "courierKind",
        "deliveryTime",
        "pickUp",
        "dropOff",
        "welleLor",
        "promoCode",
        "payment",
        "customOrderItems"
    )
    /**
     * The third argument only names the property in Moshi's error messages and does not change
     * which adapter is returned.
     */
    private val courierKindAdapter = moshi.adapter<ActivityScope>(
        ActivityScope::class.java,
        emptySet(),
        "courierKind"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, which can read and write JSON
     * null, as the nullable deliveryTimeSeconds needs.
     */
    private val deliveryTimeAdapter = moshi.adapter<Long>(
        Long::class.javaObjectType,
        emptySet(),
        "deliveryTimeSeconds"
    )

    private val pickUpAdapter = moshi.adapter<PlaceRequest>(
        PlaceRequest::class.java,
        emptySet(),
        "pickUp"
    )

    private val dropOffAdapter = moshi.adapter<PlaceRequest>(
        PlaceRequest::class.java,
        emptySet(),
        "dropOff"
    )

    private val welleLorAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "welleLor"
    )

    private val promoCodeAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "promoCode"
    )

    private val paymentAdapter = moshi.adapter<PaymentRequest>(
        PaymentRequest::class.java,
        emptySet(),
        "payment"
    )

    /**
     * Types.newParameterizedType builds List<CustomItemRequest> at runtime, because a class
     * literal alone cannot carry the element type.
     */
    private val customOrderItemsAdapter = moshi.adapter<List<CustomItemRequest>>(
        Types.newParameterizedType(
            List::class.java,
            CustomItemRequest::class.java
        ),
        emptySet(),
        "customOrderItems"
    )

    /**
     * Values land in nullable locals first so that absent keys can be detected afterwards, and a
     * repeated key simply overwrites the earlier value. Example:
     * {"courierKind":…,"pickUp":…,"welleLor":"x","payment":…} yields a request with
     * deliveryTimeSeconds, dropOff, promoCode and customOrderItems all null.
     */
    override fun fromJson(reader: JsonReader): CourierDeliveryCheckoutRequest {
        var courierKind: ActivityScope? = null
        var deliveryTime: Long? = null
        var pickUp: PlaceRequest? = null
        var dropOff: PlaceRequest? = null
        var welleLor: String? = null
        var promoCode: String? = null
        var payment: PaymentRequest? = null
        var customOrderItems: List<CustomItemRequest>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name that is not in it.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value for a non-null property throws at once through
                    // unexpectedNull, naming the property and the reader's path. The absent case
                    // is caught later by missingProperty.
                    courierKind = courierKindAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courierKind", "courierKind", reader)
                }

                1 -> {
                    // Optional properties take null as given, so an explicit null and a missing
                    // key give the same result.
                    deliveryTime = deliveryTimeAdapter.fromJson(reader)
                }

                2 -> {
                    pickUp = pickUpAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickUp", "pickUp", reader)
                }

                3 -> {
                    dropOff = dropOffAdapter.fromJson(reader)
                }

                4 -> {
                    welleLor = welleLorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)
                }

                5 -> {
                    promoCode = promoCodeAdapter.fromJson(reader)
                }

                6 -> {
                    payment = paymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                }

                7 -> {
                    customOrderItems = customOrderItemsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject must follow the loop so the reader has left this object before the request is
        // built.
        reader.endObject()

        // Required properties are checked in argument order. With courierKind present but pickUp
        // and payment both missing, the error names pickUp.
        return CourierDeliveryCheckoutRequest(
            courierKind = courierKind ?: throw Util.missingProperty("courierKind", "courierKind", reader),
            deliveryTimeSeconds = deliveryTime,
            pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
            dropOff = dropOff,
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            promoCode = promoCode,
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
            customOrderItems = customOrderItems
        )
    }

    /**
     * Every key is written even when its property is null. Whether such name/null pairs actually
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CourierDeliveryCheckoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("courierKind")
        courierKindAdapter.toJson(writer, value.courierKind)

        writer.name("deliveryTime")
        deliveryTimeAdapter.toJson(writer, value.deliveryTimeSeconds)

        writer.name("pickUp")
        pickUpAdapter.toJson(writer, value.pickUp)

        writer.name("dropOff")
        dropOffAdapter.toJson(writer, value.dropOff)

        writer.name("welleLor")
        welleLorAdapter.toJson(writer, value.welleLor)

        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, value.promoCode)

        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)

        writer.name("customOrderItems")
        customOrderItemsAdapter.toJson(writer, value.customOrderItems)

        writer.endObject()
    }

    /**
     * 52 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 30 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CourierDeliveryCheckoutRequest").append(')')
    }
}
