/*
 * Supplies a new CityChangeSource on every get from a single shared factory that keeps no state.
 */
package app.routes;

public final class CityChangeSourceProvider implements dagger.internal.Factory {

    /**
     * Holder is initialized, and INSTANCE built, only when getInstance is first called.
     */
    private static abstract class Holder {
        static final CityChangeSourceProvider INSTANCE = new CityChangeSourceProvider();
    }

    public static CityChangeSourceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CityChangeSource newInstance() {
        return new CityChangeSource();
    }

    @Override
    public CityChangeSource get() {
        return newInstance();
    }
}
