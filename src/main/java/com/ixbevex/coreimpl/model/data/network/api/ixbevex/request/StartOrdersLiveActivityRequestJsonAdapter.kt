/*
 * Encodes StartOrdersLiveActivityRequest as a six-key JSON object and decodes it back with Moshi.
 * Three adapters built at construction share the work: one String adapter for orderId, deviceId
 * and token, one Boolean adapter for both flags, and one for PushServiceType. fromJson collects
 * values into nullable locals by options index, then checks all of them once the object ends.
 * toJson writes the keys in the same order as options. Two properties use different JSON keys,
 * isSandbox as sandbox and pushToken as token, and error messages carry both names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class StartOrdersLiveActivityRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartOrdersLiveActivityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "deviceId",
        "frequentPushesEnabled",
        "sandbox",
        "token",
        "pushService"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "frequentPushesEnabled"
    )

    /**
     * How a PushServiceType value is spelled in JSON is decided by the adapter Moshi returns for
     * that type.
     */
    private val pushServiceAdapter: JsonAdapter<PushServiceType> = moshi.adapter(
        PushServiceType::class.java,
        emptySet(),
        "pushService"
    )

    override fun fromJson(reader: JsonReader): StartOrdersLiveActivityRequest {
        var orderId: String? = null
        var deviceId: String? = null
        var frequentPushesEnabled: Boolean? = null
        var isSandbox: Boolean? = null
        var pushToken: String? = null
        var pushService: PushServiceType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "orderId",
                    "orderId",
                    reader
                )

                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "deviceId",
                    "deviceId",
                    reader
                )

                2 -> frequentPushesEnabled = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("frequentPushesEnabled", "frequentPushesEnabled", reader)

                // Errors name the property isSandbox and the JSON key sandbox, so a failure can be
                // traced on either side.
                3 -> isSandbox = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isSandbox",
                    "sandbox",
                    reader
                )

                4 -> pushToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pushToken",
                    "token",
                    reader
                )

                5 -> pushService =
                    pushServiceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pushService",
                        "pushService",
                        reader
                    )

                -1 -> {
                    // Unrecognized members are skipped whole, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any value still null here throws missingProperty; arguments are checked top to bottom,
        // so the first absent key, e.g. orderId before deviceId, is the one reported.
        return StartOrdersLiveActivityRequest(
            orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
            deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
            frequentPushesEnabled = frequentPushesEnabled
                ?: throw missingProperty(
                    "frequentPushesEnabled",
                    "frequentPushesEnabled",
                    reader
                ),
            isSandbox = isSandbox ?: throw missingProperty("isSandbox", "sandbox", reader),
            pushToken = pushToken ?: throw missingProperty("pushToken", "token", reader),
            pushService = pushService ?: throw missingProperty(
                "pushService",
                "pushService",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartOrdersLiveActivityRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written unconditionally in options order, so every output object has all six
        // keys, including flags that are false.
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("frequentPushesEnabled")
        booleanAdapter.toJson(writer, value_.frequentPushesEnabled)
        writer.name("sandbox")
        booleanAdapter.toJson(writer, value_.isSandbox)
        writer.name("token")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("pushService")
        pushServiceAdapter.toJson(writer, value_.pushService)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("StartOrdersLiveActivityRequest").append(')')
    }
}
