/*
 * Converts StompFreeDriversLocation to and from JSON with the keys eta and driverLocations.
 * fromJson reads each key into a nullable local, skips unknown keys, and builds the object after
 * endObject; only driverLocations is required. toJson delegates to writeLocation, which writes
 * both keys and passes eta to its adapter even when it is null.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StompFreeDriversLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StompFreeDriversLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "eta",
        "driverLocations"
    )

    /**
     * javaObjectType selects the boxed Long, so this adapter is requested for a nullable value
     * rather than the primitive long.
     */
    private val etaAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "eta"
    )

    /**
     * Each list element is read and written by moshi's adapter for StompDriverLocation.
     */
    private val driverLocationsAdapter: JsonAdapter<List<StompDriverLocation>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            StompDriverLocation::class.java
        ),
        emptySet(),
        "driverLocations"
    )

    override fun toJson(writer: JsonWriter, value: StompFreeDriversLocation?) {
        writeLocation(writer, value)
    }

    override fun fromJson(reader: JsonReader): StompFreeDriversLocation {
        var eta: Long? = null
        var driverLocations: List<StompDriverLocation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is kept without a null check, so eta is null both when the key is
                // absent and when the adapter returns null.
                0 -> eta = etaAdapter.fromJson(reader)

                1 -> {
                    driverLocations = driverLocationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "driverLocations",
                            "driverLocations",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"eta":120} fails here because driverLocations is required; {"driverLocations":[]}
        // succeeds with eta null and an empty list.
        return StompFreeDriversLocation(
            eta = eta,
            driverLocations = driverLocations ?: throw Util.missingProperty(
                "driverLocations",
                "driverLocations",
                reader
            )
        )
    }

    fun writeLocation(writer: JsonWriter, location: StompFreeDriversLocation?) {
        if (location == null) {
            // Refuses null input; wrap with nullSafe() to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eta")
        etaAdapter.toJson(writer, location.eta)
        writer.name("driverLocations")
        driverLocationsAdapter.toJson(writer, location.driverLocations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StompFreeDriversLocation)"
}
