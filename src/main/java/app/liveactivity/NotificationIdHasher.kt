/*
 * Turns a live activity's order id into an Int notification id by hashing its UTF-8 bytes with
 * SHA-256 and reading the first four digest bytes as a big-endian Int, so equal order ids give
 * equal ids.
 */
package app.liveactivity

import com.ixbevex.coreentity.entity.notification.UserTaskData
import java.nio.ByteBuffer
import java.security.MessageDigest

class NotificationIdHasher {
    private val digest = MessageDigest.getInstance("SHA-256")

    private fun bytesToInt(bytes: ByteArray): Int {
        return ByteBuffer
            .wrap(bytes, 0, Int.SIZE_BYTES)
            .int
    }

    private fun hashToInt(orderId: String): Int {
        return digest.digest(orderId.toByteArray()).run(::bytesToInt)
    }

    fun computeId(input: UserTaskData.LiveActivity): Int {
        return hashToInt(input.orderId)
    }
}
