package com.ixbevex.chat.adapter

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MerchantContentJsonAdapter constructor(moshi: Moshi) : JsonAdapter<com.ixbevex.coreentity.entity.catalog.Merchant?>() {

    /**
     * The [Merchant] child adapter.
     */
    private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java)

    /**
     * Reads the [Merchant] nested under the "merchant" key, or null if the key is absent
     */
    override fun fromJson(reader: JsonReader): Merchant? {
        // Stays null when the object has no "merchant" key, which gives the null result.
        var merchant: Merchant? = null
        reader.obj {
            when (nextName()) {
                // The JSON key of the nested merchant.
                "merchant" -> merchant = merchantAdapter.fromJson(reader)
                else -> skipValue()
            }
        }
        // If the key appears more than once, the last value read wins.
        return merchant
    }

    override fun toJson(writer: JsonWriter, value: com.ixbevex.coreentity.entity.catalog.Merchant?) {
        // Null can't be written, because the output must always hold a "merchant" object.
        if (value == null) throw NullPointerException("Merchant is null")
        // Writes the wrapper shape that fromJson reads, e.g. {"merchant": {...}}.
        writer.obj {
            name("merchant")
            merchantAdapter.toJson(this, value)
        }
    }
}
