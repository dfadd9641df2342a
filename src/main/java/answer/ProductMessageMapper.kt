/*
 * Turns chat messages whose single part holds product content into ProductChatMessage objects, and
 * turns product content back into JSON bytes. toMessage picks a version-one or version-two decoder
 * from the part's content type. Both paths go through buildMessage, which hands the injected
 * readContent function the part, the content resolver and a Moshi-based parser. Callers should
 * check isProductContent first, because toMessage throws on any other message.
 */
package answer

import android.content.ContentResolver
import app.chat.message.ProductChatMessage
import app.chat5.Message2
import app.chat5.MessagePart
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.model.data.message.ProductContentV1
import com.squareup.moshi.Moshi
import okio.BufferedSource

internal class ProductMessageMapper(
  moshi: Moshi,
  private val contentResolver: ContentResolver,
  private val readContent: (MessagePart, ContentResolver, (BufferedSource) -> ProductContent?) -> ProductContent?
) {
  private val contentV1Adapter = moshi.adapter(ProductContentV1::class.java)

  private val contentAdapter = moshi.adapter(ProductContent::class.java)

  private fun toMessageV1(message: Message2): ProductChatMessage =
    buildMessage(message) { contentV1Adapter.fromJson(it)?.toProductContent() }

  private fun toMessageV2(message: Message2): ProductChatMessage =
    buildMessage(message) { contentAdapter.fromJson(it) }

  private fun buildMessage(
    message: Message2,
    function: (BufferedSource) -> ProductContent?
  ): ProductChatMessage {
    // Indexing the first part is safe here only because matchesType in toMessage has already
    // confirmed exactly one part.
    val part = message.parts[0]
    // A null result from the reader or parser still yields a message, with the raw part kept next
    // to the null data.
    val data = readContent(part, contentResolver, function)
    return ProductChatMessage(
      id = message.id,
      authorId = message.authorId,
      created = message.created,
      position = message.position,
      status = message.status,
      part = part,
      data = data
    )
  }

  /**
   * Version one is checked first. A message matching neither type, including one with zero or
   * several parts, throws IllegalStateException.
   */
  fun toMessage(message: Message2): ProductChatMessage = when {
    !message.matchesType("product/toyou.1") -> when {
      !message.matchesType("product/toyou.2") -> throw IllegalStateException(
        "Unknown content type: $message"
      )
      else -> toMessageV2(message)
    }
    else -> toMessageV1(message)
  }

  /**
   * Always writes the version-two shape, so these bytes decode on the toyou.2 path.
   */
  fun toBytes(productContent: ProductContent): ByteArray =
    contentAdapter.toJson(productContent).toByteArray()

  companion object {
    fun Message2.isProductContent(): Boolean =
      matchesType("product/toyou.1") ||
        matchesType(contentType = "product/toyou.2")

    // A product message carries exactly one part of the given content type.
    private fun Message2.matchesType(contentType: String): Boolean =
      parts.size == 1 && parts.first().contentType == contentType
  }
}
