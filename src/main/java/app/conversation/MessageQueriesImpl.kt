/*
 * Backs the message cache with SQLite through a SQLDelight driver. Read methods return lazy Query
 * objects, and write methods run their SQL at once. Each read comes in two forms: a generic one
 * that hands the thirteen columns of a row to a caller's lambda, and an override that passes a
 * lambda building Message. The private inner Query classes keep their bound arguments and rerun
 * their SQL on each execute, registering in one of the copy-on-write lists below. After every
 * write, notifyQueries receives the same fifteen lists, one owned by conversationQueries, so
 * observers reload; statuses are adapter-encoded strings and booleans are stored as 1 and 0.
 */
package app.conversation

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.`internal`.copyOnWriteList
import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.MessageQueries

/**
 * The database reference serves two roles: it supplies the status adapter, and it leads to the
 * listener lists. Those lists are reached as database.messageQueries and
 * database.conversationQueries, not through this. So a write notifies the queries created by this
 * instance only when database.messageQueries is this same object.
 */
internal class MessageQueriesImpl(
  private val database: ConversationDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), MessageQueries {
  /**
   * Each list is given to one inner Query class below as its listener registry, and every write
   * method here passes all of them to notifyQueries. Copy-on-write means a notification loop walks
   * a snapshot, so queries that join or leave the list during the loop do not break it.
   */
  internal val pageQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val firstPageQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val byIdQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val byRandomIdQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val byServerIdQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val byIdsQueries: MutableList<Query<*>> = copyOnWriteList()

  // Listener lists without a select in this class; they are still notified on every write.
  internal val dependentQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val linkedQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val notMyMessagesCountQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val nextMessageQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val previousMessageQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val draftMessagesQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val betweenPositionsQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val firstMessageToSynchronizeQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Cursor indexes 0 to 12 are read in the order the mapper declares, which assumes SELECT *
   * returns Message columns in that order. Each !! throws a NullPointerException if that column
   * comes back NULL. The status string goes through the adapter's decode. hasPreviousNeighbour is
   * true only for a stored 1, so 0 or any other integer reads as false.
   */
  public fun <T : Any> selectPage(
    conversationId: String,
    position: Long,
    created: Long,
    limit: Long,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?,
        conversationId: String, authorId: String, position: Long, status: MessageStatus, payload:
        ByteArray?, created: Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) ->
        T,
  ): Query<T> = PageQuery(conversationId, position, created, limit) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Copies the thirteen mapped values into Message in the same order; the trailing underscores on
   * conversationId_, position_ and created_ only keep the lambda parameters from shadowing this
   * method's own arguments.
   */
  public override fun selectPage(
    conversationId: String,
    position: Long,
    created: Long,
    limit: Long,
  ): Query<Message> = selectPage(conversationId, position, created, limit) { id, serverId,
      randomId, pushData, conversationId_, authorId, position_, status, payload, created_, updated,
      cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position_,
      status,
      payload,
      created_,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same cursor layout as the generic selectPage, but with no anchor: the query starts from the
   * newest row of the conversation, so this is the page to load before any anchor is known.
   */
  public fun <T : Any> selectFirstPage(
    conversationId: String,
    limit: Long,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?,
        conversationId: String, authorId: String, position: Long, status: MessageStatus, payload:
        ByteArray?, created: Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) ->
        T,
  ): Query<T> = FirstPageQuery(conversationId, limit) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Builds Message from the first-page rows in column order; pass the last returned row's position
   * and created to selectPage to continue with older messages.
   */
  public override fun selectFirstPage(conversationId: String, limit: Long): Query<Message> =
      selectFirstPage(conversationId, limit) { id, serverId, randomId, pushData, conversationId_,
      authorId, position, status, payload, created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping as the other generic selects; the resulting Query yields at most
   * one row because its SQL ends in LIMIT 1.
   */
  public fun <T : Any> selectNextMessage(
    conversationId: String,
    position: Long,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?,
        conversationId: String, authorId: String, position: Long, status: MessageStatus, payload:
        ByteArray?, created: Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) ->
        T,
  ): Query<T> = NextMessageQuery(conversationId, position) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Wraps the generic selectNextMessage with a Message-building lambda; an empty result means no
   * message of the conversation has a greater position.
   */
  public override fun selectNextMessage(conversationId: String, position: Long): Query<Message> =
      selectNextMessage(conversationId, position) { id, serverId, randomId, pushData,
      conversationId_, authorId, position_, status, payload, created, updated, cacheVersion,
      hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position_,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping; the Query yields at most one row, the nearest message below the
   * given position.
   */
  public fun <T : Any> selectPreviousMessage(
    conversationId: String,
    position: Long,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?,
        conversationId: String, authorId: String, position: Long, status: MessageStatus, payload:
        ByteArray?, created: Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) ->
        T,
  ): Query<T> = PreviousMessageQuery(conversationId, position) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Wraps the generic selectPreviousMessage with a Message-building lambda; an empty result means
   * the given position is the lowest in the conversation.
   */
  public override fun selectPreviousMessage(conversationId: String, position: Long): Query<Message>
      = selectPreviousMessage(conversationId, position) { id, serverId, randomId, pushData,
      conversationId_, authorId, position_, status, payload, created, updated, cacheVersion,
      hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position_,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping; the lookup is by the local id column, so the result has zero
   * rows or the one row with that id.
   */
  public fun <T : Any> selectById(id: Long,
      mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
      String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
      Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T): Query<T> =
      ByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectById; the lambda parameter is named id_ so it
   * does not shadow the method's id argument.
   */
  public override fun selectById(id: Long): Query<Message> = selectById(id) { id_, serverId,
      randomId, pushData, conversationId, authorId, position, status, payload, created, updated,
      cacheVersion, hasPreviousNeighbour ->
    Message(
      id_,
      serverId,
      randomId,
      pushData,
      conversationId,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping; the rows come back in whatever order SQLite returns them for an
   * IN list, not in the order of the given collection.
   */
  public fun <T : Any> selectByIds(id: Collection<Long>,
      mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
      String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
      Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T): Query<T> =
      ByIdsQuery(id) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectByIds; ids that match no row are simply absent
   * from the result.
   */
  public override fun selectByIds(id: Collection<Long>): Query<Message> = selectByIds(id) { id_,
      serverId, randomId, pushData, conversationId, authorId, position, status, payload, created,
      updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id_,
      serverId,
      randomId,
      pushData,
      conversationId,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping; a null randomId is allowed and selects the rows whose randomId
   * is NULL.
   */
  public fun <T : Any> selectByRandomId(randomId: String?,
      mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
      String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
      Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T): Query<T> =
      RandomIdQuery(randomId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectByRandomId; with a null argument it can return
   * several rows, since many rows may lack a randomId.
   */
  public override fun selectByRandomId(randomId: String?): Query<Message> = selectByRandomId(randomId)
      { id, serverId, randomId_, pushData, conversationId, authorId, position, status, payload,
      created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId_,
      pushData,
      conversationId,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping; a null serverId selects the rows that have no serverId, the same
   * rows that selectAllDraftMessages returns across all conversations.
   */
  public fun <T : Any> selectByServerId(serverId: Long?,
      mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
      String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
      Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T): Query<T> =
      ServerIdQuery(serverId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectByServerId; the lambda names its parameter
   * serverId_ to avoid shadowing the argument.
   */
  public override fun selectByServerId(serverId: Long?): Query<Message> = selectByServerId(serverId)
      { id, serverId_, randomId, pushData, conversationId, authorId, position, status, payload,
      created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId_,
      randomId,
      pushData,
      conversationId,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping. endPosition is a nullable String even though position is read as
   * a Long; the null case is handled in MessagesBetweenPositionsQuery.
   */
  public fun <T : Any> selectMessagesBetweenPositions(
    conversationId: String,
    startPosition: Long,
    endPosition: String?,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
        String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
        Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T,
  ): Query<T> = MessagesBetweenPositionsQuery(conversationId, startPosition, endPosition) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectMessagesBetweenPositions; rows come back from
   * the highest position down.
   */
  public override fun selectMessagesBetweenPositions(
    conversationId: String,
    startPosition: Long,
    endPosition: String?,
  ): Query<Message> = selectMessagesBetweenPositions(conversationId, startPosition, endPosition) {
      id, serverId, randomId, pushData, conversationId_, authorId, position, status, payload,
      created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Same thirteen-column mapping, backed by FirstMessageToSynchronizeQuery, so the result has at
   * most one row whose status is one of the given statuses.
   */
  public fun <T : Any> selectMessageByStatuses(
    statuses: Collection<MessageStatus>,
    mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
        String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
        Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T,
  ): Query<T> = FirstMessageToSynchronizeQuery(statuses) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectMessageByStatuses; the statuses are encoded
   * through the adapter before binding, so they must be values the adapter can encode.
   */
  public override fun selectMessageByStatuses(statuses: Collection<MessageStatus>): Query<Message> =
      selectMessageByStatuses(statuses) { id, serverId, randomId, pushData, conversationId,
      authorId, position, status, payload, created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * COUNT(*) always yields exactly one row, so the single column is read with !! and no mapper is
   * offered. For example, with messages at positions 4, 5 and 6 where only 6 is by another author,
   * position 4 gives 1.
   */
  public override fun selectNotMyMessagesCount(
    conversationId: String,
    position: Long,
    authorId: String,
  ): Query<Long> = NotMyMessagesCountQuery(conversationId, position, authorId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Same thirteen-column mapping; here a draft means a row of the conversation with no serverId.
   */
  public fun <T : Any> selectAllDraftMessages(conversationId: String,
      mapper: (id: Long?, serverId: Long?, randomId: String?, pushData: ByteArray?, conversationId:
      String, authorId: String, position: Long, status: MessageStatus, payload: ByteArray?, created:
      Long, updated: Long, cacheVersion: Long, hasPreviousNeighbour: Boolean) -> T): Query<T> =
      DraftMessagesQuery(conversationId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getBytes(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!!,
      database.messageAdapter.statusAdapter.decode(cursor.getString(7)!!),
      cursor.getBytes(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!! == 1L
    )
  }

  /**
   * Message-building wrapper over the generic selectAllDraftMessages; the result is unordered
   * because DraftMessagesQuery has no ORDER BY.
   */
  public override fun selectAllDraftMessages(conversationId: String): Query<Message> =
      selectAllDraftMessages(conversationId) { id, serverId, randomId, pushData, conversationId_,
      authorId, position, status, payload, created, updated, cacheVersion, hasPreviousNeighbour ->
    Message(
      id,
      serverId,
      randomId,
      pushData,
      conversationId_,
      authorId,
      position,
      status,
      payload,
      created,
      updated,
      cacheVersion,
      hasPreviousNeighbour
    )
  }

  /**
   * Inserts a row without an id value, leaving id to SQLite. A conflict in the Message table
   * surfaces as whatever exception the driver raises, and then notifyQueries is not reached.
   */
  public override fun insert(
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
  ) {
    // The number is the identifier under which the driver may cache this prepared statement; it
    // stays fixed because the SQL text never changes.
    driver.execute(2032366388, """
        |INSERT INTO Message(randomId, serverId, conversationId, authorId, position, status, created, updated, cacheVersion, hasPreviousNeighbour, payload, pushData)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 12) {
          // Bind indexes 1 to 12 follow the column list of the INSERT, not the order of this
          // method's parameters; randomId comes first here although it is the first parameter only
          // by chance.
          bindString(1, randomId)
          bindLong(2, serverId)
          bindString(3, conversationId)
          bindString(4, authorId)
          bindLong(5, position)
          // Status is stored as the adapter's string encoding, the same form the select mappers
          // decode.
          bindString(6, database.messageAdapter.statusAdapter.encode(status))
          bindLong(7, created)
          bindLong(8, updated)
          bindLong(9, cacheVersion)
          // Booleans are stored as 1 or 0, matching the == 1L check in the mappers.
          bindLong(10, if (hasPreviousNeighbour) 1L else 0L)
          bindBytes(11, payload)
          bindBytes(12, pushData)
        }
    // The same fifteen listener lists are notified after every write in this class, whatever
    // columns or rows the write touched; within a transaction SQLDelight holds these notifications
    // until it completes.
    notifyQueries(2032366388) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Despite its name, this runs only an UPDATE keyed by randomId. It overwrites every column
   * except id and randomId, and writes nothing if no row has that randomId.
   */
  public override fun insertWithOnConflict(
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
    randomId: String?,
  ) {
    // A null identifier means the driver does not cache this statement, because the WHERE text
    // switches between IS and = with the argument. IS is needed since "= NULL" never matches in
    // SQL.
    driver.execute(null, """
        |UPDATE Message
        |SET serverId = ?, conversationId = ?, authorId = ?, position = ?, status = ?, created = ?, updated = ?, cacheVersion = ?, hasPreviousNeighbour = ?,  payload = ?, pushData = ?
        |WHERE randomId ${ if (randomId == null) "IS" else "=" } ?
        """.trimMargin(), 12) {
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
          // randomId is bound last because the WHERE clause is the last placeholder; binding null
          // here pairs with the IS form chosen above.
          bindString(12, randomId)
        }
    notifyQueries(1047923492) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Same UPDATE by randomId as insertWithOnConflict, except hasPreviousNeighbour is left as
   * stored, so there are eleven placeholders instead of twelve.
   */
  public override fun insertWithOnConflictWithoutId(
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
    randomId: String?,
  ) {
    // Null identifier for the same reason as in insertWithOnConflict: the SQL text depends on
    // whether randomId is null.
    driver.execute(null, """
        |UPDATE Message
        |SET serverId = ?, conversationId = ?, authorId = ?, position = ?, status = ?, created = ?, updated = ?, cacheVersion = ?, payload = ?, pushData = ?
        |WHERE randomId ${ if (randomId == null) "IS" else "=" } ?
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
          bindString(11, randomId)
        }
    notifyQueries(-1345799547) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Deletes every message of every conversation; the table is empty afterward and all listener
   * lists are told to reload.
   */
  public override fun clear() {
    driver.execute(-1584878477, """DELETE FROM Message""", 0)
    notifyQueries(-1584878477) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Matches by the local id, so at most one row changes; an id that does not exist changes nothing
   * but still triggers notifications.
   */
  public override fun updateStatusById(status: MessageStatus, id: Long) {
    driver.execute(1818206504, """
        |UPDATE Message
        |SET status = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindString(1, database.messageAdapter.statusAdapter.encode(status))
          bindLong(2, id)
        }
    notifyQueries(1818206504) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * A null randomId updates the status of every row whose randomId is NULL, not just one row.
   */
  public override fun updateStatusByRandomId(status: MessageStatus, randomId: String?) {
    // The WHERE text depends on randomId being null, so no cache identifier is given to the
    // driver.
    driver.execute(null, """
        |UPDATE Message
        |SET status = ?
        |WHERE randomId ${ if (randomId == null) "IS" else "=" } ?
        """.trimMargin(), 2) {
          bindString(1, database.messageAdapter.statusAdapter.encode(status))
          bindString(2, randomId)
        }
    notifyQueries(1107189643) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Replaces the payload bytes of one row by id; passing null stores NULL, which the mappers read
   * back as a null payload.
   */
  public override fun updatePayload(payload: ByteArray?, id: Long) {
    driver.execute(766926282, """
        |UPDATE Message
        |SET payload = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindBytes(1, payload)
          bindLong(2, id)
        }
    notifyQueries(766926282) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Sets status and payload in one statement, so observers notified afterward never see the new
   * status paired with the old payload.
   */
  public override fun updatePayloadAndStatus(
    status: MessageStatus,
    payload: ByteArray?,
    id: Long,
  ) {
    driver.execute(-1538851699, """
        |UPDATE Message
        |SET status = ?, payload = ?
        |WHERE id = ?
        """.trimMargin(), 3) {
          bindString(1, database.messageAdapter.statusAdapter.encode(status))
          bindBytes(2, payload)
          bindLong(3, id)
        }
    notifyQueries(-1538851699) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Matches by position alone across every conversation, so every message at that position, in any
   * conversation, gets the new flag.
   */
  public override fun updatePreviousNeighbour(hasPreviousNeighbour: Boolean, position: Long) {
    driver.execute(-412155505, """
        |UPDATE Message
        |SET hasPreviousNeighbour = ?
        |WHERE position = ?
        """.trimMargin(), 2) {
          bindLong(1, if (hasPreviousNeighbour) 1L else 0L)
          bindLong(2, position)
        }
    notifyQueries(-412155505) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Same flag as updatePreviousNeighbour but limited to the one row with the given local id.
   */
  public override fun updateNeighbourById(hasPreviousNeighbour: Boolean, id: Long) {
    driver.execute(-790509169, """
        |UPDATE Message
        |SET hasPreviousNeighbour = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindLong(1, if (hasPreviousNeighbour) 1L else 0L)
          bindLong(2, id)
        }
    notifyQueries(-790509169) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Moves the current user's messages whose status is in oldStatuses to newStatus, in all
   * conversations.
   */
  public override fun updateStatusByIds(
    newStatus: MessageStatus,
    oldStatuses: Collection<MessageStatus>,
    currentUserId: String,
  ) {
    // One placeholder per old status, built by createArguments as a parenthesized list.
    val statusIndexes = createArguments(count = oldStatuses.size)
    // The number of placeholders depends on oldStatuses, so the statement is not cached. The
    // parameter count is 1 for newStatus, plus one per old status, plus 1 for the author.
    driver.execute(null, """
        |UPDATE Message
        |SET status = ?
        |WHERE status IN $statusIndexes AND authorId == ?
        """.trimMargin(), 1 + oldStatuses.size + 1) {
          // Binding example with two old statuses: newStatus at index 1, the old statuses at
          // indexes 2 and 3, currentUserId at index 4.
          bindString(1, database.messageAdapter.statusAdapter.encode(newStatus))
          oldStatuses.forEachIndexed { index, status ->
            bindString(2 + index, database.messageAdapter.statusAdapter.encode(status))
          }
          // oldStatuses.size + 2 is the slot right after the last old status, matching the
          // placeholder for authorId.
          bindString(oldStatuses.size + 2, currentUserId)
        }
    notifyQueries(-1034778378) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Removes one row by local id; a missing id deletes nothing, yet listeners are still notified.
   */
  public override fun delete(id: Long) {
    driver.execute(-1955865598, """
        |DELETE FROM Message
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(-1955865598) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Deletes the conversation's server-known messages in the position range whose serverId is not
   * in the given set, so local rows left out of a server listing are dropped. Rows without a
   * serverId are never removed by this.
   */
  public override fun deleteNotIn(
    conversationId: String,
    position: Long,
    endPosition: String?,
    serverId: Collection<Long?>,
  ) {
    // One placeholder per element of serverId; the count changes per call, so the driver gets no
    // cache identifier below.
    val serverIdIndexes = createArguments(count = serverId.size)
    // SQLite stores numbers below text in its ordering, so when endPosition is null, "position <=
    // 'NONE'" holds for any integer position and the range has no upper end. Under SQL rules, a
    // NULL inside the NOT IN list makes that test NULL for every row, so nothing is deleted.
    driver.execute(null, """
        |DELETE FROM Message
        |WHERE conversationId = ?
        |  AND position >= ?
        |  AND position <= IFNULL(?, 'NONE')
        |  AND serverId IS NOT NULL
        |  AND serverId NOT IN $serverIdIndexes
        """.trimMargin(), 3 + serverId.size) {
          bindString(1, conversationId)
          bindLong(2, position)
          // endPosition is bound as a string, which is why its null form needs IFNULL rather than
          // a numeric default.
          bindString(3, endPosition)
          // serverId values fill indexes 4 onward; with ids [7, 9] they land at 4 and 5, for 5
          // parameters in all.
          serverId.forEachIndexed { index, serverId_ ->
            bindLong(4 + index, serverId_)
          }
        }
    notifyQueries(1250885302) {
      database.messageQueries.betweenPositionsQueries +
          database.messageQueries.firstMessageToSynchronizeQueries +
          database.messageQueries.draftMessagesQueries +
          database.messageQueries.linkedQueries +
          database.conversationQueries.messageJoinQueries +
          database.messageQueries.byIdsQueries +
          database.messageQueries.dependentQueries +
          database.messageQueries.previousMessageQueries +
          database.messageQueries.nextMessageQueries +
          database.messageQueries.byRandomIdQueries +
          database.messageQueries.byIdQueries +
          database.messageQueries.pageQueries +
          database.messageQueries.byServerIdQueries +
          database.messageQueries.firstPageQueries +
          database.messageQueries.notMyMessagesCountQueries
    }
  }

  /**
   * Holds the page arguments so the SQL can be rerun with the same values whenever a listener on
   * pageQueries is notified.
   */
  private inner class PageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    public val created: Long,
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(pageQueries, mapper) {
    /**
     * Keyset paging walks from newest to oldest. With position 10, created 500, limit 3 and rows
     * (10,600), (10,500), (10,400), (9,700), the result is (10,500), (10,400), (9,700). The
     * (10,600) row is left out because its created time exceeds 500. The anchor row itself is
     * included.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(665395013, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND ((position = ? AND created <= ?) OR position < ?)
    |ORDER BY position DESC, created DESC
    |LIMIT ?
    """.trimMargin(), 5) {
      bindString(1, conversationId)
      bindLong(2, position)
      bindLong(3, created)
      // position is bound twice, once for the equal-position branch and once for the
      // strictly-lower branch.
      bindLong(4, position)
      bindLong(5, limit)
    }

    public override fun toString(): String = "Message.sq:selectPage"
  }

  /**
   * Rerunnable query for the first page, registered in firstPageQueries.
   */
  private inner class FirstPageQuery<out T : Any>(
    public val conversationId: String,
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(firstPageQueries, mapper) {
    /**
     * Same ordering as PageQuery with no anchor condition, so it returns the newest limit rows of
     * the conversation; a limit of 0 returns none.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1855886953, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ?
    |ORDER BY position DESC, created DESC
    |LIMIT ?
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, limit)
    }

    public override fun toString(): String = "Message.sq:selectFirstPage"
  }

  /**
   * Rerunnable lookup registered in nextMessageQueries.
   */
  private inner class NextMessageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(nextMessageQueries, mapper) {
    /**
     * Returns at most one row of the conversation whose position is greater than the given one.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(244584478, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position > ?
    |LIMIT 1
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, position)
    }

    public override fun toString(): String = "Message.sq:selectNextMessage"
  }

  /**
   * Rerunnable lookup registered in previousMessageQueries.
   */
  private inner class PreviousMessageQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(previousMessageQueries, mapper) {
    /**
     * ORDER BY position DESC with LIMIT 1 picks the highest position below the given one. For rows
     * at 3, 5 and 8 with position 8, the result is the row at 5.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-413778278, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position < ?
    |ORDER BY position DESC
    |LIMIT 1
    """.trimMargin(), 2) {
      bindString(1, conversationId)
      bindLong(2, position)
    }

    public override fun toString(): String = "Message.sq:selectPreviousMessage"
  }

  /**
   * Keeps the range arguments, with endPosition still as a nullable string, so a notified listener
   * reruns the same range.
   */
  private inner class MessagesBetweenPositionsQuery<out T : Any>(
    public val conversationId: String,
    public val startPosition: Long,
    public val endPosition: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(betweenPositionsQueries, mapper) {
    /**
     * Both ends are inclusive. A null endPosition becomes 'NONE', and because SQLite orders
     * integers below text, the upper bound then lets every position through. Results run from the
     * highest position down.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1813791644, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND position >= ? AND position <= IFNULL(?, 'NONE')
    |ORDER BY position DESC
    """.trimMargin(), 3) {
      bindString(1, conversationId)
      bindLong(2, startPosition)
      bindString(3, endPosition)
    }

    public override fun toString(): String = "Message.sq:selectMessagesBetweenPositions"
  }

  /**
   * Rerunnable query registered in firstMessageToSynchronizeQueries; its toString label differs
   * from the selectMessageByStatuses method that creates it.
   */
  private inner class FirstMessageToSynchronizeQuery<out T : Any>(
    public val statuses: Collection<MessageStatus>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(firstMessageToSynchronizeQueries, mapper) {
    /**
     * The placeholder list is rebuilt on each execute, since its length depends on statuses.
     */
    public override fun execute(): SqlCursor {
      val statusIndexes = createArguments(count = statuses.size)
      // The minimums are taken over all conversations, and each may come from a different row.
      // Example: status A with created 5 and updated 9, and status B with created 7 and updated 3,
      // give min_created 5 and min_updated 3. Both rows then qualify, and LIMIT 1 returns one of
      // them.
      return driver.executeQuery(null, """
      |WITH MinValues AS (
      |    SELECT
      |        MIN(created) AS min_created,
      |        MIN(updated) AS min_updated
      |    FROM
      |        Message
      |    WHERE
      |        status IN $statusIndexes
      |)
      |SELECT m.*
      |FROM Message m, MinValues mv
      |WHERE m.status IN $statusIndexes
      |AND (m.created = mv.min_created OR m.updated = mv.min_updated)
      |LIMIT 1
      """.trimMargin(), statuses.size + statuses.size) {
        // The first copy of the status list fills indexes 1 to n for the IN inside the WITH
        // clause.
        statuses.forEachIndexed { index, status ->
          bindString(1 + index, database.messageAdapter.statusAdapter.encode(status))
        }
        // The second copy fills n+1 to 2n for the outer IN. With two statuses the indexes run 1, 2
        // and then 3, 4, for 4 parameters in all.
        statuses.forEachIndexed { index, status ->
          bindString(statuses.size + 1 + index, database.messageAdapter.statusAdapter.encode(status))
        }
      }
    }

    public override fun toString(): String = "Message.sq:getFirstMessageToSynchronize"
  }

  /**
   * Rerunnable count registered in notMyMessagesCountQueries.
   */
  private inner class NotMyMessagesCountQuery<out T : Any>(
    public val conversationId: String,
    public val position: Long,
    public val authorId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(notMyMessagesCountQueries, mapper) {
    /**
     * Counts messages after the given position that another author wrote, such as arrivals later
     * than a given point that are not the user's own.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1867925644, """
    |SELECT COUNT(*)
    |FROM Message
    |WHERE conversationId = ? AND position > ? AND authorId != ?
    """.trimMargin(), 3) {
      bindString(1, conversationId)
      bindLong(2, position)
      bindString(3, authorId)
    }

    public override fun toString(): String = "Message.sq:numberOfNotMyMessagesWithGreaterPosition"
  }

  /**
   * Rerunnable lookup registered in byServerIdQueries; serverId is nullable, and that changes the
   * SQL text.
   */
  private inner class ServerIdQuery<out T : Any>(
    public val serverId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(byServerIdQueries, mapper) {
    /**
     * IS is used for a null serverId because "= NULL" never matches. Since the text varies, no
     * cache identifier is passed.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM Message
    |WHERE serverId ${ if (serverId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindLong(1, serverId)
    }

    public override fun toString(): String = "Message.sq:selectByServerId"
  }

  /**
   * Rerunnable query registered in draftMessagesQueries.
   */
  private inner class DraftMessagesQuery<out T : Any>(
    public val conversationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(draftMessagesQueries, mapper) {
    /**
     * A missing serverId marks the conversation's drafts; there is no ORDER BY, so their order is
     * not fixed.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1393676894, """
    |SELECT *
    |FROM Message
    |WHERE conversationId = ? AND serverId IS NULL
    """.trimMargin(), 1) {
      bindString(1, conversationId)
    }

    public override fun toString(): String = "Message.sq:selectAllDraftMessages"
  }

  /**
   * Rerunnable lookup registered in byRandomIdQueries.
   */
  private inner class RandomIdQuery<out T : Any>(
    public val randomId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(byRandomIdQueries, mapper) {
    /**
     * Same IS-or-= switch as ServerIdQuery, so a null randomId returns every row that lacks one.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM Message
    |WHERE randomId ${ if (randomId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, randomId)
    }

    public override fun toString(): String = "Message.sq:selectByRandomId"
  }

  /**
   * Rerunnable lookup of one row by the local id, registered in byIdQueries.
   */
  private inner class ByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(byIdQueries, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(665000072, """
    |SELECT *
    |FROM Message
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    public override fun toString(): String = "Message.sq:selectById"
  }

  /**
   * Rerunnable lookup of several rows by local id, registered in byIdsQueries.
   */
  private inner class ByIdsQuery<out T : Any>(
    public val id: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(byIdsQueries, mapper) {
    /**
     * The placeholder list is rebuilt on each execute, because its length follows the size of the
     * id collection.
     */
    public override fun execute(): SqlCursor {
      // createArguments gives one ? per id inside parentheses, so the statement text, and with it
      // the cache identifier, cannot be fixed.
      val idsIndexes = createArguments(count = id.size)
      return driver.executeQuery(null, """
      |SELECT *
      |FROM Message
      |WHERE id IN $idsIndexes
      """.trimMargin(), id.size) {
        // Ids bind from index 1 in the collection's iteration order; [4, 8, 15] binds 4, 8 and 15
        // at indexes 1, 2 and 3.
        id.forEachIndexed { index, id_ ->
          bindLong(1 + index, id_)
        }
      }
    }

    public override fun toString(): String = "Message.sq:selectByIds"
  }
}
