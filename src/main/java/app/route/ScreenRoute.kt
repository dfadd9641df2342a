/*
 * Records how a screen was reached, as a parcelable sealed hierarchy. Each case supplies a
 * routeName: fixed text for Unknown and Deeplink, and the wrapped AppScreen's screenName for
 * Screen.
 */
package app.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ScreenRoute: Parcelable {

    abstract val routeName: String

    @Parcelize
    data object Unknown: ScreenRoute() {
        override val routeName: String
            get() = "Unknown"
    }

    @Parcelize
    data object Deeplink: ScreenRoute() {
        override val routeName: String
            get() = "Deeplink"
    }

    @Parcelize
    data class Screen(val screen: AppScreen): ScreenRoute() {
        override val routeName: String
            get() = screen.screenName
    }

}
