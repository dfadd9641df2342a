/*
 * Converts CustomerPointInfo to and from a JSON object with a required balance and an optional
 * expiry block. fromJson reads both keys into locals, clearing mask bit 1 when the expiry key is
 * seen. It then uses the normal constructor if that key was present, or otherwise the cached
 * reflective defaults constructor so the default applies. toJson always writes both keys in order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CustomerPointInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPointInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerPointBalance",
        "nearestPointExpirationInfo"
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter<BigDecimal>(
            BigDecimal::class.java, kotlin.collections.emptySet(),
            "customerPointBalance"
        )

    /**
     * The read result is stored without a null check, so an explicit JSON null here becomes a null
     * property.
     */
    private val nearestPointExpirationInfoAdapter:
            JsonAdapter<NearestPointExpirationInfo> =
        moshi.adapter<NearestPointExpirationInfo>(
            NearestPointExpirationInfo::class.java,
            kotlin.collections.emptySet(), "nearestPointExpirationInfo"
        )

    @Volatile
    private var constructorRef: Constructor<CustomerPointInfo>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "CustomerPointInfo" + ')')
    }

    override fun fromJson(reader: JsonReader): CustomerPointInfo {
        var customerPointBalance: BigDecimal? = null
        var nearestPointExpirationInfo: NearestPointExpirationInfo? = null
        // Only bit 1, for nearestPointExpirationInfo, is ever cleared; bit 0 for the required
        // balance stays set.
        @Suppress("LocalVariableName")
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerPointBalance = bigDecimalAdapter.fromJson(reader)
                    if (customerPointBalance == null) {
                        throw Util.unexpectedNull("customerPointBalance", "customerPointBalance", reader)
                    }
                }
                1 -> {
                    nearestPointExpirationInfo = nearestPointExpirationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means the expiry key was seen. Example: JSON with only customerPointBalance
        // keeps the mask at -1, skips this branch, and the reflective call fills in the null
        // default.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return CustomerPointInfo(
                customerPointBalance = customerPointBalance ?: throw Util.missingProperty(
                    "customerPointBalance", "customerPointBalance", reader
                ), nearestPointExpirationInfo = nearestPointExpirationInfo
            )
        }
        // The constructor is looked up once and reused on later calls.
        @Suppress("UNCHECKED_CAST")
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = CustomerPointInfo::class.java.getDeclaredConstructor(
                BigDecimal::class.java, NearestPointExpirationInfo::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // Passes the balance, the expiry value, the mask and a null marker; a missing balance
        // throws before construction.
        return constructor.newInstance(
            customerPointBalance ?: throw Util.missingProperty(
                "customerPointBalance", "customerPointBalance", reader
            ), nearestPointExpirationInfo, mask0, null
        )
    }

    /**
     * Writes the balance first and the expiry block second, the latter possibly as null.
     */
    override fun toJson(writer: JsonWriter, value: CustomerPointInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerPointBalance")
        bigDecimalAdapter.toJson(writer, value.customerPointBalance)
        writer.name("nearestPointExpirationInfo")
        nearestPointExpirationInfoAdapter.toJson(writer, value.nearestPointExpirationInfo)
        writer.endObject()
    }
}
