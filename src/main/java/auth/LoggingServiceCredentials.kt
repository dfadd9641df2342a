/*
 * Holds a user and password pair as an immutable value with structural equality.
 */
package auth

data class LoggingServiceCredentials(
    val user: String,
    val password: String,
)
