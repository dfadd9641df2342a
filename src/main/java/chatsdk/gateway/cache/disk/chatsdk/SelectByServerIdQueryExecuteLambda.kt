/*
 * Binds the query's server id as the only numeric argument of the select-by-server-id statement
 * each time the query runs.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectByServerIdQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectByServerIdQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindLong(1, query.serverId)
    }
}
