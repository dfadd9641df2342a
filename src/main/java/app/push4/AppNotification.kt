/*
 * A sealed hierarchy of notification models that share a title, optional text, sound, badge and
 * progress, and a timestamp where 0 means unset. Each subclass implements withTimestamp by
 * building a copy that carries the new timestamp. ConversationNotification and ImageNotification
 * instead return themselves unchanged. Callers can check isTimestampUnset and then call
 * withTimestamp to stamp a notification, getting back the same concrete type.
 */
package app.push4

import com.ixbevex.coreentity.entity.notification.Image

sealed class AppNotification(
    val title: String,
    val text: String? = null,
    val sound: String? = null,
    val badge: Int? = null,
    val progress: Int? = null,
    val timestamp: Long = 0
) {

    abstract fun withTimestamp(timestamp: Long): AppNotification

    /**
     * True whenever the default of 0 is still in place, which is also the case for
     * ConversationNotification and ImageNotification after withTimestamp.
     */
    val isTimestampUnset: Boolean get() = timestamp == 0L

    private companion object Defaults

    /**
     * Badge is not forwarded to the base class, so it is always null for this type.
     */
    class ColoredNotification(
        title: String,
        text: String? = null,
        sound: String? = null,
        progress: Int? = null,
        timestamp: Long = 0,
        val color: NotificationColor? = null,
        val smallIcon: Int? = null,
    ) : AppNotification(
        title,
        text,
        sound,
        progress = progress,
        timestamp = timestamp,
    ) {
        override fun withTimestamp(timestamp: Long): ColoredNotification {
            return ColoredNotification(title, text, sound, progress, timestamp, color, smallIcon)
        }
    }

    enum class NotificationColor {
        CERULEAN, DE_YORK, ATTENTION, INFO, REFERRAL_SUCCESS, REFERRAL_ERROR
    }

    /**
     * The text doubles as the title, and its hashCode becomes the progress value, so two
     * notifications with equal text get equal progress.
     */
    class TextNotification(
        text: String,
        timestamp: Long = 0L,
    ) : AppNotification(
        title = text,
        timestamp = timestamp,
        progress = text.hashCode(),
    ) {
        override fun withTimestamp(timestamp: Long): TextNotification {
            // Passing title back as the text works because title was set from the original text.
            return TextNotification(title, timestamp)
        }
    }

    class SoundNotification(
        title: String,
        text: String,
        sound: String,
        badge: Int?,
        progress: Int? = null,
        timestamp: Long = 0L,
        val deeplink: String,
        val payload: Map<String, Any>
    ) : AppNotification(title, text, sound, badge, progress, timestamp) {
        override fun withTimestamp(timestamp: Long): SoundNotification {
            // Text and sound came from non-null constructor parameters, so these !! assertions do
            // not throw for instances built here.
            return SoundNotification(title, text!!, sound!!, badge, progress, timestamp, deeplink, payload)
        }
    }

    class UserTaskNotification(
        badge: Int?,
        progress: Int? = null,
        timestamp: Long = 0L,
        val userTask: UserTask,
        val payload: Map<String, Any>?
    ) : AppNotification(
        userTask.alert?.title ?: "",
        userTask.alert?.text,
        userTask.alert?.sound,
        badge,
        progress,
        timestamp
    ) {
        override fun withTimestamp(timestamp: Long): UserTaskNotification {
            return UserTaskNotification(badge, progress, timestamp, userTask, payload)
        }
    }

    class ConversationNotification(
        title: String,
        text: String,
        badge: Int?,
        val conversationId: String,
        val deliveryTime: Long?,
        val payload: Map<String, Any>?
    ) : AppNotification(
        title, text, badge = badge
    ) {
        /**
         * The given timestamp is ignored, so the base timestamp stays 0; deliveryTime is a
         * separate field.
         */
        override fun withTimestamp(timestamp: Long): ConversationNotification {
            return this
        }
    }

    class ImageNotification(
        title: String,
        text: String?,
        badge: Int?,
        val image: Image?,
        val summary: String?,
        val deeplink: String?,
        val payload: Map<String, Any>
    ) : AppNotification(
        title, text, badge = badge
    ) {
        override fun withTimestamp(timestamp: Long): ImageNotification {
            return this
        }
    }

}
