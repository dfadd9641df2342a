/*
 * Turns chat SDK messages into typed UI chat messages and builds the part lists for outgoing ones.
 * Extension predicates classify a Message by its part count and by the content types of its parts,
 * and for some kinds by body kind. mapInternal tries the predicates in a fixed order and calls the
 * matching builder. Each builder decodes part bodies through readContent, using one of the JSON
 * adapters held as fields. mapToChatMessages wraps this, so an unmatched message or a thrown
 * exception becomes an UnknownChatMessage. The createMessageParts overloads write parts in the
 * order and with the content types that the predicates check and the builders read back by index.
 */
package com.ixbevex.chat.domain

import android.content.ContentResolver
import android.net.Uri
import chatsdk.entity.Message
import chatsdk.entity.MessageBody
import chatsdk.entity.MessagePart
import chatsdk.entity.MessagePartStatus
import chatsdk.entity.NewMessagePart
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.coreui.entity.message.UnknownChatMessage
import com.ixbevex.chat.coreui.model.data.ChatMessageParser
import com.ixbevex.chat.domain.adapter.ImageContentJsonAdapter
import com.ixbevex.chat.domain.adapter.LocationContentJsonAdapter
import com.ixbevex.chat.domain.adapter.ServiceKindJsonAdapter
import com.ixbevex.chat.domain.adapter.UrlInfoContentJsonAdapter
import com.ixbevex.chat.domain.adapter.VideoContentJsonAdapter
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.domain.entity.content.ImageContent
import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.domain.entity.content.SelectorAnswerContent
import com.ixbevex.chat.domain.entity.content.SelectorQuestionContent
import com.ixbevex.chat.domain.entity.content.ServiceKind
import com.ixbevex.chat.domain.entity.content.UrlInfoContent
import com.ixbevex.chat.domain.entity.content.VideoContent
import com.ixbevex.chat.domain.entity.message.ImageChatMessage
import com.ixbevex.chat.domain.entity.message.LocationChatMessage
import com.ixbevex.chat.domain.entity.message.SelectorAnswerMessage
import com.ixbevex.chat.domain.entity.message.SelectorQuestionMessage
import com.ixbevex.chat.domain.entity.message.ServiceChatMessage
import com.ixbevex.chat.domain.entity.message.TextChatMessage
import com.ixbevex.chat.domain.entity.message.UrlChatMessage
import com.ixbevex.chat.domain.entity.message.VideoChatMessage
import com.ixbevex.chat.domain.entity.params.ImageParams
import com.ixbevex.chat.domain.entity.params.VideoParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source
import timber.log.Timber

/**
 * Matches three-part messages with an image description part in any position, yet the builder
 * takes the description from parts[0], the preview from parts[1] and the image from parts[2],
 * which is the order createMessageParts(ImageParams) writes.
 */
fun Message.isImage() : Boolean =
    parts.size == 3 && parts.any { it.contentType == ContentType.IMAGE_DESCRIPTION }

/**
 * Has the same shape as isImage; a three-part message carrying both description types is taken as
 * an image, because mapInternal tests isImage first.
 */
fun Message.isVideo() : Boolean =
    parts.size == 3 && parts.any { it.contentType == ContentType.VIDEO_DESCRIPTION }

/**
 * Unlike isLocation and isService, any body kind is accepted here, so a file-backed text part also
 * matches and is read through readContent.
 */
fun Message.isText() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.TEXT

/**
 * Requires an inline Raw body; a location part stored as a file matches no other predicate either,
 * so the message ends up as UnknownChatMessage.
 */
fun Message.isLocation() : Boolean =
    parts.size == 1 && parts.first().let {
        it.body is MessageBody.Raw && it.contentType == ContentType.LOCATION
    }

/**
 * Needs two parts, an inline text part and a url part, found in any position; createUrlMessage
 * then reads text from parts[0] and url info from parts[1], matching createMessageParts(text,
 * urlInfoContent).
 */
