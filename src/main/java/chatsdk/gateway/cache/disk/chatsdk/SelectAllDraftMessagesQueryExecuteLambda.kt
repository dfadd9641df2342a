/*
 * Binds the query's conversation id as the only argument of the draft-messages select; the value
 * is read from the query each time it runs.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectAllDraftMessagesQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectAllDraftMessagesQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
    }
}
