/*
 * Converts OrderOverview to and from a JSON object with Moshi. Each of the seven fields gets its
 * own nested adapter from the constructor's Moshi instance, built once and reused. fromJson fills
 * nullable locals in whatever key order the input uses and only constructs the object after
 * endObject, so every required field is checked at that point. toJson emits all seven keys in the
 * fixed order of the options list.
 */
package com.ixbevex.coreentity.entity.orderoverview

import com.ixbevex.coreentity.entity.order.SupportStatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import overview.OrderOverviewKind
import app.checkout.model.OrderState
/**
 * Automatically created for data class OrderOverview by Moshi.
 */
class OrderOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<OrderOverview>() {
    /**
     * selectName returns the position in this list, so inserting or reordering a name requires
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "kind", "state", "completedPart", "support", "eta",
        "isPaymentFailed"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val kindAdapter: JsonAdapter<OrderOverviewKind> =
        moshi.adapter(OrderOverviewKind::class.java, emptySet(), "kind")

    private val stateAdapter: JsonAdapter<OrderState> =
        moshi.adapter(OrderState::class.java, emptySet(), "state")

    private val completedPartAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "completedPart")

    private val supportAdapter: JsonAdapter<SupportStatus> =
        moshi.adapter(SupportStatus::class.java, emptySet(), "support")

    /**
     * Boxed Long and Boolean types are requested so that a JSON null reads as null for the
     * optional eta and isPaymentFailed.
     */
    private val etaAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "eta")

    private val isPaymentFailedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPaymentFailed")

    override fun fromJson(reader: JsonReader): OrderOverview {
        var id: String? = null
        var kind: OrderOverviewKind? = null
        var state: OrderState? = null
        var completedPart: Float? = null
        var support: SupportStatus? = null
        var eta: Long? = null
        var isPaymentFailed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null on id, kind, state, completedPart or support fails immediately with an
            // unexpected-null error, while eta and isPaymentFailed take null as is. Repeated keys
            // overwrite earlier ones.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "kind", "kind", reader
                )
                2 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "state", "state", reader
                )
                3 -> completedPart = completedPartAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("completedPart", "completedPart", reader)
                4 -> support = supportAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "support", "support", reader
                )
                5 -> eta = etaAdapter.fromJson(reader)
                6 -> isPaymentFailed = isPaymentFailedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here in the order the arguments are written, so input
        // with only id and state fails on kind. An absent eta or isPaymentFailed stays null.
        return OrderOverview(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            completedPart = completedPart
                ?: throw Util.missingProperty("completedPart", "completedPart", reader),
            support = support ?: throw Util.missingProperty("support", "support", reader),
            eta = eta,
            isPaymentFailed = isPaymentFailed
        )
    }

    /**
     * Writes every field, passing a null eta or isPaymentFailed to the boxed adapters rather than
     * skipping the key here.
     */
    override fun toJson(writer: JsonWriter, value: OrderOverview?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("completedPart")
        completedPartAdapter.toJson(writer, value.completedPart)
        writer.name("support")
        supportAdapter.toJson(writer, value.support)
        writer.name("eta")
        etaAdapter.toJson(writer, value.eta)
        writer.name("isPaymentFailed")
        isPaymentFailedAdapter.toJson(writer, value.isPaymentFailed)
        writer.endObject()
    }

    /**
     * Capacity 35 equals 21 prefix characters, 13 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("OrderOverview").append(')')
        }
}
