/*
 * Groups service URLs under a private name, visible only through equality, hashing and toString.
 */
package app.support

data class EndpointsConfig(
    private val name: String,
    val baseUrl: String,
    val stompUrl: String,
    val chatUrl: String,
    val engagementUrl: String,
    val loggingServiceUrl: String,
)
