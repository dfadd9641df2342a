/*
 * Serializes a ConversationEvent wrapped in a one-field object, {"kind": ...}, with the event body
 * encoded by the adapter Moshi supplies for ConversationEvent. On reading, readKind fills a shared
 * Ref holder that fromJson returns once the object is consumed; on writing, writeTo opens the
 * object and writeKind emits the single field.
 */
package app.chat.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.media.content.ConversationEvent
import kotlin.jvm.internal.Ref
import app.callbacks4.readObject
import app.callbacks4.writeObject

class ContentKindAdapter(moshi: Moshi) : JsonAdapter<ConversationEvent>() {
    private val delegate = moshi.adapter(
        ConversationEvent::class.java
    )

    private fun readKind(
        kind: Ref.ObjectRef<ConversationEvent?>,
        reader: JsonReader
    ) {
        // Each call consumes exactly one name and its value; unknown names are skipped so extra
        // fields do not break parsing, and a repeated "kind" overwrites the earlier one.
        when (reader.nextName()) {
            "kind" -> kind.element = delegate.fromJson(reader)
            else -> reader.skipValue()
        }
    }

    private fun writeKind(
        content: ConversationEvent?,
        writer: JsonWriter,
    ) = with(writer) {
        name("kind")
        // the null check happens only after the object and the name have been written
        delegate.toJson(writer, content!!)
    }

    fun writeTo(writer: JsonWriter, content: ConversationEvent?) {
        writer.writeObject {
            with(this) {
                writeKind(content, this)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ConversationEvent?) {
        writeTo(writer, value)
    }

    override fun fromJson(reader: JsonReader): ConversationEvent? {
        // Stays null when no "kind" field appears, so an object such as {} deserializes to null
        // rather than failing.
        val kind = Ref.ObjectRef<ConversationEvent?>()
        reader.readObject {
            readKind(kind, this)
        }
        return kind.element
    }

}
