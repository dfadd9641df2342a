/*
 * Converts between three shapes of chat data: the wire protobuf types in Internal, the domain
 * entities, and the disk cache protobuf MessagePartCache. Server messages, conversations, users
 * and members become entities through fromProto. Message parts are written to a cache byte array
 * either straight from wire parts or from entities, and deserializePayload reads that array back
 * into entities. updateParts merges fresh server parts with cached ones so that download state
 * survives a refresh. Wire part conversions pick status and body from the part's oneof case and
 * throw on any case other than body or file id.
 */
package chatsdk.domain.util

import chatsdk.entity.Conversation
import chatsdk.entity.ConversationType
import chatsdk.entity.Member
import chatsdk.entity.Message
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import chatsdk.entity.MessageStatus
import chatsdk.entity.PushData
import chatsdk.entity.User
import chatsdk.gateway.cache.disk.MessagePartCache
import chatsdk.gateway.cache.disk.Message as GatewayMessage
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import net.ixbevex.chatprotobuf.messages.internal.Internal

/**
 * The local id comes from the caller, not from the proto. Parts are converted in order, so a
 * single unknown part or an unsupported status makes the whole message fail.
 */
@Throws(Exception::class)
internal fun Internal.Message.fromProto(localId: Long, conversationId: String): Message {
    return Message(
        localId,
        conversationId,
        authorId,
        position,
        status.fromProto(),
        created,
        updated,
        partsList.map { it.fromProto() }
    )
}

@Throws(Exception::class)
private fun Internal.MessagePart.fromProto(): MessagePart {
    // A body part arrives with its bytes inline and is ready at once, while a file id part only
    // names remote content and starts as waiting for download.
    val status = when (oneOfCase) {
        Internal.MessagePart.OneOfCase.BODY -> MessagePartStatus.READY
        Internal.MessagePart.OneOfCase.FILEID -> MessagePartStatus.READY_TO_DOWNLOAD
        else -> throw Exception("Unknown MessagePart=${oneOfCase.name}")
    }
    // The body holds a copy of the proto bytes, or the file id with no local uri because nothing
    // has been downloaded yet.
    val body = when (oneOfCase) {
        Internal.MessagePart.OneOfCase.BODY -> MessageBody.Raw(this.body.toByteArray())
        Internal.MessagePart.OneOfCase.FILEID -> MessageBody.File(fileId, null)
        else -> throw Exception("Unknown MessagePart=${oneOfCase.name}")
    }

    return MessagePart(
        contentType,
        contentSize,
        meta,
        status,
        body
    )
}

/**
 * Every member from the server list is marked active.
 */
fun Internal.Conversation.fromProto(): Conversation {
    return Conversation(
        id,
        type.fromProto(),
        title,
        created,
        updated,
        membersList.map { it.fromProto(isActive = true) },
        meta.valuesMap,
    )
}

fun Internal.User.fromProto(): User {
    return User(
        id,
        name,
        avatarUrl,
    )
}

/**
 * The activity flag is not read from the proto, so the caller decides it.
 */
fun Internal.Member.fromProto(isActive: Boolean): Member {
    return Member(
        user.fromProto(),
        lastReadPosition,
        isActive,
    )
}

/**
 * GROUP and PEER_TO_PEER are the only accepted types; any other value, including an unrecognized
 * one, throws.
 */
internal fun Internal.Conversation.Type.fromProto(): ConversationType {
    return when (this) {
        Internal.Conversation.Type.GROUP -> ConversationType.GROUP
        Internal.Conversation.Type.PEER_TO_PEER -> ConversationType.PEER_TO_PEER
        else -> throw Exception("Unsupported conversation type: $this")
    }
}

/**
 * SENT and DELIVERED are the only accepted statuses; any other value throws.
 */
internal fun Internal.Message.Status.fromProto(): MessageStatus {
    return when (this) {
        Internal.Message.Status.SENT -> MessageStatus.SENT
        Internal.Message.Status.DELIVERED -> MessageStatus.DELIVERED
        else -> throw Exception("Unsupported message status type: $this")
    }
}

/**
 * Writes wire parts into the cache format without building entities first, using the same status
 * rule as fromProto, and stores no local uri for file parts.
 */
