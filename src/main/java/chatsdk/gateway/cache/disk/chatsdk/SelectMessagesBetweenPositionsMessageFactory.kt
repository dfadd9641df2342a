/*
 * Constructs a Message from thirteen decoded values. Because it matches the mapper type of
 * SelectMessagesBetweenPositionsCursorMapper exactly, this singleton can be supplied there to
 * produce plain Message rows.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import kotlin.jvm.functions.Function13

internal object SelectMessagesBetweenPositionsMessageFactory : Function13<Long, String?, Long?, String,
    String, Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?, Message> {
  /**
   * Values are passed through by position with no checks or conversion, so nullable text,
   * reply_to, data_ and data__ stay null when null.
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
