/*
 * Turns one cursor row into a Message by reading thirteen columns by position and passing them, in
 * that order, to the mapper given at construction. The queries field is used only to reach the
 * status adapter that turns column 6's text into a MessageStatus.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import chatsdk.gateway.cache.disk.Message
import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.Function1

internal class SelectFirstMessageForUploadCursorMapper(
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
   * Columns 0 and 3 to 10 must be non-null or !! throws a NullPointerException. Column 10 yields
   * true only when it is exactly 1L, so 0 or 2 both give false.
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
