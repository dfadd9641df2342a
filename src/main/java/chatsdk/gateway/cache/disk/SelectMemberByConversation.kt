/*
 * Holds one member row: id, name, optional avatar URL, last read position and an active flag. Its
 * equals and hashCode cover all five fields, and toString lists them.
 */
package chatsdk.gateway.cache.disk

data class SelectMemberByConversation (
      val id: String,
      val name: String,
      val avatarUrl: String?,
      val lastReadPosition: Long,
      val isActive: Boolean
) {
      override fun toString(): String = """
  |SelectMemberByConversation [
  |  id: $id
  |  name: $name
  |  avatarUrl: $avatarUrl
  |  lastReadPosition: $lastReadPosition
  |  isActive: $isActive
  |]
""".trimMargin()

      /**
       * Every field is compared with ==, so two null avatarUrl values count as equal.
       */
      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectMemberByConversation) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (avatarUrl != other.avatarUrl) return false
            if (lastReadPosition != other.lastReadPosition) return false
            if (isActive != other.isActive) return false

            return true
      }

      /**
       * Follows the field order of equals. A null avatarUrl adds 0 and isActive adds 1 or 0, so
       * two rows differing only in isActive differ in hash by exactly 1.
       */
      override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (avatarUrl?.hashCode() ?: 0)
            result = 31 * result + lastReadPosition.hashCode()
            result = 31 * result + (if (isActive) 1 else 0)
            return result
      }
}
