/*
 * Reads and writes SearchAllResponse as a JSON object with "merchants" and "products" keys. It
 * hands each value to MerchantsData and ProductsData adapters obtained from Moshi. Both keys are
 * required and must not be null. Unknown keys are skipped, so extra fields do not break parsing.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchAllResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchAllResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchants",
        "products"
    )
    /**
     * The labels "searchMerchants" and "searchProducts" are the Kotlin property names, which
     * differ from the JSON keys.
     */
    private val merchantsDataAdapter: JsonAdapter<MerchantsData> =
        moshi.adapter<MerchantsData>(MerchantsData::class.java, emptySet(), "searchMerchants")

    private val productsDataAdapter: JsonAdapter<ProductsData> =
        moshi.adapter<ProductsData>(ProductsData::class.java, emptySet(), "searchProducts")

    override fun fromJson(reader: JsonReader): SearchAllResponse {
        var searchMerchantsDate: MerchantsData? = null
        var searchProductsData: ProductsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // Errors report the property name first and the JSON key second, e.g.
                // searchMerchants and merchants.
                0 -> searchMerchantsDate = merchantsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchMerchants", "merchants", reader)
                1 -> searchProductsData = productsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchProducts", "products", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent throws missingProperty here, only after the whole object has been
        // consumed.
        return SearchAllResponse(
            searchMerchantsDate ?: throw Util.missingProperty("searchMerchants", "merchants", reader),
            searchProductsData ?: throw Util.missingProperty("searchProducts", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchAllResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output order is fixed, merchants before products, whatever order the input had.
        writer.name("merchants")
        merchantsDataAdapter.toJson(writer, value.searchMerchants)
        writer.name("products")
        productsDataAdapter.toJson(writer, value.searchProducts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchAllResponse)"
    }
}
