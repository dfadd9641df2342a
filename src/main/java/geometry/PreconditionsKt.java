/*
 * Always throws IllegalStateException carrying the given message.
 */
package geometry;

public abstract class PreconditionsKt {
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
