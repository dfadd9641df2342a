/*
 * Reads and writes ProductContentV1 as a JSON object through Moshi, using one adapter per field,
 * each obtained once from the Moshi instance. fromJson accepts fields in any order, skips unknown
 * names, and records which optional fields appeared in a bit mask. It then calls either the
 * primary constructor or a cached default-arguments constructor, so absent fields take their
 * Kotlin defaults. toJson writes all five names in a fixed order.
 */
package com.ixbevex.chat.model.data.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductContentV1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductContentV1>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product",
            "currency", "selectedOptions", "note", "quantity")

    private val productAdapter: JsonAdapter<ProductV1> = moshi.adapter(ProductV1::class.java,
        emptySet(), "product")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    private val selectedOptionsAdapter: JsonAdapter<Set<String>?> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(), "selectedOptions")

    private val noteAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "note")

    /**
     * The boxed Integer type lets this adapter represent an absent or null quantity.
     */
    private val quantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<ProductContentV1>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductContentV1").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductContentV1 {
        var product: ProductV1? = null
        var currency: String? = null
        var selectedOptions: Set<String>? = null
        var note: String? = null
        var quantity: Int? = null
        // A set bit means "use the default". Bits 2, 3 and 4 match the constructor parameters
        // selectedOptions, note and quantity, and each is cleared when its field is read.
        var localConstructorMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here; an absent required field
                // fails later as missing.
                0 -> product = productAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> currency = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> {
                    // An explicit null still clears the bit, so null is passed, which equals the
                    // default anyway.
                    selectedOptions = selectedOptionsAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 0xfffffffb.toInt()
                }
                3 -> {
                    note = noteAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 0xfffffff7.toInt()
                }
                4 -> {
                    quantity = quantityAdapter.fromJson(reader)
                    localConstructorMask = localConstructorMask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used.
        if (localConstructorMask == 0xffffffe3.toInt()) {
            val productRepresentedNN = product
                    ?: throw Util.missingProperty("product", "product", reader)
            val currencyRepresentedNN = currency
                    ?: throw Util.missingProperty("currency", "currency", reader)
            @Suppress("UNCHECKED_CAST")
            return ProductContentV1(productRepresentedNN, currencyRepresentedNN, selectedOptions,
                note, quantity)
        }
        val localConstructor: Constructor<ProductContentV1> = this.constructorRef
                ?: ProductContentV1::class.java.getDeclaredConstructor(ProductV1::class.java,
                    String::class.java, Set::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        val productRepresentedNN = product
                ?: throw Util.missingProperty("product", "product", reader)
        val currencyRepresentedNN = currency
                ?: throw Util.missingProperty("currency", "currency", reader)
        // The mask tells the Kotlin default-arguments constructor which parameters to replace with
        // defaults; the trailing null fills its marker parameter.
        return localConstructor.newInstance(productRepresentedNN, currencyRepresentedNN, selectedOptions,
            note, quantity, localConstructorMask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductContentV1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are still handed to their adapters, so whether they appear as null
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("selectedOptions")
        selectedOptionsAdapter.toJson(writer, value_.selectedOptions)
        writer.name("note")
        noteAdapter.toJson(writer, value_.note)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
