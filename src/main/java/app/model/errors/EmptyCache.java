/*
 * Stateless marker; the private constructor leaves INSTANCE as its one instance.
 */
package app.model.errors;

public final class EmptyCache {
    public static final EmptyCache INSTANCE = new EmptyCache();

    private EmptyCache() {
    }
}
