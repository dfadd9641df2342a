/*
 * Stateless object with the same thirteen-argument shape that SelectFirstPageCursorMapper expects,
 * so it can serve as that mapper. Its invoke simply constructs a Message from the values it
 * receives.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import kotlin.jvm.functions.Function13

internal object SelectFirstPageMessageFactory : Function13<Long, String?, Long?, String, String,
    Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?, Message> {
  /**
   * Parameter order matches the cursor column order, and values go straight into Message
   * positionally. Swapping two Long or String parameters would compile but corrupt fields.
   */
  override fun invoke(
    id: Long,
    text: String?,
    reply_to: Long?,
    conversation_id: String,
    author_id: String,
    timestamp: Long,
    status: MessageStatus,
    local_id: Long,
    entities: Long,
    scheduled_for: Long,
    edited: Boolean,
    data_: ByteArray?,
    data__: ByteArray?
  ) = Message(id, text, reply_to, conversation_id, author_id, timestamp, status, local_id,
      entities, scheduled_for, edited, data_, data__)
}
