/*
 * Maps each banner case to its provider's display name.
 */
package app.more.navigation

fun PayLaterBanner.providerName(): String = when (this) { is PayLaterBanner.Tamara -> "Tamara"; is PayLaterBanner.Tabby -> "Tabby" }
