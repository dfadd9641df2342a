/*
 * Converts OrderParamsRequest to and from a JSON object with Moshi, delegating each property to an
 * adapter looked up once in the constructor. fromJson reads fields in any order into nullable
 * locals, fails on a null or absent pickUp, welleLor, orderKind or payment, and records in a bit
 * mask which of the three defaulted lists were present. If all three were present it calls the
 * primary constructor; otherwise it calls the defaults-filling constructor by reflection, cached
 * in constructorRef. toJson writes all ten names in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.OrderKind
import java.lang.reflect.Constructor

class OrderParamsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderParamsRequest>() {
    /**
     * The order must match the when indices in fromJson: 0 is deliveryTime, 7 to 9 are the three
     * item lists, and any unlisted name gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "deliveryTime",
            "pickUp",
            "dropOff",
            "welleLor",
            "orderKind",
            "promoCode",
            "payment",
            "catalogOrderItems",
            "serviceItems",
            "customOrderItems",
        )

    /**
     * Built for the boxed Long class because deliveryTimeSeconds is nullable; the last argument
     * names the Kotlin property, not the JSON key deliveryTime.
     */
    private val deliveryTimeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "deliveryTimeSeconds",
    )

    private val pickUpAdapter: JsonAdapter<PlaceRequest> = moshi.adapter<PlaceRequest>(
        PlaceRequest::class.java,
        emptySet(),
        "pickUp",
    )

    /**
     * Same type as pickUpAdapter but typed nullable, since dropOff may be absent or null.
     */
    private val dropOffAdapter: JsonAdapter<PlaceRequest?> = moshi.adapter<PlaceRequest?>(
        PlaceRequest::class.java,
        emptySet(),
        "dropOff",
    )

    private val welleLorAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "welleLor",
    )

    private val orderKindAdapter: JsonAdapter<OrderKind> = moshi.adapter<OrderKind>(
        OrderKind::class.java,
        emptySet(),
        "orderKind",
    )

    private val promoCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "promoCode",
    )

    private val paymentAdapter: JsonAdapter<PaymentRequest> = moshi.adapter<PaymentRequest>(
        PaymentRequest::class.java,
        emptySet(),
        "payment",
    )

    /**
     * Read from the JSON key catalogOrderItems but stored in the property orderItems, hence the
     * different names here and in toJson.
     */
    private val catalogOrderItemsAdapter: JsonAdapter<List<OrderItemRequest>?> =
        moshi.adapter<List<OrderItemRequest>?>(
            Types.newParameterizedType(
                List::class.java,
                OrderItemRequest::class.java,
            ),
            emptySet(),
            "orderItems",
        )

    private val serviceItemsAdapter: JsonAdapter<List<ServiceItemRequest>?> =
        moshi.adapter<List<ServiceItemRequest>?>(
            Types.newParameterizedType(List::class.java, ServiceItemRequest::class.java),
            emptySet(),
            "serviceItems",
        )

    private val customOrderItemsAdapter: JsonAdapter<List<CustomItemRequest>?> =
        moshi.adapter<List<CustomItemRequest>?>(
            Types.newParameterizedType(List::class.java, CustomItemRequest::class.java),
            emptySet(),
            "customOrderItems",
        )

    @Volatile
    private var constructorRef: Constructor<OrderParamsRequest>? = null

    /**
     * Capacity 40 is the exact label length: a 21-character prefix, the 18-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderParamsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderParamsRequest {
        var deliveryTime: Long? = null
        var pickUp: PlaceRequest? = null
        var dropOff: PlaceRequest? = null
        var welleLor: String? = null
        var orderKind: OrderKind? = null
        var promoCode: String? = null
        var payment: PaymentRequest? = null
        var catalogOrderItems: List<OrderItemRequest>? = null
        var serviceItems: List<ServiceItemRequest>? = null
        var customOrderItems: List<CustomItemRequest>? = null
        // A set bit marks an optional parameter that was absent and takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliveryTime = deliveryTimeAdapter.fromJson(reader)
                // Required objects fail at once on an explicit JSON null; an absent key instead
                // leaves the local null and fails later with missingProperty.
                1 ->
                    pickUp =
                        pickUpAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pickUp", "pickUp", reader)

                2 -> dropOff = dropOffAdapter.fromJson(reader)
                3 ->
                    welleLor =
                        welleLorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "welleLor",
                                "welleLor",
                                reader,
                            )

                4 ->
                    orderKind =
                        orderKindAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderKind", "orderKind", reader)

                5 -> promoCode = promoCodeAdapter.fromJson(reader)
                6 ->
                    payment =
                        paymentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("payment", "payment", reader)

                // Clearing bit 7 marks catalogOrderItems as given, even when its value is JSON
                // null, so the read value is used instead of the default.
                7 -> {
                    catalogOrderItems = catalogOrderItemsAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                // Bits 8 and 9 play the same role for serviceItems and customOrderItems; each bit
                // position follows the parameter's position in the constructor.
                8 -> {
                    serviceItems = serviceItemsAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    customOrderItems = customOrderItemsAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only a mask with bits 7, 8 and 9 all cleared means every list appeared, so no default is
        // needed. Example: only serviceItems present gives 0xfffffeff, which differs, so the
        // reflective path runs and the other two lists take their default null.
        if (mask == 0xfffffc7f.toInt()) {
            // Missing required properties are checked in argument order, so pickUp is reported
            // first when several are absent.
            return OrderParamsRequest(
                deliveryTimeSeconds = deliveryTime,
                pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
                dropOff = dropOff,
                welleLor = welleLor ?: throw Util.missingProperty(
                    "welleLor",
                    "welleLor",
                    reader,
                ),
                orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
                promoCode = promoCode,
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                orderItems = catalogOrderItems,
                serviceItems = serviceItems,
                customOrderItems = customOrderItems,
            )
        }
        // Some optional parameters were absent: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<OrderParamsRequest> =
            this.constructorRef ?: OrderParamsRequest::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    PlaceRequest::class.java,
                    PlaceRequest::class.java,
                    String::class.java,
                    OrderKind::class.java,
                    String::class.java,
                    PaymentRequest::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Arguments follow the declared parameter types: the ten values, then the mask saying
        // which defaults to apply, then null for the marker parameter. The required checks repeat
        // here because this path runs whenever a list was omitted.
        return localConstructor.newInstance(
            deliveryTime,
            pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader),
            dropOff,
            welleLor ?: throw Util.missingProperty(
                "welleLor",
                "welleLor",
                reader,
            ),
            orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
            promoCode,
            payment ?: throw Util.missingProperty("payment", "payment", reader),
            catalogOrderItems,
            serviceItems,
            customOrderItems,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderParamsRequest?,
    ) {
        // A null request is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryTime")
        deliveryTimeAdapter.toJson(writer, value_.deliveryTimeSeconds)
        writer.name("pickUp")
        pickUpAdapter.toJson(writer, value_.pickUp)
        writer.name("dropOff")
        dropOffAdapter.toJson(writer, value_.dropOff)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, value_.welleLor)
        writer.name("orderKind")
        orderKindAdapter.toJson(writer, value_.orderKind)
        writer.name("promoCode")
        promoCodeAdapter.toJson(writer, value_.promoCode)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        // The orderItems property is written under catalogOrderItems, the key fromJson reads; null
        // lists go through their nullable adapters and appear only if the writer serializes nulls.
        writer.name("catalogOrderItems")
        catalogOrderItemsAdapter.toJson(writer, value_.orderItems)
        writer.name("serviceItems")
        serviceItemsAdapter.toJson(writer, value_.serviceItems)
        writer.name("customOrderItems")
        customOrderItemsAdapter.toJson(writer, value_.customOrderItems)
        writer.endObject()
    }
}
