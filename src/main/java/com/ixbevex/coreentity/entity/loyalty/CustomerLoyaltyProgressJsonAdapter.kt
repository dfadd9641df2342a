/*
 * Converts CustomerLoyaltyProgress to and from a JSON object with eight keys, using value adapters
 * fetched once from Moshi. fromJson collects values in any order, rejects null or missing values
 * for the two required properties, and uses a bit mask to track which of the six defaulted
 * properties appeared. If all six appeared, it calls the constructor directly. Otherwise it calls
 * a reflective defaults constructor, looked up once and cached, so that absent properties take
 * their null defaults. toJson emits all eight keys in declaration order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import loyalty.LoyaltyProgressStatus
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CustomerLoyaltyProgressJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerLoyaltyProgress>() {
    /**
     * Index i returned by selectName picks branch i in fromJson, and for defaulted properties the
     * same i is the bit cleared in mask0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loyaltyProgressStatus", "pointThreshold",
            "orderThreshold", "currentPointsCount", "currentOrdersCount",
            "currentLevelInfo", "nextLevelInfo", "maxLevelInfo"
        )

    private val loyaltyProgressStatusAdapter: JsonAdapter<LoyaltyProgressStatus> =
        moshi.adapter<LoyaltyProgressStatus>(
            LoyaltyProgressStatus::class.java, emptySet<Annotation>(),
            "loyaltyProgressStatus"
        )
    /**
     * A single adapter serves pointThreshold, orderThreshold and currentPointsCount; the name
     * passed is used by Moshi only in its error message if no adapter can be found.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet<Annotation>(),
            "pointThreshold")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(),
            "currentOrdersCount")
    private val currentLevelInfoAdapter: JsonAdapter<CurrentLevelInfo> =
        moshi.adapter<CurrentLevelInfo>(CurrentLevelInfo::class.java, emptySet<Annotation>(),
            "currentLevelInfo")
    private val nullableNextLevelInfoAdapter: JsonAdapter<NextLevelInfo?> =
        moshi.adapter<NextLevelInfo?>(NextLevelInfo::class.java, emptySet<Annotation>(),
            "nextLevelInfo")
    private val nullableMaxLevelInfoAdapter: JsonAdapter<MaxLevelInfo?> =
        moshi.adapter<MaxLevelInfo?>(MaxLevelInfo::class.java, emptySet<Annotation>(),
            "maxLevelInfo")

    /**
     * Cached after the first lookup. The volatile write makes it visible to other threads, and
     * racing first calls each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerLoyaltyProgress>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CustomerLoyaltyProgress" + ')')
    }

    override fun fromJson(reader: JsonReader): CustomerLoyaltyProgress {
        var loyaltyProgressStatus: LoyaltyProgressStatus? = null
        var pointThreshold: BigDecimal? = null
        var orderThreshold: BigDecimal? = null
        var currentPointsCount: BigDecimal? = null
        var currentOrdersCount: Int? = null
        var currentLevelInfo: CurrentLevelInfo? = null
        var nextLevelInfo: NextLevelInfo? = null
        var maxLevelInfo: MaxLevelInfo? = null
        // The mask begins all ones. Bits 1, 2, 3, 4, 6 and 7 are cleared when pointThreshold,
        // orderThreshold, currentPointsCount, currentOrdersCount, nextLevelInfo or maxLevelInfo
        // appears. Bits 0 and 5 belong to the required status and current level and are never
        // touched. Repeated keys simply overwrite the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, however
                    // deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loyaltyProgressStatus = loyaltyProgressStatusAdapter.fromJson(reader)
                    // An explicit null for the required status fails immediately; if the key is
                    // missing, the check after the loop fails instead.
                    if (loyaltyProgressStatus == null) {
                        throw Util.unexpectedNull("loyaltyProgressStatus", "loyaltyProgressStatus", reader)
                    }
                }
                1 -> {
                    pointThreshold = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    orderThreshold = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    currentPointsCount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    currentOrdersCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    currentLevelInfo = currentLevelInfoAdapter.fromJson(reader)
                    // The same immediate rejection applies to an explicit null currentLevelInfo.
                    if (currentLevelInfo == null) {
                        throw Util.unexpectedNull("currentLevelInfo", "currentLevelInfo", reader)
                    }
                }
                6 -> {
                    nextLevelInfo = nullableNextLevelInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    maxLevelInfo = nullableMaxLevelInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff21 is -1 with mask 0xde removed, i.e. bits 1, 2, 3, 4, 6 and 7 cleared, so all
        // six defaulted keys were present. Example: JSON with just loyaltyProgressStatus,
        // currentLevelInfo and pointThreshold yields 0xfffffffd, takes the else branch, and the
        // five absent properties get null.
        if (mask0 == 0xffffff21.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CustomerLoyaltyProgress(
                    loyaltyProgressStatus = loyaltyProgressStatus ?: throw Util.missingProperty("loyaltyProgressStatus", "loyaltyProgressStatus", reader),
                    pointThreshold = pointThreshold,
                    orderThreshold = orderThreshold,
                    currentPointsCount = currentPointsCount,
                    currentOrdersCount = currentOrdersCount,
                    currentLevelInfo = currentLevelInfo ?: throw Util.missingProperty("currentLevelInfo", "currentLevelInfo", reader),
                    nextLevelInfo = nextLevelInfo,
                    maxLevelInfo = maxLevelInfo
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CustomerLoyaltyProgress> = this.constructorRef ?:
            CustomerLoyaltyProgress::class.java.getDeclaredConstructor(
                    LoyaltyProgressStatus::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java,
                    Int::class.javaObjectType, CurrentLevelInfo::class.java,
                    NextLevelInfo::class.java, MaxLevelInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The order must match the declared parameter list, followed by the mask and a null
            // marker; the elvis checks run before the call, so missing required fields never reach
            // the constructor.
            return localConstructor.newInstance(
                    loyaltyProgressStatus ?: throw Util.missingProperty("loyaltyProgressStatus", "loyaltyProgressStatus", reader),
                    pointThreshold,
                    orderThreshold,
                    currentPointsCount,
                    currentOrdersCount,
                    currentLevelInfo ?: throw Util.missingProperty("currentLevelInfo", "currentLevelInfo", reader),
                    nextLevelInfo,
                    maxLevelInfo,
                    mask0,
                    null
            )
        }
    }

    /**
     * Each property is written under its JSON name through the adapter chosen for its type; null
     * values go through the nullable adapters and are kept or dropped according to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CustomerLoyaltyProgress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyProgressStatus")
        loyaltyProgressStatusAdapter.toJson(writer, value.loyaltyProgressStatus)
        writer.name("pointThreshold")
        nullableBigDecimalAdapter.toJson(writer, value.pointThreshold)
        writer.name("orderThreshold")
        nullableBigDecimalAdapter.toJson(writer, value.orderThreshold)
        writer.name("currentPointsCount")
        nullableBigDecimalAdapter.toJson(writer, value.currentPointsCount)
        writer.name("currentOrdersCount")
        nullableIntAdapter.toJson(writer, value.currentOrdersCount)
        writer.name("currentLevelInfo")
        currentLevelInfoAdapter.toJson(writer, value.currentLevelInfo)
        writer.name("nextLevelInfo")
        nullableNextLevelInfoAdapter.toJson(writer, value.nextLevelInfo)
        writer.name("maxLevelInfo")
        nullableMaxLevelInfoAdapter.toJson(writer, value.maxLevelInfo)
        writer.endObject()
    }
}
