/*
 * Membership storage addressed by conversation id and user id together. Reads return full Member
 * rows, only the last read position, or a per-conversation list that includes user details.
 */
package chatsdk.gateway.cache.disk

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MemberQueries : Transacter {
  /**
   * The mapper form of this query supplies id, name and avatarUrl next to lastReadPosition and
   * isActive, so each listed member carries user columns.
   */
  fun selectMemberByConversation(conversationId: String): Query<SelectMemberByConversation>

  fun <T : Any> selectMemberByConversation(
    conversationId: String,
    mapper: (
      id: String,
      name: String,
      avatarUrl: String?,
      lastReadPosition: Long,
      isActive: Boolean
    ) -> T
  ): Query<T>

  fun <T : Any> select(
    conversationId: String,
    userId: String,
    mapper: (conversationId: String, userId: String, lastReadPosition: Long, isActive: Boolean) -> T
  ): Query<T>

  fun select(
    conversationId: String,
    userId: String
  ): Query<Member>

  /**
   * Returns only the position as a Query<Long> and has no mapper overload.
   */
  fun selectLastReadPosition(
    conversationId: String,
    userId: String
  ): Query<Long>

  fun insert(
    conversationId: String,
    userId: String,
    lastReadPosition: Long,
    isActive: Boolean
  )

  /**
   * The key columns come last, after the values being set.
   */
  fun update(
    lastReadPosition: Long,
    isActive: Boolean,
    conversationId: String,
    userId: String
  )

  /**
   * isActive is not a parameter here, so only the position is supplied.
   */
  fun updateLastReadPosition(
    lastReadPosition: Long,
    conversationId: String,
    userId: String
  )

  fun delete(conversationId: String, userId: String)

  fun clear()
}
