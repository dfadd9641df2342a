/*
 * Gives the data store an empty ProtoMessageList as its default and reads stored bytes back into
 * one with the generated protobuf parser.
 */
package app.messagemedia

import app.banner.ProtoMessageList
import app.datastore.DataStoreSerializer
import java.io.InputStream

class MessageListSerializer : DataStoreSerializer<ProtoMessageList> {
    override val defaultValue: ProtoMessageList = ProtoMessageList
        .newBuilder()
        .addAllItems(emptyList())
        .build()

    override fun parseMessage(input: InputStream): ProtoMessageList {
        return ProtoMessageList.parseFrom(input)
    }
}
