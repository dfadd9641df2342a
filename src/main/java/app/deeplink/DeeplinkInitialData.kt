/*
 * Groups one URI scheme string and two host strings, compared by value.
 */
package app.deeplink

data class DeeplinkInitialData(
    val ixbevexUriScheme: String,
    val universalLinkHost: String,
    val universalDeliveryLinkHost : String
)
