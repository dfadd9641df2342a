/*
 * Reads and writes AddToCartData as a JSON object through Moshi. The constructor fetches one
 * adapter per field type from the given Moshi, and fromJson and toJson reuse them on every call.
 * fromJson collects keys in any order into nullable locals and rejects a JSON null on any required
 * key. After the object closes, it checks that merchantId, name, options, price and
 * availabilityStatus were all present before constructing the result. toJson writes all eight keys
 * in declaration order.
 */
package com.ixbevex.coreentity.entity.catalog.action

import com.ixbevex.coreentity.entity.AvailabilityStatus
import com.ixbevex.coreentity.entity.ProductOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.Instant

class AddToCartDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddToCartData>() {
    /**
     * selectName returns the position in this list, so the branch numbers 0 to 7 in fromJson
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantId", "name",
            "options", "price", "image", "availabilityStatus", "availableSince", "discountedPrice")

    /**
     * Shared by merchantId and name, both required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "merchantId")

    private val optionsAdapter: JsonAdapter<List<ProductOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java), emptySet(),
                    "options")

    private val priceAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
            moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

    /**
     * All lookups run when the adapter is built, so a Moshi that cannot supply an Instant,
     * BigDecimal or AvailabilityStatus adapter fails here rather than on first read.
     */
    private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(),
            "availableSince")

    private val discountedPriceAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "discountedPrice")

    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddToCartData").append(')')
    }

    override fun fromJson(reader: JsonReader): AddToCartData {
        reader.beginObject()

        var merchantId: String? = null
        var name: String? = null
        // Named options_ so it does not hide the options field that selectName reads below.
        var options_: List<ProductOption>? = null
        var price: BigDecimal? = null
        var image: String? = null
        var availabilityStatus: AvailabilityStatus? = null
        var availableSince: Instant? = null
        var discountedPrice: BigDecimal? = null
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    if (merchantId == null) {
                        throw Util.unexpectedNull("merchantId", "merchantId", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // Required keys given as JSON null throw here; keys that never appear are caught
                // by the missingProperty checks after endObject.
                2 -> {
                    options_ = optionsAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
                3 -> {
                    price = priceAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                // image, availableSince and discountedPrice accept null and may be absent, leaving
                // the constructor argument null.
                4 -> image = imageAdapter.fromJson(reader)
                5 -> {
                    availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                    if (availabilityStatus == null) {
                        throw Util.unexpectedNull("availabilityStatus",
                                "availabilityStatus", reader)
                    }
                }
                6 -> availableSince = instantAdapter.fromJson(reader)
                7 -> discountedPrice = discountedPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the first absent required key, checked in this order, is reported.
        if (merchantId == null) {
            throw Util.missingProperty("merchantId", "merchantId", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (availabilityStatus == null) {
            throw Util.missingProperty("availabilityStatus", "availabilityStatus", reader)
        }

        // An object holding only the five required keys yields image, availableSince and
        // discountedPrice all null.
        return AddToCartData(
                merchantId = merchantId,
                name = name,
                options = options_,
                price = price,
                image = image,
                availabilityStatus = availabilityStatus,
                availableSince = availableSince,
                discountedPrice = discountedPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: AddToCartData?) {
        // A null value throws; callers wanting JSON null must wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("options")
        optionsAdapter.toJson(writer, value.options)

        writer.name("price")
        priceAdapter.toJson(writer, value.price)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("availabilityStatus")
        availabilityStatusAdapter.toJson(writer, value.availabilityStatus)

        writer.name("availableSince")
        // Nullable fields are still handed to their adapters when null, so whether the key is
        // emitted depends on the writer's serializeNulls setting.
        instantAdapter.toJson(writer, value.availableSince)

        writer.name("discountedPrice")
        discountedPriceAdapter.toJson(writer, value.discountedPrice)

        writer.endObject()
    }
}
