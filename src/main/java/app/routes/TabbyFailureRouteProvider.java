/*
 * Supplies a new TabbyFailureRoute on each get from a single shared factory that keeps no state.
 */
package app.routes;

public final class TabbyFailureRouteProvider implements dagger.internal.Factory {

    /**
     * Holder defers building INSTANCE until the first getInstance call.
     */
    private static abstract class Holder {
        static final TabbyFailureRouteProvider INSTANCE = new TabbyFailureRouteProvider();
    }

    public static TabbyFailureRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TabbyFailureRoute newInstance() {
        return new TabbyFailureRoute();
    }

    @Override
    public TabbyFailureRoute get() {
        return newInstance();
    }
}
