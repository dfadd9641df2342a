/*
 * Reads and writes ReferralStatistics as a two-property JSON object, an int count and a BigDecimal
 * reward, each through its own adapter taken once from the Moshi instance. fromJson accepts the
 * names in any order and skips unknown ones. It builds the object only when both properties were
 * present and non-null. toJson goes through writeStatistics, which writes the count first and the
 * reward second.
 */
package com.ixbevex.coreentity.entity.referral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ReferralStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralStatistics>() {

    private val options: JsonReader.Options = JsonReader.Options.of("joinedFriendsNumber",
                                                                    "fundRewardForJoinedFriends")

    /**
     * Looked up for the primitive int type, so the count must be a whole JSON number that fits in
     * an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                                                             emptySet(),
                                                             "joinedFriendsNumber")

    /**
     * Serves the only BigDecimal property, so the given Moshi instance must be able to supply a
     * BigDecimal adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
                                                                           emptySet(),
                                                                           "fundRewardForJoinedFriends")

    override fun toJson(writer: JsonWriter, value: ReferralStatistics?) {
        writeStatistics(writer, value)
    }

    override fun fromJson(reader: JsonReader): ReferralStatistics? {
        var joinedFriendsNumber: Int? = null
        var fundRewardForJoinedFriends: BigDecimal? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for the count is rejected here and never reaches the
                    // missing-property check below.
                    joinedFriendsNumber = intAdapter.fromJson(reader)
                    if (joinedFriendsNumber == null) throw Util.unexpectedNull("joinedFriendsNumber", "joinedFriendsNumber", reader)
                }
                1 -> {
                    fundRewardForJoinedFriends = bigDecimalAdapter.fromJson(reader)
                    if (fundRewardForJoinedFriends == null) throw Util.unexpectedNull("fundRewardForJoinedFriends", "fundRewardForJoinedFriends", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Both properties are required: an object such as {"joinedFriendsNumber":3} fails on the
        // absent reward, after the whole object has been read.
        return ReferralStatistics(joinedFriendsNumber = joinedFriendsNumber ?: throw Util.missingProperty("joinedFriendsNumber", "joinedFriendsNumber", reader),
                                        fundRewardForJoinedFriends = fundRewardForJoinedFriends ?: throw Util.missingProperty("fundRewardForJoinedFriends", "fundRewardForJoinedFriends", reader))
    }

    /**
     * 40 is the exact result length: 21 for the prefix, 18 for ReferralStatistics and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ReferralStatistics")
        append(')')
    }

    private fun writeStatistics(writer: JsonWriter, statistics: ReferralStatistics?) {
        if (statistics == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("joinedFriendsNumber")
        intAdapter.toJson(writer, statistics.joinedFriendsNumber)

        writer.name("fundRewardForJoinedFriends")
        bigDecimalAdapter.toJson(writer, statistics.fundRewardForJoinedFriends)

        writer.endObject()
    }
}
