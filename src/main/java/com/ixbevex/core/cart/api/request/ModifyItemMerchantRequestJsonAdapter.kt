/*
 * Converts ModifyItemMerchantRequest to and from a JSON object holding a nested modifyMerchant
 * object and a welleLor string, both required. The nested value is read and written by the adapter
 * Moshi resolves for ModifyItemRequest. That adapter runs in the middle of this object's scan, so
 * any error it raises ends this read too. fromJson skips unknown keys, and writeRequest always
 * writes modifyMerchant first.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ModifyItemMerchantRequest].
 */
class ModifyItemMerchantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ModifyItemMerchantRequest>() {

    /**
     * Position 0 is modifyMerchant and position 1 is welleLor, and these positions are the values
     * selectName returns to the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "modifyMerchant",
        "welleLor"
    )

    private val modifyMerchantAdapter: JsonAdapter<ModifyItemRequest> =
        moshi.adapter(ModifyItemRequest::class.java, emptySet(), "modifyMerchant")

    private val welleLorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    override fun fromJson(reader: JsonReader): ModifyItemMerchantRequest {
        var modifyMerchant: ModifyItemRequest? = null
        var welleLor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws unexpectedNull at once, and an
                // absent key is detected only after endObject.
                0 -> modifyMerchant = modifyMerchantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "modifyMerchant",
                        "modifyMerchant",
                        reader
                    )

                1 -> welleLor = welleLorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "welleLor",
                        "welleLor",
                        reader
                    )

                -1 -> {
                    // Unknown keys, including any whose value is a nested object or array, are
                    // skipped whole so the scan goes on at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields are required; missingProperty is thrown for the first absent one,
        // modifyMerchant before welleLor.
        return ModifyItemMerchantRequest(
            modifyMerchant = modifyMerchant
                ?: throw Util.missingProperty(
                    "modifyMerchant",
                    "modifyMerchant",
                    reader
                ),
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ModifyItemMerchantRequest?) =
        writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: ModifyItemMerchantRequest?) {
        // A null request throws here instead of producing JSON null, and wrapping the adapter with
        // nullSafe() changes that.
        if (request == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("modifyMerchant")
        modifyMerchantAdapter.toJson(writer, request.modifyMerchant)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, request.welleLor)
        writer.endObject()
    }

    /**
     * 47 equals 21 for the prefix, 25 for ModifyItemMerchantRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ModifyItemMerchantRequest").append(')')
    }
}
