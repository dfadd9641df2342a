/*
 * Turns chat SDK messages into app-specific chat message types, choosing by part count and content
 * type. It also builds the outgoing parts for missing-items answers, products, merchants and
 * damaged-item answers. mapInternal tries the Message predicates at the end of the file in a fixed
 * order, and the first match wins; anything unmatched goes to the superclass. Part bodies are
 * parsed through readContent with Moshi adapters. Each builder emits parts in the layout that the
 * matching reader and predicate expect, so the two sides must change together.
 */
package com.ixbevex.chat.model.data.message

import android.content.ContentResolver
import chatsdk.entity.Message
import chatsdk.entity.MessageBody
import chatsdk.entity.NewMessagePart
import com.ixbevex.chat.adapter.MerchantContentJsonAdapter
import com.ixbevex.chat.adapter.OrderIdJsonAdapter
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.params.ImageParams
import com.ixbevex.chat.entity.content.DamagedAnswerContent
import com.ixbevex.chat.entity.content.DamagedQuestionContent
import com.ixbevex.chat.entity.content.Image
import com.ixbevex.chat.entity.content.MissingItem
import com.ixbevex.chat.entity.content.MissingItemsAnswerContent
import com.ixbevex.chat.entity.content.MissingItemsQuestionContent
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.entity.content.Size
import com.ixbevex.chat.entity.message.DamagedAnswerMessage
import com.ixbevex.chat.entity.message.DamagedQuestionMessage
import com.ixbevex.chat.entity.message.MerchantChatMessage
import com.ixbevex.chat.entity.message.MissingItemsAnswerMessage
import com.ixbevex.chat.entity.message.MissingItemsQuestionMessage
import com.ixbevex.chat.entity.message.OrderChatMessage
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.Moshi
import java.nio.charset.Charset

