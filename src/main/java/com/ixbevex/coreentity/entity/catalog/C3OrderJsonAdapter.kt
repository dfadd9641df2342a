/*
 * Converts C3Order to and from a JSON object. Each name read is looked up in a fixed option list
 * and decoded by its property's adapter, while a bitmask notes whether the defaulted id appeared.
 * Once the object ends, the plain constructor is used if id was read. Otherwise a defaults
 * constructor found by reflection is used and kept in a field for later calls. Writing emits the
 * four properties in a fixed order with the same adapters.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3OrderContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

    public class C3OrderJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<C3Order>() {
        /**
         * The position of each name is the index selectName yields, matching the branch numbers in
         * fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "action",
            "order",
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

        private val orderAdapter: JsonAdapter<C3OrderContent> = moshi.adapter<C3OrderContent>(
            C3OrderContent::class.java,
            emptySet(),
            "order",
        )

        private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData> =
            moshi.adapter<C3ItemAnalyticsData>(
                C3ItemAnalyticsData::class.java,
                emptySet(),
                "analyticsData",
            )

        /**
         * 29 = 21 for the prefix + 7 for C3Order + 1 for the closing parenthesis.
         */
        public override fun toString(): String = buildString(capacity = 29) {
            append("GeneratedJsonAdapter(").append("C3Order").append(')')
        }

        /**
         * Volatile, so a constructor looked up by one thread becomes visible to others; a race
         * only repeats the lookup.
         */
        @Volatile
        private var constructorRef: Constructor<C3Order>? = null

        public override fun fromJson(reader: JsonReader): C3Order {
            var id: Id? = null
            var action: UiAction? = null
            var order: C3OrderContent? = null
            var analyticsData: C3ItemAnalyticsData? = null
            // -1 sets every bit. Bit 0 belongs to id and is cleared once id is read, so a set bit
            // tells the synthetic constructor to use the default.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    1 -> action = actionAdapter.fromJson(reader)
                    // A JSON null for order throws here; leaving order out throws missingProperty
                    // below, after endObject.
                    2 -> order = orderAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "order",
                        "order",
                        reader,
                    )

                    // An absent or null analyticsData both leave the property null.
                    3 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Names outside the option list are consumed with their values so the
                        // reader stays aligned for the next name.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Example: input with only order keeps mask0 at -1, not -2, so the reflective path
            // runs and id becomes Id().
            return if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                C3Order(
                    id = id as Id,
                    action = action,
                    order = order ?: throw missingProperty("order", "order", reader),
                    analyticsData = analyticsData,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<C3Order> = this.constructorRef ?:
                    C3Order::class.java.getDeclaredConstructor(
                        Id::class.java,
                        UiAction::class.java,
                        C3OrderContent::class.java,
                        C3ItemAnalyticsData::class.java,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                localConstructor.newInstance(
                    id,
                    action,
                    order ?: throw missingProperty("order", "order", reader),
                    analyticsData,
                    mask0,
                    null,
                )
            }
        }

        /**
         * Throws on a null item instead of writing JSON null; nullSafe() gives that behaviour.
         */
        public override fun toJson(writer: JsonWriter, order: C3Order?) {
            if (order == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, order.id)
            writer.name("action")
            actionAdapter.toJson(writer, order.action)
            writer.name("order")
            orderAdapter.toJson(writer, order.order)
            writer.name("analyticsData")
            analyticsDataAdapter.toJson(writer, order.analyticsData)
            writer.endObject()
        }
    }