internal fun serializeProtoToCachePayload(parts: List<Internal.MessagePart>): ByteArray = MessagePartCache.Payload.newBuilder().addAllParts(
    parts.map {
        MessagePartCache.CacheMessagePart.newBuilder()
            .apply {
                contentSize = it.contentSize
                contentType = it.contentType
                // The null check keeps a null meta away from the builder setter, which leaves the
                // field at its default.
                it.meta?.let {
                    meta = it
                }
                when (it.oneOfCase) {
                    Internal.MessagePart.OneOfCase.BODY -> {
                        status = MessagePartCache.CacheMessagePart.Status.READY
                        body = it.body
                    }
                    Internal.MessagePart.OneOfCase.FILEID -> {
                        status = MessagePartCache.CacheMessagePart.Status.READY_TO_DOWNLOAD
                        file = MessagePartCache.File.newBuilder().apply {
                            fileId = it.fileId
                        }.build()
                    }
                    else -> throw Exception("Unsupported message part type: ${it.oneOfCase}")
                }
            }.build()
    },
).build().toByteArray()

/**
 * Builds parts from [newParts]; a file part whose fileId matches the cached part
 * at the same index keeps the cached status and local uri.
 */
fun updateParts(cachedParts: List<MessagePart>, newParts: List<Internal.MessagePart>): List<MessagePart> {
    // Parts are matched to cached parts by index only. For example, cached [Raw, File("a", uri,
    // DOWNLOADING)] and new [body, fileId "a"] give [Raw READY, File("a", uri) DOWNLOADING]. If
    // the new file id were "b", the second part would be READY_TO_DOWNLOAD with a null uri. Cached
    // parts beyond the length of newParts are dropped, and getOrNull covers a shorter cache.
    return newParts.mapIndexed { index, it ->
        val maybeCachePart = cachedParts.getOrNull(index)
        val cachedFile = maybeCachePart?.body as? MessageBody.File
        MessagePart(
            contentType = it.contentType,
            contentSize = it.contentSize,
            meta = it.meta,
            status = when (it.oneOfCase) {
                Internal.MessagePart.OneOfCase.BODY -> MessagePartStatus.READY
                Internal.MessagePart.OneOfCase.FILEID ->
                    if (cachedFile != null && cachedFile.fileId == it.fileId)
                        // A non-null cachedFile implies a non-null maybeCachePart, so the
                        // assertion holds here.
                        maybeCachePart!!.status
                    else
                        MessagePartStatus.READY_TO_DOWNLOAD
                else -> throw Exception("Unknown MessagePart=${it.oneOfCase.name}")
            },
            body = when (it.oneOfCase) {
                Internal.MessagePart.OneOfCase.BODY -> MessageBody.Raw(bytes = it.body.toByteArray())
                Internal.MessagePart.OneOfCase.FILEID -> MessageBody.File(
                    fileId = it.fileId,
                    if (cachedFile != null && cachedFile.fileId == it.fileId) cachedFile.localUri else null,
                )
                else -> throw Exception("Unknown MessagePart=${it.oneOfCase.name}")
            },
        )
    }
}

/**
 * Writes entities with their full status, including transient states such as DOWNLOADING, and
 * keeps the local uri of file bodies. Any other body type leaves the oneof unset.
 */
internal fun serializeToCachePayload(parts: List<MessagePart>): ByteArray = MessagePartCache.Payload.newBuilder().addAllParts(
    parts.map {
        MessagePartCache.CacheMessagePart.newBuilder()
            .apply {
                contentType = it.contentType
                contentSize = it.contentSize
                it.meta?.let {
                    meta = it
                }
                status = convertStatus(it.status)
                val body = it.body
                when (body) {
                    is MessageBody.Raw -> {
                        this.body = ByteString.copyFrom(body.bytes)
                    }
                    is MessageBody.File ->
                        this.file = MessagePartCache.File.newBuilder().apply {
                            // Null file id and uri values are skipped so that they never reach the
                            // builder setters.
                            body.fileId?.let { fileId = it }
                            body.localUri?.let { localUri = it }
                        }.build()
                    else -> {}
                }
            }.build()
    },
).build().toByteArray()

