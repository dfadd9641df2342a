/*
 * Stateless object that builds a Message from thirteen decoded values. Its shape matches the
 * mapper type that SelectNextMessageCursorMapper takes, so it can be passed there.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import kotlin.jvm.functions.Function13

internal object SelectNextMessageMessageFactory : Function13<Long, String?, Long?, String, String,
    Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?, Message> {
  /**
   * No validation happens here: values go positionally into Message, so parameter order must keep
   * matching the Message constructor.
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
