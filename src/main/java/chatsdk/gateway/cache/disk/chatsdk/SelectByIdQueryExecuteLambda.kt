/*
 * Binds the query's numeric id as the only argument of the select-by-id statement, reading it from
 * the query each time it runs.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectByIdQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectByIdQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindLong(1, query.id)
    }
}
