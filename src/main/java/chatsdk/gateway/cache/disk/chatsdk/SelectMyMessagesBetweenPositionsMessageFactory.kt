/*
 * Singleton factory that turns the thirteen values read by
 * SelectMyMessagesBetweenPositionsCursorMapper into a Message. It holds no state and can be used
 * as that mapper argument directly.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import kotlin.jvm.functions.Function13

internal object SelectMyMessagesBetweenPositionsMessageFactory : Function13<Long, String?, Long?,
    String, String, Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?, Message> {
  /**
   * Each argument lands in the Message parameter at the same position. Because several are Long or
   * String, a mismatched order would not be caught by the compiler.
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
