/*
 * Hands Dagger a new TabbySuccessRoute on each get from one shared, stateless factory instance.
 */
package app.routes;

public final class TabbySuccessRouteProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built lazily, once, when Holder is first loaded by getInstance.
     */
    private static abstract class Holder {
        static final TabbySuccessRouteProvider INSTANCE = new TabbySuccessRouteProvider();
    }

    public static TabbySuccessRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TabbySuccessRoute newInstance() {
        return new TabbySuccessRoute();
    }

    @Override
    public TabbySuccessRoute get() {
        return newInstance();
    }
}
