/*
 * Converts LevelsWithDescriptionsData to and from a JSON object with seven keys, delegating each
 * value to an adapter obtained from Moshi at construction. fromJson fills one local per key. It
 * throws unexpectedNull as soon as a required key holds null, and only after endObject does it
 * check that every required key appeared. mask0 records only whether minRedeemPackageInfo was
 * present. That decides between the plain constructor and a cached reflective one that lets the
 * field take its default. toJson writes all seven keys in declaration order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LevelsWithDescriptionsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LevelsWithDescriptionsData>() {

    /**
     * The index in this list is what selectName returns, so the branches 0 to 6 in fromJson must
     * stay aligned with it; adding a key means adding a branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerPointInfo",
            "minRedeemPackageInfo",
            "customerLoyaltyProgress",
            "howItWorks",
            "howToEarnPoints",
            "benefits",
            "termsAndConditionsLink")

    private val customerPointInfoAdapter: JsonAdapter<CustomerPointInfo> =
        moshi.adapter(CustomerPointInfo::class.java, emptySet(), "customerPointInfo")

    /**
     * This adapter is typed nullable because minRedeemPackageInfo is the only optional property.
     * Its branch stores whatever the adapter returns, null included, with no unexpectedNull check.
     */
    private val minRedeemPackageInfoAdapter: JsonAdapter<MinRedeemPackageInfo?> =
        moshi.adapter(MinRedeemPackageInfo::class.java, emptySet(), "minRedeemPackageInfo")

    private val customerLoyaltyProgressAdapter: JsonAdapter<CustomerLoyaltyProgress> =
        moshi.adapter(CustomerLoyaltyProgress::class.java, emptySet(), "customerLoyaltyProgress")

    private val listOfHowItWorksItemAdapter: JsonAdapter<List<HowItWorksItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                HowItWorksItem::class.java), emptySet(), "howItWorks")

    private val howToEarnPointsAdapter: JsonAdapter<HowToEarnPoints> =
        moshi.adapter(HowToEarnPoints::class.java, emptySet(), "howToEarnPoints")

    private val listOfBenefitAdapter: JsonAdapter<List<Benefit>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Benefit::class.java), emptySet(),
                "benefits")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "termsAndConditionsLink")

    /**
     * Caches the constructor that takes the seven values plus an Int mask and a marker. It is
     * filled on the first parse that lacks minRedeemPackageInfo.
     */
    @Volatile
    private var cachedConstructor: Constructor<LevelsWithDescriptionsData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LevelsWithDescriptionsData)"
    }

    override fun fromJson(reader: JsonReader): LevelsWithDescriptionsData {
        var customerPointInfo: CustomerPointInfo? = null

        var minRedeemPackageInfo: MinRedeemPackageInfo? = null

        var customerLoyaltyProgress: CustomerLoyaltyProgress? = null

        var howItWorks: List<HowItWorksItem>? = null

        var howToEarnPoints: HowToEarnPoints? = null

        var benefits: List<Benefit>? = null

        var termsAndConditionsLink: String? = null

        // Bit 1 is cleared once the optional minRedeemPackageInfo is read.
        var mask0 = -1

        reader.beginObject()
        // Keys may come in any order, and a repeated key simply overwrites the local set by its
        // earlier occurrence.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerPointInfo = customerPointInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerPointInfo", "customerPointInfo",
                            reader)
                }
                1 -> {
                    // Example: {"minRedeemPackageInfo":null,...} still clears bit 1 (-1 and -3 =
                    // -3), so the explicit null is passed to the constructor instead of the
                    // default.
                    minRedeemPackageInfo = minRedeemPackageInfoAdapter.fromJson(reader)

                    mask0 = mask0 and -3
                }

                2 -> {
                    customerLoyaltyProgress = customerLoyaltyProgressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerLoyaltyProgress",
                                "customerLoyaltyProgress", reader)
                }

                3 -> {
                    howItWorks = listOfHowItWorksItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("howItWorks", "howItWorks", reader)
                }

                4 -> {
                    howToEarnPoints = howToEarnPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("howToEarnPoints", "howToEarnPoints", reader)
                }

                5 -> {
                    benefits = listOfBenefitAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("benefits", "benefits", reader)
                }
                6 -> {
                    // termsAndConditionsLink is the only plain String. An empty string passes
                    // here; only null is rejected.
                    termsAndConditionsLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termsAndConditionsLink",
                                "termsAndConditionsLink", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is ever cleared, so mask0 is either -3 (key seen) or -1 (key absent). The
        // required fields are checked with missingProperty on both paths because the mask does not
        // track them.
        return if (mask0 == -3) {
            LevelsWithDescriptionsData(
                customerPointInfo = customerPointInfo
                    ?: throw Util.missingProperty("customerPointInfo", "customerPointInfo", reader),
                minRedeemPackageInfo = minRedeemPackageInfo,
                customerLoyaltyProgress = customerLoyaltyProgress
                    ?: throw Util.missingProperty("customerLoyaltyProgress",
                            "customerLoyaltyProgress", reader),
                howItWorks = howItWorks
                    ?: throw Util.missingProperty("howItWorks", "howItWorks", reader),
                howToEarnPoints = howToEarnPoints
                    ?: throw Util.missingProperty("howToEarnPoints", "howToEarnPoints", reader),
                benefits = benefits
                    ?: throw Util.missingProperty("benefits", "benefits", reader),
                termsAndConditionsLink = termsAndConditionsLink
                    ?: throw Util.missingProperty("termsAndConditionsLink",
                            "termsAndConditionsLink", reader)
            )
        } else {
            // With mask0 = -1 every bit is set, but Kotlin applies defaults only to parameters
            // that declare one, so only minRedeemPackageInfo falls back to null. Both List
            // parameters are given as the raw List class because generic type arguments are erased
            // at runtime.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LevelsWithDescriptionsData> =
                this.cachedConstructor ?: LevelsWithDescriptionsData::class.java.getDeclaredConstructor(
                    CustomerPointInfo::class.java,
                    MinRedeemPackageInfo::class.java,
                    CustomerLoyaltyProgress::class.java,
                    List::class.java,
                    HowToEarnPoints::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this . cachedConstructor = it }
            // Arguments must follow the declared parameter order exactly, then the mask and a null
            // marker. A missing required value throws before the reflective call is made.
            localConstructor.newInstance(
                customerPointInfo ?: throw Util.missingProperty("customerPointInfo",
                        "customerPointInfo", reader),
                minRedeemPackageInfo,
                customerLoyaltyProgress
                    ?: throw Util.missingProperty("customerLoyaltyProgress",
                            "customerLoyaltyProgress", reader),
                howItWorks ?: throw Util.missingProperty("howItWorks", "howItWorks", reader),
                howToEarnPoints ?: throw Util.missingProperty("howToEarnPoints", "howToEarnPoints",
                        reader),
                benefits ?: throw Util.missingProperty("benefits", "benefits", reader),
                termsAndConditionsLink ?: throw Util.missingProperty("termsAndConditionsLink",
                        "termsAndConditionsLink", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LevelsWithDescriptionsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written in the same order as options, including minRedeemPackageInfo when
        // its value is null.
        writer.name("customerPointInfo")
        customerPointInfoAdapter.toJson(writer, value_.customerPointInfo)

        writer.name("minRedeemPackageInfo")
        minRedeemPackageInfoAdapter.toJson(writer, value_.minRedeemPackageInfo)

        writer.name("customerLoyaltyProgress")
        customerLoyaltyProgressAdapter.toJson(writer, value_.customerLoyaltyProgress)

        writer.name("howItWorks")
        listOfHowItWorksItemAdapter.toJson(writer, value_.howItWorks)

        writer.name("howToEarnPoints")
        howToEarnPointsAdapter.toJson(writer, value_.howToEarnPoints)

        writer.name("benefits")
        listOfBenefitAdapter.toJson(writer, value_.benefits)

        writer.name("termsAndConditionsLink")
        stringAdapter.toJson(writer, value_.termsAndConditionsLink)

        writer.endObject()
    }
}
