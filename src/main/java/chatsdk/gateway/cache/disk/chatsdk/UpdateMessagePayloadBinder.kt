/*
 * Binds a new payload, which may be null, to placeholder 1 and the message id to placeholder 2.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateMessagePayloadBinder(private val payload: ByteArray?, private val id: Long) :
  Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindBytes(1, payload)
    statement.bindLong(2, id)
  }
}
