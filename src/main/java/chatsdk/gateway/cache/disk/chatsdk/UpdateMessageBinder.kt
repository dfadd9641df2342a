/*
 * Binds every field of a message update to placeholders 1 to 12 of one prepared statement, so the
 * index order here must match that statement's placeholders.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateMessageBinder(
  private val serverId: Long?,
  private val conversationId: String,
  private val authorId: String,
  private val position: Long,
  private val impl: MessageQueriesImpl,
  private val status: MessageStatus,
  private val created: Long,
  private val updated: Long,
  private val cacheVersion: Long,
  private val hasPreviousNeighbour: Boolean,
  private val payload: ByteArray?,
  private val pushData: ByteArray?,
  private val randomId: String?
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, serverId)
    statement.bindString(2, conversationId)
    statement.bindString(3, authorId)
    statement.bindLong(4, position)
    // Status is stored as the string the database's status adapter encodes, so reads must decode
    // it with the same adapter.
    statement.bindString(5,
        impl.database.messageAdapter.statusAdapter.encode(status))
    statement.bindLong(6, created)
    statement.bindLong(7, updated)
    statement.bindLong(8, cacheVersion)
    // The flag is written as 1 or 0, matching the cursor mappings that treat only 1 as true.
    statement.bindLong(9, if (hasPreviousNeighbour) 1L else 0L)
    statement.bindBytes(10, payload)
    statement.bindBytes(11, pushData)
    statement.bindString(12, randomId)
  }
}
