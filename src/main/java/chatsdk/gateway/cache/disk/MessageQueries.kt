/*
 * Declares the writes and reads on the cached message rows. Each read returns a SQLDelight Query,
 * which runs only when one of its execute methods is called. Every read of whole rows comes in two
 * overloads: one yields Message, and a generic one passes the thirteen columns to a
 * caller-supplied mapper and yields Query<T>. Writes return Unit. Because the interface extends
 * Transacter, callers can wrap several writes, such as a delete and the inserts that follow, in
 * one transaction.
 */
package chatsdk.gateway.cache.disk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MessageQueries : Transacter {
  /**
   * Takes every known server id as one Collection. min is a Long while max is a nullable String,
   * the same pairing selectMessagesBetweenPositions uses.
   */
  fun deleteUnknownServerMessagesBetweenPositions(conversationId: String, min: Long, max: String?, serverId: Collection<Long>)

  /**
   * Unlike insertMessage, randomId comes last here and there is no id parameter, so argument order
   * cannot be copied from insertMessage. position, created, updated and cacheVersion are all Long,
   * so swapping them still compiles; named arguments guard against that.
   */
  fun updateMessage(
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?,
    randomId: String?
  )

  /**
   * Same parameters as updateMessage minus hasPreviousNeighbour, so that column cannot be set
   * through this call.
   */
  fun updateMessageWithoutNeighbourFlag(
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    payload: ByteArray?,
    pushData: ByteArray?,
    randomId: String?
  )

  /**
   * Takes every Message column except id, in the same order as the Message constructor without its
   * first property. randomId and serverId may both be null.
   */
  fun insertMessage(
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  )

  /**
   * Yields a single Long column, read for example with executeAsOne, and has no mapper overload.
   */
  fun numberOfNotMyMessagesWithGreaterPosition(
    conversationId: String,
    position: Long,
    authorId: String
  ): Query<Long>

  /**
   * Filtered only by a status argument, with no conversation or author among its parameters.
   */
  fun selectFirstMessageForUpload(status: MessageStatus): Query<Message>

  /**
   * The mapper receives the columns in Message's constructor order. For example, passing ::Message
   * gives a Query<Message>, the same type the plain overload returns.
   */
  fun <T: Any> selectFirstMessageForUpload(status: MessageStatus, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * endPosition comes before startPosition, and all three of them, with currentUserId first, are
   * separate from conversationId, which comes last. Named arguments keep the two Long bounds from
   * being swapped.
   */
  fun selectOthersMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String
  ): Query<Message>

  fun <T: Any> selectOthersMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  /**
   * Uses the same argument order as selectOthersMessagesBetweenPositions, with the end bound
   * before the start bound.
   */
  fun selectMyMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String
  ): Query<Message>

  fun <T: Any> selectMyMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  /**
   * oldStatuses is a Collection, so several old statuses can be moved to one newStatus in a single
   * call.
   */
  fun updateMyMessagesStatusByStatus(
    newStatus: MessageStatus,
    oldStatuses: Collection<MessageStatus>,
    currentUserId: String
  )

  /**
   * Both neighbour lookups take a conversation id and a position, in that order.
   */
  fun selectPreviousMessage(conversationId: String, position: Long): Query<Message>

  fun <T: Any> selectPreviousMessage(
    conversationId: String,
    position: Long,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  fun selectNextMessage(conversationId: String, position: Long): Query<Message>

  fun <T: Any> selectNextMessage(
    conversationId: String,
    position: Long,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  fun selectAllDraftMessages(conversationId: String): Query<Message>

  fun <T: Any> selectAllDraftMessages(conversationId: String, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * Takes only a conversation and a row limit. selectPage below adds position and created.
   */
  fun selectFirstPage(conversationId: String, limit: Long): Query<Message>

  fun <T: Any> selectFirstPage(conversationId: String, limit: Long, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * position, created and limit are all Long, so a positional call that swaps them still compiles.
   */
  fun selectPage(
    conversationId: String,
    position: Long,
    created: Long,
    limit: Long
  ): Query<Message>

  fun <T: Any> selectPage(
    conversationId: String,
    position: Long,
    created: Long,
    limit: Long,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  /**
   * serverId is nullable here, matching the nullable serverId column in Message. selectByRandomId
   * likewise takes a nullable randomId.
   */
  fun selectByServerId(serverId: Long?): Query<Message>

  fun <T: Any> selectByServerId(serverId: Long?, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  fun selectByRandomId(randomId: String?): Query<Message>

  fun <T: Any> selectByRandomId(randomId: String?, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * Takes a Collection of ids. selectById further down is the single-id form with a non-null Long.
   */
  fun selectByIds(id: Collection<Long>): Query<Message>

  fun <T: Any> selectByIds(id: Collection<Long>, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * Takes the new payload first and the row id second. The payload may be null and the id may not.
   */
  fun updateMessagePayload(payload: ByteArray?, id: Long)

  fun selectById(id: Long): Query<Message>

  fun <T: Any> selectById(id: Long, mapper: (
    id: Long,
    randomId: String?,
    serverId: Long?,
    conversationId: String,
    authorId: String,
    position: Long,
    status: MessageStatus,
    created: Long,
    updated: Long,
    cacheVersion: Long,
    hasPreviousNeighbour: Boolean,
    payload: ByteArray?,
    pushData: ByteArray?
  ) -> T): Query<T>

  /**
   * The three status updates differ only in their key: a Collection of ids, a nullable randomId,
   * or a single id. Each takes the new status first.
   */
  fun updateMessageStatusByIds(status: MessageStatus, id: Collection<Long>)

  fun updateMessageStatusByRandomId(status: MessageStatus, randomId: String?)

  fun updateMessageStatusById(status: MessageStatus, id: Long)

  fun selectMessagesBetweenPositions(conversationId: String, min: Long, max: String?): Query<Message>

  fun <T: Any> selectMessagesBetweenPositions(
    conversationId: String,
    min: Long,
    max: String?,
    mapper: (
      id: Long,
      randomId: String?,
      serverId: Long?,
      conversationId: String,
      authorId: String,
      position: Long,
      status: MessageStatus,
      created: Long,
      updated: Long,
      cacheVersion: Long,
      hasPreviousNeighbour: Boolean,
      payload: ByteArray?,
      pushData: ByteArray?
    ) -> T
  ): Query<T>

  fun deleteMessage(id: Long)

  /**
   * This form is keyed by position alone, while updateMessagePreviousNeighbourState below is keyed
   * by row id.
   */
  fun updateMessagePreviousNeighbourStateByPosition(hasPreviousNeighbour: Boolean, position: Long)

  fun updateMessagePreviousNeighbourState(hasPreviousNeighbour: Boolean, id: Long)

  /**
   * Takes no arguments, so it is not limited to any one conversation by its parameters.
   */
  fun clear()
}
