/*
 * Turns chat messages whose only part has one of two product content types into ProductChatMessage
 * objects, and serializes product content back to bytes. createProductMessage picks the version
 * from the part's content type and sends both versions through mapProductMessage. They differ only
 * in the JSON parser handed to the injected readContent: version 1 parses to ProductContentV1 and
 * converts, while version 2 parses ProductContent directly.
 */
package com.ixbevex.chat.model.data.message

import android.content.ContentResolver

import chatsdk.entity.Message
import chatsdk.entity.MessagePart

import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.entity.message.ProductChatMessage
import com.squareup.moshi.Moshi

import okio.BufferedSource

class ProductContentConverter(
    moshi: Moshi,
    private val contentResolver: ContentResolver,
    private val readContent: (MessagePart, ContentResolver, (BufferedSource) -> ProductContent?) -> ProductContent?
) {
    private val productV1Adapter = moshi.adapter(ProductContentV1::class.java)
    private val productV2Adapter = moshi.adapter(ProductContent::class.java)

    /**
     * Callers should check isProduct first, because any other message reaches the else branch and
     * throws.
     */
    fun createProductMessage(message: Message): ProductChatMessage = when {
        isProductContentType(message, CONTENT_TYPE_V1) -> mapProductV1Message(message)
        isProductContentType(message, CONTENT_TYPE_V2) -> mapProductV2Message(message)
        else -> throw IllegalStateException("Unknown content type: $message")
    }

    private fun mapProductV1Message(message: Message) :ProductChatMessage =
        mapProductMessage(message) { source -> productV1Adapter.fromJson(source)?.toProductContent() }

    private fun mapProductMessage(
        message: Message,
        readJson: (BufferedSource) -> ProductContent?
    ): ProductChatMessage {
        // Indexing is safe here because both callers are reached only after isProductContentType
        // confirmed exactly one part.
        val part = message.parts[0]
        // The part, resolver and version-specific parser go to readContent, and its nullable
        // result becomes the message content unchanged.
        val content = readContent(part, contentResolver, readJson)
        return ProductChatMessage(message.id, message.authorId, message.created, message.position,
                    message.status, part, content)
    }


    private fun mapProductV2Message(message: Message) :ProductChatMessage =
        mapProductMessage(message) { source -> productV2Adapter.fromJson(source) }

    /**
     * Output always uses the version 2 JSON shape, matching PRODUCT_CONTENT_TYPE. Version 1
     * content is therefore never written.
     */
    fun mapToByteArray(productContent: ProductContent): ByteArray =
        productV2Adapter.toJson(productContent).toByteArray()

    companion object {
        private const val CONTENT_TYPE_V1 = "product/toyou.1"
        private const val CONTENT_TYPE_V2 = "product/toyou.2"

        const val PRODUCT_CONTENT_TYPE = CONTENT_TYPE_V2

        fun isProduct(message: Message) = isProductContentType(message, CONTENT_TYPE_V1)
                || isProductContentType(message, CONTENT_TYPE_V2)

        // A message with two or more parts never matches, even when its first part has the right
        // type.
        private fun isProductContentType(message: Message, version: String) =
                (message.parts.size == 1
                        && message.parts.first().contentType == version)

    }
}
