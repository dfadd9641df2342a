/*
 * Reads and writes InfoSection as a JSON object whose two keys, infoMessage and messageType, are
 * both required. fromJson scans the keys in any order and skips unknown ones. It rejects explicit
 * nulls inside the loop and absent keys after it, then builds the section. writeSection emits both
 * keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.checkout.model2.BannerStyle

class InfoSectionJsonAdapter(moshi: Moshi) : JsonAdapter<InfoSection>() {
    /**
     * Index 0 is infoMessage and index 1 is messageType; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoMessage", "messageType")
    private val infoMessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "infoMessage")
    private val messageTypeAdapter: JsonAdapter<BannerStyle> = moshi.adapter(BannerStyle::class.java, emptySet(), "messageType")

    override fun toJson(writer: JsonWriter, value: InfoSection?) {

        writeSection(writer, value)
    }

    override fun fromJson(reader: JsonReader): InfoSection {
        reader.beginObject()
        var infoMessage: String? = null
        var messageType: BannerStyle? = null
        while (reader.hasNext()) {
            // The order of keys in the input does not matter: messageType before infoMessage fills
            // the same variables.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    infoMessage = infoMessageAdapter.fromJson(reader)
                    if (infoMessage == null) {
                        throw Util.unexpectedNull("infoMessage", "infoMessage", reader)
                    }
                    continue
                }
                1 -> {
                    messageType = messageTypeAdapter.fromJson(reader)
                    if (messageType == null) {
                        throw Util.unexpectedNull("messageType",
                            "messageType", reader)
                    }
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()

        // The checks run in declaration order, so an empty object reports infoMessage as missing,
        // not messageType.
        if (infoMessage == null) {
            throw Util.missingProperty("infoMessage", "infoMessage", reader)
        }
        if (messageType == null) {
            throw Util.missingProperty("messageType", "messageType", reader)
        }

        return InfoSection( infoMessage, messageType)
    }

    fun writeSection(writer: JsonWriter, section: InfoSection?) {

        // A null section throws instead of writing JSON null; nullSafe() is the way to allow null.
        if (section == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("infoMessage")
        infoMessageAdapter.toJson(writer,
            section!!.infoMessage
        )
        writer.name("messageType")
        messageTypeAdapter.toJson(writer,
           section.messageType
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the result length: 21 for the prefix, 11 for InfoSection and 1 for the
        // parenthesis.
        val sb: StringBuilder = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InfoSection")
        sb.append(')')
        return sb.toString()
    }
}
