/*
 * Hands Dagger a new MaxLevelUi on every get from a single shared, stateless factory.
 */
package app.routes;

public final class MaxLevelUiProvider implements dagger.internal.Factory {

    /**
     * Holder defers building INSTANCE until the first getInstance call.
     */
    private static abstract class Holder {
        static final MaxLevelUiProvider INSTANCE = new MaxLevelUiProvider();
    }

    public static MaxLevelUiProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static MaxLevelUi newInstance() {
        return new MaxLevelUi();
    }

    @Override
    public MaxLevelUi get() {
        return newInstance();
    }
}
