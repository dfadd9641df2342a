/*
 * Binds the user id, the end position, the start position and the conversation id, in that
 * placeholder order, to select that user's messages within a range of positions.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectMyMessagesBetweenPositionsQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectMyMessagesBetweenPositionsQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.currentUserId)
        statement.bindLong(2, query.endPosition)
        statement.bindLong(3, query.startPosition)
        statement.bindString(4, query.conversationId)
    }
}
