package chatsdk.gateway.cache.disk

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface UserQueries : Transacter {
  fun <T : Any> select(id: String, mapper: (id: String, name: String, avatarUrl: String?) -> T): Query<T>

  fun select(id: String): Query<User>

  fun insert(id: String, name: String, avatarUrl: String?)

  /**
   * The id comes last because it fills the WHERE clause after the SET values.
   */
  fun update(name: String, avatarUrl: String?, id: String)

  fun delete(id: String)

  fun clear()
}
