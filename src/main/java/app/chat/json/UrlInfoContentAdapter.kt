/*
 * Converts UrlInfoContent to and from {"url": s, "info": {k: v, ...}}, with the info map parsed by
 * a Moshi Map<String, String> adapter and written back pair by pair. On reading, the stored url is
 * not the raw string but the first space-separated word in which Android's web-URL pattern finds a
 * match. fromJson then demands both fields and reports a missing one through Moshi's
 * missingProperty exception.
 */
package app.chat.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import android.util.Patterns
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import kotlin.jvm.internal.Ref
import app.callbacks4.readObject
import app.callbacks4.writeObject

class UrlInfoContentAdapter(moshi: Moshi) : JsonAdapter<UrlInfoContent>() {
    /**
     * Requests a Map<String, String> adapter, so "info" decodes to a map with string keys and
     * string values.
     */
    private val delegate: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
    )

    private fun readUrlInfo(
        url: Ref.ObjectRef<String?>,
        info: Ref.ObjectRef<Map<String, String>?>,
        reader: JsonReader,
        readerObj: JsonReader
    ) {
        // Each call handles one name and its value; unknown keys are skipped.
        when (readerObj.nextName()) {
            "url" -> {
                // keeps the first space-separated word that looks like a web URL
                val text = readerObj.nextString()
                // Splitting on a single space: for text of two words where only the second matches
                // Patterns.WEB_URL, link ends as the second word; if no word matches, link stays
                // null.
                val nonLinkWords = text.split(" ")
                var link: String? = null
                val iterator = nonLinkWords.iterator()
                while (iterator.hasNext()) {
                    val word = iterator.next()
                    if (Patterns.WEB_URL.matcher(word).find()) {
                        link = word
                        break
                    }
                }
                // A null link leaves url unset, so fromJson then throws for a missing "url" even
                // though the key was present.
                url.element = link
            }

            "info" -> info.element = delegate.fromJson(reader)

            else -> readerObj.skipValue()
        }
    }

    private fun writeUrlInfo(
        content: UrlInfoContent,
        writer: JsonWriter,
    ) = with(writer) {
        // The url is written as stored, so content that came through fromJson writes back only the
        // matched word, not the original text.
        writer.name("url").value(content.url)
        writer.name("info")
        writer.writeObject {
            with(this) {
                content.info.forEach { (key, value) ->
                    name(key).value(value)
                }
            }
        }
    }

    fun writeTo(writer: JsonWriter, content: UrlInfoContent) {
        writer.writeObject {
            with(this) {
                writeUrlInfo(content, this)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: UrlInfoContent?) =
        writeTo(writer, value!!)

    override fun fromJson(reader: JsonReader): UrlInfoContent {
        val url = Ref.ObjectRef<String?>()
        val info = Ref.ObjectRef<Map<String, String>?>()
        reader.readObject {
            readUrlInfo(url, info, reader, this)
        }
        // url is checked first, so when both fields are absent the exception names "url".
        return UrlInfoContent(url.element ?: throw Util.missingProperty("url", "url", reader),
            info.element ?: throw Util.missingProperty("info", "info", reader))
    }

}
