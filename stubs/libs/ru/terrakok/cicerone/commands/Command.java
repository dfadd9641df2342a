// Stand-in for Cicerone's ru.terrakok.cicerone.commands.Command (Cicerone up to 5, not served by the registry).
package ru.terrakok.cicerone.commands;

/** A navigation command the router sends to the navigator. */
public interface Command {
}
