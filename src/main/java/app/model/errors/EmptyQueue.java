/*
 * Stateless marker; its private constructor leaves INSTANCE the one instance.
 */
package app.model.errors;

public final class EmptyQueue {
    public static final EmptyQueue INSTANCE = new EmptyQueue();

    private EmptyQueue() {
    }
}
