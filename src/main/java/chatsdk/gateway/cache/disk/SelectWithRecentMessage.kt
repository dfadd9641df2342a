/*
 * Holds one eight-column row in which only id and header are non-null. Its equals, hashCode and
 * toString are written out field by field.
 */
package chatsdk.gateway.cache.disk

import chatsdk.entity.ConversationType

/**
 * created and created_ are separate nullable Long columns, and mapping must keep them distinct.
 */
data class SelectWithRecentMessage (
      val id: String,
      val header: Boolean,
      val type: ConversationType?,
      val title: String?,
      val created: Long?,
      val updated: Long?,
      val meta: ByteArray?,
      val created_: Long?
) {
      /**
       * meta is interpolated with its default toString, so it prints an identity tag rather than
       * its bytes.
       */
      override fun toString(): String = """
  |SelectWithRecentMessage [
  |  id: $id
  |  header: $header
  |  type: $type
  |  title: $title
  |  created: $created
  |  updated: $updated
  |  meta: $meta
  |  created_: $created_
  |]
""".trimMargin()

      /**
       * Returns false at the first differing field, and two nulls in any nullable field count as
       * equal.
       */
      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectWithRecentMessage) return false

            if (id != other.id) return false
            if (header != other.header) return false
            if (type != other.type) return false
            if (title != other.title) return false
            if (created != other.created) return false
            if (updated != other.updated) return false
            // Byte array is compared by reference here, hashed by content below
            if (meta != other.meta) return false
            if (created_ != other.created_) return false

            return true
      }

      override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (if (header) 1 else 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (created?.hashCode() ?: 0)
            result = 31 * result + (updated?.hashCode() ?: 0)
            // Because meta is hashed by content but compared by reference, two rows holding
            // separate arrays with the same bytes share a hash yet are not equal. For example, a
            // lookup in a HashSet with a copied meta array finds no match.
            result = 31 * result + (meta?.contentHashCode() ?: 0)
            result = 31 * result + (created_?.hashCode() ?: 0)
            return result
      }
}
