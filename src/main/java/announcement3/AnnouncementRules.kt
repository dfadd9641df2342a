/*
 * Versioned list of rules; unlike each rule, this wrapper is not Serializable.
 */
package announcement3

data class AnnouncementRules(
    val version: String,
    val rules: List<AnnouncementRule>,
)
