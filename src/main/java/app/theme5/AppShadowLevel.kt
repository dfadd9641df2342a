/*
 * Groups nine Shadow values: a none-to-huge size scale plus shadow0 and shadow1.
 */
package app.theme5

data class AppShadowLevel(
    val none: Shadow,
    val extraSmall: Shadow,
    val small: Shadow,
    val medium: Shadow,
    val large: Shadow,
    val extraLarge: Shadow,
    val huge: Shadow,
    val shadow0: Shadow,
    val shadow1: Shadow
)
