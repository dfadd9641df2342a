/*
 * Binds the arguments for deleting a conversation's messages between two positions: conversation
 * id, lower position, upper position as text, then any number of server ids.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class DeleteUnknownServerMessagesBetweenPositionsLambda(
  private val conversationId: String,
  private val min: Long,
  private val max: String,
  private val serverId: Collection<Long?>
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        // With two server ids, placeholders 4 and 5 take them, so the statement must have five
        // placeholders in all.
        statement.bindString(1, conversationId)
        statement.bindLong(2, min)
        statement.bindString(3, max)
        // Server ids follow the three fixed arguments.
        serverId.forEachIndexed { index, server_id ->
          statement.bindLong(index + 4, server_id)
        }
    }
}
