/*
 * Binds the conversation id and then the page size limit for the first-page select, reading both
 * from the query object.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectFirstPageQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectFirstPageQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
        statement.bindLong(2, query.limit)
    }
}
