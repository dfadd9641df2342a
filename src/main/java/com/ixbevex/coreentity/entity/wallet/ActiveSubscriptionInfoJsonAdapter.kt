/*
 * Converts ActiveSubscriptionInfo to and from JSON for Moshi. fromJson walks the object key by
 * key, matches each name against the options table and hands the value to a per-type delegate
 * adapter. Once the object is closed, it checks the required fields and calls the constructor.
 * toJson writes the eight keys in a fixed order through the same delegates. The delegates are
 * looked up from the Moshi instance in the constructor, so a type Moshi cannot handle fails when
 * this adapter is built, not on first use.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.time.Instant

class ActiveSubscriptionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveSubscriptionInfo>() {
    /**
     * The position of each name here is the branch number in the when of fromJson. Reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bundleId", "cost", "costWithoutBundleDiscount", "costPerPeriod", "periods", "renewalDate", "dueDatetime", "remainingPeriods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bundleId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "cost")

    /**
     * The primitive int type serves the required periods, while the boxed type used for
     * remainingPeriods lets that field come through as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "periods")

    private val renewalDateAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "benefitsRenewalDate")

    private val nextPaymentDateAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "nextPaymentDate")

    private val remainingPeriodsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingPeriods")

    override fun fromJson(reader: JsonReader): ActiveSubscriptionInfo {
        reader.beginObject()
        var bundleId: String? = null
        var cost: BigDecimal? = null
        var costWithoutBundleDiscount: BigDecimal? = null
        var costPerPeriod: BigDecimal? = null
        var periods: Int? = null
        var benefitsRenewalDate: Instant? = null
        var nextPaymentDate: Instant? = null
        var remainingPeriods: Int? = null
        while (reader.hasNext()) {
            // selectName returns the position of a known key, or -1 for any other. Unknown keys
            // and their values are skipped, so extra fields are ignored. A key seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    bundleId = stringAdapter.fromJson(reader)
                    if (bundleId == null) {
                        // An explicit JSON null for a required field fails here at once. A field
                        // that is simply absent is caught after endObject instead.
                        throw Util.unexpectedNull("bundleId", "bundleId", reader)
                    }
                }

                1 -> cost = bigDecimalAdapter.fromJson(reader)
                2 -> costWithoutBundleDiscount = bigDecimalAdapter.fromJson(reader)
                3 -> costPerPeriod = bigDecimalAdapter.fromJson(reader)
                4 -> {
                    periods = intAdapter.fromJson(reader)
                    if (periods == null) {
                        throw Util.unexpectedNull("periods", "periods", reader)
                    }
                }

                5 -> benefitsRenewalDate = renewalDateAdapter.fromJson(reader)
                6 -> {
                    nextPaymentDate = nextPaymentDateAdapter.fromJson(reader)
                    if (nextPaymentDate == null) {
                        throw Util.unexpectedNull("nextPaymentDate", "dueDatetime", reader)
                    }
                }

                7 -> remainingPeriods = remainingPeriodsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (bundleId == null) {
            throw Util.missingProperty("bundleId", "bundleId", reader)
        }
        if (periods == null) {
            throw Util.missingProperty("periods", "periods", reader)
        }
        // For example, {"bundleId":"b","periods":3} passes the first two checks and fails here,
        // reported under the JSON name "dueDatetime".
        if (nextPaymentDate == null) {
            throw Util.missingProperty("nextPaymentDate", "dueDatetime", reader)
        }
        return ActiveSubscriptionInfo(bundleId, cost, costWithoutBundleDiscount, costPerPeriod, periods, benefitsRenewalDate, nextPaymentDate, remainingPeriods)
    }

    /**
     * A null value is rejected, so callers that need to write null must use the nullSafe() wrapper
     * of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveSubscriptionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundleId")
        stringAdapter.toJson(writer, value_.bundleId)
        writer.name("cost")
        bigDecimalAdapter.toJson(writer, value_.cost)
        writer.name("costWithoutBundleDiscount")
        bigDecimalAdapter.toJson(writer, value_.costWithoutBundleDiscount)
        writer.name("costPerPeriod")
        bigDecimalAdapter.toJson(writer, value_.costPerPeriod)
        writer.name("periods")
        intAdapter.toJson(writer, value_.periods)
        writer.name("renewalDate")
        renewalDateAdapter.toJson(writer, value_.renewalDate)
        writer.name("dueDatetime")
        nextPaymentDateAdapter.toJson(writer, value_.nextPaymentDate)
        writer.name("remainingPeriods")
        remainingPeriodsAdapter.toJson(writer, value_.remainingPeriods)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 characters of prefix, 22 of class name and the
        // closing parenthesis.
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("ActiveSubscriptionInfo").append(')')
        return sb.toString()
    }
}