class MessageConverter(
    private val contentResolver: ContentResolver,
    moshi: Moshi
) : com.ixbevex.chat.domain.MessageConverter(contentResolver, moshi) {

    private val orderIdAdapter = OrderIdJsonAdapter()
    private val merchantAdapter = MerchantContentJsonAdapter(moshi)
    /**
     * The product converter receives readContent so that product parts are parsed the same way as
     * the other parts here.
     */
    private val productConverter = ProductContentConverter(moshi, contentResolver, ::readContent)
    private val damagedQuestionAdapter = moshi.adapter(DamagedQuestionContent::class.java)
    private val damagedAnswerAdapter = moshi.adapter(DamagedAnswerContent::class.java)

    private val missingItemsQuestionContentAdapter = moshi.adapter(MissingItemsQuestionContent::class.java)
    private val missingItemsAnswerContentAdapter = moshi.adapter(MissingItemsAnswerContent::class.java)

    /**
     * Order matters where predicates overlap. isOrder accepts any one- or two-part message with an
     * order part anywhere, so it is checked before the damaged and missing-items predicates, which
     * look only at the first part. For example, a two-part message whose first part is
     * missingItemsAnswer and whose second part is orderPickUpId becomes an OrderChatMessage.
     */
    override fun mapInternal(msg: Message): ChatMessage? {
        return when {
            msg.isMerchant() -> createMerchantMessage(msg)
            msg.isOrder() -> createOrderMessage(msg)
            ProductContentConverter.isProduct(msg) -> productConverter.createProductMessage(msg)
            msg.isDamagedQuestion() -> createDamagedQuestion(msg)
            msg.isDamagedAnswer() ->createDamagedAnswer(msg)
            msg.isMissingItemsAnswer() -> createMissingItemsAnswerMessage(msg)
            msg.isMissingItemsQuestion() ->createMissingItemsQuestionMessage(msg)
            else -> super.mapInternal(msg)
        }
    }

    /**
     * Indexing parts[0] is safe because isMerchant allows exactly one part. A null parse result is
     * passed through to the message unchanged.
     */
    private fun createMerchantMessage(msg: Message): MerchantChatMessage {
        val part = msg.parts[0]
        return MerchantChatMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            part,
            readContent(part, contentResolver) {
                merchantAdapter.fromJson(it)
            }
        )
    }

    private fun createOrderMessage(msg: Message): OrderChatMessage {
        // first{} would throw if no part matched, but isOrder guarantees that at least one does.
        // The order part may be the first or the second of the two.
        val part = msg.parts.first { part ->
            part.contentType == "orderCostApproveId/toyou.1" ||
            part.contentType == "orderDropOffId/toyou.1" ||
            part.contentType == "orderPickUpId/toyou.1"
        }
        return OrderChatMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            part,
            readContent(part, contentResolver) { orderIdAdapter.fromJson(it) }
        )
    }

    /**
     * The !! throws a NullPointerException if readContent yields null, so a damaged question
     * always carries non-null content.
     */
    private fun createDamagedQuestion(msg: Message): DamagedQuestionMessage {
        val part = msg.parts[0]
        return DamagedQuestionMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            part,
            readContent(part, contentResolver, damagedQuestionAdapter::fromJson)!!
        )
    }

    private fun createDamagedAnswer(msg: Message): DamagedAnswerMessage {
        // Parts are laid out as: content, thumbnails, full-size images
        val part = msg.parts[0]
        val content = readContent(part, contentResolver, damagedAnswerAdapter::fromJson)!!
        // The thumbnail and image counts are clamped so that slicing stays within the parts list,
        // with thumbnails served first. Example: six parts, and content listing two thumbnails and
        // two images. thumbnailCount = min(2, 5) = 2, so parts 1..2 are taken. imageCount = min(2,
        // 6-1-2) = 2, and takeLast gives parts 4..5, so part 3 is skipped. With no thumbnails,
        // slice(1..0) is an empty range and yields an empty list.
        val thumbnailCount = content.imageThumbnails.size.coerceAtMost(msg.parts.size - 1)
        val thumbnails = msg.parts.slice(1..thumbnailCount)
        val imageCount = content.images.size.coerceAtMost(msg.parts.size - 1 - thumbnails.size)
        val images = msg.parts.takeLast(imageCount)
        return DamagedAnswerMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            part,
            thumbnails,
            images,
            content,
        )
    }

    /**
     * isMissingItemsAnswer guarantees exactly two parts, so index 1 is valid. The first part is
     * passed whole, and only the second part's body is read, as plain text. In createMessageParts
     * for missing items, the answer JSON is written first and the text part second.
     */
    private fun createMissingItemsAnswerMessage(msg: Message) : MissingItemsAnswerMessage {
        val targetMessagePart = msg.parts[0]
        val jsonPart = msg.parts[1]
        return MissingItemsAnswerMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            targetMessagePart,
            readContent(jsonPart, contentResolver) {
                // Decoding uses the platform default charset, while the builder encodes the JSON
                // part as UTF-8.
                it.readString(Charset.defaultCharset())
            }
        )
    }

    private fun createMissingItemsQuestionMessage(msg: Message) : MissingItemsQuestionMessage {
        // isMissingItemsQuestion guarantees a single part. The !! below throws if parsing yields
        // null.
        val part = msg.parts[0]
        return MissingItemsQuestionMessage(
            msg.id,
            msg.authorId,
            msg.created,
            msg.position,
            msg.status,
            part,
            readContent(part, contentResolver) {
                missingItemsQuestionContentAdapter.fromJson(it)
            }!!
        )
    }

    /**
     * Produces exactly two parts, the answer JSON followed by the text part from the single-String
     * overload, which is the shape isMissingItemsAnswer requires. The content is built with
     * orderId, a null second field and the given items.
     */
    fun createMessageParts(orderId: String, items: List<MissingItem>, missingItemsMessageText: String): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                "missingItemsAnswer/toyou.2",
                null,
                missingItemsAnswerContentAdapter.toJson(
                    MissingItemsAnswerContent(
                        orderId,
                        null,
                        items
                    )
                ).toByteArray(Charsets.UTF_8)
            ),
            createMessageParts(missingItemsMessageText)[0]
        )
    }

    /**
     * The product part holds whatever bytes productConverter serialises, under a single product
     * content type.
     */
    fun createMessageParts(productContent: ProductContent) : List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                "product/toyou.2",
                null,
                productConverter.mapToByteArray(productContent)
            )
        )
    }

    /**
     * Content type and encoding must match MERCHANT_CONTENT_TYPE_V1 and merchantAdapter so that
     * isMerchant and createMerchantMessage can read the part back.
     */
    fun createMessageParts(merchant: Merchant): List<NewMessagePart> {
        return listOf(
            NewMessagePart.create(
                "merchant/toyou.1",
                null,
                merchantAdapter.toJson(merchant).toByteArray(Charsets.UTF_8)
            )
        )
    }

    /**
     * The JSON content records the size of each thumbnail and each full image. Then comes one part
     * per thumbnail and one per image, in that order, so n images yield 2n+1 parts. For example,
     * two images give five parts. Because the listed counts match the part counts, the clamps in
     * createDamagedAnswer do not shorten anything.
     */
    fun createMessageParts(title: String, orderId: String, damagedImages: List<ImageParams>): List<NewMessagePart> {
        val thumbnail = damagedImages.map {
            Image(
                it.thumbnailParams.size.toImageSize(),
            )
        }

        val image = damagedImages.map {
            Image(
                it.size.toImageSize(),
            )
        }

        val content = DamagedAnswerContent(
            title = title,
            orderId = orderId,
            imageThumbnails = thumbnail,
            images = image
        )

        val thumbnailParts = damagedImages.map {
            NewMessagePart.create(
                it.thumbnailParams.mimeType,
                null,
                it.thumbnailParams.uri
            )
        }

        val imageParts = damagedImages.map {
            NewMessagePart.create(
                it.mimeType,
                null,
                it.uri
            )
        }

        // The JSON part must come first, because isDamagedAnswer inspects only parts.first() and
        // createDamagedAnswer reads the content from parts[0].
        val parts = mutableListOf<NewMessagePart>()

        parts.add(
            NewMessagePart.create(
                "damagedItemsAnswer/toyou.1",
                null,
                damagedAnswerAdapter.toJson(content).toByteArray(Charsets.UTF_8)
            )
        )
        // Thumbnails must precede images, because the reader slices thumbnails from index 1 and
        // takes images from the end.
        parts.addAll(thumbnailParts)
        parts.addAll(imageParts)

        return parts
    }
}

