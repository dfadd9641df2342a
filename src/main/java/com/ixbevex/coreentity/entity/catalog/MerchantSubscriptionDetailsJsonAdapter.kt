/*
 * Converts MerchantSubscriptionDetails to and from JSON, using delegate adapters resolved once
 * from the Moshi instance passed in. fromJson collects each known key into a nullable local, skips
 * unknown keys, and then builds the object. id, name and state are required, while the rest may be
 * absent or null. toJson writes all seven keys in the same order the options list declares.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.catalog.model.SubscriptionStatus
import java.math.BigDecimal

class MerchantSubscriptionDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantSubscriptionDetails>() {

    /**
     * selectName returns positions in this list, so the when branches in fromJson must keep the
     * same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "color",
        "state",
        "upgradePlans",
        "conditionDetails",
        "estimatedDeliveryFeeAfterSubscription",
    )


    /**
     * Non-null String adapter shared by id and name; colorAdapter is its nullable counterpart.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val colorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    private val stateAdapter: JsonAdapter<SubscriptionStatus> = moshi.adapter(SubscriptionStatus::class.java,
        emptySet(), "state")

    private val upgradePlansAdapter: JsonAdapter<List<UpgradePlanConditions>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UpgradePlanConditions::class.java),
        emptySet(), "upgradePlans")

    private val conditionDetailsAdapter: JsonAdapter<SubscriptionConditionsDetails?> = moshi.adapter(SubscriptionConditionsDetails::class.java,
        emptySet(), "conditionDetails")

    private val estimatedDeliveryFeeAfterSubscriptionAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "estimatedDeliveryFeeAfterSubscription")

    override fun toString(): String = "GeneratedJsonAdapter(${"MerchantSubscriptionDetails"})"

    /**
     * Example: {"id":"a","name":"b","state":null} throws unexpectedNull as soon as state is read.
     * The same object without a state key throws missingProperty only after endObject. A key
     * repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MerchantSubscriptionDetails {
        var id: String? = null
        var name: String? = null
        var color: String? = null
        var state: SubscriptionStatus? = null
        var upgradePlans: List<UpgradePlanConditions>? = null
        var conditionDetails: SubscriptionConditionsDetails? = null
        var estimatedDeliveryFeeAfterSubscription: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("name", "name", reader)
                2 -> color = colorAdapter.fromJson(reader)

                3 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state",
                    reader)
                4 -> upgradePlans = upgradePlansAdapter.fromJson(reader)

                5 -> conditionDetails = conditionDetailsAdapter.fromJson(reader)
                // Case 6 has no null check, so a JSON null and an absent fee both leave the field
                // null.
                6 -> estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments make argument order irrelevant. Optional fields never seen in the input
        // are passed as null.
        return MerchantSubscriptionDetails(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            color = color,
            state = state ?: throw Util.missingProperty("state", "state", reader),
            upgradePlans = upgradePlans,
            conditionDetails = conditionDetails,
            estimatedDeliveryFeeAfterSubscription = estimatedDeliveryFeeAfterSubscription,
        )
    }

    /**
     * A null value throws instead of writing JSON null, so nullable call sites need the nullSafe
     * wrapper. Null fields are still passed to their adapters, and the writer's serializeNulls
     * setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: MerchantSubscriptionDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("color")
        colorAdapter.toJson(writer, value.color)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("upgradePlans")
        upgradePlansAdapter.toJson(writer, value.upgradePlans)
        writer.name("conditionDetails")
        conditionDetailsAdapter.toJson(writer, value.conditionDetails)
        writer.name("estimatedDeliveryFeeAfterSubscription")
        estimatedDeliveryFeeAfterSubscriptionAdapter.toJson(writer, value.estimatedDeliveryFeeAfterSubscription)
        writer.endObject()
    }
}
