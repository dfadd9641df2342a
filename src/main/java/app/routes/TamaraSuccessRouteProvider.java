/*
 * Supplies a new TamaraSuccessRoute on each get from a single shared, stateless factory.
 */
package app.routes;

public final class TamaraSuccessRouteProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created once, on the first getInstance call, when Holder loads.
     */
    private static abstract class Holder {
        static final TamaraSuccessRouteProvider INSTANCE = new TamaraSuccessRouteProvider();
    }

    public static TamaraSuccessRouteProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TamaraSuccessRoute newInstance() {
        return new TamaraSuccessRoute();
    }

    @Override
    public TamaraSuccessRoute get() {
        return newInstance();
    }
}
