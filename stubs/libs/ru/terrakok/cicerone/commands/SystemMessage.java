// Stand-in for Cicerone's ru.terrakok.cicerone.commands.SystemMessage (Cicerone up to 5, not served by the registry).
package ru.terrakok.cicerone.commands;

/** Shows a message to the user. */
public class SystemMessage implements Command {
    private final String message;

    public SystemMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
