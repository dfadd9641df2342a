/*
 * Supplies a new LabelModel on every get from one shared factory that keeps no state.
 */
package app.routes;

public final class LabelModelProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created lazily, once, when getInstance first loads Holder.
     */
    private static abstract class Holder {
        static final LabelModelProvider INSTANCE = new LabelModelProvider();
    }

    public static LabelModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static LabelModel newInstance() {
        return new LabelModel();
    }

    @Override
    public LabelModel get() {
        return newInstance();
    }
}
