/*
 * Converts PushTokenRequest to and from a JSON object with the keys sandbox, token, sounds,
 * service and deviceId, passing each value to an adapter obtained from the Moshi given to the
 * constructor. fromJson reads the object once and keeps each value in a local. It also records in
 * a bit mask which of the two nullable fields were present. That mask decides whether the plain
 * constructor is called or a reflective defaults constructor, which is cached in
 * cachedConstructor. toJson hands off to writeRequest, which writes the five names in one fixed
 * order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRequest>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order; -1 means the name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sandbox", "token", "sounds", "service", "deviceId")

    /**
     * The last argument names the property for Moshi's error reporting; the JSON key itself comes
     * from options.
     */
    private val sandBoxAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "sandBox")
    private val pushTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushToken")
    private val pushSoundsAdapter: JsonAdapter<PushSounds?> = moshi.adapter(PushSounds::class.java, emptySet(), "pushSounds")
    private val serviceAdapter: JsonAdapter<PushServiceType> = moshi.adapter(PushServiceType::class.java, emptySet(), "service")
    private val deviceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toJson(writer: JsonWriter, value: PushTokenRequest?) = writeRequest(writer, value)


    @Volatile
    private var cachedConstructor: Constructor<PushTokenRequest>? = null

    override fun fromJson(reader: JsonReader): PushTokenRequest {
        var sandBox: Boolean? = null
        var pushToken: String? = null
        var pushSounds: PushSounds? = null
        var service: PushServiceType? = null
        var deviceId: String? = null
        // Starts with every bit set; bit 2 (sounds) and bit 4 (deviceId) follow the constructor
        // parameter positions and are cleared when their key is read, and a bit still set means
        // the parameter takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sandBox = sandBoxAdapter.fromJson(reader)
                    if (sandBox == null)
                        throw Util.unexpectedNull("sandBox", "sandbox", reader)
                }

                1 -> {
                    pushToken = pushTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushToken", "token", reader
                    )
                }

                2 -> {
                    pushSounds = pushSoundsAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit
                    // "sounds": null yields null rather than the default.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    service = serviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "service", "service", reader
                    )
                }

                4 -> {
                    deviceId = deviceIdAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Both optional properties were read, so the primary constructor can be called directly
        if (mask == 0xffffffeb.toInt()) {
            // The three required fields never touch the mask, so their absence is only detected
            // here, after the whole object has been read.
            if (sandBox == null) throw Util.missingProperty("sandBox", "sandbox", reader)
            if (pushToken == null) throw Util.missingProperty("pushToken", "token", reader)
            if (service == null) throw Util.missingProperty("service", "service", reader)

            return PushTokenRequest(
                sandBox = sandBox, pushToken = pushToken, pushSounds = pushSounds, service = service, deviceId = deviceId
            )
        } else {
            // Example: JSON with sounds but no deviceId leaves mask at 0xfffffffb, so this branch
            // runs, and the still-set bit 4 makes deviceId take its declared default.
            var constructor: Constructor<PushTokenRequest>? = cachedConstructor

            if (constructor == null) {
                constructor = PushTokenRequest::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    String::class.java, PushSounds::class.java, PushServiceType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
            }

            if (sandBox == null) throw Util.missingProperty("sandBox", "sandbox", reader)
            if (pushToken == null) throw Util.missingProperty("pushToken", "token", reader)
            if (service == null) throw Util.missingProperty("service", "service", reader)

            // The mask is passed unchanged, and the trailing null fills the marker parameter.
            return constructor.newInstance(sandBox, pushToken, pushSounds, service, deviceId, mask, null)
        }
    }

    fun writeRequest(writer: JsonWriter, request: PushTokenRequest?) {
        // A null request is rejected instead of being written as JSON null; a caller that needs
        // JSON null must wrap the adapter with nullSafe().
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sandbox")
        sandBoxAdapter.toJson(writer, request.sandBox)

        writer.name("token")
        pushTokenAdapter.toJson(writer, request.pushToken)

        writer.name("sounds")
        pushSoundsAdapter.toJson(writer, request.pushSounds)

        writer.name("service")
        serviceAdapter.toJson(writer, request.service)

        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, request.deviceId)

        writer.endObject()
    }

    /**
     * The capacity of 38 equals the result length: 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PushTokenRequest").append(')')
    }

}
