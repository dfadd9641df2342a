/*
 * Hands Dagger a new TaxiCheckoutView on every get from one shared factory that holds no state.
 */
package app.routes;

public final class TaxiCheckoutViewProvider implements dagger.internal.Factory {

    /**
     * Holder is initialized, and INSTANCE built, only when getInstance is first called.
     */
    private static abstract class Holder {
        static final TaxiCheckoutViewProvider INSTANCE = new TaxiCheckoutViewProvider();
    }

    public static TaxiCheckoutViewProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TaxiCheckoutView newInstance() {
        return new TaxiCheckoutView();
    }

    @Override
    public TaxiCheckoutView get() {
        return newInstance();
    }
}
