/*
 * Supplies DataBox objects for Dagger: get() and create() each build a new, empty DataBox, while
 * getInstance() always returns the same factory object.
 */
package app.analytics;

public final class DataBoxFactory implements dagger.internal.Factory {
    @Override
    public DataBox get() {
        return create();
    }

    public static DataBoxFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static DataBox create() {
        return new DataBox();
    }

    // Holds the shared factory instance, created on first access.
    private static abstract class InstanceHolder {
        static final DataBoxFactory instance = new DataBoxFactory();
    }
}