/**
 * These strings are also written as literals in createOrderMessage and in the builders above, so
 * the two copies must stay equal.
 */
private const val MERCHANT_CONTENT_TYPE_V1 = "merchant/toyou.1"

private const val ORDER_CONTENT_TYPE_V1 = "orderCostApproveId/toyou.1"
private const val ORDER_CONTENT_TYPE_V1_4 = "orderDropOffId/toyou.1"
private const val ORDER_CONTENT_TYPE_V1_3 = "orderPickUpId/toyou.1"

private const val ORDER_PROBLEM_CONTENT_TYPE_QUESTION_V1 = "damagedItemsQuestion/toyou.1"
private const val ORDER_PROBLEM_CONTENT_TYPE_ANSWER_V1 = "damagedItemsAnswer/toyou.1"

private const val MISSING_ORDER_ITEMS_CONTENT_TYPE_QUESTION_V1 = "missingItemsQuestion/toyou.1"
private const val MISSING_ORDER_ITEMS_CONTENT_TYPE_ANSWER_V1 = "missingItemsAnswer/toyou.2"

internal fun Message.isMerchant(): Boolean = parts.size == 1
        && parts.first().contentType == MERCHANT_CONTENT_TYPE_V1

/**
 * Accepts one or two parts with an order type at any position; three or more parts never match.
 */
internal fun Message.isOrder(): Boolean = (parts.size == 1 || parts.size == 2)
        && parts.any { it.contentType in listOf(
    ORDER_CONTENT_TYPE_V1, ORDER_CONTENT_TYPE_V1_4, ORDER_CONTENT_TYPE_V1_3) }

/**
 * Only the first part is checked, and it must have a raw body. Any number of further parts is
 * allowed.
 */
internal fun Message.isDamagedQuestion(): Boolean = when {
    parts.isNotEmpty() -> {
        val part = parts.first()
        part.body is MessageBody.Raw &&
                part.contentType == ORDER_PROBLEM_CONTENT_TYPE_QUESTION_V1
    }
    else -> false
}

internal fun Message.isDamagedAnswer(): Boolean = when {
    parts.isNotEmpty() -> {
        val part = parts.first()
        part.body is MessageBody.Raw &&
                part.contentType == ORDER_PROBLEM_CONTENT_TYPE_ANSWER_V1
    }
    else -> false
}

/**
 * The size check short-circuits the &&, so parts.first() never runs on an empty list. The lambda
 * is invoked only when exactly one part exists.
 */
internal fun Message.isMissingItemsQuestion(): Boolean = parts.size == 1 && {
    val part = parts.first()
    part.body is MessageBody.Raw &&
            part.contentType == MISSING_ORDER_ITEMS_CONTENT_TYPE_QUESTION_V1
}.invoke()

// The answer message carries two parts; only the first one holds the answer payload.
internal fun Message.isMissingItemsAnswer(): Boolean = parts.size == 2 &&
        {
            // parts.first() is safe here because the size check has already required two parts.
            val part = parts.first()
            part.body is MessageBody.Raw &&
                    part.contentType == MISSING_ORDER_ITEMS_CONTENT_TYPE_ANSWER_V1
        }.invoke()

/**
 * Copies width and height unchanged into the app's Size.
 */
internal fun android.util.Size.toImageSize(): Size = Size(width, height)
