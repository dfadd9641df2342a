/*
 * Converts CreateOrderRequest to and from JSON with Moshi. The constructor obtains one delegate
 * adapter per property type, and some delegates are shared between properties. fromJson walks the
 * object's keys through options and stores each value in a local. It clears a bit in mask for each
 * defaulted property it sees. It then builds the request either through the primary constructor
 * or, when some default is needed, through the reflective default-argument constructor kept in
 * cachedConstructor. toJson writes all sixteen keys in declaration order. The key strings here
 * must match the @Json names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.availability.TimeSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.VehicleType

@Suppress("DEPRECATION")
class CreateOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateOrderRequest>() {

    /**
     * selectName returns a key's position in this list, so this order must match the indexes 0 to
     * 15 in fromJson's when; keys not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "catalogOrderItems", "customOrderItems", "serviceItems", "comment", "deliveryTime",
        "deliveryTimeSlot", "dropOff", "orderKind", "payment", "pickUp", "surprise",
        "vehicleType", "welleLor", "promoCode", "expectedCustomOrderItemsPrice", "subscriptionId"
    )

    /**
     * Each delegate is obtained once, when the adapter is built; the third argument labels the
     * property for Moshi's messages.
     */
    private val catalogOrderItemsAdapter: JsonAdapter<List<OrderItemRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderItemRequest::class.java),
        emptySet(),
        "catalogOrderItems"
    )

    private val customOrderItemsAdapter: JsonAdapter<List<CustomItemRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CustomItemRequest::class.java),
        emptySet(),
        "customOrderItems"
    )

    private val serviceItemsAdapter: JsonAdapter<List<ServiceItemRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceItemRequest::class.java),
        emptySet(),
        "serviceItems"
    )

    /**
     * Shared by comment, welleLor, promoCode and subscriptionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment"
    )

    /**
     * The boxed java.lang.Long matches the nullable deliveryTimeSeconds property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        java.lang.Long::class.java,
        emptySet(),
        "deliveryTimeSeconds"
    )

    private val timeSlotAdapter: JsonAdapter<TimeSlot> = moshi.adapter(
        TimeSlot::class.java,
        emptySet(),
        "deliveryInterval"
    )

    /**
     * Shared by dropOff and pickUp.
     */
    private val placeRequestAdapter: JsonAdapter<PlaceRequest> = moshi.adapter(
        PlaceRequest::class.java,
        emptySet(),
        "dropOff"
    )

    private val orderKindAdapter: JsonAdapter<OrderKind> = moshi.adapter(
        OrderKind::class.java,
        emptySet(),
        "orderKind"
    )

    private val paymentRequestAdapter: JsonAdapter<PaymentRequest> = moshi.adapter(
        PaymentRequest::class.java,
        emptySet(),
        "payment"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        java.lang.Boolean::class.java,
        emptySet(),
        "surprise"
    )

    private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter(
        VehicleType::class.java,
        emptySet(),
        "vehicleType"
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        java.math.BigDecimal::class.java,
        emptySet(),
        "expectedCustomOrderItemsPrice"
    )

    @Volatile
    private var cachedConstructor: Constructor<CreateOrderRequest>? = null

    /**
     * Capacity 40 fits the result exactly: 21 characters of prefix, 18 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreateOrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateOrderRequest {
        reader.beginObject()
        // Starts with all 32 bits set. A set bit tells the default-argument constructor to use
        // that property's default. Each branch below clears the bit whose position equals the
        // property's parameter index.
        var mask = -1
        var catalogOrderItems: List<OrderItemRequest>? = null
        var customOrderItems: List<CustomItemRequest>? = null
        var serviceItems: List<ServiceItemRequest>? = null
        var comment: String? = null
        var deliveryTimeSeconds: Long? = null
        var deliveryInterval: TimeSlot? = null
        var dropOff: PlaceRequest? = null
        var orderKind: OrderKind? = null
        var payment: PaymentRequest? = null
        var pickUp: PlaceRequest? = null
        var surprise: Boolean? = null
        var vehicleType: VehicleType? = null
        var welleLor: String? = null
        var promoCode: String? = null
        var expectedCustomOrderItemsPrice: BigDecimal? = null
        var subscriptionId: String? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    catalogOrderItems = catalogOrderItemsAdapter.fromJson(reader)
                    // The constant for index n has only bit n cleared, so 0xFFFFFFFE clears bit 0
                    // and 0xFFFFFFDF clears bit 5.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    customOrderItems = customOrderItemsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    serviceItems = serviceItemsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    deliveryTimeSeconds = longAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    deliveryInterval = timeSlotAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    dropOff = placeRequestAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // orderKind and payment have no default, so they clear no bit. An explicit
                    // JSON null fails here with unexpectedNull, while an absent key is caught
                    // later by missingProperty.
                    orderKind = orderKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderKind", "orderKind", reader)
                }
                8 -> {
                    payment = paymentRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                }
                9 -> {
                    pickUp = placeRequestAdapter.fromJson(reader)
                    // pickUp is parameter 9, so bit 9 (0x200) is cleared; bits 7 and 8 are never
                    // cleared.
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                // A key present with JSON null still clears its bit and stores null. Since every
                // default is null, the result equals leaving the key out.
                10 -> surprise = booleanAdapter.fromJson(reader).also { mask = mask and 0xFFFFFBFF.toInt() }
                11 -> vehicleType = vehicleTypeAdapter.fromJson(reader).also { mask = mask and 0xFFFFF7FF.toInt() }
                12 -> welleLor = stringAdapter.fromJson(reader).also { mask = mask and 0xFFFFEFFF.toInt() }
                13 -> promoCode = stringAdapter.fromJson(reader).also { mask = mask and 0xFFFFDFFF.toInt() }
                14 -> expectedCustomOrderItemsPrice = bigDecimalAdapter.fromJson(reader).also { mask = mask and 0xFFFFBFFF.toInt() }
                15 -> subscriptionId = stringAdapter.fromJson(reader).also { mask = mask and 0xFFFF7FFF.toInt() }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property with a default value was present, so the primary constructor can be used.
        return if (mask == -65152) {
            // missingProperty here can only mean the key never appeared, because a JSON null for
            // these two would already have failed while reading.
            CreateOrderRequest(
                catalogOrderItems = catalogOrderItems,
                customOrderItems = customOrderItems,
                serviceItems = serviceItems,
                comment = comment,
                deliveryTimeSeconds = deliveryTimeSeconds,
                deliveryInterval = deliveryInterval,
                dropOff = dropOff,
                orderKind = orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                pickUp = pickUp,
                surprise = surprise,
                vehicleType = vehicleType,
                welleLor = welleLor,
                promoCode = promoCode,
                expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice,
                subscriptionId = subscriptionId
            )
        } else {
            // Some defaults are needed: call the synthetic constructor with the mask of missing properties.
            val constructor = cachedConstructor ?: CreateOrderRequest::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, String::class.java,
                java.lang.Long::class.java, TimeSlot::class.java, PlaceRequest::class.java,
                OrderKind::class.java, PaymentRequest::class.java, PlaceRequest::class.java,
                java.lang.Boolean::class.java, VehicleType::class.java, String::class.java,
                String::class.java, BigDecimal::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }

            // The constructor was resolved with Integer.TYPE and Util.DEFAULT_CONSTRUCTOR_MARKER
            // as its two trailing types. It gets the sixteen values in declaration order, then
            // mask, then null for the marker. The missingProperty checks run while the arguments
            // are evaluated, before the reflective call.
            constructor.newInstance(
                catalogOrderItems,
                customOrderItems,
                serviceItems,
                comment,
                deliveryTimeSeconds,
                deliveryInterval,
                dropOff,
                orderKind ?: throw Util.missingProperty("orderKind", "orderKind", reader),
                payment ?: throw Util.missingProperty("payment", "payment", reader),
                pickUp,
                surprise,
                vehicleType,
                welleLor,
                promoCode,
                expectedCustomOrderItemsPrice,
                subscriptionId,
                mask,
                null
            )
        }
    }

    /**
     * A null request throws rather than writing JSON null; wrapping this adapter with nullSafe()
     * allows null.
     */
    override fun toJson(writer: JsonWriter, request: CreateOrderRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null ones included. Whether a null value is emitted or its name
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("catalogOrderItems")
        catalogOrderItemsAdapter.toJson(writer, request.catalogOrderItems)
        writer.name("customOrderItems")
        customOrderItemsAdapter.toJson(writer, request.customOrderItems)
        writer.name("serviceItems")
        serviceItemsAdapter.toJson(writer, request.serviceItems)
        writer.name("comment")
        stringAdapter.toJson(writer, request.comment)
        writer.name("deliveryTime")
        longAdapter.toJson(writer, request.deliveryTimeSeconds)
        writer.name("deliveryTimeSlot")
        timeSlotAdapter.toJson(writer, request.deliveryInterval)
        writer.name("dropOff")
        placeRequestAdapter.toJson(writer, request.dropOff)
        writer.name("orderKind")
        // orderKind and payment are non-null in the class, so these two keys always carry a value.
        orderKindAdapter.toJson(writer, request.orderKind)
        writer.name("payment")
        paymentRequestAdapter.toJson(writer, request.payment)
        writer.name("pickUp")
        placeRequestAdapter.toJson(writer, request.pickUp)
        writer.name("surprise")
        booleanAdapter.toJson(writer, request.surprise)
        writer.name("vehicleType")
        vehicleTypeAdapter.toJson(writer, request.vehicleType)
        writer.name("welleLor")
        stringAdapter.toJson(writer, request.welleLor)
        writer.name("promoCode")
        stringAdapter.toJson(writer, request.promoCode)
        writer.name("expectedCustomOrderItemsPrice")
        bigDecimalAdapter.toJson(writer, request.expectedCustomOrderItemsPrice)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, request.subscriptionId)
        writer.endObject()
    }

}
