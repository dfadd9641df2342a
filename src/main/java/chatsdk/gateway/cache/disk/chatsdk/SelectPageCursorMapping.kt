/*
 * Turns one cursor row of the page query into a value by handing its thirteen columns, read by
 * index, to the supplied mapper.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.db.SqlCursor

internal class SelectPageCursorMapping(
  private val mapper: (
    Long,
    String?,
    Long?,
    String,
    String,
    Long,
    MessageStatus,
    Long,
    Long,
    Long,
    Boolean,
    ByteArray?,
    ByteArray?
  ) -> Any,
  private val impl: MessageQueriesImpl
) : Function1<SqlCursor, Any> {
  /**
   * Only columns 1, 2, 11 and 12 may be null; status is decoded through the database's status
   * adapter, and column 10 gives true only when it holds 1.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!,
      impl.database.messageAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getBytes(11),
      cursor.getBytes(12)
  )
}
