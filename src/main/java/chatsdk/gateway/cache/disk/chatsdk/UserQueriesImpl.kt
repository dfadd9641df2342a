/*
 * Runs SQL against a User table through an SqlDriver, with one read by id and four writes: insert,
 * update, delete and clear. Reads are wrapped in SelectQuery objects that share the select list.
 * After each write, notifyQueries alerts that list and several of database.memberQueries' lists,
 * so open queries can re-run. Callers either pass their own row mapper or get User objects.
 */
package chatsdk.gateway.cache.disk.chatsdk

import chatsdk.gateway.cache.disk.User
import chatsdk.gateway.cache.disk.UserQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class UserQueriesImpl(
  private val database: CacheDbImpl,
  private val driver: SqlDriver
) : UserQueries, TransacterImpl(driver) {
  /**
   * Listener list shared by every SelectQuery built here; the write methods reach it as
   * database.userQueries.select.
   */
  internal val select: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position (id, name, avatarUrl) in the order of the User table, since the
   * query uses SELECT *; id and name are asserted non-null, so a NULL in either column throws.
   */
  public override fun <T : Any> select(id: String, mapper: (id: String, name: String,
      avatarUrl: String?) -> T): Query<T> = SelectQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)
    )
  }

  public override fun select(id: String): Query<User> = select(id) { id_, name, avatarUrl ->
    User(
      id_,
      name,
      avatarUrl
    )
  }

  public override fun insert(id: String, name: String, avatarUrl: String?): Unit {
    driver.execute(44069869, """INSERT INTO User(id, name, avatarUrl)
    |VALUES (?, ?, ?)""".trimMargin(), 3) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, avatarUrl)
    }
    // Insert and update refresh only the user select and selectMemberByConversation. Delete and
    // clear also refresh the member select and selectLastReadPosition.
    notifyQueries(44069869) { database.userQueries.select + database.memberQueries.selectMemberByConversation }
  }

  public override fun update(
    name: String,
    avatarUrl: String?,
    id: String
  ): Unit {
    // Values are bound in SQL placeholder order, which is why the method takes id last.
    driver.execute(389016061, """UPDATE User
    |SET name = ?, avatarUrl = ?
    |WHERE id = ?""".trimMargin(), 3) {
      bindString(1, name)
      bindString(2, avatarUrl)
      bindString(3, id)
    }
    notifyQueries(389016061) { database.userQueries.select + database.memberQueries.selectMemberByConversation }
  }

  public override fun delete(id: String): Unit {
    driver.execute(-107596065, """DELETE FROM User
    |WHERE id = ?""".trimMargin(), 1) {
      bindString(1, id)
    }
    notifyQueries(-107596065) { database.memberQueries.select +
        database.userQueries.select + database.memberQueries.selectMemberByConversation +
        database.memberQueries.selectLastReadPosition }
  }

  public override fun clear(): Unit {
    driver.execute(-2082402663, """DELETE FROM User""", 0)
    notifyQueries(-2082402663) { database.memberQueries.select + database.userQueries.select +
        database.memberQueries.selectMemberByConversation +
        database.memberQueries.selectLastReadPosition }
  }

  private inner class SelectQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(select, mapper) {
    /**
     * Runs on every execution of this query and binds the id that was captured when the query was
     * built.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(321840688, """SELECT *
    |FROM User
    |WHERE id = ?""".trimMargin(), 1) {
      bindString(1, id)
    }

    public override fun toString(): String = "User.sq:select"
  }
}
