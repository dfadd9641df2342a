/*
 * Hands Dagger a new TabbyCancelRoute on each get from one shared, stateless factory instance.
 */
package app.routes;

public final class TabbyCancelRouteProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created once, when getInstance first causes Holder to load.
     */
    private static abstract class Holder {
        static final TabbyCancelRouteProvider INSTANCE = new TabbyCancelRouteProvider();
    }

    public static TabbyCancelRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TabbyCancelRoute newInstance() {
        return new TabbyCancelRoute();
    }

    @Override
    public TabbyCancelRoute get() {
        return newInstance();
    }
}
