/*
 * Binds the count query's three arguments to its statement, reading the conversation id, the
 * position and the author id from the query in that order.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class NumberOfNotMyMessagesWithGreaterPositionQueryExecuteLambda(
  private val query: MessageQueriesImpl.NumberOfNotMyMessagesWithGreaterPositionQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
        statement.bindLong(2, query.position)
        statement.bindString(3, query.authorId)
    }
}
