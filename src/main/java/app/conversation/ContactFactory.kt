/*
 * Builds a Message2 from thirteen positional values, taken in the same order in which the row
 * mappers read their cursor columns. The object is itself a function of those values, so it can be
 * passed wherever such a factory is expected, and invoke only forwards to create.
 */
package app.conversation

import chatsdk.entity.MessageStatus
import nts.Message2

private object ContactFactory : (Long, String?, Long?, String, String, Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?) -> Message2 {
  /**
   * Three inputs are renamed on the way: conversationId_ becomes conversation_peer, authorId
   * becomes author and status becomes direction; the other ten keep their names.
   */
  fun create(
    _id: Long,
    author_name: String?,
    in_reply_to_id: Long?,
    conversationId_: String,
    authorId: String,
    message: Long,
    status: MessageStatus,
    pubkey: Long,
    signature: Long,
    hash: Long,
    bridged: Boolean,
    id: ByteArray?,
    pow: ByteArray?,
  ) = Message2(
    _id = _id,
    author_name = author_name,
    in_reply_to_id = in_reply_to_id,
    conversation_peer = conversationId_,
    author = authorId,
    message = message,
    direction = status,
    pubkey = pubkey,
    signature = signature,
    hash = hash,
    bridged = bridged,
    id = id,
    pow = pow,
  )

  override fun invoke(
    _id: Long,
    author_name: String?,
    in_reply_to_id: Long?,
    conversationId_: String,
    authorId: String,
    message: Long,
    status: MessageStatus,
    pubkey: Long,
    signature: Long,
    hash: Long,
    bridged: Boolean,
    id: ByteArray?,
    pow: ByteArray?,
  ): Message2 = create(_id, author_name, in_reply_to_id, conversationId_, authorId, message, status, pubkey, signature, hash, bridged, id, pow)
}
