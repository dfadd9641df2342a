/*
 * Serializes C3Merchant as a JSON object with keys id, action and merchant, using one delegate
 * adapter per property. Decoding collects the three values, rejects a null or missing merchant,
 * and records in a bitmask whether id appeared. When it did, the class is built directly. When it
 * did not, a reflectively found default-arguments constructor, cached in a field after first use,
 * supplies the default id. Encoding always writes the three keys in the same order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3MerchantContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3MerchantJsonAdapter(moshi: Moshi) : JsonAdapter<C3Merchant>() {

    /**
     * selectName yields 0 for id, 1 for action and 2 for merchant; the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "merchant",
    )
    private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(
        C3Id::class.java,
        emptySet(),
        "id",
    )
    private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(
        C3Action::class.java,
        emptySet(),
        "action",
    )
    private val merchantAdapter: JsonAdapter<C3MerchantContent> = moshi.adapter(
        C3MerchantContent::class.java,
        emptySet(),
        "merchant",
    )

    /**
     * Stays null until an input without id needs the reflective path, then holds the constructor
     * for later calls on any thread.
     */
    @Volatile
    private var constructorRef: Constructor<C3Merchant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(C3Merchant)"

    override fun fromJson(reader: JsonReader): C3Merchant {
        // Bit 0 tracks id; it stays set, asking for the default, unless an id value is read.
        var constructorMask = -1
        var idField: C3Id? = null
        var actionField: C3Action? = null
        var merchantField: C3MerchantContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are ignored, value and all.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idField = idAdapter.fromJson(reader)
                    if (idField == null) {
                        // A JSON null for id is an error, whereas leaving id out is allowed and
                        // yields the default.
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    // Turns the mask from -1 into -2, which selects the direct-constructor branch
                    // below.
                    constructorMask = constructorMask and 1.inv()
                }
                // action may be null or absent; either way actionField stays null.
                1 -> actionField = actionAdapter.fromJson(reader)
                2 -> {
                    merchantField = merchantAdapter.fromJson(reader)
                    // merchant may not be explicitly null, and an absent merchant is reported
                    // separately after the loop.
                    if (merchantField == null) {
                        throw Util.unexpectedNull(
                            "merchant",
                            "merchant",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"id":…,"merchant":…} ends with mask -2 and is built directly; {"merchant":…}
        // ends with -1 and goes through reflection.
        return if (constructorMask == -2) {
            if (merchantField == null) {
                throw Util.missingProperty(
                    "merchant",
                    "merchant",
                    reader,
                )
            }

            // idField is non-null here, since the mask can be -2 only after id passed its null
            // check.
            C3Merchant(
                id = idField as C3Id,
                action = actionField,
                merchant = merchantField,
            )
        } else {
            // Absent defaulted properties go through the synthetic default-arguments constructor.
            val localConstructor = this.constructorRef ?:
                C3Merchant::class.java.getDeclaredConstructor(
                    C3Id::class.java,
                    C3Action::class.java,
                    C3MerchantContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            if (merchantField == null) {
                throw Util.missingProperty(
                    "merchant",
                    "merchant",
                    reader,
                )
            }
            // The mask's set bit 0 makes the constructor ignore the null idField and use the
            // default id; null fills the marker slot.
            localConstructor.newInstance(
                idField,
                actionField,
                merchantField,
                constructorMask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: C3Merchant?) {
        // Null roots are refused rather than encoded as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // metadata is not part of the output; fromJson skips such a key, and the class recomputes
        // the value.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("action")
        actionAdapter.toJson(
            writer,
            value_.action
        )
        writer.name("merchant")
        merchantAdapter.toJson(
            writer,
            value_.merchant
        )
        writer.endObject()
    }
}
