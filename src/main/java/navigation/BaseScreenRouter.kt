package navigation

import app.navigation3.ScreenNavigationKey
import app.messaging.f_2

abstract class BaseScreenRouter : f_2() {
    /**
     * Wraps the key and argument in a ScreenNavigationKey and dispatches it through b.
     */
    fun openScreen(screenKey: String, argument: Any?) {
        b(ScreenNavigationKey(screenKey, argument))
    }
}
