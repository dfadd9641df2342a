/*
 * dispatch takes a Task, whose execute yields an Object; dispatch also returns an untyped Object.
 */
package app.util4;

public interface TaskDispatcher {
    Object dispatch(Task task);

    public interface Task {
        Object execute();
    }
}
