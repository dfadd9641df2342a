/*
 * Converts chat messages between their wire form, a list of typed parts, and app message objects
 * for merchant, order, product, photo, announcement and agent-rating kinds. For incoming messages,
 * mapKnownMessage tries the MessageTypes predicates in a fixed order, and the first match chooses
 * a parse method. That method reads a part through readContent with a Moshi adapter and wraps the
 * result with the message's id, author, creation time, position and status. Messages that match
 * nothing go to the parent mapper. For outgoing messages, the build methods serialize content to
 * JSON bytes under a content-type string, so those strings must match what MessageTypes checks for
 * the messages to parse back as the same kind.
 */
package answer

import android.content.ContentResolver
import app.chat.message.AnnouncementOptionsSelectorQuestionMessage
import app.chat.message.AnnouncementPlainTextChatMessage
import app.chat.message.AnswerChatMessage
import app.chat.message.DamagedAnswerMessage
import app.chat.message.DigitalProductOrderMessage
import app.chat.message.MerchantChatMessage
import app.chat.message.OrderChatMessage
import app.chat.message.OrderPhotosAnswerMessage
import app.chat.message.OrderPhotosQuestionMessage
import app.chat.message2.BaseMessage
import app.chat.message2.OptionsMessage
import app.chat.message2.UserAgentRatedMessage
import app.chat.message2.UserAgentRatingMessage
import app.json.adapters.MerchantAdapter
import app.json.adapters.OrderIdAdapter
import app.media2.ImageParams
import chat.message.mapping.ChatMessageMapper
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import app.chat5.MediaPayload
import app.chat5.Message2
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatingContent
import com.ixbevex.chat.entity.content.AnnouncementOptionsSelectorQuestionContent
import com.ixbevex.chat.entity.content.AnnouncementPlainTextContent
import com.ixbevex.chat.entity.content.DamagedAnswerContent
import com.ixbevex.chat.entity.content.DigitalProductOrderContent
import com.ixbevex.coreentity.entity.notification.Image
import com.ixbevex.chat.entity.content.MissingItemsAnswerContent
import com.ixbevex.chat.entity.content.OrderPhotosAnswerContent
import com.ixbevex.chat.entity.content.OrderPhotosQuestionContent
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.Moshi
import java.nio.charset.Charset

