/*
 * Binds every id in the query's id collection to consecutive placeholders, starting at 1.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectByIdsQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectByIdsQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        // For ids [7, 9], 7 goes to placeholder 1 and 9 to placeholder 2; an empty collection
        // binds nothing.
        query.id.forEachIndexed { index, id ->
          statement.bindLong(index + 1, id)
        }
    }
}
