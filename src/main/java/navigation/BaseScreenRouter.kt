package navigation

import app.navigation3.ScreenNavigationKey
import ru.terrakok.cicerone.Router

abstract class BaseScreenRouter : Router() {
    /**
     * Wraps the key and argument in a ScreenNavigationKey and dispatches it through executeCommand.
     */
    fun openScreen(screenKey: String, argument: Any?) {
        executeCommand(ScreenNavigationKey(screenKey, argument))
    }
}
