/*
 * Reads a user task from JSON, where the shape of "data" depends on the task's "type" and the two
 * keys may arrive in either order. The chosen type reaches the data adapter through a
 * PushEventType tag on the reader it is given, so that adapter must read the tag to pick a shape.
 * Id, type, alert and data are parsed by adapters looked up once from the supplied Moshi. Writing
 * is unsupported.
 */
package app.payment.json

import com.ixbevex.coreentity.entity.notification.UserTaskAlert
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import app.callbacks4.readObject
import app.push4.PushEventType
import app.push4.UserTask

internal class UserTaskAdapter(
    moshi: Moshi
) : JsonAdapter<UserTask>() {

    private val stringAdapter = moshi.adapter(String::class.java)
    private val taskTypeAdapter = moshi.adapter(PushEventType::class.java)
    private val alertAdapter = moshi.adapter(UserTaskAlert::class.java)
    private val dataAdapter = moshi.adapter(UserTaskData::class.java)

    override fun fromJson(reader: JsonReader): UserTask {
        var id: String? = null
        var type: PushEventType? = null
        var alert: UserTaskAlert? = null
        var discardable: Boolean? = null
        var data: UserTaskData? = null

        reader.readObject {
            when (nextName()) {
                "id" -> {
                    id = stringAdapter.fromJson(this)
                }
                "discardable" -> {
                    discardable = nextBoolean()
                }
                "alert" -> {
                    alert = alertAdapter.fromJson(this)
                }
                "type" -> {
                    // A JSON null type throws at once rather than leaving type unset for the later
                    // lookups.
                    type = taskTypeAdapter.fromJson(this) ?: throw unexpectedNull("type", "type", this)
                }
                "data" -> {
                    // The type may follow the data, so look ahead for it on a peeked reader
                    val eventType = type ?: run {
                        // The peeked reader starts at the data value; skipping it leaves the peek
                        // on the rest of the outer object, so for {"data":{…},"type":"X"} the scan
                        // below finds "X" without advancing the main reader.
                        peekJson().run {
                            skipValue()
                            readTaskType(this)
                        }
                    }

                    // The data adapter reads the event type from this tag to choose the data
                    // shape. It reads a peeked copy and the value is skipped here, so a body sent
                    // for a type without data is consumed too.
                    data = dataAdapter.fromJson(peekJson().apply { setTag(PushEventType::class.java, eventType) })
                    skipValue()
                }
                else -> skipValue()
            }
        }

        // Reached when no "data" key appeared or its adapter returned null; the type tag then goes
        // on the main reader, already past the closing brace, and a missing type fails on the
        // assertion.
        if (data == null) {
            reader.setTag(PushEventType::class.java, type!!)
            data = dataAdapter.fromJson(reader)
        }

        // discardable is required and fails when absent, while id and alert may stay null.
        return UserTask(
            id = id,
            discardable = discardable!!,
            alert = alert,
            data = data!!
        )
    }

    /**
     * Scans only the keys left in the current object, so a "type" that came before the current
     * position is not seen; reaching the end without it throws IllegalStateException.
     */
    private fun readTaskType(reader: JsonReader): PushEventType {
        while (reader.hasNext()) {
            val key = reader.nextName()

            if (key == "type") {
                return taskTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
            } else {
                reader.skipValue()
            }
        }

        error("Can not find type of user task.")
    }

    override fun toJson(writer: JsonWriter, value: UserTask?) {
        // Throws on every call, including for null.
        throw UnsupportedOperationException("UserTaskAdapter is only used to deserialize objects")
    }
}
