/*
 * Converts ClientEventRequest to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each against the options table. It decodes
 * each matched value with one of four delegate adapters into a local nullable variable, then
 * checks that every non-null property was seen before building the object. toJson writes all
 * eleven keys with the same delegates. The fields are set once in the constructor, and neither
 * method changes them.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ClientEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ClientEventRequest>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the branch
     * numbers in fromJson: id is 0 and parameters is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "eventType",
        "eventHappenedDate",
        "eventSentDate",
        "userId",
        "deviceId",
        "osGroup",
        "osVersion",
        "application",
        "applicationVersion",
        "parameters"
    )

    /**
     * Shared by the six non-null String properties; the "id" argument only names the field in
     * Moshi's lookup errors. Moshi's String adapter returns null for a JSON null, and the elvis
     * checks in fromJson turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    /**
     * One adapter serves both eventHappenedDate and eventSentDate, since they share the
     * DateWithTimeZoneRequest type.
     */
    private val dateWithTimeZoneRequestAdapter = moshi.adapter<DateWithTimeZoneRequest>(
        DateWithTimeZoneRequest::class.java, emptySet(), "eventHappenedDate"
    )

    /**
     * Same String type as stringAdapter, but used for userId and deviceId, where a JSON null is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "userId"
    )

    /**
     * Values are typed Any, so Moshi decodes them by JSON shape into strings, booleans, lists and
     * nested maps, reading every number as a Double: {"count": 3} comes back as 3.0.
     */
    private val parametersAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "parameters"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ClientEventRequest? {

        // Throws if the next token is not an object. Each local below stays null until its key is
        // read, and a repeated key overwrites the earlier value.
        reader.beginObject()
        var id: String? = null
        var eventType: String? = null
        var eventHappenedDate: DateWithTimeZoneRequest? = null
        var eventSentDate: DateWithTimeZoneRequest? = null
        var userId: String? = null
        var deviceId: String? = null
        var osGroup: String? = null
        var osVersion: String? = null
        var application: String? = null
        var applicationVersion: String? = null
        var parameters: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with an explicit null fails here through unexpectedNull, while
                    // an absent key is caught later by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    eventType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventType", "eventType", reader
                    )
                }

                2 -> {
                    eventHappenedDate = dateWithTimeZoneRequestAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventHappenedDate", "eventHappenedDate", reader
                    )
                }

                3 -> {
                    eventSentDate = dateWithTimeZoneRequestAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "eventSentDate", "eventSentDate", reader
                    )
                }

                4 -> {
                    // No elvis check here, so an explicit null and an absent key both leave userId
                    // null.
                    userId = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    osGroup = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "osGroup", "osGroup", reader
                    )
                }

                7 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "osVersion", "osVersion", reader
                    )
                }

                8 -> {
                    application = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "application", "application", reader
                    )
                }

                9 -> {
                    applicationVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "applicationVersion", "applicationVersion", reader
                    )
                }

                10 -> {
                    parameters = parametersAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "parameters", "parameters", reader
                    )
                }

                -1 -> {
                    // Unknown keys are consumed and dropped, so extra fields in the input do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in declaration order, so for input {} the error names
        // id, even though every other required key is missing too.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (eventType == null) {
            throw missingProperty("eventType", "eventType", reader)
        }
        if (eventHappenedDate == null) {
            throw missingProperty("eventHappenedDate", "eventHappenedDate", reader)
        }
        if (eventSentDate == null) {
            throw missingProperty("eventSentDate", "eventSentDate", reader)
        }
        if (osGroup == null) {
            throw missingProperty("osGroup", "osGroup", reader)
        }
        if (osVersion == null) {
            throw missingProperty("osVersion", "osVersion", reader)
        }
        if (application == null) {
            throw missingProperty("application", "application", reader)
        }
        if (applicationVersion == null) {
            throw missingProperty("applicationVersion", "applicationVersion", reader)
        }
        if (parameters == null) {
            throw missingProperty("parameters", "parameters", reader)
        }
        return ClientEventRequest(
            id,
            eventType,
            eventHappenedDate,
            eventSentDate,
            userId,
            deviceId,
            osGroup,
            osVersion,
            application,
            applicationVersion,
            parameters
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClientEventRequest?
    ) {
        // Null is rejected rather than written as JSON null; the message points to nullSafe() for
        // callers that need that.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this fixed order, whatever order they were read in, and
        // userId and deviceId are passed on even when null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("eventHappenedDate")
        dateWithTimeZoneRequestAdapter.toJson(writer, value_.eventHappenedDate)
        writer.name("eventSentDate")
        dateWithTimeZoneRequestAdapter.toJson(writer, value_.eventSentDate)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("osGroup")
        stringAdapter.toJson(writer, value_.osGroup)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("application")
        stringAdapter.toJson(writer, value_.application)
        writer.name("applicationVersion")
        stringAdapter.toJson(writer, value_.applicationVersion)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 18
     * for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ClientEventRequest")
        append(')')
    }
}
