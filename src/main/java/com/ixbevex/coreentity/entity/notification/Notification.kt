/*
 * Models notifications as a closed set of variants that share a title, optional text, sound, badge
 * number, group id and minimum display time. Each variant has a withMinimumDisplayTime method that
 * returns a new instance with the new time and every other field kept, except Rich and Chat, which
 * return themselves unchanged. Task takes its title, text and sound from the alert of its
 * UserTask. A display time of 0 ms is the default, and isDefaultMinimumDisplayTime reports whether
 * a notification still has it.
 */
package com.ixbevex.coreentity.entity.notification

sealed class Notification constructor(
    val title: String,
    val text: String? = null,
    val sound: String? = null,
    val badgeNumber: Int? = null,
    val groupId: Int? = null,
    val minimumDisplayTimeMs: Long = DEFAULT_MINIMUM_DISPLAY_TIME_MS
) {

    /**
     * Compares against the companion constant of 0. For example, 0 gives true and 1500 gives
     * false, so callers can tell whether a display time was set explicitly.
     */
    val isDefaultMinimumDisplayTime: Boolean
        get() = minimumDisplayTimeMs == DEFAULT_MINIMUM_DISPLAY_TIME_MS

    /**
     * All fields are vals, so changing the time means building a new instance of the same subtype
     * with the other fields carried over.
     */
    abstract fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Notification

    /**
     * The error text goes into the base title, and the base text stays null. The group id is the
     * string's hashCode, so two errors with equal text share a group id.
     */
    class Error(
        text: String,
        minimumDisplayTimeMs: Long = DEFAULT_MINIMUM_DISPLAY_TIME_MS
    ) : Notification(text, groupId = text.hashCode(), minimumDisplayTimeMs = minimumDisplayTimeMs) {
        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Error {
            // Passes title because the text was stored there; the group id is recomputed from the
            // same string and so stays equal.
            return Error(title, minimumDisplayTimeMs)
        }
    }

    class Text(
        title: String,
        text: String? = null,
        sound: String? = null,
        groupId: Int? = null,
        minimumDisplayTimeMs: Long = DEFAULT_MINIMUM_DISPLAY_TIME_MS,
        val accentType: AccentType? = null
    ) : Notification(title, text, sound, groupId = groupId, minimumDisplayTimeMs = minimumDisplayTimeMs) {

        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Text {
            return Text(title, text, sound, groupId, minimumDisplayTimeMs, accentType)
        }
    }

    /**
     * When the alert or its title is null, the title becomes an empty string and text and sound
     * become null.
     */
    class Task(
        badgeNumber: Int?,
        groupId: Int? = null,
        minimumDisplayTimeMs: Long = DEFAULT_MINIMUM_DISPLAY_TIME_MS,
        val userTask: UserTask,
        val payload: Map<String, String>?
    ) : Notification(
        title = userTask.alert?.title ?: "",
        text = userTask.alert?.text,
        sound = userTask.alert?.sound,
        badgeNumber = badgeNumber,
        groupId = groupId,
        minimumDisplayTimeMs = minimumDisplayTimeMs
    ) {
        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Task {
            // Rebuilding from the same userTask derives the same title, text and sound again from
            // its alert.
            return Task(badgeNumber, groupId, minimumDisplayTimeMs, userTask, payload)
        }
    }

    class Deeplink(
        title: String,
        text: String,
        sound: String,
        badgeNumber: Int?,
        groupId: Int? = null,
        minimumDisplayTimeMs: Long = DEFAULT_MINIMUM_DISPLAY_TIME_MS,
        val deeplink: String,
        val payload: Map<String, String>
    ) : Notification(
        title, text, sound, badgeNumber, groupId, minimumDisplayTimeMs = minimumDisplayTimeMs
    ) {
        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Deeplink {
            // The constructor only accepts non-null text and sound, so both hold values here and
            // the !! assertions succeed.
            return Deeplink(
                title, text!!, sound!!, badgeNumber, groupId, minimumDisplayTimeMs, deeplink, payload
            )
        }
    }

    /**
     * Sound and group id stay null and the display time stays at the default, because this
     * constructor never passes them to the base class.
     */
    class Rich(
        title: String,
        text: String?,
        badgeNumber: Int?,
        val image: Image?,
        val deeplink: String?,
        val conversationId: String?,
        val payload: Map<String, String>
    ) : Notification(
        title, text, badgeNumber = badgeNumber
    ) {
        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Rich {
            // The argument is ignored, so the time stays 0 ms and isDefaultMinimumDisplayTime
            // stays true.
            return this
        }
    }

    class Chat(
        title: String,
        text: String,
        badgeNumber: Int?,
        val conversationId: String,
        val messagePosition: Long?,
        val payload: Map<String, String>?
    ) : Notification(
        title, text, badgeNumber = badgeNumber
    ) {
        /**
         * Like Rich, the requested time is discarded and the same instance is returned.
         */
        override fun withMinimumDisplayTime(minimumDisplayTimeMs: Long): Chat {
            return this
        }
    }

    enum class AccentType { CERULEAN, DE_YORK, ATTENTION, INFO }

    /**
     * Private, so the default can be named only inside Notification and its nested classes.
     */
    private companion object {
        const val DEFAULT_MINIMUM_DISPLAY_TIME_MS = 0L
    }
}
