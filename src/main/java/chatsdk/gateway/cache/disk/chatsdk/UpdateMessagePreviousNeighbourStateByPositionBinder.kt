/*
 * Binds the previous-neighbour flag as 1 or 0 to placeholder 1 and a message position, not an id,
 * to placeholder 2.
 */
package chatsdk.gateway.cache.disk.chatsdk

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateMessagePreviousNeighbourStateByPositionBinder(
  private val hasPreviousNeighbour: Boolean,
  private val position: Long
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, if (hasPreviousNeighbour) 1L else 0L)
    statement.bindLong(2, position)
  }
}
