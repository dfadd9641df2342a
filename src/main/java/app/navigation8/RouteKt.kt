/*
 * Builds screen info from the screen name and ordered parameters.
 */
package app.navigation8

import app.route.AppScreen
import app.route.ScreenInfo

fun AppScreen.toRoute(vararg parameters: String): ScreenInfo {
    return ScreenInfo(screenName, parameters.toList())
}
