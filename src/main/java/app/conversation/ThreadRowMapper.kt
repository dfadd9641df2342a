/*
 * Maps the current Cursor2 row to a T by reading columns 0 to 12 in order and giving them to the
 * factory.
 */
package app.conversation

import app.callbacks.Cursor2
import chatsdk.entity.MessageStatus

private class ThreadRowMapper<T>(
  private val factory: (Long, String?, Long?, String, String, Long, MessageStatus, Long, Long, Long, Boolean, ByteArray?, ByteArray?) -> T,
  private val outer: MessageQueriesImpl,
) : (Cursor2) -> T {
  override fun invoke(cursor: Cursor2): T = mapRow(cursor)

  fun mapRow(cursor: Cursor2): T =
    outer.database.notMyMessagesCountQueries.adapter.run {
      // A null in column 0 or in columns 3 to 10 throws at its !!, while columns 1, 2, 11 and 12
      // pass through as null. Column 6 goes through the adapter's decode, and column 10 becomes
      // true only when it equals 1L, so 0 or 2 give false.
      factory(
        cursor.getLong(0)!!,
        cursor.getString(1),
        cursor.getLong(2),
        cursor.getString(3)!!,
        cursor.getString(4)!!,
        cursor.getLong(5)!!,
        decode(cursor.getString(6)!!),
        cursor.getLong(7)!!,
        cursor.getLong(8)!!,
        cursor.getLong(9)!!,
        cursor.getLong(10)!! == 1L,
        cursor.getBytes(11),
        cursor.getBytes(12),
      )
    }
}
