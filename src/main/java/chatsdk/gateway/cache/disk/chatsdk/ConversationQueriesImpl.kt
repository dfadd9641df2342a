/*
 * Maps the Conversation table of a SQLDelight cache database to typed Kotlin calls. Each read
 * returns a Query that runs its SQL through the driver, turns each cursor row into a caller-chosen
 * type through a mapper, and registers its listeners in one of three per-query lists. Each write
 * runs its statement on the driver, then calls notifyQueries so that listeners in the lists it
 * names re-run their queries. The type column is stored as text through
 * database.conversationAdapter.typeAdapter, and header is stored as a 0 or 1 long.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.ConversationType
import chatsdk.gateway.cache.disk.Conversation
import chatsdk.gateway.cache.disk.ConversationQueries
import chatsdk.gateway.cache.disk.SelectWithRecentMessage
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ConversationQueriesImpl(
  private val database: CacheDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConversationQueries {
  /**
   * Listener list shared by every Query built by select(); writes reach it through
   * database.conversationQueries.select, and the copy-on-write list lets listeners be added or
   * removed while a notification iterates it.
   */
  internal val select: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for selectWithRecentMessage queries, notified by every write in this class.
   */
  internal val selectWithRecentMessage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for selectById queries; SelectByIdQuery passes it to the Query base class.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in table order, so the mapper relies on SELECT * returning id,
   * header, type, title, created, updated, meta in that order. id and header are asserted
   * non-null, and header is true only when the stored value is exactly 1. In SQLite a NULL updated
   * sorts last under DESC.
   */
  public override fun <T : Any> select(mapper: (
    id: String,
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?
  ) -> T): Query<T> = Query(-945216024, select, driver, "Conversation.sq", "select",
      """
  |SELECT *
  |FROM Conversation
  |ORDER BY updated DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)?.let { database.conversationAdapter.typeAdapter.decode(it) },
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getBytes(6)
    )
  }

  /**
   * Default mapper that builds a Conversation row object from the seven columns.
   */
  public override fun select(): Query<Conversation> = select { id, header, type, title, created,
      updated, meta ->
    Conversation(id, header, type, title, created, updated, meta)
  }

  /**
   * The subquery uses SQLite's bare-column rule: with MAX(position), created comes from each
   * conversation's highest-position message. Conversations with no messages get a null created_
   * through the LEFT JOIN and are sorted by their own updated value. For example, A (updated 100,
   * last message created 300) and B (updated 200, no messages) come out as A (300) then B (200).
   */
  public override fun <T : Any> selectWithRecentMessage(mapper: (
    id: String,
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?,
    created_: Long?
  ) -> T): Query<T> = Query(-914645762, selectWithRecentMessage, driver, "Conversation.sq",
      "selectWithRecentMessage", """
  |SELECT c.id, c.header, c.type, c.title, c.created, c.updated, c.meta, m.created
  |FROM Conversation c
  |LEFT JOIN (
  |	SELECT MAX(position) AS lastMessagePosition, created, conversationId
  |	FROM Message
  |	GROUP BY conversationId
  |) m
  |ON c.id = m.conversationId
  |ORDER BY IFNULL(m.created, c.updated) DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)?.let { database.conversationAdapter.typeAdapter.decode(it) },
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getBytes(6),
      cursor.getLong(7)
    )
  }

  /**
   * Default mapper that builds a SelectWithRecentMessage object, with created_ holding the latest
   * message's created time.
   */
  public override fun selectWithRecentMessage(): Query<SelectWithRecentMessage> =
      selectWithRecentMessage { id, header, type, title, created, updated, meta, created_ ->
    SelectWithRecentMessage(id, header, type, title, created, updated, meta, created_)
  }

  /**
   * Uses a dedicated Query subclass because the SQL has a bound parameter, which must be re-bound
   * each time the query re-executes.
   */
  public override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getString(2)?.let { database.conversationAdapter.typeAdapter.decode(it) },
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5),
      cursor.getBytes(6)
    )
  }

  /**
   * The row's id is named id_ so it does not shadow the id parameter.
   */
  public override fun selectById(id: String): Query<Conversation> = selectById(id) { id_, header,
      type, title, created, updated, meta ->
    Conversation(id_, header, type, title, created, updated, meta)
  }

  public override fun insert(
    id: String,
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?
  ) {
    // Parameters are bound 1-based in the column order of the VALUES list. A null type stays null
    // and is not passed to the adapter.
    driver.execute(-1222986843, """
        |INSERT INTO Conversation(id, header, type, title, created, updated, meta)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(1, id)
          bindLong(2, if (header) 1L else 0L)
          bindString(3, type?.let { database.conversationAdapter.typeAdapter.encode(it) })
          bindString(4, title)
          bindLong(5, created)
          bindLong(6, updated)
          bindBytes(7, meta)
        }
    // Only conversation queries are notified, because an insert into this table does not change
    // the results of the shown message, member or counter queries.
    notifyQueries(-1222986843, {database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.conversationQueries.selectById})
  }

  /**
   * The argument order matches the SET clause, with id last for the WHERE, so binding index 7 is
   * the id.
   */
  public override fun update(
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?,
    id: String
  ) {
    driver.execute(-878040651, """
        |UPDATE Conversation
        |SET header = ?, type = ?, title = ?, created = ?, updated = ?, meta = ?
        |WHERE id = ?
        """.trimMargin(), 7) {
          bindLong(1, if (header) 1L else 0L)
          bindString(2, type?.let { database.conversationAdapter.typeAdapter.encode(it) })
          bindString(3, title)
          bindLong(4, created)
          bindLong(5, updated)
          bindBytes(6, meta)
          bindString(7, id)
        }
    notifyQueries(-878040651, {database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.conversationQueries.selectById})
  }

  /**
   * Changes only the updated column, which affects the ordering of select and the fallback
   * ordering of selectWithRecentMessage.
   */
  public override fun updateTimestamp(updated: Long?, id: String) {
    driver.execute(-1453573407, """
        |UPDATE Conversation
        |SET updated = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindLong(1, updated)
          bindString(2, id)
        }
    notifyQueries(-1453573407, {database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.conversationQueries.selectById})
  }

  public override fun deleteAllExceptIds(id: Collection<String>) {
    // createArguments builds one placeholder per id, e.g. three ids give (?, ?, ?). The SQL text
    // therefore changes with the collection size, which is why no fixed identifier is passed to
    // execute.
    val idIndexes = createArguments(count = id.size)
    driver.execute(null, """
    |DELETE FROM Conversation
    |WHERE id NOT IN $idIndexes
    """.trimMargin(), id.size) {
      // Binding indices are 1-based, so the element at index 0 binds to placeholder 1.
      id.forEachIndexed { index, _id ->
          bindString(index + 1, _id)
      }
    }
    // Deletes notify the wider set of message, member and counter queries as well as conversation
    // queries.
    notifyQueries(-844373387, {database.messageQueries.selectMessagesBetweenPositions +
        database.messageQueries.selectAllDraftMessages +
        database.messageQueries.selectMyMessagesBetweenPositions +
        database.memberQueries.select +
        database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.messageQueries.selectByIds +
        database.counterQueries.select +
        database.messageQueries.selectOthersMessagesBetweenPositions +
        database.conversationQueries.selectById +
        database.messageQueries.selectPreviousMessage +
        database.messageQueries.selectNextMessage +
        database.messageQueries.selectByRandomId +
        database.messageQueries.selectById +
        database.messageQueries.selectPage +
        database.memberQueries.selectMemberByConversation +
        database.messageQueries.selectFirstMessageForUpload +
        database.memberQueries.selectLastReadPosition +
        database.messageQueries.selectByServerId +
        database.messageQueries.selectFirstPage +
        database.messageQueries.numberOfNotMyMessagesWithGreaterPosition +
        database.counterQueries.selectAll})
  }

  /**
   * Removes at most one row because the filter is on id. It notifies the same wide set of queries
   * as deleteAllExceptIds.
   */
  public override fun delete(id: String) {
    driver.execute(-1374652777, """
        |DELETE FROM Conversation
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(1, id)
        }
    notifyQueries(-1374652777, {database.messageQueries.selectMessagesBetweenPositions +
        database.messageQueries.selectAllDraftMessages +
        database.messageQueries.selectMyMessagesBetweenPositions +
        database.memberQueries.select +
        database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.messageQueries.selectByIds +
        database.counterQueries.select +
        database.messageQueries.selectOthersMessagesBetweenPositions +
        database.conversationQueries.selectById +
        database.messageQueries.selectPreviousMessage +
        database.messageQueries.selectNextMessage +
        database.messageQueries.selectByRandomId +
        database.messageQueries.selectById +
        database.messageQueries.selectPage +
        database.memberQueries.selectMemberByConversation +
        database.messageQueries.selectFirstMessageForUpload +
        database.memberQueries.selectLastReadPosition +
        database.messageQueries.selectByServerId +
        database.messageQueries.selectFirstPage +
        database.messageQueries.numberOfNotMyMessagesWithGreaterPosition +
        database.counterQueries.selectAll})
  }

  public override fun clear() {
    // Takes no parameters, so the binder is omitted and the parameter count is 0.
    driver.execute(-876349471, """DELETE FROM Conversation""", 0)
    notifyQueries(-876349471, {database.messageQueries.selectMessagesBetweenPositions +
        database.messageQueries.selectAllDraftMessages +
        database.messageQueries.selectMyMessagesBetweenPositions +
        database.memberQueries.select +
        database.conversationQueries.select +
        database.conversationQueries.selectWithRecentMessage +
        database.messageQueries.selectByIds +
        database.counterQueries.select +
        database.messageQueries.selectOthersMessagesBetweenPositions +
        database.conversationQueries.selectById +
        database.messageQueries.selectPreviousMessage +
        database.messageQueries.selectNextMessage +
        database.messageQueries.selectByRandomId +
        database.messageQueries.selectById +
        database.messageQueries.selectPage +
        database.memberQueries.selectMemberByConversation +
        database.messageQueries.selectFirstMessageForUpload +
        database.memberQueries.selectLastReadPosition +
        database.messageQueries.selectByServerId +
        database.messageQueries.selectFirstPage +
        database.messageQueries.numberOfNotMyMessagesWithGreaterPosition +
        database.counterQueries.selectAll})
  }

  /**
   * This is an inner class so that execute can reach the enclosing driver. Its id is captured at
   * construction, so every re-run after a notification queries the same conversation.
   */
  private inner class SelectByIdQuery<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * Runs on each execution, binding id into the single placeholder; the mapper from selectById
     * then turns each returned row into T.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(-512507430, """
    |SELECT *
    |FROM Conversation
    |WHERE id = ?
    """.trimMargin(), 1) {
          bindString(1, id)
        }

    /**
     * Label that identifies this query by its source file and query name.
     */
    override fun toString(): String = "Conversation.sq:selectById"
  }
}
