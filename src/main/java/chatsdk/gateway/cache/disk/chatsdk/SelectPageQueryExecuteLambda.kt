/*
 * Binds five arguments for a page select: conversation id, position, creation time, position again
 * and the page limit.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectPageQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectPageQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
        statement.bindLong(2, query.position)
        statement.bindLong(3, query.created)
        // The position fills both placeholder 2 and placeholder 4, so the statement uses it twice.
        statement.bindLong(4, query.position)
        statement.bindLong(5, query.limit)
    }
}
