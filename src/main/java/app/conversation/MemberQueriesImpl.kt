/*
 * Reads and writes rows of the Member table through a SqlDriver and keeps observable queries up to
 * date. Each select returns a Query that registers in one of three listener lists. Each write runs
 * a bound SQL statement, then passes notifyQueries the lists whose results may have changed, so
 * those queries re-run. Booleans are stored as 1 or 0 in an integer column. deleteMember and clear
 * also notify the database's user queries.
 */
package app.conversation

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import chatsdk.gateway.cache.disk.Member
import chatsdk.gateway.cache.disk.MemberQueries
import search3.MemberWithUser

/**
 * The listener lists are read back through database.memberQueries, and the lists of other query
 * classes through database.
 */
internal class MemberQueriesImpl(
    private val database: ConversationDatabase,
    private val driver: SqlDriver
) : TransacterImpl(driver), MemberQueries {
    // Live queries of each select, re-run when a statement touches Member
    internal val memberQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Filled by SelectMemberByConversationQuery, whose rows come partly from Member.
     */
    internal val memberByConversationQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Filled by SelectLastReadPositionQuery.
     */
    internal val lastReadPositionQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position in the Member table's order: conversationId, userId,
     * lastReadPosition, isActive. The !! asserts that these columns are non-null. isActive is true
     * only when the stored value is exactly 1, so both 0 and 2 decode to false.
     */
    override fun <T : Any> selectMember(conversationId: String, userId: String, mapper: (
        conversationId: String,
        userId: String,
        lastReadPosition: Long,
        isActive: Boolean
    ) -> T): Query<T> = SelectMemberQuery(conversationId, userId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!! == 1L
        )
    }

    override fun selectMember(conversationId: String, userId: String): Query<Member> = selectMember(conversationId, userId) { conversationId_, userId_, lastReadPosition, isActive ->
      Member(conversationId_, userId_, lastReadPosition, isActive)
    }

    /**
     * Positions follow the explicit SELECT list. avatarUrl is the only column read without !!, so
     * a null value reaches the mapper as null.
     */
    override fun <T : Any> selectMemberByConversation(conversationId: String, mapper: (
        id: String,
        name: String,
        avatarUrl: String?,
        lastReadPosition: Long,
        isActive: Boolean
    ) -> T): Query<T> = SelectMemberByConversationQuery(conversationId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getLong(3)!!,
            cursor.getLong(4)!! == 1L
        )
    }

    override fun selectMemberByConversation(conversationId: String): Query<MemberWithUser> = selectMemberByConversation(conversationId) { id, name, avatarUrl, lastReadPosition, isActive ->
      MemberWithUser(id, name, avatarUrl, lastReadPosition, isActive)
    }

    /**
     * Uses a fixed mapper that reads the single selected column.
     */
    override fun selectLastReadPosition(conversationId: String, userId: String): Query<Long> = SelectLastReadPositionQuery(conversationId, userId) { cursor ->
        cursor.getLong(0)!!
    }

    override fun updateMemberStatus(
        lastReadPosition: Long,
        isActive: Boolean,
        conversationId: String,
        userId: String
    ) {
        // The number is the statement identifier, which the driver uses to cache the prepared
        // statement. The 4 is the count of placeholders that the binder fills.
        driver.execute(-1223704756, """
            |UPDATE Member
            |SET lastReadPosition = ?, isActive = ?
            |WHERE conversationId = ? AND userId = ?
            """.trimMargin(), 4) {
            bindLong(1, lastReadPosition)
            // Encodes the boolean the same way the selects decode it: true becomes 1 and false
            // becomes 0.
            bindLong(2, if (isActive) 1L else 0L)
            bindString(3, conversationId)
            bindString(4, userId)
        }
        // Runs after the statement, so the listeners re-query against the updated rows. All three
        // member lists are passed because any of them may return the changed columns.
        notifyQueries(-1223704756, {database.memberQueries.memberQueries + database.memberQueries.memberByConversationQueries + database.memberQueries.lastReadPositionQueries})
    }

    override fun insertMember(
        conversationId: String,
        userId: String,
        lastReadPosition: Long,
        isActive: Boolean
    ) {
        driver.execute(-1568650948, """
            |INSERT INTO Member(conversationId, userId, lastReadPosition, isActive)
            |VALUES (?, ?, ?, ?)
            """.trimMargin(), 4) {
            bindString(1, conversationId)
            bindString(2, userId)
            bindLong(3, lastReadPosition)
            bindLong(4, if (isActive) 1L else 0L)
        }
        notifyQueries(-1568650948, {database.memberQueries.memberQueries + database.memberQueries.memberByConversationQueries + database.memberQueries.lastReadPositionQueries})
    }

    override fun deleteMember(conversationId: String, userId: String) {
        driver.execute(-1720316882, """
            |DELETE FROM Member
            |WHERE conversationId = ? AND userId = ?
            """.trimMargin(), 2) {
            bindString(1, conversationId)
            bindString(2, userId)
        }
        // Also notifies the user queries, in addition to the three member lists.
        notifyQueries(-1720316882, {database.memberQueries.memberQueries + database.userQueries.queries + database.memberQueries.memberByConversationQueries + database.memberQueries.lastReadPositionQueries})
    }

    override fun updateLastReadPosition(
        lastReadPosition: Long,
        conversationId: String,
        userId: String
    ) {
        // Changes only lastReadPosition. isActive keeps its stored value.
        driver.execute(-709950975, """
            |UPDATE Member
            |SET lastReadPosition = ?
            |WHERE conversationId = ? AND userId = ?
            """.trimMargin(), 3) {
            bindLong(1, lastReadPosition)
            bindString(2, conversationId)
            bindString(3, userId)
        }
        // Notifies the same lists as updateMemberStatus, even though only one column changed.
        notifyQueries(-709950975, {database.memberQueries.memberQueries + database.memberQueries.memberByConversationQueries + database.memberQueries.lastReadPositionQueries})
    }

    override fun clear() {
        // With no WHERE clause, every Member row is removed, so zero parameters are bound.
        driver.execute(-887499926, """DELETE FROM  Member""", 0)
        notifyQueries(-887499926, {database.memberQueries.memberQueries + database.userQueries.queries + database.memberQueries.memberByConversationQueries + database.memberQueries.lastReadPositionQueries})
    }

    private inner class SelectMemberQuery<out T : Any>(
        val conversationId: String,
        val userId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(memberQueries, mapper) {
        /**
         * Placeholders are bound in the order they appear: conversationId first, then userId.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1290880129, """
        |SELECT *
        |FROM Member
        |WHERE conversationId = ? AND userId = ?
        """.trimMargin(), 2) {
            bindString(1, conversationId)
            bindString(2, userId)
        }

        override fun toString(): String = "Member.sq:select"
    }

    private inner class SelectMemberByConversationQuery<out T : Any>(
        val conversationId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(memberByConversationQueries, mapper) {
        /**
         * Because this is an inner join, a member whose userId has no matching User row is left
         * out. For included rows, id equals that userId.
         */
        override fun execute(): SqlCursor = driver.executeQuery(764833235, """
        |SELECT id, name, avatarUrl, lastReadPosition, isActive
        |FROM Member INNER JOIN User ON userId = User.id
        |WHERE conversationId = ?
        """.trimMargin(), 1) {
            bindString(1, conversationId)
        }

        override fun toString(): String = "Member.sq:selectMemberByConversation"
    }

    private inner class SelectLastReadPositionQuery<out T : Any>(
        val conversationId: String,
        val userId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(lastReadPositionQueries, mapper) {
        /**
         * Yields one row per matching member. When no member matches, the cursor is empty.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1577924660, """
        |SELECT lastReadPosition
        |FROM Member
        |WHERE conversationId = ? AND userId = ?
        """.trimMargin(), 2) {
            bindString(1, conversationId)
            bindString(2, userId)
        }

        override fun toString(): String = "Member.sq:selectLastReadPosition"
    }

}
