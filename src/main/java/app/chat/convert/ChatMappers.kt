/*
 * Converts chat data between the protobuf types (Internal.* from the server,
 * CacheMessagePart/CacheMessageParts for the cache) and the app's model classes. Message parts are
 * cached as one serialized CacheMessageParts blob. serializeMessageParts builds that blob from
 * server parts, parseCacheParts decodes it into MessagePart objects, and serializeCachedParts
 * writes model parts back. mergeParts combines a refreshed server part list with the cached parts,
 * position by position. Any status, type or body case that has no mapping throws a plain
 * Exception, which aborts the whole conversion.
 */
package app.chat.convert

import com.google.protobuf.ByteString
import net.ixbevex.chatprotobuf.messages.internal.Internal
import app.chat.cache.CacheMessage
import app.chat.cache.CacheMessagePart
import app.chat.cache.CacheMessageParts
import app.chat.cache.FileInfo
import app.chat.model.CachedConversation
import app.chat.model.CachedMember
import app.chat.model.CachedMessage
import app.chat.model.CachedPushData
import app.chat.model.CachedUser
import chatsdk.entity.ConversationType
import chatsdk.entity.MessagePartStatus as DownloadState
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import app.chat5.PartBody

/**
 * Maps each cache status to the model status of the same name; any other value of the generated
 * enum reaches the else branch and throws.
 */
internal fun toPartStatus(status: CacheMessagePart.Status): DownloadState {
    return when (status) {
        CacheMessagePart.Status.READY -> DownloadState.READY
        CacheMessagePart.Status.READY_TO_DOWNLOAD -> DownloadState.READY_TO_DOWNLOAD
        CacheMessagePart.Status.DOWNLOADING -> DownloadState.DOWNLOADING
        CacheMessagePart.Status.ERROR_DOWNLOADING -> DownloadState.ERROR_DOWNLOADING
        CacheMessagePart.Status.UPLOADING -> DownloadState.UPLOADING
        CacheMessagePart.Status.ERROR_UPLOADING -> DownloadState.ERROR_UPLOADING
        else -> throw Exception("Unsupported CacheMessagePart.Status: ${status.name}")
    }
}

/**
 * Inverse of toPartStatus. The when has no else branch, so it must cover every DownloadState
 * constant, and adding a constant there will stop this from compiling until it is mapped.
 */
internal fun toProtoStatus(status: DownloadState): CacheMessagePart.Status {
    return when (status) {
        DownloadState.READY -> CacheMessagePart.Status.READY
        DownloadState.READY_TO_DOWNLOAD -> CacheMessagePart.Status.READY_TO_DOWNLOAD
        DownloadState.DOWNLOADING -> CacheMessagePart.Status.DOWNLOADING
        DownloadState.ERROR_DOWNLOADING -> CacheMessagePart.Status.ERROR_DOWNLOADING
        DownloadState.UPLOADING -> CacheMessagePart.Status.UPLOADING
        DownloadState.ERROR_UPLOADING -> CacheMessagePart.Status.ERROR_UPLOADING
    }
}

/**
 * Malformed bytes make parseFrom throw InvalidProtocolBufferException.
 */
internal fun parseConversationMeta(bytes: ByteArray): Internal.ConversationMeta {
    return Internal.ConversationMeta.parseFrom(bytes)
}

/**
 * Decodes a cached parts blob in stored order; one part with an unsupported status or body type
 * fails the whole list.
 */
internal fun parseCacheParts(bytes: ByteArray): List<MessagePart> {
    return CacheMessageParts
        .parseFrom(bytes)
        .partsList.map { part ->

            val status = toPartStatus(part.status)

            val body = when(part.bodyType) {
                CacheMessagePart.BodyType.BODY -> PartBody.BytesBody(part.body.toByteArray())
                // A file part becomes a RemoteBody carrying the stored file id and label, which is
                // still to be fetched when its status says so.
                CacheMessagePart.BodyType.FILE -> PartBody.RemoteBody(part.file.fileId, part.file.label)
                else -> {
                    throw Exception("Unsupported message part type: ${part.bodyType}")
                }
            }
            MessagePart(
                contentType = part.contentType,
                contentSize = part.contentSize,
                meta = part.meta,
                status = status,
                body = body,
            )
        }
}

internal fun parsePushNotification(bytes: ByteArray): Internal.PushNotification {
    return Internal.PushNotification.parseFrom(bytes)
}

/**
 * Every member is built with isActive = true, and meta is taken from the values map of the meta
 * message.
 */
internal fun Internal.Conversation.toCachedConversation(): CachedConversation {
    return CachedConversation(
        id = id,
        type = type.toConversationType(),
        title = title,
        created = created,
        updated = updated,
        members = membersList.map { member -> member.toCachedMember(true) },
        meta = meta.valuesMap,
        imageUrl = imageUrl,
    )
}

/**
 * Only GROUP and PEER_TO_PEER have model equivalents; any other value throws.
 */
internal fun Internal.Conversation.Type.toConversationType(): ConversationType {
    return when (this) {
        Internal.Conversation.Type.GROUP -> ConversationType.GROUP
        Internal.Conversation.Type.PEER_TO_PEER -> ConversationType.PEER_TO_PEER
        else -> throw Exception("Unsupported conversation type: $this")
    }
}

/**
 * isActive comes from the caller rather than from the server message.
 */
internal fun Internal.Member.toCachedMember(isActive: Boolean): CachedMember {
    return CachedMember(
        user = user.toCachedUser(),
        lastReadPosition = lastReadPosition,
        isActive = isActive,
    )
}

/**
 * Only SENT and DELIVERED are accepted; any other status throws.
 */
