/*
 * Validates an event name by throwing IllegalArgumentException, first when it is longer than 40
 * characters and then when it fails the character pattern; a name that passes returns normally.
 */
package analytics.events2

class EventNameValidator : Logger {

    /**
     * The first character must be a letter, digit or underscore, and the last must not be a space:
     * "a-" passes, "a " and "-a" fail, and an empty name fails.
     */
    private val namePattern = Regex("^[A-Za-z0-9_](?:[A-Za-z0-9_ \\-]*[A-Za-z0-9_\\-])?$")

    override fun log(eventName: String) {
        if (eventName.length > 40) {
            throw IllegalArgumentException(buildMessage(eventName, "Event name cannot exceed 40 characters."))
        }
        if (!eventName.matches(namePattern)) {
            throw IllegalArgumentException(
                buildMessage(
                    eventName,
                    "Must contain alphanumeric, can include spaces/underscores/hyphens, " +
                        "but must not start with a space or hyphen, nor end with a space.",
                ),
            )
        }
    }

    private fun buildMessage(eventName: String, reason: String): String {
        return "Invalid event name $eventName.\n$reason"
    }
}
