// Stand-in for Cicerone's ru.terrakok.cicerone.Router (Cicerone up to 5, not served by the registry).
// Members are those the app calls: navigateTo, newRootScreen, replaceScreen, backTo, finishChain, exit,
// showSystemMessage, exitWithMessage, and executeCommand for subclasses (HostRouter).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

public class Router {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    public Router() {
    }

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /** Sends the commands, in order, to the navigator (or keeps them until one is set). */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }

    protected void executeCommand(Command command) {
        executeCommands(command);
    }

    /** Opens a new screen on top of the current one. */
    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    /** Clears the chain and opens the screen as its root. */
    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    /** Replaces the current screen. */
    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    /** Returns to the screen with this key in the chain; a null key returns to the root. */
    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    /** Drops the whole chain and leaves it. */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    /** Closes the current screen. */
    public void exit() {
        executeCommands(new Back());
    }

    public void exitWithMessage(String message) {
        executeCommands(new Back(), new SystemMessage(message));
    }

    public void showSystemMessage(String message) {
        executeCommands(new SystemMessage(message));
    }
}