internal fun Internal.Message.Status.toMessageStatus(): MessageStatus {
    return when (this) {
        Internal.Message.Status.SENT -> MessageStatus.SENT
        Internal.Message.Status.DELIVERED -> MessageStatus.DELIVERED
        else -> throw Exception("Unsupported message status type: $this")
    }
}

internal fun Internal.User.toCachedUser(): CachedUser {
    return CachedUser(
        id = id,
        name = name,
        avatarUrl = avatarUrl,
    )
}

/**
 * Turns server parts into the cache blob. Inline bodies are stored as READY, and file-id parts are
 * stored as READY_TO_DOWNLOAD with only the id and no label.
 */
internal fun serializeMessageParts(parts: List<Internal.MessagePart>): ByteArray {
    return CacheMessageParts.newBuilder()
        .addAllParts(
            parts.map { part ->
                CacheMessagePart.newBuilder().apply {
                    contentSize = part.contentSize
                    contentType = part.contentType
                    if (part.meta != null) {
                        meta = part.meta
                    }
                    // A part with neither a body nor a file id set reaches the else branch and
                    // throws.
                    when (part.oneOfCase) {
                        Internal.MessagePart.OneOfCase.BODY -> {
                            status = CacheMessagePart.Status.READY
                            body = part.body
                        }
                        Internal.MessagePart.OneOfCase.FILEID -> {
                            status = CacheMessagePart.Status.READY_TO_DOWNLOAD
                            file = FileInfo.newBuilder()
                                .setFileId(part.fileId)
                                .build()
                        }
                        else -> throw Exception("Unsupported message part type: ${part.oneOfCase}")
                    }
                }.build()
            }
        ).build().toByteArray()
}

/**
 * Protobuf builder setters throw NullPointerException on null, so the title, text and
 * clientPayload must be non-null.
 */
internal fun buildPushNotification(pushData: CachedPushData): ByteArray {
    return Internal.PushNotification.newBuilder()
        .setTitle(pushData.title)
        .setText(pushData.text)
        .setClientPayload(pushData.clientPayload)
        .build()
        .toByteArray()
}

/**
 * Writes model parts back into the same blob format that parseCacheParts reads, so download state
 * and labels survive a round trip.
 */
internal fun serializeCachedParts(parts: List<MessagePart>): ByteArray {
    return CacheMessageParts.newBuilder()
        .addAllParts(
            parts.map { part ->
                CacheMessagePart.newBuilder().apply {
                    contentType = part.contentType
                    contentSize = part.contentSize
                    if (part.meta != null) {
                        meta = part.meta
                    }
                    status = toProtoStatus(part.status)
                    // PartBody is matched by type: bytes are copied into a ByteString, and a
                    // remote body becomes a FileInfo.
                    when (val body = part.body) {
                        is PartBody.BytesBody -> this.body = ByteString.copyFrom(body.bytes)
                        is PartBody.RemoteBody -> this.file = FileInfo.newBuilder().apply {
                            // A null location or label leaves that field unset instead of passing
                            // null to a setter, which would throw.
                            body.location?.let { this.fileId = it }
                            body.label?.let { label = it }
                        }.build()
                    }
                }.build()
            }
        )
        .build()
        .toByteArray()
}

/**
 * The parts blob is decoded eagerly, so a corrupt blob fails this call rather than a later read.
 */
internal fun CacheMessage.toCachedMessage(): CachedMessage {
    return CachedMessage(
        id = id,
        conversationId = conversationId,
        authorUserId = authorUserId,
        position = position,
        status = status,
        created = created,
        updated = updated,
        parts = parseCacheParts(parts),
    )
}

// A remote part whose file id is unchanged keeps its cached download state and label.
internal fun mergeParts(cachedParts: List<MessagePart>, newParts: List<Internal.MessagePart>): List<MessagePart> {
    // Pairs each new part with the cached part at the same index. Extra cached parts are dropped,
    // and new parts past the cached list get null. Example: cached [remote f1, DOWNLOADING, label
    // a.jpg] and new [fileId f1, fileId f2] give [remote f1, DOWNLOADING, a.jpg] and [remote f2,
    // READY_TO_DOWNLOAD, no label].
    return newParts.mapIndexed { index, newPart ->
        val oldPart = cachedParts.getOrNull(index)
        // This is null when there is no cached part at this index or when the cached part is
        // inline.
        val oldBody = oldPart?.body as? PartBody.RemoteBody
        when (newPart.oneOfCase) {
            // Inline content is always READY, whatever the cached part held.
            Internal.MessagePart.OneOfCase.BODY -> {
                MessagePart(
                    contentType = newPart.contentType,
                    contentSize = newPart.contentSize,
                    status = DownloadState.READY,
                    meta = newPart.meta,
                    body = PartBody.BytesBody(newPart.body.toByteArray()),
                )
            }
            // oldPart!! cannot fail here, because oldBody is only non-null when oldPart is. A
            // changed file id resets the status to READY_TO_DOWNLOAD and clears the label.
            Internal.MessagePart.OneOfCase.FILEID -> {
                MessagePart(
                    contentType = newPart.contentType,
                    contentSize = newPart.contentSize,
                    meta = newPart.meta,
                    status = if (oldBody != null && oldBody.location == newPart.fileId)
                        oldPart!!.status else DownloadState.READY_TO_DOWNLOAD,
                    body = PartBody.RemoteBody(newPart.fileId, oldBody?.takeIf { it.location == newPart.fileId }?.label),
                )
            }
            else -> {
                // An unset or unknown oneof case throws and aborts the merge for the whole
                // message.
                throw Exception("Unknown MessagePart=${newPart.oneOfCase.name}")
            }
        }
    }
}
