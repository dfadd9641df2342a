/*
 * Holds a user id plus nullable email, phone and name as a value type.
 */
package analytics4

data class AnalyticsProfile(
    val userId: String,
    val email: String?,
    val phone: String?,
    val name: String?
)
