/*
 * Reads and writes CartRecommendationsRequest as a JSON object with the keys "welleLor",
 * "currency", "geoPoint" and "merchant". Each value goes to an adapter that Moshi resolves once,
 * when this adapter is constructed. fromJson collects the values into nullable locals in whatever
 * order the keys arrive, then checks that each one is present when it builds the result. write
 * always emits the keys in that fixed order. The Kotlin property location travels under
 * "geoPoint", so error messages give both names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.geo.Location

class CartRecommendationsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartRecommendationsRequest>() {

    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must keep the same order; reordering this list alone would put values into the
     * wrong fields.
     */
    private val options = JsonReader.Options.of("welleLor", "currency", "geoPoint", "merchant")
    private val welleLorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")
    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")
    /**
     * The name passed here is the property name location, not the JSON key "geoPoint".
     */
    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")
    private val merchantAdapter: JsonAdapter<MerchantProductsRequestBody> =
        moshi.adapter(MerchantProductsRequestBody::class.java, emptySet(), "merchant")

    override fun toString() = "GeneratedJsonAdapter(CartRecommendationsRequest)"
    override fun toJson(writer: JsonWriter, value: CartRecommendationsRequest?) = write(writer, value)

    override fun fromJson(reader: JsonReader): CartRecommendationsRequest {
        var welleLorValue: String? = null
        var currencyValue: Currency? = null
        var locationValue: Location? = null
        var merchantValue: MerchantProductsRequestBody? = null
        reader.beginObject()
        // A repeated key is read again and its last value wins; an explicit JSON null for any
        // known key throws at once through unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> welleLorValue = welleLorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)
                1 -> currencyValue = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> locationValue = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "geoPoint", reader)
                3 -> merchantValue = merchantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchant", "merchant", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is consumed, and the first one in
        // argument order is reported; for example, if only "welleLor" arrived, the error names
        // currency.
        return CartRecommendationsRequest(
            welleLor = welleLorValue ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            currency = currencyValue ?: throw Util.missingProperty("currency", "currency", reader),
            location = locationValue ?: throw Util.missingProperty("location", "geoPoint", reader),
            merchant = merchantValue ?: throw Util.missingProperty("merchant", "merchant", reader)
        )
    }

    fun write(writer: JsonWriter, request: CartRecommendationsRequest?) {
        // Writing a null request throws; callers that may pass null need this adapter wrapped with
        // nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, request.welleLor)
        writer.name("currency")
        currencyAdapter.toJson(writer, request.currency)
        writer.name("geoPoint")
        locationAdapter.toJson(writer, request.location)
        writer.name("merchant")
        merchantAdapter.toJson(writer, request.merchant)
        writer.endObject()
    }
}
