/*
 * Reads and writes rows of the Message table through a SqlDriver and keeps live queries informed
 * when those rows change. Each select comes in two forms. The generic form wraps its arguments in
 * an inner Query class: its execute runs the SQL, and its cursor lambda turns each row into the
 * caller's type. The shorthand form passes a mapper that builds a Message. While a Query has
 * listeners, it sits in one of the copy-on-write lists this class holds. Every write runs its
 * statement and then calls notifyQueries with every message query list plus
 * conversationQueries.selectWithRecentMessage, so any insert, update or delete makes live readers
 * re-run.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import chatsdk.gateway.cache.disk.MessageQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Implements MessageQueries on top of TransacterImpl, which supplies transactions, notifyQueries
 * and createArguments. database provides statusAdapter and the listener lists of other query
 * holders, such as conversationQueries, so writes here can also refresh queries that live outside
 * this class.
 */
internal class MessageQueriesImpl(
  internal val database: CacheDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MessageQueries {
  /**
   * Builds a page query that runs only when the returned Query executes. The lambda reads columns
   * by index 0 to 12, so it relies on SELECT * returning id, randomId, serverId, conversationId,
   * authorId, position, status, created, updated, cacheVersion, hasPreviousNeighbour, payload and
   * pushData in that order. A column read with !! that holds NULL throws NullPointerException.
   * Status text is decoded by statusAdapter, and hasPreviousNeighbour is true only when the stored
   * integer is exactly 1.
   */
  override fun <T : Any> selectPage(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectPageQuery(conversationId, position, created, limit) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Reuses the generic overload with a mapper that copies the thirteen values, in order, into a
   * Message. The trailing-underscore names only avoid clashing with the outer parameters of the
   * same name.
   */
  override fun selectPage(
    conversationId: String,
    position: Long,
    created: Long,
    limit: Long
  ): Query<Message> = selectPage(conversationId, position, created, limit) { id, randomId,
      serverId, conversationId_, authorId, position_, status, created_, updated, cacheVersion,
      hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position_,
      status,
      created_,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Uses the same row mapping as selectPage but needs no anchor, so it is the page that can be
   * loaded before any position and created pair is known.
   */
  override fun <T : Any> selectFirstPage(
    conversationId: String,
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectFirstPageQuery(conversationId, limit) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message-building form of selectFirstPage. The lambda parameters are positional, so their
   * order, not their names, decides which Message field each value fills.
   */
  override fun selectFirstPage(conversationId: String, limit: Long): Query<Message> =
      selectFirstPage(conversationId, limit) { id, randomId, serverId, conversationId_, authorId,
          position, status, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Looks up rows by id. An id with no row gives an empty result rather than an error.
   */
  override fun <T : Any> selectById(id: Long,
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
        pushData: ByteArray?,
      ) -> T
  ): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectById. id_ carries the row's column value, while id is the argument
   * captured for the lookup.
   */
  override fun selectById(id: Long): Query<Message> = selectById(id) { id_, randomId, serverId,
      conversationId, authorId, position, status, created, updated, cacheVersion, hasPreviousNeighbour,
      payload, pushData ->
    Message(
      id_,
      randomId,
      serverId,
      conversationId,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * randomId may be null. SelectByRandomIdQuery then uses IS, so a null argument matches rows
   * whose randomId is null; with = NULL it would match nothing.
   */
  override fun <T : Any> selectByRandomId(randomId: String?,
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
        pushData: ByteArray?,
      ) -> T
  ): Query<T> = SelectByRandomIdQuery(randomId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectByRandomId. randomId_ carries the row's column value, which differs from
   * the captured argument only in name.
   */
  override fun selectByRandomId(randomId: String?): Query<Message> = selectByRandomId(randomId) {
      id, randomId_, serverId, conversationId, authorId, position, status, created, updated,
      cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId_,
      serverId,
      conversationId,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Looks up rows by serverId with the same null handling as selectByRandomId. A null serverId
   * matches the rows stored without one, in every conversation.
   */
  override fun <T : Any> selectByServerId(serverId: Long?,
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
        pushData: ByteArray?,
      ) -> T
  ): Query<T> = SelectByServerIdQuery(serverId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectByServerId. serverId_ is the row's value, and serverId stays the lookup
   * argument.
   */
  override fun selectByServerId(serverId: Long?): Query<Message> = selectByServerId(serverId) { id,
      randomId, serverId_, conversationId, authorId, position, status, created, updated,
      cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId_,
      conversationId,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Fetches every row whose id is in the collection. The IN list gets one placeholder per element,
   * so a repeated id still returns its row once. An empty collection produces IN (), which SQLite
   * accepts and which matches no rows.
   */
  override fun <T : Any> selectByIds(id: Collection<Long>,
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
        pushData: ByteArray?,
      ) -> T
  ): Query<T> = SelectByIdsQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectByIds. Row order is not set by the SQL, which has no ORDER BY.
   */
  override fun selectByIds(id: Collection<Long>): Query<Message> = selectByIds(id) { id_, randomId,
      serverId, conversationId, authorId, position, status, created, updated, cacheVersion,
      hasPreviousNeighbour, payload, pushData ->
    Message(
      id_,
      randomId,
      serverId,
      conversationId,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Reads messages of one conversation that currentUserId did not write, with positions above
   * startPosition and up to and including endPosition. For example, startPosition 5 and
   * endPosition 8 give positions 6, 7 and 8, and equal bounds give nothing.
   */
  override fun <T : Any> selectOthersMessagesBetweenPositions(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectOthersMessagesBetweenPositionsQuery(currentUserId, endPosition, startPosition,
      conversationId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectOthersMessagesBetweenPositions. The arguments come end first, then
   * start, matching the placeholder order in the SQL.
   */
  override fun selectOthersMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String
  ): Query<Message> = selectOthersMessagesBetweenPositions(currentUserId, endPosition,
      startPosition, conversationId) { id, randomId, serverId, conversationId_, authorId, position,
      status, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Counterpart of selectOthersMessagesBetweenPositions that keeps only rows whose authorId equals
   * currentUserId. It uses the same range, which excludes startPosition and includes endPosition.
   */
  override fun <T : Any> selectMyMessagesBetweenPositions(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectMyMessagesBetweenPositionsQuery(currentUserId, endPosition, startPosition,
      conversationId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectMyMessagesBetweenPositions, with the same end-before-start argument
   * order.
   */
  override fun selectMyMessagesBetweenPositions(
    currentUserId: String,
    endPosition: Long,
    startPosition: Long,
    conversationId: String
  ): Query<Message> = selectMyMessagesBetweenPositions(currentUserId, endPosition, startPosition,
      conversationId) { id, randomId, serverId, conversationId_, authorId, position, status,
      created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Yields one Long: the number of rows in the conversation with a position strictly above
   * position whose author is not authorId. COUNT(*) always returns exactly one row, so the !!
   * never meets an empty cursor. With no match the value is 0.
   */
  override fun numberOfNotMyMessagesWithGreaterPosition(
    conversationId: String,
    position: Long,
    authorId: String
  ): Query<Long> = NumberOfNotMyMessagesWithGreaterPositionQuery(conversationId, position,
      authorId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads at most one row of the conversation whose position is strictly greater than position.
   * When nothing lies beyond it, the Query is empty.
   */
  override fun <T : Any> selectNextMessage(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectNextMessageQuery(conversationId, position) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectNextMessage. position_ is the row's own position, which lies above the
   * argument.
   */
  override fun selectNextMessage(conversationId: String, position: Long): Query<Message> =
      selectNextMessage(conversationId, position) { id, randomId, serverId, conversationId_,
        authorId, position_, status, created, updated, cacheVersion, hasPreviousNeighbour, payload,
        pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position_,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Reads the row with the highest position below position. The SQL sorts by position descending
   * before LIMIT 1, so with rows at 3, 7 and 9 and a position of 9, the result is the row at 7.
   */
  override fun <T : Any> selectPreviousMessage(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectPreviousMessageQuery(conversationId, position) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectPreviousMessage. position_ is the found row's position, which lies below
   * the argument.
   */
  override fun selectPreviousMessage(conversationId: String, position: Long): Query<Message> =
      selectPreviousMessage(conversationId, position) { id, randomId, serverId, conversationId_,
      authorId, position_, status, created, updated, cacheVersion, hasPreviousNeighbour, payload,
      pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position_,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Reads every row of the conversation whose serverId is null, in no set order.
   */
  override fun <T : Any> selectAllDraftMessages(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectAllDraftMessagesQuery(conversationId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectAllDraftMessages.
   */
  override fun selectAllDraftMessages(conversationId: String): Query<Message> =
      selectAllDraftMessages(conversationId) { id, randomId, serverId, conversationId_, authorId,
      position, status, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * max is a nullable String although position holds numbers. The query binds it as text and swaps
   * NULL for 'NONE' in SQL, so how a null or non-numeric max behaves rests on SQLite's comparison
   * rules rather than on Kotlin types.
   */
  override fun <T : Any> selectMessagesBetweenPositions(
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectMessagesBetweenPositionsQuery(conversationId, min, max) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectMessagesBetweenPositions. Rows come highest position first.
   */
  override fun selectMessagesBetweenPositions(
    conversationId: String,
    min: Long,
    max: String?
  ): Query<Message> = selectMessagesBetweenPositions(conversationId, min, max) { id, randomId,
      serverId, conversationId_, authorId, position, status, created, updated, cacheVersion,
      hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId_,
      authorId,
      position,
      status,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Picks the rows with the given status that share the smallest created value among rows of that
   * status, so ties on created all come back. A status no row has gives an empty result, because
   * min(created) is then NULL and created = NULL is never true.
   */
  override fun <T : Any> selectFirstMessageForUpload(
    status: MessageStatus,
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
      pushData: ByteArray?,
    ) -> T
  ): Query<T> = SelectFirstMessageForUploadQuery(status) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }

  /**
   * Message form of selectFirstMessageForUpload. status_ is the row's decoded status and matches
   * the argument.
   */
  override fun selectFirstMessageForUpload(status: MessageStatus): Query<Message> =
      selectFirstMessageForUpload(status) { id, randomId, serverId, conversationId, authorId,
      position, status_, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData ->
    Message(
      id,
      randomId,
      serverId,
      conversationId,
      authorId,
      position,
      status_,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour,
      payload,
      pushData
    )
  }

  /**
   * Listener list for selectPage queries. A Query built on it adds itself here once it gains a
   * listener and leaves when its last listener goes. Every write hands this list to notifyQueries
   * so those queries re-run. copyOnWriteList lets notification iterate the list while queries are
   * added or removed.
   */
  internal val selectPage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for live SelectFirstPageQuery instances. Every write in this class notifies it.
   */
  internal val selectFirstPage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectByIdQuery. Writes notify it whether or not the written row is the one
   * looked up.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectByRandomIdQuery, including instances that look up a null randomId.
   */
  internal val selectByRandomId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectByServerIdQuery.
   */
  internal val selectByServerId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectByIdsQuery.
   */
  internal val selectByIds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for the query that reads other authors' messages in a position range.
   */
  internal val selectOthersMessagesBetweenPositions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for the query that reads the current user's messages in a position range.
   */
  internal val selectMyMessagesBetweenPositions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for the count query, so any insert, delete or author or position change
   * refreshes the count.
   */
  internal val numberOfNotMyMessagesWithGreaterPosition: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectNextMessageQuery.
   */
  internal val selectNextMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectPreviousMessageQuery.
   */
  internal val selectPreviousMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectAllDraftMessagesQuery. Writes that set a serverId make rows leave its
   * result.
   */
  internal val selectAllDraftMessages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectMessagesBetweenPositionsQuery.
   */
  internal val selectMessagesBetweenPositions: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for SelectFirstMessageForUploadQuery. Status updates change which rows it picks.
   */
  internal val selectFirstMessageForUpload: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Inserts one row with every column except id, which the statement leaves for the table to fill.
   * The 12 binds follow the column list order, so a new column means changing the SQL text, the
   * placeholder count and the bind indexes together.
   */
  override fun insertMessage(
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
  ) {
    // The first argument is the statement identifier the driver can use to reuse a prepared
    // statement, and 12 is the placeholder count, which must match the binds below.
    driver.execute(2_032_366_388,
        """
        |INSERT INTO Message(randomId, serverId, conversationId, authorId, position, status, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
      bindString(1, randomId)
      bindLong(2, serverId)
      bindString(3, conversationId)
      bindString(4, authorId)
      bindLong(5, position)
      // Status is stored in the adapter's text form. Every select decodes the same form and every
      // status filter binds it, so all sides must go through statusAdapter.
      bindString(6, database.messageAdapter.statusAdapter.encode(status))
      bindLong(7, created)
      bindLong(8, updated)
      bindLong(9, cacheVersion)
      // Booleans are stored as 1 or 0, and readers treat only 1 as true.
      bindLong(10, if (hasPreviousNeighbour) 1L else 0L)
      bindBytes(11, payload)
      bindBytes(12, pushData)
    }
    // Runs only after execute returns. Outside a transaction the lambda is called at once and each
    // listed query is told its data changed. Inside a transaction, TransacterImpl keeps the lambda
    // under this identifier and runs it at commit, so the lists are read then.
    notifyQueries(2_032_366_388) {
      // The + chain concatenates the current contents of each listener list. It includes the
      // conversation list query, so conversation screens built on it re-run after message writes
      // too.
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Overwrites every column except id and randomId on the rows matching randomId. randomId is only
   * the key and is bound last, as placeholder 12. A null randomId turns the filter into IS NULL,
   * which rewrites every row stored without a randomId.
   */
  override fun updateMessage(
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
  ) {
    // IS is chosen for null because = with NULL never matches in SQL. The operator is spliced into
    // the SQL text, so the text varies, and the statement runs with a null identifier and is not
    // reused from the driver's statement cache.
    val randomIdIndex = if (randomId == null) "IS" else "="
    driver.execute(null,
        """
        |UPDATE Message
        |SET serverId = ?, conversationId = ?, authorId = ?, position = ?, status = ?, created = ?, updated = ?, cacheVersion = ?, hasPreviousNeighbour = ?,  payload = ?, pushData = ?
        |WHERE randomId $randomIdIndex ?
    """.trimMargin(), 12) {
      // Bind indexes follow the SET list from 1 to 11, then the WHERE key.
      bindLong(1, serverId)
      bindString(2, conversationId)
      bindString(3, authorId)
      bindLong(4, position)
      bindString(5, database.messageAdapter.statusAdapter.encode(status))
      bindLong(6, created)
      bindLong(7, updated)
      bindLong(8, cacheVersion)
      bindLong(9, if (hasPreviousNeighbour) 1L else 0L)
      bindBytes(10, payload)
      bindBytes(11, pushData)
      bindString(12, randomId)
    }
    // Notifies the same lists as insertMessage. Only the identifier passed differs between these
    // writes.
    notifyQueries(1_047_923_492) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Same as updateMessage but leaves hasPreviousNeighbour as it is, so a flag set by
   * updateMessagePreviousNeighbourState survives this write. With the flag column gone there are
   * 11 placeholders instead of 12.
   */
  override fun updateMessageWithoutNeighbourFlag(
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
  ) {
    // Same IS or = choice as in updateMessage, made per call from the argument.
    val randomIdIndex = if (randomId == null) "IS" else "="
    driver.execute(null,
        """
        |UPDATE Message
        |SET serverId = ?, conversationId = ?, authorId = ?, position = ?, status = ?, created = ?, updated = ?, cacheVersion = ?, payload = ?, pushData = ?
        |WHERE randomId $randomIdIndex ?
    """.trimMargin(), 11) {
      bindLong(1, serverId)
      bindString(2, conversationId)
      bindString(3, authorId)
      bindLong(4, position)
      bindString(5, database.messageAdapter.statusAdapter.encode(status))
      bindLong(6, created)
      bindLong(7, updated)
      bindLong(8, cacheVersion)
      bindBytes(9, payload)
      bindBytes(10, pushData)
      // randomId is placeholder 11 here, one lower than in updateMessage, because the flag column
      // is missing from SET.
      bindString(11, randomId)
    }
    notifyQueries(-1_345_799_547) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Changes only status for the given id. An absent id changes zero rows without error, and
   * listeners are still notified.
   */
  override fun updateMessageStatusById(status: MessageStatus, id: Long) {
    driver.execute(1_818_206_504,
        """
        |UPDATE Message
        |SET status = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
      bindString(1, database.messageAdapter.statusAdapter.encode(status))
      bindLong(2, id)
    }
    notifyQueries(1_818_206_504) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Sets one status on all rows whose id is in the collection.
   */
  override fun updateMessageStatusByIds(status: MessageStatus, id: Collection<Long>) {
    // createArguments yields one placeholder per id, such as (?, ?, ?) for three ids. An empty
    // collection gives IN (), so no row changes.
    val idIndexes = createArguments(count = id.size)
    // The placeholder count is the status plus one per id, for example 4 for three ids.
    driver.execute(null,
        """
    |UPDATE Message
    |SET status = ?
    |WHERE id IN $idIndexes
    """.trimMargin(), 1 + id.size) {
      // Status takes placeholder 1, so the ids bind from 2. With ids [7, 9, 12] they land at 2, 3
      // and 4.
      var beginningIndex = 1

      bindString(beginningIndex, database.messageAdapter.statusAdapter.encode(status))
      beginningIndex++

      id.forEachIndexed { index, id_ ->
        bindLong(index + beginningIndex, id_)
      }
    }
    notifyQueries(529_826_891) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Sets status on the rows matching randomId. A null randomId matches every row stored without
   * one, through IS.
   */
  override fun updateMessageStatusByRandomId(status: MessageStatus, randomId: String?) {
    // The operator depends on the argument, so the SQL text varies per call and the statement
    // identifier is null.
    val randomIdIndex = if (randomId == null) "IS" else "="
    driver.execute(null,
        """
    |UPDATE Message
    |SET status = ?
    |WHERE randomId $randomIdIndex ?
    """.trimMargin(), 2) {
      bindString(1, database.messageAdapter.statusAdapter.encode(status))
      bindString(2, randomId)
    }
    notifyQueries(1_107_189_643) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Moves messages authored by currentUserId from any of oldStatuses to newStatus. Every status
   * goes through statusAdapter so it matches the stored text.
   */
  override fun updateMyMessagesStatusByStatus(
    newStatus: MessageStatus,
    oldStatuses: Collection<MessageStatus>,
    currentUserId: String
  ) {
    // One placeholder per old status. An empty collection gives IN () and updates nothing.
    val oldStatusesIndexes = createArguments(count = oldStatuses.size)
    driver.execute(null,
        """
    |UPDATE Message
    |SET status = ?
    |WHERE status IN $oldStatusesIndexes AND authorId == ?
    """.trimMargin(), 2 + oldStatuses.size) {
      // Binding order is newStatus at 1, the old statuses from 2, then the user id. With two old
      // statuses the user id lands at 4, which matches the count 2 + 2.
      var beginningIndex = 1

      bindString(beginningIndex, database.messageAdapter.statusAdapter.encode(newStatus))
      beginningIndex++

      oldStatuses.forEachIndexed { index, oldStatuses_ ->
        bindString(index + beginningIndex, database.messageAdapter.statusAdapter.encode(oldStatuses_))
      }
      // Moves the index past the old-status placeholders. Without this step the user id would be
      // bound at 2 and replace the first old status.
      beginningIndex += oldStatuses.size

      // currentUserId fills the last placeholder, the authorId comparison.
      bindString(beginningIndex, currentUserId)
    }
    notifyQueries(-1_034_778_378) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Replaces only the payload of one row. A null payload stores NULL, and the mapper reads it back
   * as a null ByteArray.
   */
  override fun updateMessagePayload(payload: ByteArray?, id: Long) {
    driver.execute(766_926_282,
        """
        |UPDATE Message
        |SET payload = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
      bindBytes(1, payload)
      bindLong(2, id)
    }
    notifyQueries(766_926_282) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Sets the neighbour flag of the row with this id, stored as 1 or 0.
   */
  override fun updateMessagePreviousNeighbourState(hasPreviousNeighbour: Boolean, id: Long) {
    driver.execute(-790_509_169,
        """
        |UPDATE Message
        |SET hasPreviousNeighbour = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
      // true becomes 1L, which is the only value readers map back to true.
      bindLong(1, if (hasPreviousNeighbour) 1L else 0L)
      bindLong(2, id)
    }
    notifyQueries(-790_509_169) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Sets the flag on every row with this position. The filter names no conversationId, so matching
   * rows in any conversation change.
   */
  override fun updateMessagePreviousNeighbourStateByPosition(hasPreviousNeighbour: Boolean,
      position: Long) {
    driver.execute(-412_155_505,
        """
        |UPDATE Message
        |SET hasPreviousNeighbour = ?
        |WHERE position = ?
        """.trimMargin(), 2) {
      bindLong(1, if (hasPreviousNeighbour) 1L else 0L)
      bindLong(2, position)
    }
    notifyQueries(-412_155_505) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Removes the row with this id. Listeners are notified even when no row matched.
   */
  override fun deleteMessage(id: Long) {
    driver.execute(-1_955_865_598, """
        |DELETE FROM Message
        |WHERE id = ?
        """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(-1_955_865_598) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Deletes rows of one conversation in the position range that have a serverId not in the given
   * collection. Rows without a serverId stay because of the IS NOT NULL condition.
   */
  override fun deleteUnknownServerMessagesBetweenPositions(
    conversationId: String,
    min: Long,
    max: String?,
    serverId: Collection<Long>
  ) {
    // An empty serverId collection gives NOT IN (), which is true for every row. Every row with a
    // serverId in the range is then deleted.
    val serverIdIndexes = createArguments(count = serverId.size)
    // With max null, IFNULL yields the text 'NONE', and SQLite sorts integer values before text,
    // so integer positions pass the upper bound. There are 3 + serverId.size placeholders:
    // conversationId, min, max, then one per server id.
    driver.execute(null,
        """
    |DELETE FROM Message
    |WHERE conversationId = ?
    |  AND position >= ?
    |  AND position <= IFNULL(?, 'NONE')
    |  AND serverId IS NOT NULL
    |  AND serverId NOT IN $serverIdIndexes
    """.trimMargin(), 3 + serverId.size) {
      // Index bookkeeping: conversationId at 1, min at 2, max at 3, and server ids from 4. For
      // example, [100, 101] bind at 4 and 5.
      var beginningIndex = 1

      bindString(beginningIndex, conversationId)
      beginningIndex++

      bindLong(beginningIndex, min)
      beginningIndex++

      bindString(beginningIndex, max)
      // After this step beginningIndex is 4, the first server id slot, and forEachIndexed adds
      // each element's index to it.
      beginningIndex++

      serverId.forEachIndexed { index, serverId_ ->
        bindLong(index + beginningIndex, serverId_)
      }
    }
    notifyQueries(1_250_885_302) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Deletes every Message row.
   */
  override fun clear() {
    // The statement has no placeholders, so the count is 0 and no binder is given.
    driver.execute(-1_584_878_477, """DELETE FROM Message""", 0)
    // Listeners are notified so live queries re-run and come back empty.
    notifyQueries(-1_584_878_477) {
      database.messageQueries.selectMessagesBetweenPositions +
          database.messageQueries.selectAllDraftMessages +
          database.messageQueries.selectMyMessagesBetweenPositions +
          database.conversationQueries.selectWithRecentMessage +
          database.messageQueries.selectByIds +
          database.messageQueries.selectOthersMessagesBetweenPositions +
          database.messageQueries.selectPreviousMessage +
          database.messageQueries.selectNextMessage +
          database.messageQueries.selectByRandomId +
          database.messageQueries.selectById +
          database.messageQueries.selectPage +
          database.messageQueries.selectFirstMessageForUpload +
          database.messageQueries.selectByServerId +
          database.messageQueries.selectFirstPage +
          database.messageQueries.numberOfNotMyMessagesWithGreaterPosition
    }
  }

  /**
   * Keyset page before an anchor. Rows are ordered by position, then created, newest first, and
   * only rows at or after the anchor in that order are kept, including rows equal to it. With
   * position 10 and created 500 the page holds rows at position 10 created at or before 500, then
   * rows with positions under 10, up to limit rows.
   */
  internal inner class SelectPageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    public val created: Long,
    public val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectPage, mapper) {
    /**
     * position is bound twice, at 2 and 4, because both branches of the WHERE clause use it. The
     * binds must follow the order of the question marks.
     */
    override fun execute(): SqlCursor = driver.executeQuery(665_395_013,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND ((position = ? AND created <= ?) OR position < ?)
    |ORDER BY position DESC, created DESC
    |LIMIT ?
    """.trimMargin(), 5) {
      bindString(1, conversationId)
      bindLong(2, position)
      bindLong(3, created)
      bindLong(4, position)
      bindLong(5, limit)
    }

    /**
     * Gives a label naming the query when the Query object is printed.
     */
    override fun toString(): String = "Message.sq:selectPage"
  }

  internal inner class SelectFirstPageQuery<out T : Any>(
    public val conversationId: String,
    public val limit: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectFirstPage, mapper) {
    /**
     * Newest rows of the conversation first, up to limit, in the same position-then-created order
     * as SelectPageQuery.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1_855_886_953,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ?
    |ORDER BY position DESC, created DESC
    |LIMIT ?
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, limit)
    }

    override fun toString(): String = "Message.sq:selectFirstPage"
  }

  /**
   * Holds the id it was built with. The base Query applies the outer method's mapper to each
   * cursor row.
   */
  internal inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * A fixed statement with one placeholder, so it runs with a non-null identifier.
     */
    override fun execute(): SqlCursor = driver.executeQuery(665_000_072, """
    |SELECT *
    |FROM Message
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "Message.sq:selectById"
  }

  /**
   * The IS or = choice is made inside execute, so each run builds its SQL from the randomId stored
   * in the instance.
   */
  internal inner class SelectByRandomIdQuery<out T : Any>(
    public val randomId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByRandomId, mapper) {
    override fun execute(): SqlCursor {
      // randomId IS ? with a bound NULL matches rows whose randomId is null. With a value it
      // behaves as plain equality.
      val randomIdIndex = if (randomId == null) "IS" else "="
      return driver.executeQuery(null,
          """
      |SELECT *
      |FROM Message
      |WHERE randomId $randomIdIndex ?
      """.trimMargin(), 1) {
        bindString(1, randomId)
      }
    }

    override fun toString(): String = "Message.sq:selectByRandomId"
  }

  /**
   * Same shape as SelectByRandomIdQuery, keyed on the nullable serverId.
   */
  internal inner class SelectByServerIdQuery<out T : Any>(
    public val serverId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByServerId, mapper) {
    override fun execute(): SqlCursor {
      // IS for null so drafts without a serverId can be found; = for a value.
      val serverIdIndex = if (serverId == null) "IS" else "="
      return driver.executeQuery(null,
          """
      |SELECT *
      |FROM Message
      |WHERE serverId $serverIdIndex ?
      """.trimMargin(), 1) {
        // bindLong with a null serverId binds SQL NULL, which IS then compares as equal to a null
        // column.
        bindLong(1, serverId)
      }
    }

    override fun toString(): String = "Message.sq:selectByServerId"
  }

  /**
   * execute reads id on each run, so the placeholder count and the binds follow its size at that
   * moment.
   */
  internal inner class SelectByIdsQuery<out T : Any>(
    public val id: Collection<Long>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByIds, mapper) {
    override fun execute(): SqlCursor {
      // The placeholder list is built at run time, so the text varies and the identifier is null.
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null,
          """
      |SELECT *
      |FROM Message
      |WHERE id IN $idIndexes
      """.trimMargin(), id.size) {
        // Ids bind from 1, since no other placeholder comes before them.
        id.forEachIndexed { index, id_ ->
          bindLong(index + 1, id_)
        }
      }
    }

    override fun toString(): String = "Message.sq:selectByIds"
  }

  /**
   * Filters by author inequality, the half-open position range and the conversation. There is no
   * ORDER BY, so row order is up to the database.
   */
  internal inner class SelectOthersMessagesBetweenPositionsQuery<out T : Any>(
    public val currentUserId: String,
    public val endPosition: Long,
    public val startPosition: Long,
    public val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectOthersMessagesBetweenPositions, mapper) {
    /**
     * Binds follow the SQL order: user, end, start, conversation. endPosition is the inclusive
     * upper bound and startPosition the exclusive lower one.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-720_737_689,
        """
    |SELECT *
    |FROM Message
    |WHERE authorId != ?
    |AND position <= ?
    |AND position > ?
    |AND conversationId == ?
    """.trimMargin(), 4) {
      bindString(1, currentUserId)
      bindLong(2, endPosition)
      bindLong(3, startPosition)
      bindString(4, conversationId)
    }

    override fun toString(): String = "Message.sq:selectOthersMessagesBetweenPositions"
  }

  /**
   * Same range and conversation filter as SelectOthersMessagesBetweenPositionsQuery, with authorId
   * compared by equality instead.
   */
  internal inner class SelectMyMessagesBetweenPositionsQuery<out T : Any>(
    public val currentUserId: String,
    public val endPosition: Long,
    public val startPosition: Long,
    public val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMyMessagesBetweenPositions, mapper) {
    /**
     * Binds the same four values in the same order as the query for other authors.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1_378_610_000,
        """
    |SELECT *
    |FROM Message
    |WHERE authorId == ?
    |AND position <= ?
    |AND position > ?
    |AND conversationId == ?
    """.trimMargin(), 4) {
      bindString(1, currentUserId)
      bindLong(2, endPosition)
      bindLong(3, startPosition)
      bindString(4, conversationId)
    }

    override fun toString(): String = "Message.sq:selectMyMessagesBetweenPositions"
  }

  /**
   * The mapper given by numberOfNotMyMessagesWithGreaterPosition reads column 0 of the single
   * COUNT row.
   */
  internal inner class NumberOfNotMyMessagesWithGreaterPositionQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    public val authorId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(numberOfNotMyMessagesWithGreaterPosition, mapper) {
    /**
     * Counts rows with position strictly greater than the bound, so a message at exactly position
     * is not counted.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1_867_925_644,
        """
    |SELECT COUNT(*)
    |FROM Message
    |WHERE conversationId = ? AND position > ? AND authorId != ?
    """.trimMargin(), 3) {
      bindString(1, conversationId)
      bindLong(2, position)
      bindString(3, authorId)
    }

    override fun toString(): String =
        "Message.sq:numberOfNotMyMessagesWithGreaterPosition"
  }

  /**
   * Holds the conversation and the exclusive lower position bound for the next-message lookup.
   */
  internal inner class SelectNextMessageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectNextMessage, mapper) {
    /**
     * LIMIT 1 without an ORDER BY returns one qualifying row, and the SQL does not pin which one.
     */
    override fun execute(): SqlCursor = driver.executeQuery(244_584_478,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position > ?
    |LIMIT 1
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, position)
    }

    override fun toString(): String = "Message.sq:selectNextMessage"
  }

  /**
   * Holds the conversation and the exclusive upper position bound for the previous-message lookup.
   */
  internal inner class SelectPreviousMessageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectPreviousMessage, mapper) {
    /**
     * ORDER BY position DESC before LIMIT 1 makes the single row the nearest one below position.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-413_778_278,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position < ?
    |ORDER BY position DESC
    |LIMIT 1
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, position)
    }

    override fun toString(): String = "Message.sq:selectPreviousMessage"
  }

  /**
   * Holds only the conversation, since the draft condition is fixed in the SQL.
   */
  internal inner class SelectAllDraftMessagesQuery<out T : Any>(
    public val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllDraftMessages, mapper) {
    /**
     * serverId IS NULL selects rows with no server id, which = NULL would never match.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1_393_676_894,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND serverId IS NULL
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }

    override fun toString(): String = "Message.sq:selectAllDraftMessages"
  }

  /**
   * Holds the conversation and both bounds. max is kept as a nullable String and bound as text.
   */
  internal inner class SelectMessagesBetweenPositionsQuery<out T : Any>(
    public val conversationId: String,
    public val min: Long,
    public val max: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectMessagesBetweenPositions, mapper) {
    /**
     * Both bounds are inclusive, so min 5 and max "8" keep positions 5 to 8 when max compares as a
     * number. Results come highest position first.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1_813_791_644,
        """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position >= ? AND position <= IFNULL(?, 'NONE')
    |ORDER BY position DESC
    """.trimMargin(), 3) {
      bindString(1, conversationId)
      bindLong(2, min)
      // bindString with null binds SQL NULL, which IFNULL turns into 'NONE'.
      bindString(3, max)
    }

    override fun toString(): String = "Message.sq:selectMessagesBetweenPositions"
  }

  /**
   * Holds the MessageStatus to search for. It is encoded on each execute.
   */
  internal inner class SelectFirstMessageForUploadQuery<out T : Any>(
    public val status: MessageStatus,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectFirstMessageForUpload, mapper) {
    /**
     * The subquery finds the earliest created value among rows with the status. The outer filter
     * repeats the status, so rows of other statuses created at that same moment are not returned.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1_577_615_549,
        """
    |SELECT *
    |FROM Message
    |WHERE created = (SELECT min(created) FROM Message WHERE status == ?) AND status == ?
    """.trimMargin(), 2) {
      // The encoded status is bound twice, once for the subquery and once for the outer filter.
      // The count 2 must stay in step with these binds.
      bindString(1, database.messageAdapter.statusAdapter.encode(status))
      bindString(2, database.messageAdapter.statusAdapter.encode(status))
    }

    override fun toString(): String = "Message.sq:selectFirstMessageForUpload"
  }
}
