/*
 * Sealed pay-later banner type with one case per provider, each carrying display text and an
 * optional drawable.
 */
package app.more.navigation

import androidx.annotation.DrawableRes

sealed interface PayLaterBanner {

    val icon: Int?
    val text: String

    data class Tabby(
        override val text: String,
        @DrawableRes override val icon: Int?,
    ) : PayLaterBanner

    data class Tamara(
        override val text: String,
        @DrawableRes override val icon: Int?,
    ) : PayLaterBanner
}