/**
 * A null array is parsed as an empty payload, which gives an empty list. File parts come back with
 * the file id and local uri exactly as they were stored.
 */
internal fun ByteArray?.deserializePayload(): List<MessagePart> = MessagePartCache.Payload.parseFrom(this ?: ByteArray(0)).partsList.map {
    MessagePart(
        contentType = it.contentType,
        contentSize = it.contentSize,
        meta = it.meta,
        status = convertStatus(it.status),
        body = when (it.oneOfCase) {
            MessagePartCache.CacheMessagePart.OneOfCase.BODY ->
                MessageBody.Raw(it.body.toByteArray())
            MessagePartCache.CacheMessagePart.OneOfCase.FILE ->
                MessageBody.File(it.file.fileId, it.file.localUri)
            else -> throw Exception("Unsupported message part type: ${it.oneOfCase}")
        },
    )
}

/**
 * Maps cache statuses to entity statuses one to one. The else branch catches values outside the
 * six known ones, such as an unrecognized enum number.
 */
@Throws(Exception::class)
fun convertStatus(status: MessagePartCache.CacheMessagePart.Status): MessagePartStatus = when (status) {
    MessagePartCache.CacheMessagePart.Status.READY ->
        MessagePartStatus.READY
    MessagePartCache.CacheMessagePart.Status.READY_TO_DOWNLOAD ->
        MessagePartStatus.READY_TO_DOWNLOAD
    MessagePartCache.CacheMessagePart.Status.DOWNLOADING ->
        MessagePartStatus.DOWNLOADING
    MessagePartCache.CacheMessagePart.Status.ERROR_DOWNLOADING ->
        MessagePartStatus.ERROR_DOWNLOADING
    MessagePartCache.CacheMessagePart.Status.UPLOADING ->
        MessagePartStatus.UPLOADING
    MessagePartCache.CacheMessagePart.Status.ERROR_UPLOADING ->
        MessagePartStatus.ERROR_UPLOADING
    else -> throw Exception("Unsupported CacheMessagePart.Status: ${status.name}")
}

/**
 * The when is exhaustive over the entity enum, so no fallback branch is needed.
 */
fun convertStatus(status: MessagePartStatus): MessagePartCache.CacheMessagePart.Status = when (status) {
    MessagePartStatus.READY ->
        MessagePartCache.CacheMessagePart.Status.READY
    MessagePartStatus.READY_TO_DOWNLOAD ->
        MessagePartCache.CacheMessagePart.Status.READY_TO_DOWNLOAD
    MessagePartStatus.DOWNLOADING ->
        MessagePartCache.CacheMessagePart.Status.DOWNLOADING
    MessagePartStatus.ERROR_DOWNLOADING ->
        MessagePartCache.CacheMessagePart.Status.ERROR_DOWNLOADING
    MessagePartStatus.UPLOADING ->
        MessagePartCache.CacheMessagePart.Status.UPLOADING
    MessagePartStatus.ERROR_UPLOADING ->
        MessagePartCache.CacheMessagePart.Status.ERROR_UPLOADING
}

/**
 * The entity's body becomes the notification's text field.
 */
internal fun serializePushDataPayload(pushData: PushData): ByteArray =
    Internal.PushNotification.newBuilder()
        .setTitle(pushData.title)
        .setText(pushData.body)
        .setClientPayload(pushData.jsonPayload)
        .build()
        .toByteArray()

/**
 * A null array parses as an empty notification instead of failing.
 */
@Throws(InvalidProtocolBufferException::class)
fun ByteArray?.deserializePushDataPayload(): Internal.PushNotification =
    Internal.PushNotification.parseFrom(this ?: ByteArray(0))

internal fun deserializeConversationMeta(bytes: ByteArray?) =
    Internal.ConversationMeta.parseFrom(bytes ?: ByteArray(0))

/**
 * The status is passed through unchanged, and parts are decoded from the cached payload bytes.
 */
internal fun GatewayMessage.toMessage() = Message(
    id = id,
    conversationId = conversationId,
    authorId = authorId,
    position = position,
    status = status,
    created = created,
    updated = updated,
    parts = payload.deserializePayload(),
)
