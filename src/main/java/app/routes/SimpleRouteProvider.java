/*
 * Gives Dagger a new SimpleRoute on every get from a shared, stateless factory.
 */
package app.routes;

public final class SimpleRouteProvider implements dagger.internal.Factory {

    /**
     * The single INSTANCE is built when getInstance first touches Holder.
     */
    private static abstract class Holder {
        static final SimpleRouteProvider INSTANCE = new SimpleRouteProvider();
    }

    public static SimpleRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SimpleRoute newInstance() {
        return new SimpleRoute();
    }

    @Override
    public SimpleRoute get() {
        return newInstance();
    }
}
