/*
 * Turns the JSON body of an incoming STOMP frame into a typed domain object. parseFrame picks the
 * message kind. Frames whose destination begins with the order-route topic prefix are read whole
 * as a current driver route. Other frames must be a JSON object holding a "type" name and a
 * "content" value. decodeFrame then feeds that content to a Moshi adapter, each built lazily on
 * first use, and wraps plain driver location lists and single locations in their domain types.
 */
package app.stomp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.stompclient.StompFrame
import com.ixbevex.core.model.utils.obj
import app.push4.UserTask
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import java.io.ByteArrayInputStream
import okio.buffer
import okio.source

/**
 * Decodes STOMP frame bodies into typed domain values.
 */
class StompFrameParser(private val moshi: Moshi) {

    /**
     * Each constant's name must match the "type" string exactly, since parseFrame looks it up with
     * valueOf; an unknown name throws IllegalArgumentException.
     */
    private enum class StompMessageType {
        TASK,
        DRIVER_LOCATIONS_LIST_WITH_ETA,
        DRIVER_LOCATIONS_LIST,
        DRIVER_LOCATION,
        CURRENT_DRIVER_ROUTE,
        INVITED_DRIVERS
    }

    // Lazy so adapters are only created when their type first appears in a frame.
    private val taskAdapter: JsonAdapter<UserTask> by lazy {
        moshi.adapter(UserTask::class.java)
    }
    private val driverLocationListAdapter: JsonAdapter<List<StompDriverLocation>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, StompDriverLocation::class.java))
    }
    private val driverLocationAdapter: JsonAdapter<StompDriverLocation> by lazy {
        moshi.adapter(StompDriverLocation::class.java)
    }
    private val freeDriversLocationAdapter: JsonAdapter<StompFreeDriversLocation> by lazy {
        moshi.adapter(StompFreeDriversLocation::class.java)
    }
    private val invitedDriversAdapter: JsonAdapter<StompDriverInfo.InvitedDrivers> by lazy {
        moshi.adapter(StompDriverInfo.InvitedDrivers::class.java)
    }
    private val currentDriverRouteAdapter: JsonAdapter<StompCurrentDriverRoute> by lazy {
        moshi.adapter(StompCurrentDriverRoute::class.java)
    }

    /**
     * Decode [serverFrame] into one of the typed STOMP domain objects.
     */
    fun decodeFrame(serverFrame: StompFrame): Any {
        val (messageType, content) = parseFrame(serverFrame)
        return when (messageType) {
            // Each branch asserts non-null, so JSON null content, or a missing "content" key,
            // throws NullPointerException instead of returning null.
            StompMessageType.TASK -> taskAdapter.fromJsonValue(content)!!
            StompMessageType.DRIVER_LOCATIONS_LIST -> {
                // Unlike the WITH_ETA case, the content here is a bare array, wrapped with null as
                // the first constructor argument.
                StompFreeDriversLocation(null, driverLocationListAdapter.fromJsonValue(content)!!)
            }
            StompMessageType.DRIVER_LOCATIONS_LIST_WITH_ETA -> freeDriversLocationAdapter.fromJsonValue(content)!!
            StompMessageType.DRIVER_LOCATION -> StompDriverInfo.DriverLocation2(driverLocationAdapter.fromJsonValue(content)!!)
            StompMessageType.INVITED_DRIVERS -> invitedDriversAdapter.fromJsonValue(content)!!
            StompMessageType.CURRENT_DRIVER_ROUTE -> currentDriverRouteAdapter.fromJsonValue(content)!!
        }
    }

    private fun parseFrame(serverFrame: StompFrame): Pair<StompMessageType, Any?> {
        // Body and destination are both required; a frame missing either throws before any
        // parsing.
        val reader = JsonReader.of(ByteArrayInputStream(serverFrame.body!!.toByteArray(Charsets.UTF_8)).source().buffer())
        return when {
            serverFrame.destination!!.startsWith("jms.topic.order-route-") -> reader.use {
                StompMessageType.CURRENT_DRIVER_ROUTE to it.readJsonValue()
            }

            else -> {
                var messageType: StompMessageType? = null
                var content: Any? = null

                // Keys are matched by name in whatever order they arrive, and any other key is
                // skipped; a missing "type" fails at the !! below, while a missing "content"
                // leaves null.
                reader.use {
                    it.obj {
                        when (nextName()) {
                            "type" -> messageType = StompMessageType.valueOf(nextString())
                            "content" -> content = readJsonValue()
                            else -> skipValue()
                        }
                    }
                }

                messageType!! to content
            }
        }
    }
}
