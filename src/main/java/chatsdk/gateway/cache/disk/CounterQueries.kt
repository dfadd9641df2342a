/*
 * Storage for per-conversation unread counters. selectAll and select each come in a mapper form
 * and a Counter form, next to insert, update, delete and clear.
 */
package chatsdk.gateway.cache.disk

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CounterQueries : Transacter {
  fun <T : Any> selectAll(mapper: (conversationId: String, unreadCount: Long) -> T): Query<T>

  fun selectAll(): Query<Counter>

  fun <T : Any> select(conversationId: String, mapper: (conversationId: String, unreadCount: Long) -> T): Query<T>

  fun select(conversationId: String): Query<Counter>

  fun insert(conversationId: String, unreadCount: Long)

  /**
   * The count comes first and the conversation id second, the reverse of insert.
   */
  fun update(unreadCount: Long, conversationId: String)

  fun delete(conversationId: String)

  fun clear()
}
