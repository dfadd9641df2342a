/*
 * Converts CurrentLevelInfo to and from a JSON object with five keys, handing each value to an
 * adapter obtained from the Moshi instance at construction. fromJson reads keys in any order into
 * locals and records in a bit mask which defaulted parameters were present. After the object
 * closes, it uses the plain constructor if all were present, or otherwise the reflective defaults
 * constructor cached in constructorRef. toJson writes the same five keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentLevelInfo>() {
    /**
     * The order of names fixes the indexes selectName returns, from 0 for loyaltyLevelInfo to 4
     * for badgeDescription, and these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loyaltyLevelInfo", "currentLoyaltyLevelExpirationDate",
            "daysBeforeLevelExpiration", "benefitDescription", "badgeDescription"
        )

    private val loyaltyLevelInfoAdapter: JsonAdapter<LoyaltyLevelInfo> =
        moshi.adapter<LoyaltyLevelInfo>(
            LoyaltyLevelInfo::class.java, emptySet<Annotation>(),
            "loyaltyLevelInfo"
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(),
            "currentLoyaltyLevelExpirationDate")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(),
            "daysBeforeLevelExpiration")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(),
            "benefitDescription")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(),
            "badgeDescription")

    /**
     * Filled on the first fromJson call that needs defaults and reused after that; volatile so
     * other threads see the stored value, and concurrent first calls each look up the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentLevelInfo>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CurrentLevelInfo" + ')')
    }

    override fun fromJson(reader: JsonReader): CurrentLevelInfo {
        var loyaltyLevelInfo: LoyaltyLevelInfo? = null
        var currentLoyaltyLevelExpirationDate: Long? = null
        var daysBeforeLevelExpiration: Int? = null
        var benefitDescription: String? = null
        var badgeDescription: String? = null
        // Starts with all bits set. Each optional key that appears clears its parameter's bit: bit
        // 1 for the expiration date, bit 2 for the days, bit 4 for the badge. Bits 0 and 3, for
        // the required parameters, stay set. A key sent as explicit JSON null still clears its
        // bit, so the object gets null rather than the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, so extra fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loyaltyLevelInfo = loyaltyLevelInfoAdapter.fromJson(reader)
                    // A required key that is present but null fails here with a JsonDataException
                    // naming the property and the reader's path; a required key that is absent is
                    // caught only after the loop.
                    if (loyaltyLevelInfo == null) {
                        throw Util.unexpectedNull("loyaltyLevelInfo", "loyaltyLevelInfo", reader)
                    }
                }
                1 -> {
                    currentLoyaltyLevelExpirationDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    daysBeforeLevelExpiration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    benefitDescription = stringAdapter.fromJson(reader)
                    if (benefitDescription == null) {
                        throw Util.unexpectedNull("benefitDescription", "benefitDescription", reader)
                    }
                }
                4 -> {
                    badgeDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffe9 is -1 with bits 1, 2 and 4 cleared, meaning all three defaulted keys were
        // seen. Example: JSON holding only loyaltyLevelInfo, benefitDescription and
        // daysBeforeLevelExpiration leaves the mask at 0xfffffffb, so the reflective branch runs
        // and parameters 1 and 4 take their defaults.
        if (mask0 == 0xffffffe9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CurrentLevelInfo(
                loyaltyLevelInfo = loyaltyLevelInfo ?: throw Util.missingProperty("loyaltyLevelInfo", "loyaltyLevelInfo", reader),
                currentLoyaltyLevelExpirationDate = currentLoyaltyLevelExpirationDate,
                daysBeforeLevelExpiration = daysBeforeLevelExpiration,
                benefitDescription = benefitDescription ?: throw Util.missingProperty("benefitDescription", "benefitDescription", reader),
                badgeDescription = badgeDescription
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CurrentLevelInfo> = this.constructorRef ?:
            CurrentLevelInfo::class.java.getDeclaredConstructor(
                LoyaltyLevelInfo::class.java, Long::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask whose set bits
            // select defaults, then null for the marker parameter; a missing required field throws
            // before the call is made.
            return localConstructor.newInstance(
                loyaltyLevelInfo ?: throw Util.missingProperty("loyaltyLevelInfo", "loyaltyLevelInfo", reader),
                currentLoyaltyLevelExpirationDate,
                daysBeforeLevelExpiration,
                benefitDescription ?: throw Util.missingProperty("benefitDescription", "benefitDescription", reader),
                badgeDescription,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, nulls included; whether a null pair actually appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CurrentLevelInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyLevelInfo")
        loyaltyLevelInfoAdapter.toJson(writer, value.loyaltyLevelInfo)
        writer.name("currentLoyaltyLevelExpirationDate")
        nullableLongAdapter.toJson(writer, value.currentLoyaltyLevelExpirationDate)
        writer.name("daysBeforeLevelExpiration")
        nullableIntAdapter.toJson(writer, value.daysBeforeLevelExpiration)
        writer.name("benefitDescription")
        stringAdapter.toJson(writer, value.benefitDescription)
        writer.name("badgeDescription")
        nullableStringAdapter.toJson(writer, value.badgeDescription)
        writer.endObject()
    }
}
