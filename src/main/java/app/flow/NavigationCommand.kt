/*
 * Tells navigation either to open a screen by string id with arbitrary args, or to dispatch an
 * order flow event.
 */
package app.flow

import app.coordinator.FragmentFactory

sealed interface NavigationCommand {

    /** Открыть отдельный экран */
    data class Screen(
        val screenId: String,
        val args: Any
    ) : NavigationCommand

    /** Выполнить действие */
    data class Action(val action: FragmentFactory.OrderFlowEvent) : NavigationCommand
}
