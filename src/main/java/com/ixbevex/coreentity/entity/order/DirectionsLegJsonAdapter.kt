/*
 * Converts DirectionsLeg to and from a JSON object using Moshi, with one child adapter per field
 * type; two of these adapters are shared between the start and end fields. fromJson gathers ten
 * keys into nullable locals and skips unknown keys. After endObject, it checks that distance,
 * duration, forecast, kind and steps were all supplied before building the leg. writeLeg, which
 * toJson calls, writes all ten keys in the same order as the options list.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.geo.OrderLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class DirectionsLegJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DirectionsLeg>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches 0 to 9 rely
     * on this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "distance",
            "duration",
            "endAddress",
            "endLocation",
            "eta",
            "forecast",
            "kind",
            "startAddress",
            "startLocation",
            "steps",
        )

    private val distanceAdapter: JsonAdapter<Distance> =
        moshi.adapter(Distance::class.java, emptySet(), "distance")

    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "duration")

    /**
     * Shared by endAddress and startAddress, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endAddress")

    /**
     * Likewise shared by endLocation and startLocation.
     */
    private val locationAdapter: JsonAdapter<OrderLocation?> =
        moshi.adapter(OrderLocation::class.java, emptySet(), "endLocation")

    /**
     * Boxed Long, so a JSON null eta decodes to null.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "eta")

    /**
     * Primitive boolean type, matching the non-null forecast property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "forecast")

    private val kindAdapter: JsonAdapter<DirectionsLegKind> =
        moshi.adapter(DirectionsLegKind::class.java, emptySet(), "kind")

    /**
     * Built from a parameterized List<DirectionsStep> type, so each element is decoded by the step
     * adapter rather than as a raw map.
     */
    private val stepsAdapter: JsonAdapter<List<DirectionsStep>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DirectionsStep::class.java),
            emptySet(),
            "steps",
        )

    override fun toJson(
        writer: JsonWriter,
        value: DirectionsLeg?,
    ) = writeLeg(writer, value)

    /**
     * Never returns null despite the nullable return type: each path either builds a leg or
     * throws.
     */
    override fun fromJson(reader: JsonReader): DirectionsLeg? {
        reader.beginObject()
        var distance: Distance? = null
        var duration: Duration? = null
        var endAddress: String? = null
        var endLocation: OrderLocation? = null
        var eta: Long? = null
        var forecast: Boolean? = null
        var kind: DirectionsLegKind? = null
        var startAddress: String? = null
        var startLocation: OrderLocation? = null
        var steps: List<DirectionsStep>? = null

        while (reader.hasNext()) {
            // For
            // {"distance":{...},"duration":{...},"forecast":false,"kind":...,"steps":[],"eta":null},
            // eta stays null, the four unlisted optional fields stay null, and the leg is built
            // with an empty step list.
            when (reader.selectName(options)) {
                0 -> distance = distanceAdapter.fromJson(reader) ?: throw unexpectedNull("distance", "distance", reader)
                1 -> duration = durationAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration", reader)
                2 -> endAddress = stringAdapter.fromJson(reader)
                3 -> endLocation = locationAdapter.fromJson(reader)
                4 -> eta = longAdapter.fromJson(reader)
                5 -> forecast = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("forecast", "forecast", reader)
                6 -> kind = kindAdapter.fromJson(reader) ?: throw unexpectedNull("kind", "kind", reader)
                7 -> startAddress = stringAdapter.fromJson(reader)
                8 -> startLocation = locationAdapter.fromJson(reader)
                9 -> steps = stepsAdapter.fromJson(reader) ?: throw unexpectedNull("steps", "steps", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only here, after the whole object is read. An absent key
        // fails with missingProperty, while an explicit null for one of them already failed inside
        // the loop.
        return DirectionsLeg(
            distance = distance ?: throw missingProperty("distance", "distance", reader),
            duration = duration ?: throw missingProperty("duration", "duration", reader),
            endAddress = endAddress,
            endLocation = endLocation,
            eta = eta,
            forecast = forecast ?: throw missingProperty("forecast", "forecast", reader),
            kind = kind ?: throw missingProperty("kind", "kind", reader),
            startAddress = startAddress,
            startLocation = startLocation,
            steps = steps ?: throw missingProperty("steps", "steps", reader),
        )
    }

    fun writeLeg(
        writer: JsonWriter,
        leg: DirectionsLeg?,
    ) {
        // A null leg throws instead of producing JSON null.
        if (leg == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("distance")
        distanceAdapter.toJson(writer, leg.distance)
        writer.name("duration")
        durationAdapter.toJson(writer, leg.duration)
        // Optional fields are written even when null; whether a null appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("endAddress")
        stringAdapter.toJson(writer, leg.endAddress)
        writer.name("endLocation")
        locationAdapter.toJson(writer, leg.endLocation)
        writer.name("eta")
        longAdapter.toJson(writer, leg.eta)
        writer.name("forecast")
        booleanAdapter.toJson(writer, leg.forecast)
        writer.name("kind")
        kindAdapter.toJson(writer, leg.kind)
        writer.name("startAddress")
        stringAdapter.toJson(writer, leg.startAddress)
        writer.name("startLocation")
        locationAdapter.toJson(writer, leg.startLocation)
        writer.name("steps")
        stepsAdapter.toJson(writer, leg.steps)
        writer.endObject()
    }

    /**
     * Fixed label for debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DirectionsLeg)".let { buildString(35) { append(it) } }
}
