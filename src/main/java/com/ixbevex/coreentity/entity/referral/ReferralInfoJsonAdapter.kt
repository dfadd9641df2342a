/*
 * Converts ReferralInfo to and from a four-key JSON object, sending each property to an adapter
 * that Moshi resolves for its type at construction. The terms link and user settings are required.
 * fromJson throws for a JSON null on either of those keys, and after the object closes it throws
 * for either key never seen. The referral link and statistics accept null or absence. Unknown keys
 * are skipped, and when a key repeats only its last value is kept.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralInfo>() {
    /**
     * Branch numbers in fromJson follow this order: 0 referralLink, 1 termsAndConditionsLink, 2
     * statistics, 3 userSettings.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("referralLink", "termsAndConditionsLink", "statistics", "userSettings")

    private val referralLinkAdapter: JsonAdapter<ReferralLink> =
        moshi.adapter(ReferralLink::class.java, emptySet(), "referralLink")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "termsAndConditionsLink")

    private val statisticsAdapter: JsonAdapter<ReferralStatistics> =
        moshi.adapter(ReferralStatistics::class.java, emptySet(), "statistics")

    private val userSettingsAdapter: JsonAdapter<ReferralUserSettings> =
        moshi.adapter(ReferralUserSettings::class.java, emptySet(), "userSettings")

    override fun toJson(writer: JsonWriter, value: ReferralInfo?) {
        // A null root throws rather than writing JSON null; callers needing that should wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referralLink")
        referralLinkAdapter.toJson(writer, value.referralLink)
        writer.name("termsAndConditionsLink")
        stringAdapter.toJson(writer, value.termsAndConditionsLink)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)
        writer.name("userSettings")
        userSettingsAdapter.toJson(writer, value.userSettings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ReferralInfo {
        var referralLink: ReferralLink? = null
        var termsAndConditionsLink: String? = null
        var statistics: ReferralStatistics? = null
        var userSettings: ReferralUserSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable properties take whatever the nested adapter returns, including null.
                0 -> referralLink = referralLinkAdapter.fromJson(reader)
                1 -> termsAndConditionsLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "termsAndConditionsLink",
                        "termsAndConditionsLink",
                        reader
                    )
                2 -> statistics = statisticsAdapter.fromJson(reader)
                3 -> userSettings = userSettingsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userSettings",
                        "userSettings",
                        reader
                    )
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, an object carrying only termsAndConditionsLink finishes the loop with
        // userSettings still null and fails here with a missing-property error.
        return ReferralInfo(
            referralLink = referralLink,
            termsAndConditionsLink = termsAndConditionsLink ?: throw Util.missingProperty(
                "termsAndConditionsLink",
                "termsAndConditionsLink",
                reader
            ),
            statistics = statistics,
            userSettings = userSettings ?: throw Util.missingProperty(
                "userSettings",
                "userSettings",
                reader
            )
        )
    }

    /**
     * Capacity 34 is the exact length of the 21-character prefix, the 12-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("ReferralInfo")
                .append(')')
        }
}
