// Stand-in for Cicerone's ru.terrakok.cicerone.commands.BackTo (Cicerone up to 5, not served by the registry).
package ru.terrakok.cicerone.commands;

/** Returns to the screen with this key in the chain; a null key means the root. */
public class BackTo implements Command {
    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
