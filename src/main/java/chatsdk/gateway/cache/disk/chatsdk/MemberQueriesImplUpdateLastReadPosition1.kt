/*
 * Captures a read position and two identifiers, then binds them to parameter indexes 1, 2 and 3
 * when invoked with a prepared statement.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class MemberQueriesImplUpdateLastReadPosition1(
  private val lastReadPosition: Long,
  private val conversationId: String,
  private val userId: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, lastReadPosition)
    statement.bindString(2, conversationId)
    statement.bindString(3, userId)
  }
}
