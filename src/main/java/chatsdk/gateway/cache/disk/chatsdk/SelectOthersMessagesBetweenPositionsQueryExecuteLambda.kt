/*
 * Binds the same four arguments in the same order as the my-messages range binder, for the select
 * over others' messages: user id, end position, start position, conversation id.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectOthersMessagesBetweenPositionsQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectOthersMessagesBetweenPositionsQuery<*>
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
