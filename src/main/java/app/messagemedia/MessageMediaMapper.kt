/*
 * Converts between the domain list of SaveMediaItem and the stored ProtoMessageList, one item at a
 * time and in the same order. fromProto copies each message id and maps its media type; toProto
 * takes the reverse path through the protobuf builders. Both enum maps pair IMAGE with IMAGE and
 * VIDEO with VIDEO.
 */
package app.messagemedia

import app.autosave.MediaType
import app.autosave.SaveMediaItem
import app.banner.ProtoMediaType
import app.banner.ProtoMessage
import app.banner.ProtoMessageList
import app.datastore.CartProtoConverter

class MessageMediaMapper : CartProtoConverter<List<SaveMediaItem>, ProtoMessageList> {
    private fun ProtoMediaType.toDomainMediaType(): MediaType {
        return when (this) {
            ProtoMediaType.IMAGE -> MediaType.IMAGE
            ProtoMediaType.VIDEO -> MediaType.VIDEO
            // UNRECOGNIZED is the protobuf value for an enum number this enum does not know, so
            // one such stored item makes the whole fromProto call throw.
            ProtoMediaType.UNRECOGNIZED -> throw IllegalStateException("Can't parse MessageMediaType")
        }
    }

    private fun ProtoMessage.toDomainMessage(): SaveMediaItem {
        return SaveMediaItem(
            messageId = messageId,
            messageMediaType = messageMediaType.toDomainMediaType()
        )
    }

    override fun fromProto(value: ProtoMessageList): List<SaveMediaItem> {
        return value.itemsList.map {
            it.toDomainMessage()
        }
    }

    private fun MediaType.toProtoMediaType(): ProtoMediaType {
        return when (this) {
            MediaType.IMAGE -> ProtoMediaType.IMAGE
            MediaType.VIDEO -> ProtoMediaType.VIDEO
        }
    }

    private fun SaveMediaItem.toProtoMessage(): ProtoMessage {
        return ProtoMessage.newBuilder()
            .setMessageId(this.messageId)
            .setMessageMediaType(this.messageMediaType.toProtoMediaType())
            .build()
    }

    /**
     * An empty list gives a ProtoMessageList with no items, the same value as the serializer's
     * default.
     */
    override fun toProto(value: List<SaveMediaItem>): ProtoMessageList {
        return ProtoMessageList.newBuilder()
            .addAllItems(
                value.map {
                    it.toProtoMessage()
                }
            ).build()
    }
}
