/*
 * Reads and writes rows of the Conversation table through a SQL driver, binding arguments by
 * position and mapping cursor columns back into typed values. Each write runs its statement and
 * then notifies listener lists so that live queries re-run. Single-row insert and update notify
 * only the three conversation lists, while the delete methods also notify message, member and
 * attachment queries. Each read query registers in one of those lists, deleteListeners for the
 * recent-message listing and updateListeners for lookups by id, and that is how it hears about
 * later writes. Booleans are stored as 1 or 0, and the chat type passes through the database's
 * conversation type adapter in both directions.
 */
package app.conversation

import app.analytics.events.ChatType
import app.db.ConversationEntity
import chatsdk.gateway.cache.disk.ConversationQueries

/**
 * Extends TransacterImpl with the same driver, so these statements can run inside the driver's
 * transactions.
 */
internal class ConversationQueriesImpl(private val database: ConversationDatabase,
        private val driver: com.squareup.sqldelight.db.SqlDriver) : com.squareup.sqldelight.TransacterImpl(driver), ConversationQueries {
    /**
     * Every write method in this class notifies all three of these lists. They are copy-on-write,
     * so a notification can iterate them while queries add or remove themselves.
     */
    val selectListeners: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    val deleteListeners: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    val updateListeners: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    /**
     * Overwrites every column except id on the row that matches id. The binds follow the SET
     * order, with id last at position 8, so adding a column means shifting that index. If no row
     * matches, nothing changes, but the listeners are still notified.
     */
    public override fun update(
        header: Boolean,
        type: ChatType?,
        title: String?,
        created: Long?,
        updated: Long?,
        meta: ByteArray?,
        imageUrl: String?,
        id: String,
    ) {
        // p1 runs the statement; h, i and j bind a string, a long and bytes by position
        driver.p1(-878040651, """
        |UPDATE Conversation
        |SET header = ?, type = ?, title = ?, created = ?, updated = ?, meta = ?, imageUrl = ?
        |WHERE id = ?
        """.trimMargin(), 8) {
            // True is stored as 1 and false as 0. The reads below compare against 1L to turn the
            // value back into a Boolean.
            i(1, if (header) 1L else 0L)
            // A null type is bound as null and never reaches the adapter.
            h(2, type?.let { database.conversationAdapter.typeAdapter.a(it) })
            h(3, title)
            i(4, created)
            i(5, updated)
            j(6, meta)
            h(7, imageUrl)
            h(8, id)
        }
        // a0 notifies the listed queries that their results have changed
        a0(-878040651) {
            // An update can touch any column, so all three conversation listener lists are
            // notified.
            database.conversationQueries.selectListeners +
                database.conversationQueries.deleteListeners +
                database.conversationQueries.updateListeners
        }
    }

    /**
     * Bind positions mirror the INSERT column list, with id first and imageUrl at 8. Reordering
     * the columns in the SQL means renumbering every bind below.
     */
    public override fun insert(
        id: String,
        header: Boolean,
        type: ChatType?,
        title: String?,
        created: Long?,
        updated: Long?,
        meta: ByteArray?,
        imageUrl: String?,
    ) {
        driver.p1(-1222986843, """
        |INSERT INTO Conversation(id, header, type, title, created, updated, meta, imageUrl)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
            h(1, id)
            i(2, if (header) 1L else 0L)
            h(3, type?.let { database.conversationAdapter.typeAdapter.a(it) })
            h(4, title)
            i(5, created)
            i(6, updated)
            j(7, meta)
            h(8, imageUrl)
        }
        a0(-1222986843) {
            database.conversationQueries.selectListeners +
                database.conversationQueries.deleteListeners +
                database.conversationQueries.updateListeners
        }
    }

    /**
     * Removes one conversation. The notification list also covers message, member and attachment
     * queries, so that those re-run after the delete as well.
     */
    public override fun deleteById(id: String) {
        driver.p1(-1374652777, """
        |DELETE FROM Conversation
        |WHERE id = ?
        """.trimMargin(), 1) {
            h(1, id)
        }
        a0(-1374652777) {
            database.messageQueries.selectAfter +
                database.messageQueries.selectById +
                database.messageQueries.selectByConversation +
                database.messageQueries.selectLast +
                database.memberQueries.selectAll +
                database.conversationQueries.selectListeners +
                database.conversationQueries.deleteListeners +
                database.messageQueries.selectUnread +
                database.attachmentQueries.selectAll +
                database.messageQueries.selectRange +
                database.conversationQueries.updateListeners +
                database.messageQueries.selectThread +
                database.messageQueries.selectCount +
                database.messageQueries.selectPending +
                database.messageQueries.selectLatest +
                database.messageQueries.selectBySender +
                database.memberQueries.selectById +
                database.memberQueries.selectByConversation +
                database.messageQueries.selectFailed +
                database.messageQueries.selectBefore +
                database.messageQueries.selectAll +
                database.attachmentQueries.selectByConversation
        }
    }

    public override fun clear() {
        // Has no placeholders, so the parameter count is 0 and no binder block is given.
        driver.p1(-876349471, """DELETE FROM Conversation""", 0)
        a0(-876349471) {
            database.messageQueries.selectAfter +
                database.messageQueries.selectById +
                database.messageQueries.selectByConversation +
                database.messageQueries.selectLast +
                database.memberQueries.selectAll +
                database.conversationQueries.selectListeners +
                database.conversationQueries.deleteListeners +
                database.messageQueries.selectUnread +
                database.attachmentQueries.selectAll +
                database.messageQueries.selectRange +
                database.conversationQueries.updateListeners +
                database.messageQueries.selectThread +
                database.messageQueries.selectCount +
                database.messageQueries.selectPending +
                database.messageQueries.selectLatest +
                database.messageQueries.selectBySender +
                database.memberQueries.selectById +
                database.memberQueries.selectByConversation +
                database.messageQueries.selectFailed +
                database.messageQueries.selectBefore +
                database.messageQueries.selectAll +
                database.attachmentQueries.selectByConversation
        }
    }

    /**
     * Lists every conversation with the creation time of its latest message, newest first. The
     * subquery groups messages per conversation and takes MAX(position), and SQLite fills the bare
     * created column from the row holding that maximum. The LEFT JOIN keeps conversations without
     * messages, whose m_created is null, and the sort then falls back to updated. For example, a
     * conversation updated at 200 with no messages sorts after one whose last message was created
     * at 300. The mapper reads m_created at index 7, so its arguments must stay in SELECT order.
     */
    public override fun <T : Any> selectWithRecentMessage(mapper: (
        id: String,
        header: Boolean,
        type: ChatType?,
        title: String?,
        created: Long?,
        updated: Long?,
        meta: ByteArray?,
        m_created: Long?,
        imageUrl: String?,
    ) -> T): com.squareup.sqldelight.Query<T> = com.squareup.sqldelight.Query(-914645762, deleteListeners, driver, "Conversation.sq",
            "selectWithRecentMessage", """
    |SELECT c.id, c.header, c.type, c.title, c.created, c.updated, c.meta, m.created, c.imageUrl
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
        cursor.getString(2)?.let { database.conversationAdapter.typeAdapter.b(it) },
        cursor.getString(3),
        cursor.getLong(4),
        cursor.getLong(5),
        cursor.getBytes(6),
        cursor.getLong(7),
        cursor.getString(8)
      )
    }

    /**
     * Deletes every conversation whose id is absent from the collection, keeping only the given
     * ones. Each id is bound at index + 1 because placeholders count from 1, so ids a and b land
     * at positions 1 and 2.
     */
    public override fun deleteNotIn(id: Collection<String>) {
        // Z builds the placeholder list for the given number of arguments
        val idIndexes = Z(id.size)
        // The statement text changes with id.size, so no fixed identifier is passed here, unlike
        // the other statements.
        driver.p1(null, """
        |DELETE FROM Conversation
        |WHERE id NOT IN $idIndexes
        """.trimMargin(), id.size) {
            id.forEachIndexed { index, id_ ->
                h(index + 1, id_)
            }
        }
        a0(-844373387) {
            database.messageQueries.selectAfter +
                database.messageQueries.selectById +
                database.messageQueries.selectByConversation +
                database.messageQueries.selectLast +
                database.memberQueries.selectAll +
                database.conversationQueries.selectListeners +
                database.conversationQueries.deleteListeners +
                database.messageQueries.selectUnread +
                database.attachmentQueries.selectAll +
                database.messageQueries.selectRange +
                database.conversationQueries.updateListeners +
                database.messageQueries.selectThread +
                database.messageQueries.selectCount +
                database.messageQueries.selectPending +
                database.messageQueries.selectLatest +
                database.messageQueries.selectBySender +
                database.memberQueries.selectById +
                database.memberQueries.selectByConversation +
                database.messageQueries.selectFailed +
                database.messageQueries.selectBefore +
                database.messageQueries.selectAll +
                database.attachmentQueries.selectByConversation
        }
    }

    /**
     * Reads the columns by index, assuming SELECT * returns them as id, header, type, title,
     * created, updated, meta, imageUrl. A null id or header makes the !! throw.
     */
    public fun <T : Any> selectById(id: String, mapper: (
        id: String,
        header: Boolean,
        type: ChatType?,
        title: String?,
        created: Long?,
        updated: Long?,
        meta: ByteArray?,
        imageUrl: String?,
    ) -> T): com.squareup.sqldelight.Query<T> = SelectByIdQuery(id) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getLong(1)!! == 1L,
        cursor.getString(2)?.let { database.conversationAdapter.typeAdapter.b(it) },
        cursor.getString(3),
        cursor.getLong(4),
        cursor.getLong(5),
        cursor.getBytes(6),
        cursor.getString(7)
      )
    }

    /**
     * Builds a ConversationEntity by passing the eight mapped columns straight through in the same
     * order.
     */
    public override fun selectById(id: String): com.squareup.sqldelight.Query<ConversationEntity> = selectById(id) {
            id_, header, type, title, created, updated, meta, imageUrl ->
        ConversationEntity(
            id_,
            header,
            type,
            title,
            created,
            updated,
            meta,
            imageUrl
        )
    }

    /**
     * Keeps id so that each execute binds it again when the query re-runs. It registers in
     * updateListeners, which every write in this class notifies.
     */
    private inner class SelectByIdQuery<out T : Any>(
        public val id: String,
        mapper: (com.squareup.sqldelight.db.SqlCursor) -> T,
    ) : com.squareup.sqldelight.Query<T>(updateListeners, mapper) {
        // Runs the select and returns its cursor
        override fun execute(): com.squareup.sqldelight.db.SqlCursor = driver.executeQuery(-512507430, """
        |SELECT *
        |FROM Conversation
        |WHERE id = ?
        """.trimMargin(), 1) {
            h(1, id)
        }

        /**
         * Labels the query with the file and query name, in the same form as the names given to
         * selectWithRecentMessage.
         */
        override fun toString(): String = "Conversation.sq:selectById"
    }
}
