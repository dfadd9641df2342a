/*
 * Converts RedeemPackagesData to and from JSON for four keys, two required and two optional.
 * fromJson records in an int mask which optional keys appeared. When both appeared, it calls the
 * normal constructor. Otherwise it calls, through reflection, the constructor Kotlin produces for
 * default arguments, passing the mask so that absent parameters take their declared defaults. The
 * reflected constructor is looked up once and kept in constructorCache. toJson writes all four
 * keys in declaration order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import loyalty.ConversionAvailabilityStatus

class RedeemPackagesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedeemPackagesData>() {
    /**
     * Index positions 0 to 3 must match both the when branches in fromJson and the mask bits: bit
     * 1 (0x2) belongs to index 1 and bit 3 (0x8) to index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversionAvailabilityStatus",
        "conversionUnavailabilityAttributes", "pointConversionPackages",
        "defaultSelectedPackageId")

    private val conversionAvailabilityStatusAdapter:
            JsonAdapter<ConversionAvailabilityStatus> = moshi.adapter(ConversionAvailabilityStatus::class.java, emptySet(), "conversionAvailabilityStatus")

    /**
     * The adapter is typed as nullable because a JSON null is a valid value for this optional
     * field.
     */
    private val conversionUnavailabilityAttributesAdapter:
            JsonAdapter<ConversionUnavailabilityAttributes?> = moshi.adapter(ConversionUnavailabilityAttributes::class.java, emptySet(), "conversionUnavailabilityAttributes")

    private val pointConversionPackagesAdapter:
            JsonAdapter<List<PointConversionPackage>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PointConversionPackage::class.java), emptySet(), "pointConversionPackages")

    private val defaultSelectedPackageIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultSelectedPackageId")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. If two threads
     * race, both look up the same constructor, so either write is fine.
     */
    @Volatile
    private var constructorCache: Constructor<RedeemPackagesData>? = null

    /**
     * 40 is the exact result length: 21 for the prefix, 18 for "RedeemPackagesData" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RedeemPackagesData").append(')')
    }

    override fun fromJson(reader: JsonReader): RedeemPackagesData {
        var conversionAvailabilityStatus: ConversionAvailabilityStatus? = null
        var conversionUnavailabilityAttributes: ConversionUnavailabilityAttributes? = null
        var pointConversionPackages: List<PointConversionPackage>? = null
        var defaultSelectedPackageId: String? = null
        // Starting from -1 sets all 32 bits. A set bit tells the defaults constructor to use the
        // parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conversionAvailabilityStatus = conversionAvailabilityStatusAdapter.fromJson(reader) ?:
                    throw unexpectedNull("conversionAvailabilityStatus", "conversionAvailabilityStatus", reader)
                }
                1 -> {
                    // An explicit JSON null is accepted and still counts as present, so the bit
                    // below is cleared either way.
                    conversionUnavailabilityAttributes = conversionUnavailabilityAttributesAdapter.fromJson(reader)
                    // Clearing bit 1 marks conversionUnavailabilityAttributes as supplied.
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    // Required list: a null throws, while an empty array is accepted as an empty
                    // list.
                    pointConversionPackages = pointConversionPackagesAdapter.fromJson(reader) ?:
                    throw unexpectedNull("pointConversionPackages", "pointConversionPackages", reader)
                }
                3 -> {
                    defaultSelectedPackageId = defaultSelectedPackageIdAdapter.fromJson(reader)
                    // Clearing bit 3 marks defaultSelectedPackageId as supplied.
                    mask0 = mask0 and (0x00000008).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values and leave the mask
                    // unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared (~0xA), meaning that both optional keys
        // appeared, so no defaults are needed and no reflection is used.
        if (mask0 == 0xfffffff5.toInt()) {
            return RedeemPackagesData(
                conversionAvailabilityStatus = conversionAvailabilityStatus ?:
                    throw missingProperty("conversionAvailabilityStatus", "conversionAvailabilityStatus", reader),
                conversionUnavailabilityAttributes = conversionUnavailabilityAttributes,
                pointConversionPackages = pointConversionPackages ?:
                    throw missingProperty("pointConversionPackages", "pointConversionPackages", reader),
                defaultSelectedPackageId = defaultSelectedPackageId
            )
        } else {
            // For example, if only "defaultSelectedPackageId" appeared, the mask is 0xfffffffd.
            // Bit 1 is still set, so the constructor below replaces the null passed for
            // conversionUnavailabilityAttributes with its declared default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorCache
                ?: RedeemPackagesData::class.java.getDeclaredConstructor(ConversionAvailabilityStatus::class.java,
                    ConversionUnavailabilityAttributes::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // The required fields are still checked before the call, so a missing key fails here
            // with missingProperty in the same way as in the direct branch. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                conversionAvailabilityStatus ?: throw missingProperty("conversionAvailabilityStatus", "conversionAvailabilityStatus", reader),
                conversionUnavailabilityAttributes,
                pointConversionPackages ?: throw missingProperty("pointConversionPackages", "pointConversionPackages", reader),
                defaultSelectedPackageId,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RedeemPackagesData?) {
        // Null input throws; use the nullSafe wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversionAvailabilityStatus")
        conversionAvailabilityStatusAdapter.toJson(writer, value_.conversionAvailabilityStatus)
        writer.name("conversionUnavailabilityAttributes")
        // A null field value goes to the writer as a null. Whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        conversionUnavailabilityAttributesAdapter.toJson(writer, value_.conversionUnavailabilityAttributes)
        writer.name("pointConversionPackages")
        pointConversionPackagesAdapter.toJson(writer, value_.pointConversionPackages)
        writer.name("defaultSelectedPackageId")
        defaultSelectedPackageIdAdapter.toJson(writer, value_.defaultSelectedPackageId)
        writer.endObject()
    }
}
