// Stand-in for Cicerone's ru.terrakok.cicerone.commands.Forward (Cicerone up to 5, not served by the registry).
// Callers read getScreenKey() and getTransitionData().
package ru.terrakok.cicerone.commands;

/** Opens a new screen on top of the current one. */
public class Forward implements Command {
    private final String screenKey;
    private final Object transitionData;

    public Forward(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
