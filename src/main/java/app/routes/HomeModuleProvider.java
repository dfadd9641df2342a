/*
 * Gives Dagger a new HomeModule on every get from a shared, stateless factory.
 */
package app.routes;

public final class HomeModuleProvider implements dagger.internal.Factory {

    /**
     * Class initialization of Holder on the first getInstance call creates INSTANCE once.
     */
    private static abstract class Holder {
        static final HomeModuleProvider INSTANCE = new HomeModuleProvider();
    }

    public static HomeModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static HomeModule newInstance() {
        return new HomeModule();
    }

    @Override
    public HomeModule get() {
        return newInstance();
    }
}
