/*
 * Gives Dagger a new CartModule on every get from a shared, stateless factory.
 */
package app.routes;

public final class CartModuleProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built lazily, once, when Holder is first touched by getInstance.
     */
    private static abstract class Holder {
        static final CartModuleProvider INSTANCE = new CartModuleProvider();
    }

    public static CartModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CartModule newInstance() {
        return new CartModule();
    }

    @Override
    public CartModule get() {
        return newInstance();
    }
}
