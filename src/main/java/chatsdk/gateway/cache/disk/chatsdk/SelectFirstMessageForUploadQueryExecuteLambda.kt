/*
 * Binds a status filter for the first-message-for-upload select. The query's status is encoded by
 * the status adapter of the queries object's database.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectFirstMessageForUploadQueryExecuteLambda(
  private val messageQueries: MessageQueriesImpl,
  private val query: MessageQueriesImpl.SelectFirstMessageForUploadQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        // The status is encoded once, so both placeholders get the same string.
        val _status: String = messageQueries.database.messageAdapter.statusAdapter.encode(
            query.status
        )
        // The encoded status fills both placeholders of the query.
        statement.bindString(1, _status)
        statement.bindString(2, _status)
    }
}
