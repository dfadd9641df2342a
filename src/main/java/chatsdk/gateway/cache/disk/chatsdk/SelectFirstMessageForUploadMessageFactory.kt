/*
 * Builds a Message from thirteen already-decoded column values. As a stateless singleton with the
 * same thirteen-parameter shape, it can be passed as the mapper to
 * SelectFirstMessageForUploadCursorMapper.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import kotlin.jvm.functions.Function13

internal object SelectFirstMessageForUploadMessageFactory : Function13<Long, String?, Long?, String,
    String, Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?, Message> {
  /**
   * Arguments are forwarded by position, so reordering parameters here or in Message would
   * silently swap same-typed fields such as conversation_id and author_id.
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
