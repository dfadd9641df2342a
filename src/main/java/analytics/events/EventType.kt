/*
 * Maps raw event type strings to enum values, falling back to OTHER for any unknown string.
 */
package analytics.events

internal enum class EventType {

    MOBILE_APP_INSTALL,

    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): EventType {
            // Matching is exact and case-sensitive.
            return when(rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }

}
