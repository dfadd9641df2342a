/*
 * Maps a RegisterRequest to and from a six-key JSON object through Moshi. Each value goes to a
 * per-type adapter obtained once at construction: String, Location, Boolean or RegisterProfile.
 * fromJson gathers every key into a nullable local and checks them all only after endObject, so
 * any of the six keys that is absent or null makes parsing fail. toJson emits the same six keys
 * from a non-null value, so its output is always accepted back by fromJson as long as the nested
 * adapters round-trip.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.ixbevex.coreentity.entity.geo.Location

internal class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * Each key's position selects a branch in fromJson, 0 for authCode through 5 for profile, so
     * this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authCode",
        "appLanguage",
        "userLocation",
        "isPrecise",
        "welleLorName",
        "profile"
    )

    /**
     * One String adapter serves authCode, appLanguage and welleLorName; the name passed only
     * labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "authCode"
    )

    /**
     * Location and RegisterProfile are handled by whatever adapters the Moshi instance supplies,
     * so their nested JSON shape is decided there rather than in this class.
     */
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(
        Location::class.java,
        emptySet(),
        "userLocation"
    )

    /**
     * isPrecise has no fallback: a missing key throws at the end of fromJson rather than
     * defaulting to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isPrecise"
    )

    private val profileAdapter: JsonAdapter<RegisterProfile> = moshi.adapter(
        RegisterProfile::class.java,
        emptySet(),
        "profile"
    )

    /**
     * Keys may come in any order and a repeated key overwrites the earlier value; presence of all
     * six is checked only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): RegisterRequest {
        var authCode: String? = null
        var appLanguage: String? = null
        var userLocation: Location? = null
        var isPrecise: Boolean? = null
        var welleLorName: String? = null
        var profile: RegisterProfile? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "authCode",
                    "authCode",
                    reader
                )

                1 -> appLanguage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "appLanguage",
                    "appLanguage",
                    reader
                )

                2 -> userLocation = locationAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "userLocation",
                    "userLocation",
                    reader
                )

                3 -> isPrecise = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isPrecise",
                    "isPrecise",
                    reader
                )

                // The JSON key is welleLorName but the Kotlin property is welleLorId, so
                // errors report both names.
                4 -> welleLorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "welleLorId",
                    "welleLorName",
                    reader
                )

                5 -> profile =
                    profileAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "profile",
                        "profile",
                        reader
                    )

                -1 -> {
                    // Unknown keys are consumed together with their whole value so the loop
                    // resumes at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first absent one is reported;
        // for an object holding just authCode and appLanguage, the error names userLocation.
        return RegisterRequest(
            authCode = authCode ?: throw missingProperty("authCode", "authCode", reader),
            appLanguage = appLanguage ?: throw missingProperty(
                "appLanguage",
                "appLanguage",
                reader
            ),
            userLocation = userLocation ?: throw missingProperty(
                "userLocation",
                "userLocation",
                reader
            ),
            isPrecise = isPrecise ?: throw missingProperty("isPrecise", "isPrecise", reader),
            welleLorId = welleLorName ?: throw missingProperty(
                "welleLorId",
                "welleLorName",
                reader
            ),
            profile = profile ?: throw missingProperty("profile", "profile", reader)
        )
    }

    /**
     * Fields are written in a fixed order, and welleLorId goes out under the key
     * welleLorName, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        // Failing before beginObject means nothing partial reaches the writer for a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authCode")
        stringAdapter.toJson(writer, value_.authCode)
        writer.name("appLanguage")
        stringAdapter.toJson(writer, value_.appLanguage)
        writer.name("userLocation")
        locationAdapter.toJson(writer, value_.userLocation)
        writer.name("isPrecise")
        booleanAdapter.toJson(writer, value_.isPrecise)
        writer.name("welleLorName")
        stringAdapter.toJson(writer, value_.welleLorId)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
    }
}
