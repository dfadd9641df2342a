/*
 * Holds four values and, when invoked with a prepared statement, binds them to parameter indexes 1
 * through 4.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class MemberQueriesImplUpdate1(
  private val lastReadPosition: Long,
  private val isActive: Boolean,
  private val conversationId: String,
  private val userId: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, lastReadPosition)
    // The Boolean is bound as an integer: true gives 1, false gives 0.
    statement.bindLong(2, if (isActive) 1L else 0L)
    statement.bindString(3, conversationId)
    statement.bindString(4, userId)
  }
}
