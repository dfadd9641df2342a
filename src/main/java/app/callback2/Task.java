/*
 * A single unit of work that takes no arguments and returns nothing, started by run.
 */
package app.callback2;

public interface Task {

    void run();
}
