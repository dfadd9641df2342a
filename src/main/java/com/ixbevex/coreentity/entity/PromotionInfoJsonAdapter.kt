/*
 * Converts PromotionInfo to and from a JSON object with six keys. Only type and name are required;
 * the other four may be absent or null. Reading gathers matched keys into locals in any order,
 * skips unknown keys and checks the two required fields after the object closes. Writing emits all
 * six keys in a fixed order. Both directions use the same adapters, and one nullable String
 * adapter is shared by description and promoCode.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.math.BigDecimal

class PromotionInfoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<PromotionInfo>() {
    /**
     * Index 4 is the JSON key for the property discountedDeliveryFee, so the key name and the
     * property name differ at this position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name",
        "description", "promoCode", "estimatedDeliveryFeeAfterDiscount", "promoCodeKind")

    private val typeAdapter: JsonAdapter<media.PromoCodeType> =
        moshi.adapter(media.PromoCodeType::class.java, emptySet(), "type")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * This nullable String adapter reads and writes both description and promoCode.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The third argument is the property name, while the key actually read and written is
     * estimatedDeliveryFeeAfterDiscount.
     */
    private val discountedDeliveryFeeAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "discountedDeliveryFee")

    private val promoCodeKindAdapter: JsonAdapter<media.OfferType?> =
        moshi.adapter(media.OfferType::class.java, emptySet(), "promoCodeKind")

    override fun fromJson(reader: JsonReader): PromotionInfo {
        reader.beginObject()
        var type: media.PromoCodeType? = null
        var name: String? = null
        var description: String? = null
        var promoCode: String? = null
        var discountedDeliveryFee: BigDecimal? = null
        var promoCodeKind: media.OfferType? = null
        // If a key repeats, its last value wins, and unmatched keys never change any local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit null for type or name fails at once, before the rest of the
                    // object is read.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // The four optional keys accept a null value or absence alike and raise no
                    // error.
                    description = descriptionAdapter.fromJson(reader)
                }
                3 -> {
                    promoCode = descriptionAdapter.fromJson(reader)
                }
                4 -> {
                    discountedDeliveryFee = discountedDeliveryFeeAdapter.fromJson(reader)
                }
                5 -> {
                    promoCodeKind = promoCodeKindAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only type and name are checked here. For example, {"name":"n"} fails at type, while a
        // valid type plus "name" and nothing else gives a value whose four optional fields are
        // null.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return PromotionInfo(type, name, description, promoCode, discountedDeliveryFee,
            promoCodeKind)
    }

    override fun toJson(writer: JsonWriter, value_: PromotionInfo?) {
        // A null value is rejected; the message points to nullSafe() for callers that need to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("promoCode")
        descriptionAdapter.toJson(writer, value_.promoCode)
        // The value is written under the JSON key rather than the property name, so fromJson
        // matches it again at index 4.
        writer.name("estimatedDeliveryFeeAfterDiscount")
        discountedDeliveryFeeAdapter.toJson(writer, value_.discountedDeliveryFee)
        writer.name("promoCodeKind")
        promoCodeKindAdapter.toJson(writer, value_.promoCodeKind)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PromotionInfo)"
    }
}
