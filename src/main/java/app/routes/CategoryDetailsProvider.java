/*
 * Supplies a new CategoryDetails on every get from one shared, stateless factory instance.
 */
package app.routes;

public final class CategoryDetailsProvider implements dagger.internal.Factory {

    /**
     * Holder defers creating INSTANCE until getInstance first loads it, and class initialization
     * runs once.
     */
    private static abstract class Holder {
        static final CategoryDetailsProvider INSTANCE = new CategoryDetailsProvider();
    }

    public static CategoryDetailsProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CategoryDetails newInstance() {
        return new CategoryDetails();
    }

    @Override
    public CategoryDetails get() {
        return newInstance();
    }
}
