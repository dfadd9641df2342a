/*
 * Wraps a screen key string and an optional argument as a Cicerone navigation command.
 */
package app.navigation3

import ru.terrakok.cicerone.commands.Command

class ScreenNavigationKey(
    val screenKey: String,
    val argument: Any?
) : Command
