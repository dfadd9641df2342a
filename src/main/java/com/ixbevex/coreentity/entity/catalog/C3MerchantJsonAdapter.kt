/*
 * Reads and writes C3Merchant as a JSON object with Moshi. fromJson matches each name against a
 * prebuilt option list and hands the value to the adapter resolved for that property. A bitmask
 * records whether the defaulted id was seen. After the object closes, fromJson calls the
 * constructor directly, or, when id was absent, a defaults constructor found by reflection and
 * cached across calls. toJson writes the four properties in a fixed order through the same field
 * adapters.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3MerchantContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

    public class C3MerchantJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<C3Merchant>() {
        /**
         * The order matters: selectName returns the index of the matched name in this list, and
         * the when branches in fromJson rely on it. Unknown names give -1.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "action",
            "merchant",
            "analyticsData",
        )

        private val idAdapter: JsonAdapter<Id> = moshi.adapter<Id>(
            Id::class.java,
            emptySet(),
            "id",
        )

        private val actionAdapter: JsonAdapter<UiAction> = moshi.adapter<UiAction>(
            UiAction::class.java,
            emptySet(),
            "action",
        )

        private val merchantAdapter: JsonAdapter<C3MerchantContent> =
            moshi.adapter<C3MerchantContent>(
                C3MerchantContent::class.java,
                emptySet(),
                "merchant",
            )

        private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData> =
            moshi.adapter<C3ItemAnalyticsData>(
                C3ItemAnalyticsData::class.java,
                emptySet(),
                "analyticsData",
            )

        /**
         * Capacity 32 is the exact length: 21 for the prefix, 10 for the class name and 1 for the
         * parenthesis.
         */
        public override fun toString(): String = buildString(capacity = 32) {
            append("GeneratedJsonAdapter(").append("C3Merchant").append(')')
        }

        /**
         * Cached after the first lookup; concurrent first calls may each look it up and store it.
         */
        @Volatile
        private var constructorRef: Constructor<C3Merchant>? = null

        public override fun fromJson(reader: JsonReader): C3Merchant {
            var id: Id? = null
            var action: UiAction? = null
            var merchant: C3MerchantContent? = null
            var analyticsData: C3ItemAnalyticsData? = null
            // Bit 0 stands for id, the only defaulted parameter. All bits start set, meaning every
            // default is still to be applied.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // An explicit JSON null for id fails here, even though leaving id out is
                        // allowed.
                        id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    1 -> action = actionAdapter.fromJson(reader)
                    // A null merchant fails at once; an absent one fails only after the whole
                    // object is read.
                    2 -> merchant = merchantAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "merchant",
                        "merchant",
                        reader,
                    )

                    3 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Example: with id present the mask is -2 and matches. Without it the mask stays -1,
            // so the synthetic constructor is used and, as Kotlin does for a set bit, fills id
            // with Id().
            return if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                C3Merchant(
                    id = id as Id,
                    action = action,
                    merchant = merchant ?: throw missingProperty(
                        "merchant",
                        "merchant",
                        reader,
                    ),
                    analyticsData = analyticsData,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<C3Merchant> = this.constructorRef ?:
                    C3Merchant::class.java.getDeclaredConstructor(
                        Id::class.java,
                        UiAction::class.java,
                        C3MerchantContent::class.java,
                        C3ItemAnalyticsData::class.java,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                localConstructor.newInstance(
                    id,
                    action,
                    merchant ?: throw missingProperty("merchant", "merchant", reader),
                    analyticsData,
                    mask0,
                    null,
                )
            }
        }

        /**
         * Null root values are rejected; callers that need them wrap this adapter with nullSafe().
         */
        public override fun toJson(writer: JsonWriter, merchant: C3Merchant?) {
            if (merchant == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, merchant.id)
            writer.name("action")
            actionAdapter.toJson(writer, merchant.action)
            writer.name("merchant")
            merchantAdapter.toJson(writer, merchant.merchant)
            writer.name("analyticsData")
            analyticsDataAdapter.toJson(writer, merchant.analyticsData)
            writer.endObject()
        }
    }