class MessageContentMapper(
    private val contentResolver: ContentResolver,
    moshi: Moshi
) : ChatMessageMapper(contentResolver, moshi) {

    /**
     * Despite its name, this adapter reads the order-id parts in parseOrderIdPart.
     */
    private val stringAdapter = OrderIdAdapter()
    private val merchantAdapter = MerchantAdapter(moshi)
    /**
     * Given readContent, so product parts are decoded the same way as the other kinds; it both
     * recognizes and parses product messages and serializes ProductContent.
     */
    private val productContentHandler =
        ProductMessageMapper(moshi, contentResolver, ::readContent)

    /**
     * The adapters are built once per mapper and reused by both the parse and the build methods.
     */
    private val damagedAnswerAdapter = moshi.adapter(DamagedAnswerContent::class.java)
    private val missingItemsAnswerAdapter = moshi.adapter(MissingItemsAnswerContent::class.java)
    private val digitalProductOrderAdapter = moshi.adapter(DigitalProductOrderContent::class.java)
    private val orderPhotosQuestionAdapter = moshi.adapter(OrderPhotosQuestionContent::class.java)
    private val orderPhotosAnswerAdapter = moshi.adapter(OrderPhotosAnswerContent::class.java)
    private val announcementPlainTextAdapter = moshi.adapter(
        AnnouncementPlainTextContent::class.java
    )
    private val announcementOptionsAdapter = moshi.adapter(
        AnnouncementOptionsSelectorQuestionContent::class.java
    )
    private val agentRatingAdapter = moshi.adapter(AgentRatingContent::class.java)
    private val agentRatedAdapter = moshi.adapter(AgentRatedContent::class.java)

    /**
     * Reads only the first part, because matchAgentRatingResponse accepts exactly one part. The !!
     * throws if readContent yields null instead of returning a message with empty content.
     */
    private fun parseAgentRated(msg: Message2): UserAgentRatedMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            agentRatedAdapter.fromJson(it)
        }!!
        return UserAgentRatedMessage(
            id = msg.id, authorId = msg.authorId, created = msg.created, position = msg.position,
            status = msg.status,
            part = part,
            content = partContent
        )
    }

    /**
     * Same shape as parseAgentRated, also with a non-null requirement on the decoded content.
     */
    private fun parseAgentRating(msg: Message2): UserAgentRatingMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            agentRatingAdapter.fromJson(it)
        }!!
        return UserAgentRatingMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status,
            part,
            partContent
        )
    }

    /**
     * Unlike the agent-rating parsers, a null decode result is passed into the message unchanged.
     */
    private fun parseAnnouncementOptions(msg: Message2): OptionsMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            announcementOptionsAdapter.fromJson(it)
        }
        return AnnouncementOptionsSelectorQuestionMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part,
            partContent
        )
    }

    /**
     * A null result is passed on here as well; the matcher guarantees exactly one part.
     */
    private fun parseAnnouncementText(msg: Message2): BaseMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            announcementPlainTextAdapter.fromJson(
                it
            )
        }
        return AnnouncementPlainTextChatMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part,
            partContent
        )
    }

    /**
     * Splits the parts using the layout from buildMessageParts: JSON, thumbnails, then images.
     * With 3 images there are 7 parts: drop(1).take(3) gives parts 1 to 3, and takeLast(3) gives
     * parts 4 to 6. The slicing relies on the list sizes in the JSON matching the attached parts.
     */
    private fun parseDamagedAnswer(msg: Message2): DamagedAnswerMessage {
        val part = msg.parts[0]
        val content = readContent(part, contentResolver, damagedAnswerAdapter::fromJson)!!
        val thumbnails = msg.parts.drop(1).take(content.imageThumbnails.size)
        val images = msg.parts.takeLast(content.images.size)
        return DamagedAnswerMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part, thumbnails, images, content
        )
    }

    fun buildDamagedAnswerMessage(
        title: String, orderId: String, damagedImages: List<ImageParams>
    ): List<MediaPayload> {
        // The JSON records only the width and height of each thumbnail and image. The pixels
        // travel as separate parts in the same order.
        val thumbnails = damagedImages.map { Image(MessageTypes.toSize(it.thumbnailParams.size)) }
        val images = damagedImages.map { Image(MessageTypes.toSize(it.size)) }
        val json = damagedAnswerAdapter.toJson(DamagedAnswerContent(title, orderId, thumbnails, images))
        // The JSON part goes first because the damaged-answer matcher and parser read part 0 as
        // the payload.
        return buildMessageParts(
            MediaPayload.factory.fromBytes(
                "damagedItemsAnswer/toyou.1", byteStream = null, json.toByteArray()
            ), damagedImages
        )
    }

    /**
     * Requires decoded content through !!, so a failed or null decode throws instead of producing
     * a message.
     */
    private fun parseDigitalProductOrder(msg: Message2): DigitalProductOrderMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            digitalProductOrderAdapter.fromJson(
                it
            )
        }!!
        return DigitalProductOrderMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part,
            partContent
        )
    }

    // Parts are ordered as: the JSON payload, all thumbnails, then all full-size images.
    private fun buildMessageParts(
        textPayload: MediaPayload,
        images: List<ImageParams>
    ): List<MediaPayload> {
        // Each payload is read from its content URI with that image's own mime type; thumbnails
        // use thumbnailParams rather than the full image.
        val thumbnailsPayloads = images.map {
            MediaPayload.factory.fromFileUri(
                it.thumbnailParams.mimeType, null, it.thumbnailParams.uri
            )
        }
        val imagesPayloads = images.map {
            MediaPayload.factory.fromFileUri(
                it.mimeType, null, it.uri
            )
        }
        return mutableListOf(textPayload).apply {
            addAll(thumbnailsPayloads)
            addAll(imagesPayloads)
        }
    }

    /**
     * The merchant content may be null if decoding yields nothing; it is passed on unchecked.
     */
    private fun parseMerchant(msg: Message2): MerchantChatMessage {
        val part = msg.parts[0]
        return MerchantChatMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part,
            readContent(part, contentResolver, { merchantAdapter.fromJson(it) })
        )
    }

    /**
     * Handles missing-items answers, which have exactly two parts. The JSON part is kept as the
     * message part, but the content is the plain text of the second part, the one
     * buildMissingItemsMessage adds through textBody.
     */
    private fun parseStringAnswer(msg: Message2): AnswerChatMessage {
        val answerPart = msg.parts[0]
        val textPart = msg.parts[1]
        return AnswerChatMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            status = msg.status,
            part = answerPart,
            content = readContent(textPart, contentResolver, {
                // Uses the platform default charset, not a fixed one, so the decoded text depends
                // on the device setting.
                val charset = Charset.defaultCharset()
                it.readString(charset)
            })
        )
    }

    private fun parseOrderIdPart(msg: Message2): OrderChatMessage {
        // Searches every part instead of taking index 0, because the matcher allows one or two
        // parts with the order-id part in either place. first throws if none matches, but
        // isOrderIdPart has already ensured that one does.
        val part = msg.parts.first {
            it.contentType == "orderCostApproveId/toyou.1" || it.contentType == "orderDropOffId/toyou.1" || it.contentType == "orderPickUpId/toyou.1"
        }
        return OrderChatMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part,
            readContent(part, contentResolver, { stringAdapter.fromJson(it) })
        )
    }

    /**
     * Uses the same payload, thumbnails, images slicing as parseDamagedAnswer, driven by the list
     * sizes in the decoded JSON.
     */
    private fun parseOrderPhotosAnswer(msg: Message2): OrderPhotosAnswerMessage {
        val part = msg.parts[0]
        val content = readContent(part, contentResolver, orderPhotosAnswerAdapter::fromJson)!!
        val thumbnails = msg.parts.drop(1).take(content.imageThumbnails.size)
        val images = msg.parts.takeLast(content.images.size)
        return OrderPhotosAnswerMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, part, thumbnails, images, content
        )
    }

    /**
     * The only parser here that also passes the conversation id into the message.
     */
    private fun parseOrderPhotosQuestion(msg: Message2): OrderPhotosQuestionMessage {
        val part = msg.parts[0]
        val partContent = readContent(part, contentResolver) {
            orderPhotosQuestionAdapter.fromJson(
                it
            )
        }!!
        return OrderPhotosQuestionMessage(
            msg.id, msg.authorId, msg.created, msg.position, status = msg.status, conversationId = msg.conversationId, part,
            partContent
        )
    }

    /**
     * The order matters because the first true predicate wins. For example, a two-part message
     * whose first part is missingItemsAnswer and whose second part is an order-id type goes to
     * parseOrderIdPart, which is checked earlier.
     */
    override fun mapKnownMessage(msg: Message2): ChatMessage = when {
        MessageTypes.isMerchant(msg) -> parseMerchant(msg)
        MessageTypes.isOrderIdPart(msg) -> parseOrderIdPart(msg)
        ProductMessageMapper.isProductMessage(msg) -> productContentHandler.toMessage(msg)
        MessageTypes.isDamagedAnswer(msg) -> parseDamagedAnswer(msg)
        MessageTypes.isMissingItemsAnswer(msg) -> parseStringAnswer(msg)
        MessageTypes.isDigitalProductOrder(msg) -> parseDigitalProductOrder(msg)
        MessageTypes.isOrderPhotosQuestion(msg) -> parseOrderPhotosQuestion(msg)
        MessageTypes.isOrderPhotosAnswer(msg) -> parseOrderPhotosAnswer(msg)
        MessageTypes.isAnnouncementText(msg) -> parseAnnouncementText(msg)
        MessageTypes.isAnnouncementOptions(msg) -> parseAnnouncementOptions(msg)
        MessageTypes.isAgentRatingRequest(msg) -> parseAgentRating(msg)
        MessageTypes.isAgentRatingResponse(msg) -> parseAgentRated(msg)
        else -> super.mapKnownMessage(msg)
    }

    /**
     * A single part under product/toyou.2; the bytes come from productContentHandler, which also
     * recognizes this kind on the way in.
     */
    fun buildProductMessage(
        productContent: ProductContent,
    ): List<MediaPayload> {
        val bytes = productContentHandler.toBytes(productContent)
        return listOf(
            MediaPayload.factory.fromBytes(
                "product/toyou.2", byteStream = null, bytes
            )
        )
    }

    /**
     * A single part, which matches matchAgentRatingResponse's one-part check when the message is
     * read back.
     */
    fun buildAgentRatedMessage(agentRatedContent: AgentRatedContent): List<MediaPayload> {
        return listOf(
            MediaPayload.factory.fromBytes(
                "agentRatingResponse/toyou.1", byteStream = null, agentRatedAdapter.toJson(
                    agentRatedContent
                ).toByteArray()
            )
        )
    }

    /**
     * A single JSON part, as matchMerchant requires.
     */
    fun buildMerchantMessage(
        merchant: Merchant,
    ): List<MediaPayload> {
        val json = merchantAdapter.toJson(merchant).toByteArray()
        val textPayload = MediaPayload.factory.fromBytes(
            "merchant/toyou.1",
            byteStream = null,
            json
        )
        return listOf(textPayload)
    }

    fun buildMissingItemsMessage(
        orderId: String,
        items: List<String>,
        botAnswerId: String?,
        missingItemsMessageText: String
    ): List<MediaPayload> {
        // The first of the two parts that matchMissingItemsAnswer demands; the bot answer id may
        // be null.
        val textPayload = MediaPayload.factory.fromBytes(
            "missingItemsAnswer/toyou.2", byteStream = null,
            missingItemsAnswerAdapter.toJson(
                MissingItemsAnswerContent(
                    orderId, botAnswerId, items
                )
            )
                .toByteArray()
        )
        // Only the first payload from textBody is used, so the result always has exactly two
        // parts.
        val text = textBody(missingItemsMessageText)[0]
        return listOf(textPayload, text)
    }

    /**
     * Builds the same layout as buildDamagedAnswerMessage under the orderPhotosAnswer type, which
     * parseOrderPhotosAnswer splits using the sizes stored in the JSON.
     */
    fun buildOrderPhotosAnswerMessage(title: String, orderId: String, images: List<ImageParams>): List<MediaPayload> {
        val thumbnails = images.map { Image(MessageTypes.toSize(it.thumbnailParams.size)) }
        val photos = images.map { Image(MessageTypes.toSize(it.size)) }
        val json = orderPhotosAnswerAdapter.toJson(OrderPhotosAnswerContent(title, orderId, thumbnails, photos))
        return buildMessageParts(
            MediaPayload.factory.fromBytes(
                "orderPhotosAnswer/toyou.1", byteStream = null, json.toByteArray()
            ), images
        )
    }

}
