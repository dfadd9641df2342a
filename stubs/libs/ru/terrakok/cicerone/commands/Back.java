// Stand-in for Cicerone's ru.terrakok.cicerone.commands.Back (Cicerone up to 5, not served by the registry).
package ru.terrakok.cicerone.commands;

/** Closes the current screen. */
public class Back implements Command {
}
