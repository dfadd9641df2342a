/*
 * Supplies a new TierUi on every get from a single shared, stateless factory.
 */
package app.routes;

public final class TierUiProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created lazily, once, when getInstance first touches Holder.
     */
    private static abstract class Holder {
        static final TierUiProvider INSTANCE = new TierUiProvider();
    }

    public static TierUiProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static TierUi newInstance() {
        return new TierUi();
    }

    @Override
    public TierUi get() {
        return newInstance();
    }
}
