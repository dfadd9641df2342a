/*
 * Converts C3MerchantDetailsResponse to and from JSON with Moshi, using one delegate adapter per
 * field taken from the given Moshi instance. While scanning keys in any order, fromJson collects
 * each field in a nullable local. It then builds the object and fails if merchant or c3 never
 * arrived or came as null. toJson writes the four keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3MerchantDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3MerchantDetailsResponse>() {
    /**
     * Positions 0 to 3 here are the numbers that the when in fromJson matches, so adding or
     * reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchant",
        "bannerTitle",
        "c3",
        "screenAttributes",
    )

    private val merchantAdapter: JsonAdapter<Merchant> =
        moshi.adapter(Merchant::class.java, emptySet(), "merchant")
    private val bannerTitleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerTitle")
    private val c3Adapter: JsonAdapter<C3BlocksResponse> =
        moshi.adapter(C3BlocksResponse::class.java, emptySet(), "c3")
    private val screenAttributesAdapter: JsonAdapter<ScreenAttributesResponse?> =
        moshi.adapter(ScreenAttributesResponse::class.java, emptySet(), "screenAttributes")

    override fun fromJson(reader: JsonReader): C3MerchantDetailsResponse {
        var merchant: Merchant? = null
        var bannerTitle: String? = null
        var c3: C3BlocksResponse? = null
        var screenAttributes: ScreenAttributesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchant = merchantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchant", "merchant", reader)

                // bannerTitle, like screenAttributes below, keeps whatever its adapter returns,
                // null included; only merchant and c3 are checked.
                1 -> bannerTitle = bannerTitleAdapter.fromJson(reader)
                2 -> c3 = c3Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("c3", "c3", reader)

                3 -> screenAttributes = screenAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue drops the value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional keys leave bannerTitle and screenAttributes null, while an absent
        // merchant or c3 throws.
        return C3MerchantDetailsResponse(
            merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
            bannerTitle = bannerTitle,
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
            screenAttributes = screenAttributes,
        )
    }

    override fun toJson(writer: JsonWriter, value: C3MerchantDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant")
        merchantAdapter.toJson(writer, value.merchant)
        writer.name("bannerTitle")
        // A null bannerTitle is still passed to its adapter, and the writer's null-serialization
        // setting decides whether the key appears in the output.
        bannerTitleAdapter.toJson(writer, value.bannerTitle)
        writer.name("c3")
        c3Adapter.toJson(writer, value.c3)
        writer.name("screenAttributes")
        screenAttributesAdapter.toJson(writer, value.screenAttributes)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("C3MerchantDetailsResponse").append(')')
    }
}
