/*
 * Binds the query's random id, a string, as the only argument of the select-by-random-id statement
 * each time it runs.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectByRandomIdQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectByRandomIdQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.randomId)
    }
}
