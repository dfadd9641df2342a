/*
 * Reads and writes ProductRecommendationsRequest as a JSON object whose six keys are all required
 * and non-null. fromJson matches each key through the options list, parses it with the adapter for
 * its type, and throws at once if a present key holds null. After the object closes, it throws for
 * the first key that never appeared and then calls the constructor. toJson writes the six keys in
 * a fixed order, putting location under the geoPoint key. No property has a default, so no mask or
 * reflective constructor is involved.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.geo.Location

internal class ProductRecommendationsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductRecommendationsRequest>() {
    /**
     * The order must match the when branches in fromJson: index 0 is geoPoint and index 5 is
     * cartProducts; an unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "geoPoint",
        "welleLor",
        "merchantId",
        "currency",
        "productId",
        "cartProducts")

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter<Location>(Location::class.java, emptySet(), "location")

    /**
     * One String adapter serves welleLor, merchantId and productId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "welleLor")

    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter<Currency>(Currency::class.java, emptySet(), "currency")

    /**
     * Built from a parameterized Set of String so that Moshi supplies a collection adapter for the
     * element type; repeated strings in the JSON array collapse into a single set element.
     */
    private val cartProductsAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableSet::class.java,
            String::class.java),
        emptySet(),
        "cartProducts")

    /**
     * If a key occurs twice, the later value replaces the earlier one, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ProductRecommendationsRequest {
        var geoPoint: Location? = null
        var welleLor: String? = null
        var merchantId: String? = null
        var currency: Currency? = null
        var productId: String? = null
        var cartProducts: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = locationAdapter.fromJson(reader)
                    geoPoint = value
                    if (value == null) {
                        // unexpectedNull receives the property name first, then the JSON key, then
                        // the reader for its position, so the error identifies both location and
                        // geoPoint.
                        throw unexpectedNull("location", "geoPoint", reader)
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    welleLor = value
                    if (value == null) {
                        throw unexpectedNull("welleLor", "welleLor", reader)
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    merchantId = value
                    if (value == null) {
                        throw unexpectedNull("merchantId", "merchantId", reader)
                    }
                }
                3 -> {
                    val value = currencyAdapter.fromJson(reader)
                    currency = value
                    if (currency == null) {
                        throw unexpectedNull("currency", "currency", reader)
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    productId = value
                    if (value == null) {
                        throw unexpectedNull("productId", "productId", reader)
                    }
                }
                5 -> {
                    val value = cartProductsAdapter.fromJson(reader)
                    cartProducts = value
                    if (value == null) {
                        throw unexpectedNull("cartProducts", "cartProducts", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so extra
                    // keys in the input are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, and only the first missing key in this order is
        // reported; an object lacking both currency and cartProducts throws for currency.
        if (geoPoint == null) {
            throw missingProperty("location", "geoPoint", reader)
        }
        if (welleLor == null) {
            throw missingProperty("welleLor", "welleLor", reader)
        }
        if (merchantId == null) {
            throw missingProperty("merchantId", "merchantId", reader)
        }
        if (currency == null) {
            throw missingProperty("currency", "currency", reader)
        }
        if (productId == null) {
            throw missingProperty("productId", "productId", reader)
        }
        if (cartProducts == null) {
            throw missingProperty("cartProducts", "cartProducts", reader)
        }
        // After the checks every local is non-null, so smart casts let them go straight to the
        // constructor in its positional order.
        return ProductRecommendationsRequest(geoPoint, welleLor, merchantId, currency, productId, cartProducts)
    }

    override fun toJson(writer: JsonWriter, value: ProductRecommendationsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geoPoint")
        locationAdapter.toJson(writer, value.location)
        writer.name("welleLor")
        stringAdapter.toJson(writer, value.welleLor)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("cartProducts")
        cartProductsAdapter.toJson(writer, value.cartProducts)
        writer.endObject()
    }

    /**
     * Capacity 51 is the length of GeneratedJsonAdapter(ProductRecommendationsRequest): 21 plus 29
     * plus 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProductRecommendationsRequest").append(')')
    }
}
