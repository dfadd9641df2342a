/*
 * A single action that takes no arguments and returns nothing, run through execute.
 */
package app.callback2;

public interface Callback {
    void execute();
}
