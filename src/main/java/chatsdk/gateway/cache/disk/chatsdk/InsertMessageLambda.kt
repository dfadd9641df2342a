/*
 * Binds the twelve column values of a new message row to an insert statement, filling placeholders
 * 1 to 12 in a fixed order. Most values pass straight through. The status is turned into text by
 * the status adapter, reached through the queries object's database, and the neighbour flag is
 * bound as a number.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.internal.Lambda

internal class InsertMessageLambda(
  private val randomId: String,
  private val serverId: Long?,
  private val conversationId: String,
  private val authorId: String,
  private val position: Long,
  private val messageQueries: MessageQueriesImpl,
  private val status: MessageStatus,
  private val created: Long,
  private val updated: Long,
  private val cacheVersion: Long,
  private val hasPreviousNeighbour: Boolean,
  private val payload: ByteArray?,
  private val pushData: ByteArray?
) : Lambda<Unit>(1),
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(
        statement: SqlPreparedStatement
    ) {
        statement.bindString(1, randomId)
        // A null server id is bound as SQL null.
        statement.bindLong(2, serverId)
        statement.bindString(3, conversationId)
        statement.bindString(4, authorId)
        statement.bindLong(5, position)
        // The status column holds the adapter's string form of the enum, not the enum itself.
        statement.bindString(6, messageQueries.database.messageAdapter.statusAdapter.encode(status))
        statement.bindLong(7, created)
        statement.bindLong(8, updated)
        statement.bindLong(9, cacheVersion)
        // Booleans are stored as 1 or 0.
        statement.bindLong(10, if (hasPreviousNeighbour) 1L else 0L)
        // Payload and push data may both be null.
        statement.bindBytes(11, payload)
        statement.bindBytes(12, pushData)
    }
}
