/*
 * Converts Cancellation to and from JSON through Moshi, with one delegate adapter per property
 * built in the constructor. Because every property is nullable, fromJson itself never throws for
 * missing keys or JSON nulls. Each absent key just leaves its property null, so any failure can
 * come only from the delegates or the reader.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixbevex.coreentity.entity.order.CancellationStatus

public class CancellationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cancellation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("freePeriodSec", "state",
            "availableDeclineReasons")

    /**
     * Int::class.javaObjectType requests Moshi's boxed Integer adapter, which reads a JSON null as
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "freePeriodSec")

    private val nullableStatusAdapter: JsonAdapter<CancellationStatus?> =
            moshi.adapter(CancellationStatus::class.java, emptySet(), "state")

    /**
     * Types.newParameterizedType builds List<OrderDeclineReasonOption>, so each array element is
     * decoded by the element type's adapter.
     */
    private val nullableListOfOrderDeclineReasonOptionAdapter: JsonAdapter<List<OrderDeclineReasonOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderDeclineReasonOption::class.java), emptySet(), "availableDeclineReasons")

    override fun fromJson(reader: JsonReader): Cancellation? {
        var freePeriodSec: Int? = null
        var state: CancellationStatus? = null
        var availableDeclineReasons: List<OrderDeclineReasonOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> freePeriodSec = nullableIntAdapter.fromJson(reader)
                1 -> state = nullableStatusAdapter.fromJson(reader)
                2 -> availableDeclineReasons = nullableListOfOrderDeclineReasonOptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"freePeriodSec":30,"extra":1} the result has freePeriodSec 30 and state and
        // availableDeclineReasons null, since the extra key is skipped.
        return Cancellation(
            freePeriodSec = freePeriodSec,
                state = state, availableDeclineReasons = availableDeclineReasons
        )
    }

    /**
     * Emits the three keys in declaration order; null values are kept or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Cancellation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freePeriodSec")
        nullableIntAdapter.toJson(writer, value_.freePeriodSec)
        writer.name("state")
        nullableStatusAdapter.toJson(writer, value_.state)
        writer.name("availableDeclineReasons")
        nullableListOfOrderDeclineReasonOptionAdapter.toJson(writer, value_.availableDeclineReasons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Cancellation"})"
}
