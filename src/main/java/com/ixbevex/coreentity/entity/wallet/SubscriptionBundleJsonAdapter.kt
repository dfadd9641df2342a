/*
 * Converts SubscriptionBundle to and from JSON with Moshi, using typed adapters fetched once from
 * the Moshi instance. fromJson reads keys in any order into locals and rejects an explicit null
 * for a required field at once. It checks for absent required fields only after the object ends. A
 * bit mask records whether highlight appeared. If it did, the primary constructor is called
 * directly; otherwise the synthetic default constructor is found by reflection, cached, and left
 * to supply highlight's default. writeSubscriptionBundle emits all eight properties in declaration
 * order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class SubscriptionBundleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionBundle>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "price", "pricePerPeriod", "priceWithoutBundleDiscount", "periods", "labelText",
        "labelColor", "highlight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by price and priceWithoutBundleDiscount, because both are nullable BigDecimal.
     */
    private val priceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

    private val pricePerPeriodAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "pricePerPeriod")

    private val periodsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "periods")

    /**
     * Shared by labelText and labelColor.
     */
    private val stringOrNullAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "labelText")

    private val highlightAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "highlight")

    /**
     * Volatile, so a constructor found by one thread is seen by the others. When two threads race,
     * each may do the lookup, and they store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<SubscriptionBundle>? = null

    override fun toJson(writer: JsonWriter, value: SubscriptionBundle?) {
        writeSubscriptionBundle(writer, value)
    }

    override fun fromJson(reader: JsonReader): SubscriptionBundle {
        var id: String? = null
        var price: BigDecimal? = null
        var pricePerPeriod: BigDecimal? = null
        var priceWithoutBundleDiscount: BigDecimal? = null
        var periods: Int? = null
        var labelText: String? = null
        var labelColor: String? = null
        // Starts as false rather than null because the reflective path passes it as a primitive
        // boolean argument. There the default bit makes the constructor ignore this value.
        var highlight: Boolean? = false
        // All bits are set (0xffffffff), which means "use the default" for every defaultable
        // parameter until one is seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required field fails here, with the reader's
                        // path. An absent key is caught only after the loop.
                        throw Util.unexpectedNull("id",
                            "id", reader)
                    }
                }
                1 -> {
                    // Both a JSON null and an absent key leave price null.
                    price = priceAdapter.fromJson(reader)
                }
                2 -> {
                    pricePerPeriod = pricePerPeriodAdapter.fromJson(reader)
                    if (pricePerPeriod == null) {
                        throw Util.unexpectedNull("pricePerPeriod",
                            "pricePerPeriod", reader)
                    }
                }
                3 -> {
                    priceWithoutBundleDiscount = priceAdapter.fromJson(reader)
                }
                4 -> {
                    periods = periodsAdapter.fromJson(reader)
                    if (periods == null) {
                        throw Util.unexpectedNull("periods",
                            "periods", reader)
                    }
                }
                5 -> {
                    labelText = stringOrNullAdapter.fromJson(reader)
                }
                6 -> {
                    labelColor = stringOrNullAdapter.fromJson(reader)
                }
                7 -> {
                    highlight = highlightAdapter.fromJson(reader)
                    if (highlight == null) {
                        throw Util.unexpectedNull("highlight",
                            "highlight", reader)
                    }
                    // Clears bit 7, which matches highlight's parameter index 7: 0xffffffff with
                    // 0x80 removed gives 0xffffff7f. Highlight is the only parameter with a
                    // default, so assigning the mask outright has the same effect as clearing that
                    // one bit.
                    mask = 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // A mask equal to 0xffffff7f means highlight was read, so no default is needed and the
        // plain constructor can be used.
        if (mask == 0xffffff7f.toInt()) {
            // All parameters of the default constructor are provided, so we don't need reflection
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (pricePerPeriod == null) {
                throw Util.missingProperty("pricePerPeriod",
                    "pricePerPeriod", reader)
            }
            if (periods == null) {
                throw Util.missingProperty("periods", "periods", reader)
            }
            // highlight is non-null here because branch 7 either assigned a non-null value or
            // threw.
            return SubscriptionBundle(
                id= id,
                price = price,
                pricePerPeriod = pricePerPeriod,
                priceWithoutBundleDiscount = priceWithoutBundleDiscount,
                periods = periods,
                labelText = labelText,
                labelColor = labelColor,
                highlight = highlight!!
            )
        } else {
            // The default for highlight is applied by the synthetic constructor, looked up once and cached
            val localConstructor: Constructor<SubscriptionBundle> = this.constructorCache
                ?: SubscriptionBundle::class.java.getDeclaredConstructor(
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // These checks come after the constructor lookup, so a first parse with a missing
            // field still fills the cache before it throws.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (pricePerPeriod == null) {
                throw Util.missingProperty("pricePerPeriod",
                    "pricePerPeriod", reader)
            }
            if (periods == null) {
                throw Util.missingProperty("periods", "periods", reader)
            }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // defaults. The final null fills its marker parameter.
            return localConstructor.newInstance(
                id,
                price,
                pricePerPeriod,
                priceWithoutBundleDiscount,
                periods,
                labelText,
                labelColor,
                highlight,
                mask,
                null
            )
        }
    }

    fun writeSubscriptionBundle(writer: JsonWriter, value_: SubscriptionBundle?) {
        // Every property is written, nulls included; JsonWriter then writes or drops the null ones
        // depending on its serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("pricePerPeriod")
        pricePerPeriodAdapter.toJson(writer, value_.pricePerPeriod)
        writer.name("priceWithoutBundleDiscount")
        priceAdapter.toJson(writer, value_.priceWithoutBundleDiscount)
        writer.name("periods")
        periodsAdapter.toJson(writer, value_.periods)
        writer.name("labelText")
        stringOrNullAdapter.toJson(writer, value_.labelText)
        writer.name("labelColor")
        stringOrNullAdapter.toJson(writer, value_.labelColor)
        writer.name("highlight")
        highlightAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }

    /**
     * The 40 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubscriptionBundle").append(')') }
}
