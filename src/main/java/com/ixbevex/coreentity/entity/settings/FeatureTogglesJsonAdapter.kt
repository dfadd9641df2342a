/*
 * Converts FeatureToggles to and from a JSON object with Moshi. fromJson walks the object's keys
 * once and matches each against the options table by index. It reads every value through one
 * shared Boolean adapter and records in a bitmask which defaulted keys it saw. When all three
 * defaulted keys appeared, it calls the public constructor. Otherwise it looks up and caches
 * Kotlin's defaults constructor, passing the mask so the missing ones take their declared
 * defaults. toJson writes all seven keys back in the same order under the same JSON names.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class FeatureTogglesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureToggles>() {
    /**
     * The index order here is the contract for the when branches in fromJson: index 0 is
     * show3dsAsInAppScreen and index 6 is isBeDrivenCartEnabled, so reordering these strings would
     * route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show3dsAsInAppScreen",
        "showExpectedCustomItemsPrice",
        "isWalletActive",
        "isSubscriptionsActive",
        "isLoyaltyEnabledV3",
        "isReferralEnabled",
        "isBeDrivenCartEnabled",
    )

    /**
     * One Boolean adapter serves all seven properties; the property name is passed only as a field
     * name for the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "show3dsAsInAppScreen",
    )

    /**
     * Caches the defaults constructor, filled on the first decode that lacks a defaulted key;
     * concurrent first calls may each look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureToggles>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FeatureToggles)"

    override fun fromJson(reader: JsonReader): FeatureToggles {
        // Required values start as null so that a missing key can be told apart from false at the
        // end.
        var show3dsAsInAppScreen: Boolean? = null
        var showExpectedCustomItemsPrice: Boolean? = null
        var isWalletActive: Boolean? = null
        var isSubscriptionsActive: Boolean? = null
        var isLoyaltyEnabled = false
        var isReferralEnabled = false
        var isBeDrivenCartEnabled = false
        // Bits 4..6 are cleared for each defaulted property present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra keys do
                    // not fail the decode.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for any key throws through unexpectedNull instead of being
                // treated as absent, and a repeated key simply overwrites the earlier value.
                0 -> show3dsAsInAppScreen = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "show3dsAsInAppScreen",
                        "show3dsAsInAppScreen",
                        reader
                    )

                1 -> showExpectedCustomItemsPrice = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "showExpectedCustomItemsPrice",
                        "showExpectedCustomItemsPrice",
                        reader
                    )

                2 -> isWalletActive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isWalletActive",
                        "isWalletActive",
                        reader
                    )

                3 -> isSubscriptionsActive = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isSubscriptionsActive",
                        "isSubscriptionsActive",
                        reader,
                    )

                4 -> {
                    isLoyaltyEnabled = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isLoyaltyEnabled", "isLoyaltyEnabledV3", reader)
                    // Clears bit 4 to mark that the defaulted parameter at index 4 was supplied;
                    // the branches below clear bits 5 and 6 for indices 5 and 6.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    isReferralEnabled = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isReferralEnabled", "isReferralEnabled", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    isBeDrivenCartEnabled = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isBeDrivenCartEnabled",
                            "isBeDrivenCartEnabled",
                            reader,
                        )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -113 is -1 with the bits 0x70 cleared, meaning all three defaulted keys were seen, so
        // every value is known and the plain constructor is enough. Required keys that are missing
        // still throw missingProperty here.
        if (mask0 == -113) {
            return FeatureToggles(
                show3dsAsInAppScreen = show3dsAsInAppScreen
                    ?: throw missingProperty("show3dsAsInAppScreen", "show3dsAsInAppScreen", reader),
                showExpectedCustomItemsPrice = showExpectedCustomItemsPrice
                    ?: throw missingProperty(
                        "showExpectedCustomItemsPrice", "showExpectedCustomItemsPrice",
                        reader
                    ),
                isWalletActive = isWalletActive
                    ?: throw missingProperty("isWalletActive", "isWalletActive", reader),
                isSubscriptionsActive = isSubscriptionsActive
                    ?: throw missingProperty(
                        "isSubscriptionsActive",
                        "isSubscriptionsActive",
                        reader
                    ),
                isLoyaltyEnabled = isLoyaltyEnabled,
                isReferralEnabled = isReferralEnabled,
                isBeDrivenCartEnabled = isBeDrivenCartEnabled,
            )
        }
        // Some defaulted properties are absent: use the synthetic defaults constructor
        val localConstructor: Constructor<FeatureToggles> = this.constructorRef
            ?: FeatureToggles::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask keeps a bit set for each defaulted parameter that was not read. For example, if
        // only isReferralEnabled appeared, the mask is -33, and bits 4 and 6 tell the constructor
        // to use the defaults for isLoyaltyEnabled and isBeDrivenCartEnabled. Bits 0 to 3 stay set
        // but belong to parameters without defaults, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            show3dsAsInAppScreen
                ?: throw missingProperty("show3dsAsInAppScreen", "show3dsAsInAppScreen", reader),
            showExpectedCustomItemsPrice
                ?: throw missingProperty(
                    "showExpectedCustomItemsPrice", "showExpectedCustomItemsPrice",
                    reader
                ),
            isWalletActive
                ?: throw missingProperty("isWalletActive", "isWalletActive", reader),
            isSubscriptionsActive
                ?: throw missingProperty(
                    "isSubscriptionsActive",
                    "isSubscriptionsActive",
                    reader
                ),
            isLoyaltyEnabled,
            isReferralEnabled,
            isBeDrivenCartEnabled,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeatureToggles?
    ) = writeFeatureToggles(writer, value)

    private fun writeFeatureToggles(
        writer: JsonWriter,
        value: FeatureToggles?
    ) {
        // Null is rejected rather than written as JSON null; callers who want null output must
        // wrap this adapter with nullSafe().
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show3dsAsInAppScreen")
        value.show3dsAsInAppScreen.let { booleanAdapter.toJson(writer, it) }
        writer.name("showExpectedCustomItemsPrice")
        value.showExpectedCustomItemsPrice.let { booleanAdapter.toJson(writer, it) }
        writer.name("isWalletActive")
        value.isWalletActive.let { booleanAdapter.toJson(writer, it) }
        writer.name("isSubscriptionsActive")
        value.isSubscriptionsActive.let { booleanAdapter.toJson(writer, it) }
        // Written under isLoyaltyEnabledV3, the same key fromJson reads, so the output decodes
        // back to an equal value.
        writer.name("isLoyaltyEnabledV3")
        value.isLoyaltyEnabled.let { booleanAdapter.toJson(writer, it) }
        writer.name("isReferralEnabled")
        value.isReferralEnabled.let { booleanAdapter.toJson(writer, it) }
        writer.name("isBeDrivenCartEnabled")
        value.isBeDrivenCartEnabled.let { booleanAdapter.toJson(writer, it) }
        writer.endObject()
    }
}
