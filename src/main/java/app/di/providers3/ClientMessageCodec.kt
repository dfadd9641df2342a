/*
 * Converts client messages to an okio ByteString by way of a protobuf byte array, and parses
 * incoming bytes into an EnvelopeMessage.
 */
package app.di.providers3

import com.google.protobuf.InvalidProtocolBufferException
import okio.ByteString
import okio.ByteString.Companion.toByteString
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage
import app.proto.message.EnvelopeMessage

class ClientMessageCodec {
    fun serializeClientMessage(clientMessage: ClientMessage): ByteString {
        return clientMessage.toByteArray().toByteString()
    }

    @Throws(InvalidProtocolBufferException::class)
    fun parseClientMessage(bytes: ByteString): EnvelopeMessage {
        return EnvelopeMessage.parseFrom(bytes.toByteArray())
    }
}
