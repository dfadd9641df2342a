/*
 * Converts between ProductsData and a JSON object with the required keys content and total. The
 * property products is bound to the JSON name content. The list and the count go through separate
 * nested adapters from Moshi, and unknown keys are skipped.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.Product

class ProductsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "total")

    /**
     * The label products is the Kotlin property name, which differs from the JSON key content.
     */
    private val productsAdapter: JsonAdapter<List<Product>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Product::class.java
        ), emptySet(),
        "products"
    )

    /**
     * The primitive int type in Kotlin, so the nested adapter reads a JSON number as an int.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "total"
    )

    /**
     * The capacity 34 is 21 for the prefix, plus 12 for the type name, plus 1.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("ProductsData").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductsData {
        var products: List<Product>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty content array is accepted; only an explicit null is rejected, and the
                // error reports products at the content path.
                0 ->
                    products = productsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("products", "content", reader)
                1 ->
                    total = totalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is discarded too, so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"content": []} this throws missingProperty for total, because a missing total gets
        // no default.
        return ProductsData(
            products = products ?: throw Util.missingProperty("products", "content", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The fixed key order is content then total, whatever order the input had.
        writer.name("content")
        productsAdapter.toJson(writer, value.products)
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
