/*
 * Holds one cached message row with read-only properties. Its equals, hashCode and toString are
 * written out so that payload and pushData count by their bytes in equals and hashCode, not by
 * array identity. The nested Adapter carries the ColumnAdapter that converts MessageStatus to and
 * from its stored String form.
 */
package chatsdk.gateway.cache.disk

import chatsdk.entity.MessageStatus
import com.squareup.sqldelight.ColumnAdapter

/**
 * The constructor order of these thirteen properties is the column order every mapper in
 * MessageQueries receives, so ::Message fits those mappers directly.
 */
data class Message (
      val id: Long,
      val randomId: String?,
      val serverId: Long?,
      val conversationId: String,
      val authorId: String,
      val position: Long,
      val status: MessageStatus,
      val created: Long,
      val updated: Long,
      val cacheVersion: Long,
      val hasPreviousNeighbour: Boolean,
      val payload: ByteArray?,
      val pushData: ByteArray?
) {
      /**
       * trimMargin strips each line up to and including its leading bar. The two byte arrays are
       * interpolated with their default toString, so they print a type-and-identity tag, not their
       * bytes.
       */
      override fun toString(): String = """
  |Message [
  |  id: $id
  |  randomId: $randomId
  |  serverId: $serverId
  |  conversationId: $conversationId
  |  authorId: $authorId
  |  position: $position
  |  status: $status
  |  created: $created
  |  updated: $updated
  |  cacheVersion: $cacheVersion
  |  hasPreviousNeighbour: $hasPreviousNeighbour
  |  payload: $payload
  |  pushData: $pushData
  |]
""".trimMargin()

      /**
       * Checks all thirteen properties in declaration order and returns false at the first
       * difference. Two arrays match when both are null or both hold the same bytes.
       */
      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (id != other.id) return false
            if (randomId != other.randomId) return false
            if (serverId != other.serverId) return false
            if (conversationId != other.conversationId) return false
            if (authorId != other.authorId) return false
            if (position != other.position) return false
            if (status != other.status) return false
            if (created != other.created) return false
            if (updated != other.updated) return false
            if (cacheVersion != other.cacheVersion) return false
            if (hasPreviousNeighbour != other.hasPreviousNeighbour) return false
            // Byte arrays are compared by content here, as they are hashed below
            if (if (payload == null) other.payload != null else other.payload == null || !payload.contentEquals(other.payload)) return false
            if (if (pushData == null) other.pushData != null else other.pushData == null || !pushData.contentEquals(other.pushData)) return false

            return true
      }

      /**
       * Folds each property into a running total with multiplier 31, in the same order as equals,
       * and any null adds 0. Two separate arrays holding the same bytes give the same
       * contentHashCode, in step with equals.
       */
      override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (randomId?.hashCode() ?: 0)
            result = 31 * result + (serverId?.hashCode() ?: 0)
            result = 31 * result + conversationId.hashCode()
            result = 31 * result + authorId.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + created.hashCode()
            result = 31 * result + updated.hashCode()
            result = 31 * result + cacheVersion.hashCode()
            // The Boolean adds 1 or 0 rather than its own hashCode.
            result = 31 * result + (if (hasPreviousNeighbour) 1 else 0)
            result = 31 * result + (payload?.contentHashCode() ?: 0)
            result = 31 * result + (pushData?.contentHashCode() ?: 0)
            return result
      }

      /**
       * Holds only the status adapter, since status is the one property whose stored type differs
       * from its Kotlin type here.
       */
      class Adapter(val statusAdapter: ColumnAdapter<MessageStatus, String>)
}
