// Stand-in for Cicerone's ru.terrakok.cicerone.Navigator (Cicerone up to 5, not served by the registry).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Receives the router's commands while it is set on a NavigatorHolder. */
public interface Navigator {
    void applyCommands(Command[] commands);
}
