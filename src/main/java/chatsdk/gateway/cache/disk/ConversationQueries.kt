/*
 * Query group for cached conversations. Each read comes in two forms: one takes a mapper that
 * receives the columns in order and returns any non-null T, and the other returns the default row
 * type. Writes cover insert, full update, timestamp-only update, single delete, bulk deletion by
 * id collection and clear.
 */
package chatsdk.gateway.cache.disk

import chatsdk.entity.ConversationType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ConversationQueries : Transacter {
  /**
   * Has the same columns as select, plus a nullable recentMessage Long passed to the mapper last.
   */
  fun <T : Any> selectWithRecentMessage(
    mapper: (
      id: String,
      header: Boolean,
      type: ConversationType?,
      title: String?,
      created: Long?,
      updated: Long?,
      meta: ByteArray?,
      recentMessage: Long?
    ) -> T
  ): Query<T>

  fun selectWithRecentMessage(): Query<SelectWithRecentMessage>

  fun <T : Any> select(
    mapper: (
      id: String,
      header: Boolean,
      type: ConversationType?,
      title: String?,
      created: Long?,
      updated: Long?,
      meta: ByteArray?
    ) -> T
  ): Query<T>

  fun select(): Query<Conversation>

  fun <T : Any> selectById(id: String, mapper: (
      id: String,
      header: Boolean,
      type: ConversationType?,
      title: String?,
      created: Long?,
      updated: Long?,
      meta: ByteArray?
  ) -> T): Query<T>

  fun selectById(id: String): Query<Conversation>

  fun insert(
    id: String,
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?
  )

  /**
   * Here id comes last, after the assigned columns, while insert takes it first, so naming the
   * arguments avoids swapping values.
   */
  fun update(
    header: Boolean,
    type: ConversationType?,
    title: String?,
    created: Long?,
    updated: Long?,
    meta: ByteArray?,
    id: String
  )

  /**
   * Sets only updated; id again comes last.
   */
  fun updateTimestamp(updated: Long?, id: String)

  fun delete(id: String)

  /**
   * The ids are passed as a single Collection under the singular name id.
   */
  fun deleteAllExceptIds(id: Collection<String>)

  fun clear()
}
