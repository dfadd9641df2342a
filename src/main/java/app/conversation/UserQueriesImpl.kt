/*
 * Runs parameterized SQL against a User table through a SqlDriver and returns lookups as
 * observable queries. Reads go through SelectByIdQuery, which hands the shared select list to
 * Query, so all lookups share one list. Each write executes its statement, then calls
 * notifyQueries with the query lists from userQueries and conversationQueries whose results may
 * have changed.
 */
package app.conversation

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import model.User
import model.UserQueries

internal class UserQueriesImpl(
  private val database: ConversationDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), UserQueries {
  /**
   * Shared by every query built by selectByIdMapped; the write methods pass it to notifyQueries to
   * find which queries to refresh.
   */
  val select: MutableList<Query<*>> = copyOnWriteList()

  override fun selectById(id: String): Query<User> = selectByIdMapped(id) { id_, name, avatarUrl ->
    User(
      id_,
      name,
      avatarUrl
    )
  }

  /**
   * Columns are read by position 0 to 2, in the SELECT * order id, name, avatarUrl; the first two
   * are force-unwrapped, so a null there throws, while avatarUrl may be null.
   */
  fun <T : Any> selectByIdMapped(
    id: String,
    mapper: (id: String, name: String, avatarUrl: String?) -> T,
  ): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)
    )
  }

  private inner class SelectByIdQuery<out T : Any>(
    @Suppress("EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "RedundantVisibilityModifier") public val id:
        String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(select, mapper) {
    /**
     * Runs anew on every execute call and binds the id this query was built with to the single
     * placeholder.
     */
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 321840688,
      sql = """
          |SELECT *
          |FROM User
          |WHERE id = ?
          """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, id)
    }

    override fun toString(): String = "User.sq:select"
  }

  override fun insertUser(
    id: String,
    name: String,
    avatarUrl: String?,
  ) {
    driver.execute(
      identifier = 44069869,
      sql = """
          |INSERT INTO User(id, name, avatarUrl)
          |VALUES (?, ?, ?)
          """.trimMargin(),
      parameters = 3
    ) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, avatarUrl)
    }
    // Uses the same identifier as the insert statement above; the lambda gives the queries whose
    // results the insert may change.
    notifyQueries(44069869) {
      database.userQueries.select + database.conversationQueries.selectWithUser
    }
  }

  override fun updateUser(
    name: String,
    avatarUrl: String?,
    id: String,
  ) {
    driver.execute(
      identifier = 389016061,
      sql = """
          |UPDATE User
          |SET name = ?, avatarUrl = ?
          |WHERE id = ?
          """.trimMargin(),
      parameters = 3
    ) {
      bindString(1, name)
      bindString(2, avatarUrl)
      bindString(3, id)
    }
    notifyQueries(389016061) {
      database.userQueries.select + database.conversationQueries.selectWithUser
    }
  }

  override fun clear() {
    driver.execute(
      identifier = -2082402663,
      sql = "DELETE FROM User",
      parameters = 0
    )
    // Deleting every user also refreshes conversationQueries.selectAll and selectById, not only
    // selectWithUser.
    notifyQueries(-2082402663) {
      database.conversationQueries.selectAll + database.userQueries.select +
          database.conversationQueries.selectWithUser + database.conversationQueries.selectById
    }
  }
}
