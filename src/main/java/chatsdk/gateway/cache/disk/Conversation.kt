/*
 * Row type for a cached conversation. Its nested Adapter holds the ColumnAdapter that maps
 * ConversationType to and from its String column.
 */
package chatsdk.gateway.cache.disk

import chatsdk.entity.ConversationType
import com.squareup.sqldelight.ColumnAdapter

data class Conversation(
    val id: String,
    val header: Boolean,
    val type: ConversationType?,
    val title: String?,
    val created: Long?,
    val updated: Long?,
    val meta: ByteArray?
) {
  /**
   * meta prints through ByteArray.toString, which shows an identity string rather than the bytes.
   */
  override fun toString(): String = """
  |Conversation [
  |  id: $id
  |  header: $header
  |  type: $type
  |  title: $title
  |  created: $created
  |  updated: $updated
  |  meta: $meta
  |]
  """.trimMargin()

  class Adapter(
    val typeAdapter: ColumnAdapter<ConversationType, String>
  )
}
