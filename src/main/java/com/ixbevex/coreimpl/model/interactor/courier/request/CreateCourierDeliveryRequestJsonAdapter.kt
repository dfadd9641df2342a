/*
 * Converts CreateCourierDeliveryRequest to and from JSON with Moshi while honouring the class's
 * default parameter values. fromJson reads keys into locals and records in a bitmask which
 * optional properties appeared. When all of them did, it calls the primary constructor directly.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, so absent
 * properties take their declared defaults; that constructor is looked up once and cached in a
 * field shared by all calls. Delegate adapters are shared where types match, so one String adapter
 * and one PlaceRequest adapter each serve several properties.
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
import com.ixbevex.coreentity.entity.order.VehicleType

import java.lang.reflect.Constructor
import java.math.BigDecimal

class CreateCourierDeliveryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCourierDeliveryRequest>() {
    /**
     * Index order must match both the numbered branches in fromJson and the mask bit each property
     * clears. Index i clears bit 1 shl i, so pickUp at index 6 clears 0x40.
     */
    private val options = JsonReader.Options.of(
        "courierKind",
        "customOrderItems",
        "comment",
        "deliveryTime",
        "dropOff",
        "payment",
        "pickUp",
        "vehicleType",
        "welleLor",
        "promoCode",
        "expectedCustomOrderItemsPrice"
    )

    private val courierKindAdapter = moshi.adapter<ActivityScope>(
        ActivityScope::class.java,
        emptySet(),
        "courierKind"
    )

    private val customOrderItemsAdapter = moshi.adapter<List<CustomItemRequest>>(
        Types.newParameterizedType(
            List::class.java,
            CustomItemRequest::class.java
        ),
        emptySet(),
        "customOrderItems"
    )

    /**
     * One String adapter serves comment, welleLor and promoCode, since all three share a type
     * and carry no qualifiers.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "comment"
    )

    /**
     * The boxed Long lets JSON null map to a null deliveryTimeSeconds.
     */
    private val deliveryTimeAdapter = moshi.adapter<Long>(
        Long::class.javaObjectType,
        emptySet(),
        "deliveryTimeSeconds"
    )

    /**
     * This one adapter serves both dropOff and pickUp; the "dropOff" label only affects Moshi's
     * error messages.
     */
    private val placeRequestAdapter = moshi.adapter<PlaceRequest>(
        PlaceRequest::class.java,
        emptySet(),
        "dropOff"
    )

    private val paymentAdapter = moshi.adapter<PaymentRequest>(
        PaymentRequest::class.java,
        emptySet(),
        "payment"
    )

    private val vehicleTypeAdapter = moshi.adapter<VehicleType>(
        VehicleType::class.java,
        emptySet(),
        "vehicleType"
    )

    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(),
        "expectedCustomOrderItemsPrice"
    )

    @Volatile
    private var constructor: Constructor<CreateCourierDeliveryRequest>? = null

    /**
     * courierKind (index 0) and payment (index 5) are required and never touch the mask, so bits 0
     * and 5 stay set.
     */
    override fun fromJson(reader: JsonReader): CreateCourierDeliveryRequest {
        var courierKind: ActivityScope? = null
        // A cleared bit marks an optional property that was present in the JSON.
        var mask = -1
        var customOrderItems: List<CustomItemRequest>? = null
        var comment: String? = null
        var deliveryTime: Long? = null
        var dropOff: PlaceRequest? = null
        var payment: PaymentRequest? = null
        var pickUp: PlaceRequest? = null
        var vehicleType: VehicleType? = null
        var welleLorId: String? = null
        var promoCode: String? = null
        var expectedCustomOrderItemsPrice: BigDecimal? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courierKind = courierKindAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courierKind", "courierKind", reader)
                }

                1 -> {
                    customOrderItems = customOrderItemsAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed on as given instead of the default. Both are null for these
                    // properties.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    deliveryTime = deliveryTimeAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    dropOff = placeRequestAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // payment clears no bit because it has no default, and a null value fails
                    // right here.
                    payment = paymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                }

                6 -> {
                    pickUp = placeRequestAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    vehicleType = vehicleTypeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    welleLorId = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    promoCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    expectedCustomOrderItemsPrice = bigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                -1 -> {
                    // Skipped keys leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every optional property was present, so the primary constructor suffices.
        if (mask == -2015) {
            // -2015 is -1 with the nine optional bits cleared.
            // 0x2+0x4+0x8+0x10+0x40+0x80+0x100+0x200+0x400 = 2014, and -1 - 2014 = -2015, leaving
            // only the bits for courierKind and payment set.
            return CreateCourierDeliveryRequest(
                courierKind = courierKind ?: throw Util.missingProperty("courierKind", "courierKind", reader),
                customOrderItems = customOrderItems,
                comment = comment,
                deliveryTimeSeconds = deliveryTime,
                dropOff = dropOff,
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                pickUp = pickUp,
                vehicleType = vehicleType,
                welleLor = welleLorId,
                promoCode = promoCode,
                expectedCustomOrderItemsPrice = expectedCustomOrderItemsPrice
            )
        }

        // The synthetic constructor takes the eleven properties in declaration order, then an Int
        // mask and a DefaultConstructorMarker. This parameter list must match the data class's
        // property types exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CreateCourierDeliveryRequest> = this.constructor
            ?: CreateCourierDeliveryRequest::class.java.getDeclaredConstructor(
                ActivityScope::class.java,
                List::class.java,
                String::class.java,
                Long::class.javaObjectType,
                PlaceRequest::class.java,
                PaymentRequest::class.java,
                PlaceRequest::class.java,
                VehicleType::class.java,
                String::class.java,
                String::class.java,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }

        // For each parameter that has a default, a set bit in mask makes the constructor use the
        // default instead of the passed value; bits for courierKind and payment are ignored
        // because those parameters have no default. Example: JSON with only courierKind and
        // payment leaves mask at -1, so all nine optional properties take their null defaults. The
        // marker argument is null.
        return localConstructor.newInstance(
            courierKind ?: throw Util.missingProperty("courierKind", "courierKind", reader),
            customOrderItems,
            comment,
            deliveryTime,
            dropOff,
            payment ?: throw Util.missingProperty("payment", "payment", reader),
            pickUp,
            vehicleType,
            welleLorId,
            promoCode,
            expectedCustomOrderItemsPrice,
            mask,
            null
        )
    }

    /**
     * All eleven keys are written whatever their values, so the absent-versus-null distinction
     * made while reading is not kept. Null entries appear only if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: CreateCourierDeliveryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("courierKind")
        courierKindAdapter.toJson(writer, value.courierKind)

        writer.name("customOrderItems")
        customOrderItemsAdapter.toJson(writer, value.customOrderItems)

        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)

        writer.name("deliveryTime")
        deliveryTimeAdapter.toJson(writer, value.deliveryTimeSeconds)

        writer.name("dropOff")
        placeRequestAdapter.toJson(writer, value.dropOff)

        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)

        writer.name("pickUp")
        placeRequestAdapter.toJson(writer, value.pickUp)

        writer.name("vehicleType")
        vehicleTypeAdapter.toJson(writer, value.vehicleType)

        writer.name("welleLor")
        stringAdapter.toJson(writer, value.welleLor)

        writer.name("promoCode")
        stringAdapter.toJson(writer, value.promoCode)

        writer.name("expectedCustomOrderItemsPrice")
        bigDecimalAdapter.toJson(writer, value.expectedCustomOrderItemsPrice)

        writer.endObject()
    }

    /**
     * 50 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 28 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CreateCourierDeliveryRequest").append(')')
    }
}
