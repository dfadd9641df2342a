/*
 * Reads a UserTask whose "data" payload shape depends on the task's "type", which may come before
 * or after "data" in the object. The type is handed to the data adapter as a reader tag keyed by
 * UserTaskType. If type has already been read, it is used directly. Otherwise a peeked copy of the
 * reader skips the data value and scans the later fields for type. Other fields go to adapters
 * from the given Moshi, and writing is unsupported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskAlert
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.notification.UserTaskType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserTaskAdapter(moshi: Moshi) : JsonAdapter<UserTask>() {

    private val nullableStringAdapter = moshi.adapter(String::class.java)
    private val userTaskTypeAdapter = moshi.adapter(UserTaskType::class.java)
    private val nullableUserTaskAlertAdapter = moshi.adapter(UserTaskAlert::class.java)
    private val userTaskDataAdapter = moshi.adapter(UserTaskData::class.java)

    override fun fromJson(reader: JsonReader): UserTask = reader.run {
        var id: String? = null
        var discardable: Boolean? = null
        var type: UserTaskType? = null
        var data: UserTaskData? = null
        var alert: UserTaskAlert? = null

        obj {
            when (nextName()) {
                // id is nullable, so it stays null when the key is absent.
                ID_KEY -> id = nullableStringAdapter.fromJson(this)
                DISCARDABLE_KEY -> discardable = nextBoolean()
                // A JSON null type throws JsonDataException instead of leaving type unset.
                TYPE_KEY -> type = userTaskTypeAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull(TYPE_KEY, TYPE_KEY, this)
                ALERT_KEY -> alert = nullableUserTaskAlertAdapter.fromJson(this)
                DATA_KEY -> {
                    // Type not read yet: look for it in the fields after the data value
                    val problemDataType = type ?: peekJson().run {
                        skipValue()
                        // Scans only the peeked copy, so the main reader still sits on the data
                        // value for the parse below.
                        findType(this)
                    }
                    // The tag tells the data adapter which payload shape to parse. It reads a
                    // peeked copy and the value is skipped here, so a payload-less type's body is
                    // consumed too.
                    data = userTaskDataAdapter.fromJson(peekJson().apply { setTag(UserTaskType::class.java, problemDataType) })
                    skipValue()
                }
                else -> skipValue()
            }
        }

        // When no "data" key was seen, the data adapter still runs with the type tag set. type!!
        // throws if "type" was also absent.
        data ?: run {
            setTag(UserTaskType::class.java, type!!)
            data = userTaskDataAdapter.fromJson(this)
        }

        // discardable!! throws when "discardable" was missing from the object.
        UserTask(
            id,
            discardable!!,
            alert,
            data!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTask?) {
        throw UnsupportedOperationException("UserTaskAdapter is only used to deserialize objects")
    }

    /**
     * Reads name/value pairs until the current object ends and returns the first "type" found. For
     * example, with the fields data, id and type in that order, id is skipped and type is
     * returned. If no type is found, error throws IllegalStateException.
     */
    private fun findType(reader: JsonReader): UserTaskType {
        reader.run {
            while (reader.hasNext()) {
                if (nextName() == TYPE_KEY) return userTaskTypeAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull(TYPE_KEY, TYPE_KEY, this)
                skipValue()
            }
        }
        error("Can not find type of user task.")
    }

    private companion object {
        @Deprecated("") const val ID_KEY = "id"
        @Deprecated("") const val DISCARDABLE_KEY = "discardable"
        @Deprecated("") const val DATA_KEY = "data"
        @Deprecated("") const val ALERT_KEY = "alert"
        @Deprecated("") const val TYPE_KEY = "type"
    }
}
