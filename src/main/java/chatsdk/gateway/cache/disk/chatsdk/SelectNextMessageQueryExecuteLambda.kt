/*
 * Binds the conversation id and then the current position as the two arguments of the next-message
 * select, both read from the query object.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectNextMessageQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectNextMessageQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
        statement.bindLong(2, query.position)
    }
}
