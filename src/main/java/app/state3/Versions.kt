/*
 * Holds the current rules version and promo banner version as strings.
 */
package app.state3

public data class Versions(
    val rulesVersion: String,
    val promoBannerVersion: String,
)
