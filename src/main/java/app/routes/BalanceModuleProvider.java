/*
 * Supplies a new BalanceModule on every get from a single shared, stateless factory.
 */
package app.routes;

public final class BalanceModuleProvider implements dagger.internal.Factory {

    /**
     * Loading Holder on the first getInstance call creates the one INSTANCE; later calls reuse it.
     */
    private static abstract class Holder {
        static final BalanceModuleProvider INSTANCE = new BalanceModuleProvider();
    }

    public static BalanceModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static BalanceModule newInstance() {
        return new BalanceModule();
    }

    @Override
    public BalanceModule get() {
        return newInstance();
    }
}
