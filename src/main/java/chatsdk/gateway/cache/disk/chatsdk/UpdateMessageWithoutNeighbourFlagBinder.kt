/*
 * Binds the same message fields as UpdateMessageBinder except the previous-neighbour flag, so
 * placeholders run 1 to 11 and the flag is never bound here.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateMessageWithoutNeighbourFlagBinder(
  private val serverId: Long?,
  private val conversationId: String,
  private val authorId: String,
  private val position: Long,
  private val impl: MessageQueriesImpl,
  private val status: MessageStatus,
  private val created: Long,
  private val updated: Long,
  private val cacheVersion: Long,
  private val payload: ByteArray?,
  private val pushData: ByteArray?,
  private val randomId: String?
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, serverId)
    statement.bindString(2, conversationId)
    statement.bindString(3, authorId)
    statement.bindLong(4, position)
    statement.bindString(5,
        impl.database.messageAdapter.statusAdapter.encode(status))
    statement.bindLong(6, created)
    statement.bindLong(7, updated)
    statement.bindLong(8, cacheVersion)
    // With the flag left out, payload, pushData and randomId each sit one index lower than in
    // UpdateMessageBinder, so indices copied from there would not line up.
    statement.bindBytes(9, payload)
    statement.bindBytes(10, pushData)
    statement.bindString(11, randomId)
  }
}
