/*
 * Turns incoming STOMP server frames into client entities with Moshi. Frames on a route topic are
 * read whole as a route; other frames are objects whose "type" names a MessageType and whose
 * "content" holds the payload. That payload is decoded by the adapter for its type and cast to the
 * type the caller asks for.
 */
package com.ixbevex.corestompimpl

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.stompclient.entity.ServerFrame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import javax.inject.Inject

import okio.buffer
import okio.source

@ApplicationScope
class StompMessageParser @Inject constructor(
    private val moshi: Moshi
) {
    /**
     * Values must match the "type" strings exactly, because they are looked up with valueOf, and
     * an unknown type throws.
     */
    private enum class MessageType {
        TASK,
        DRIVER_LOCATIONS_LIST_WITH_ETA,
        DRIVER_LOCATIONS_LIST,
        DRIVER_LOCATION,
        CURRENT_DRIVER_ROUTE,
        INVITED_DRIVERS
    }

    /**
     * Because T is erased, a mismatch between T and the decoded entity does not fail here; it
     * shows up as a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mapToClientMessage(serverFrame: ServerFrame): T {
        val (type, typeValue) = parseTypeAndContent(serverFrame)
        val data = when (type) {
            // A bare location list is wrapped with null as the first field, whereas the WITH_ETA
            // type decodes a whole StompFreeDriversLocation.
            MessageType.DRIVER_LOCATIONS_LIST -> {
                // In every branch, a missing or null content throws on the !! here.
                val locations = stompDriverLocationListAdapter.fromJsonValue(typeValue)!!
                StompFreeDriversLocation(null, locations)
            }
            MessageType.DRIVER_LOCATION -> {
                val location = stompDriverLocationAdapter.fromJsonValue(typeValue)!!
                StompDriverInfo.DriverLocation(location = location)
            }
            MessageType.INVITED_DRIVERS -> {
                val driversInfo = stompInvitedDriversAdapter.fromJsonValue(typeValue)!!
                driversInfo
            }
            MessageType.CURRENT_DRIVER_ROUTE -> {
                val driversRoute = stompCurrentDriverRouteAdapter.fromJsonValue(typeValue)!!
                driversRoute
            }
            MessageType.TASK -> {
                val entity = userTaskAdapter.fromJsonValue(typeValue)!!
                entity
            }
            MessageType.DRIVER_LOCATIONS_LIST_WITH_ETA -> {
                val entity = stompFreeDriversLocationAdapter.fromJsonValue(typeValue)!!
                entity
            }
        }
        return data as T
    }

    private fun parseTypeAndContent(serverFrame: ServerFrame): Pair<MessageType, Any?> {
        // Both the body and the destination header must be present, or parsing throws.
        val json = serverFrame.body!!
        // Moshi's JsonReader reads from a BufferedSource, so the body string is turned into one
        // through Okio.
        val reader = JsonReader.of(json.byteInputStream().source().buffer())
        return reader.use { _reader ->
            if (serverFrame.destinationHeader!!.contains("jms.topic.order-route-")) {
                // Route frames carry the route JSON directly, without a type/content wrapper
                val typeValue = _reader.readJsonValue()
                Pair(MessageType.CURRENT_DRIVER_ROUTE, typeValue)
            } else {
                // The keys can come in any order, so type and content are collected first and
                // paired afterwards; other keys are skipped.
                var type: MessageType? = null
                var typeValue: Any? = null
                _reader.obj {
                    when (nextName()) {
                        "content" -> typeValue = readJsonValue()
                        "type" -> type = MessageType.valueOf(nextString())
                        else -> skipValue()
                    }
                }
                // A frame without a "type" key fails here.
                Pair(type!!, typeValue)
            }
        }
    }

    // JSON to object
    private val stompDriverLocationAdapter: JsonAdapter<StompDriverLocation> by lazy {
        moshi.adapter(StompDriverLocation::class.java)
    }
    private val stompDriverLocationListAdapter: JsonAdapter<List<StompDriverLocation>> by lazy {
        // A parameterized List type makes Moshi decode each element as StompDriverLocation instead
        // of a generic map.
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            StompDriverLocation::class.java
        ))
    }

    private val userTaskAdapter: JsonAdapter<UserTask> by lazy {
        moshi.adapter(UserTask::class.java)
    }

    private val stompFreeDriversLocationAdapter: JsonAdapter<StompFreeDriversLocation> by lazy {
        moshi.adapter(StompFreeDriversLocation::class.java)
    }

    private val stompInvitedDriversAdapter: JsonAdapter<StompDriverInfo.InvitedDrivers> by lazy {
        moshi.adapter(StompDriverInfo.InvitedDrivers::class.java)
    }

    private val stompCurrentDriverRouteAdapter: JsonAdapter<StompCurrentDriverRoute> by lazy {
        moshi.adapter(StompCurrentDriverRoute::class.java)
    }
}
