/*
 * Reads one cursor row into a Message. Invoke fetches thirteen columns by index, decodes column 6
 * into a MessageStatus with the adapter reached through queries, and turns column 10 into a
 * Boolean. The values then go, in column order, to the mapper passed in.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

internal class SelectMessagesBetweenPositionsCursorMapper(
  private val mapper: (
    id: Long,
    text: String?,
    reply_to: Long?,
    conversation_id: String,
    author_id: String,
    timestamp: Long,
    status: MessageStatus,
    local_id: Long,
    entities: Long,
    scheduled_for: Long,
    edited: Boolean,
    data_: ByteArray?,
    data__: ByteArray?
  ) -> Message,
  private val queries: MessageQueriesImpl
) : Function1<SqlCursor, Message> {
  /**
   * A NULL in columns 0 or 3 to 10 throws at !!, and a value of 1L in column 10 is the only one
   * that makes edited true; any other number, such as 0 or 5, yields false.
   */
  override fun invoke(cursor: SqlCursor): Message {
    return mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      queries.database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
    )
  }
}
