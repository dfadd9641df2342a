/*
 * Binds the conversation id, the lower position bound and the upper bound for the
 * between-positions select; the upper bound is held as a string and bound as text.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class SelectMessagesBetweenPositionsQueryExecuteLambda(
  private val query: MessageQueriesImpl.SelectMessagesBetweenPositionsQuery<*>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, query.conversationId)
        statement.bindLong(2, query.min)
        statement.bindString(3, query.max)
    }
}