fun Message.isUrl() : Boolean =
    parts.size == 2 && parts.any { it.body is MessageBody.Raw && it.contentType == ContentType.TEXT }
                        && parts.any { it.contentType == ContentType.URL }

/**
 * As with isLocation, only an inline Raw body qualifies.
 */
fun Message.isService() : Boolean =
    parts.size == 1 && parts.first().let {
        it.body is MessageBody.Raw && it.contentType == ContentType.SERVICE
    }

/**
 * Checks only the content type, so the body may be Raw or File; a File body that is not ready
 * decodes to null content.
 */
fun Message.isQuestion() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.SELECTOR_QUESTION

fun Message.isAnswer() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.SELECTOR_ANSWER


open class MessageConverter(
    private val contentResolver: ContentResolver,
    moshi: Moshi,
) : ChatMessageParser {

    /**
     * The adapters are built once per converter and shared by parsing and createMessageParts, so a
     * part is written and read with the same adapter; protected gives subclasses that override
     * mapInternal access to them.
     */
    protected val locationAdapter = LocationContentJsonAdapter()
    protected val imageAdapter = ImageContentJsonAdapter()
    protected val videoAdapter = VideoContentJsonAdapter()
    protected val urlInfoAdapter = UrlInfoContentJsonAdapter(moshi)
    protected val serviceKindJsonAdapter = ServiceKindJsonAdapter(moshi)
    protected val selectorQuestionAdapter: JsonAdapter<SelectorQuestionContent> =
        moshi.adapter(SelectorQuestionContent::class.java)
    protected val selectorAnswerAdapter: JsonAdapter<SelectorAnswerContent> =
        moshi.adapter(SelectorAnswerContent::class.java)

    public override fun mapToChatMessages(msg: Message): ChatMessage {
        try {
            // A null result becomes an exception naming the first part's type, so unmatched
            // messages share the logged fallback below with failures from the builders, such as
            // malformed inline JSON or a missing part index.
            return mapInternal(msg) ?: throw Exception("Unknown message: ${msg.parts.firstOrNull()?.contentType}")
        } catch (e: Exception) {
            Timber.d(e)
            // The fallback keeps only the message metadata and drops all parts.
            return UnknownChatMessage(msg.id, msg.authorId, msg.created, msg.position, msg.status)
        }
    }

    /**
     * Returning null marks a message as unknown. Part counts separate the groups (3 for media, 2
     * for URL, 1 for the rest), so within this list only the isImage versus isVideo order changes
     * the outcome.
     */
    open fun mapInternal(msg: Message): ChatMessage? {
        return when {
            msg.isImage() -> msg.createImageChatMessage()
            msg.isVideo() -> msg.createVideoChatMessage()
            msg.isUrl() -> msg.createUrlMessage()
            msg.isText() -> msg.createTextMessage()
            msg.isLocation() -> msg.createLocationMessage()
            msg.isService() -> msg.createServiceMessage()
            msg.isQuestion() -> msg.createQuestionMessage()
            msg.isAnswer() -> msg.createAnswerMessage()
            else -> null
        }
    }

    /**
     * Reads parts[0] as a string; a file-backed part that is not ready, or that fails to open,
     * yields null text.
     */
    private fun Message.createTextMessage() = TextChatMessage(
        id = id,
        authorId = authorId,
        created = created,
        position = position,
        messageStatus = status,
        textPart = parts[0],
        text = readContent(parts[0], contentResolver) { content ->
            content.readString(Charset.defaultCharset())
        }
    )

    /**
     * isLocation guarantees an inline Raw body, so a parsing error here propagates and the message
     * becomes unknown instead of carrying null content.
     */
    private fun Message.createLocationMessage() = LocationChatMessage(
        id = id,
        authorId = authorId,
        created = created,
        position = position,
        messageStatus = status,
        locationPart = parts[0],
        locationContent = readContent(parts[0], contentResolver) { content ->
            locationAdapter.fromJson(content)
        }
    )

    private fun Message.createUrlMessage(): ChatMessage {
        // The plain text message is built first so it can be returned as the fallback or wrapped
        // as originalMessage.
        val text = createTextMessage()

        val content = readContent(parts[1], contentResolver) { content ->
            urlInfoAdapter.fromJson(content)
        }

        val part = parts[1]
        // Fall back to plain text when the ready part has no info or the info is invalid
        return if (content == null && part.status == MessagePartStatus.READY || content != null && !content.hasPreview()) {
            text
        } else {
            UrlChatMessage(
                id = id,
                authorId = authorId,
                created = created,
                position = position,
                messageStatus = status,
                originalMessage = text,
                urlPart = part,
                urlInfoContent = content
            )
        }
    }

    /**
     * Only the description part parts[0] is decoded, while the preview and image parts are passed
     * through without opening their files. Inline JSON that lacks a size throws inside
     * ImageContentJsonAdapter, and the message then becomes unknown.
     */
    private fun Message.createImageChatMessage(): ImageChatMessage {
        val content = readContent(parts[0], contentResolver) { content ->
            imageAdapter.fromJson(content)
        }
        Timber.d("Image description json $content")
        return ImageChatMessage(
            id = id,
            authorId = authorId,
            created = created,
            position = position,
            messageStatus = status,
            imageContentPart = parts[0],
            imagePreviewPart = parts[1],
            imagePart = parts[2],
            imageContent = content
        )
    }

    /**
     * Mirrors createImageChatMessage with the video adapter, taking the three parts by index in
     * the order createMessageParts(VideoParams) writes them.
     */
    private fun Message.createVideoChatMessage(): VideoChatMessage {
        val content = readContent(parts[0], contentResolver) { content ->
            videoAdapter.fromJson(content)
        }
        Timber.d("Video description json $content")
        return VideoChatMessage(
            id = id,
            authorId = authorId,
            created = created,
            position = position,
            messageStatus = status,
            videoContentPart = parts[0],
            videoPreviewPart = parts[1],
            videoPart = parts[2],
            videoContent = content
        )
    }

    /**
     * kind is null only when the file path of readContent yields nothing; bodies reaching here are
     * Raw because isService requires it, so decoding errors propagate instead.
     */
    private fun Message.createServiceMessage() = ServiceChatMessage(
        id = id,
        authorId = authorId,
        created = created,
        position = position,
        messageStatus = status,
        servicePart = parts[0],
        kind = readContent(parts[0], contentResolver) { content ->
            serviceKindJsonAdapter.fromJson(content)
        }
    )

    /**
     * A File body that is not ready yields null selectorQuestionContent rather than an error.
     */
    private fun Message.createQuestionMessage(): SelectorQuestionMessage {
        return SelectorQuestionMessage(
            id = id,
            authorId = authorId,
            created = created,
            position = position,
            messageStatus = status,
            questionPart = parts[0],
            selectorQuestionContent = readContent(parts[0], contentResolver) { content ->
                selectorQuestionAdapter.fromJson(content)
            }
        )
    }

    private fun Message.createAnswerMessage(): SelectorAnswerMessage {
        return SelectorAnswerMessage(
            id = id,
            authorId = authorId,
            created = created,
            position = position,
            messageStatus = status,
            answerPart = parts[0],
            selectorAnswerContent = readContent(parts[0], contentResolver) { content ->
                selectorAnswerAdapter.fromJson(content)
            }
        )
    }


    /**
     * Each overload returns parts in the order its predicate and builder expect, and the literal
     * content types equal the ContentType constants, so changing one side alone breaks
     * classification.
     */
    fun createMessageParts(text: String): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                contentType = "text/plain",
                meta = null,
                bytes = text.toByteArray()
            )
        )
    }

    /**
     * Text comes first and url info second, because createUrlMessage reads them as parts[0] and
     * parts[1].
     */
    fun createMessageParts(text: String, urlInfoContent: UrlInfoContent): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                contentType = "text/plain",
                meta = null,
                bytes = text.toByteArray()
            ),
            NewMessagePart.create(
                contentType = "url/toyou.1",
                meta = null,
                bytes = urlInfoAdapter.toJson(urlInfoContent).toByteArray()
            ),
        )
    }

    fun createMessageParts(locationContent: LocationContent): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                contentType = "location/toyou.1",
                meta = null,
                bytes = locationAdapter.toJson(locationContent).toByteArray()
            )
        )
    }

    /**
     * Parts go description, thumbnail, original, giving the three-part shape isImage accepts; the
     * two file parts carry their own MIME types and URIs, while only their sizes go into the JSON
     * description.
     */
    fun createMessageParts(imageParams: ImageParams): List<NewMessagePart> {
        val imageContent = ImageContent(
            thumbnailSize = imageParams.thumbnailParams.size,
            imageSize = imageParams.size
        )
        return listOf(
            NewMessagePart.create(
                contentType = "image/toyou.1",
                meta = null,
                bytes = imageAdapter.toJson(imageContent).toByteArray()
            ),
            NewMessagePart.create(
                contentType = imageParams.thumbnailParams.mimeType,
                meta = null,
                fileUri = imageParams.thumbnailParams.uri
            ),
            NewMessagePart.create(
                contentType = imageParams.mimeType,
                meta = null,
                fileUri = imageParams.uri
            )
        )
    }

    /**
     * Uses the same three-part order as images; duration is stored only in the JSON description.
     */
    fun createMessageParts(videoParams: VideoParams): List<NewMessagePart> {
        val videoContent = VideoContent(
            thumbnailSize = videoParams.thumbnailParams.size,
            videoSize = videoParams.size,
            duration = videoParams.duration
        )
        return listOf(
            NewMessagePart.create(
                contentType = "video/toyou.1",
                meta = null,
                bytes = videoAdapter.toJson(videoContent).toByteArray()
            ),
            NewMessagePart.create(
                contentType = videoParams.thumbnailParams.mimeType,
                meta = null,
                fileUri = videoParams.thumbnailParams.uri
            ),
            NewMessagePart.create(
                contentType = videoParams.mimeType,
                meta = null,
                fileUri = videoParams.uri
            )
        )
    }

    fun createMessageParts(serviceKind: ServiceKind): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                contentType = "service/toyou.1",
                meta = null,
                bytes = serviceKindJsonAdapter.toJson(serviceKind).toByteArray()
            )
        )
    }

    /**
     * An empty list still yields one answer part holding an empty selection.
     */
    fun createMessageParts(selectedAnswers: List<AnswerOption>): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                contentType = "botAnswer/toyou.1",
                meta = null,
                bytes = selectorAnswerAdapter
                    .toJson(SelectorAnswerContent(selectedAnswers))
                    .toByteArray()
            )
        )
    }

    // Parses a part's body with [block]; file bodies are read only when ready, and read failures give null
    fun <T> readContent(
        messagePart: MessagePart,
        contentResolver: ContentResolver,
        block: (source: BufferedSource) -> T
    ): T? {
        // Raw bodies are decoded in memory, and any exception from block propagates to the caller,
        // where mapToChatMessages turns it into an unknown message; only the File branch guards
        // against failures.
        return when (val bodyValue = messagePart.body) {
            is MessageBody.Raw -> Buffer().write(bodyValue.bytes).use {
                block(it)
            }
            is MessageBody.File -> {
                // Files are opened only when the part is READY and has a non-blank localUri; other
                // states give null, so builders still produce a message, just with empty content.
                if (messagePart.status == MessagePartStatus.READY) {
                    if (!bodyValue.localUri.isNullOrBlank()) {
                        // runCatching absorbs failures from opening the URI or from block, and
                        // execution falls through to the null below.
                        kotlin.runCatching {
                            contentResolver.openInputStream(Uri.parse(bodyValue.localUri))?.source()?.buffer()?.use {
                                // Because runCatching and use are inline, this returns the block's
                                // value straight out of readContent; if openInputStream returns
                                // null, the safe-call chain stops and the null below is returned.
                                return@readContent block(it)
                            }
                        }
                        null
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

}
