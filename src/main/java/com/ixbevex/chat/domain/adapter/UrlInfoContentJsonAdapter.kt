/*
 * Maps UrlInfoContent to and from a JSON object with a "url" string and an "info" object of
 * string-to-string pairs. Reading reduces the url to its first space-separated token that matches
 * Android's WEB_URL pattern, and decodes info through a Moshi map adapter. Writing emits the
 * stored url unchanged and each info pair as a string field.
 */
package com.ixbevex.chat.domain.adapter

import android.util.Patterns
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.ixbevex.chat.domain.util.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UrlInfoContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlInfoContent>() {

    private val infoAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    override fun fromJson(reader: JsonReader): UrlInfoContent? {
        var link: String? = null
        var info: Map<String, String>? = null

        reader.obj {
            when (nextName()) {
                // Keep the first space-separated token that looks like a web URL
                "url" -> link = nextString().split(" ").firstOrNull { Patterns.WEB_URL.matcher(it).find() }
                "info" -> info = infoAdapter.fromJson(reader)
                else -> skipValue()
            }
        }

        // A url with no matching token leaves link null, just as a missing key does, and either
        // case throws Moshi's missing-property error naming the key and the reader path.
        return UrlInfoContent(
            url = link ?: throw Util.missingProperty("url", "url", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UrlInfoContent?) {
        value!!
        writer.obj {
            name("url").value(value.url)
            name("info").obj {
                // Pairs are written in the map's own iteration order.
                for ((key, infoValue) in value.info) {
                    name(key).value(infoValue)
                }
            }
        }
    }
}
