package app.routes;

/**
 * Stateless provider; the holder creates the shared instance on first getInstance.
 */
public final class LabelModelProvider implements RA.d_2 {

    private static abstract class Holder {
        static final LabelModelProvider INSTANCE = new LabelModelProvider();
    }

    public static LabelModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static LabelModel newInstance() {
        return new LabelModel();
    }

    /**
     * Returns a new LabelModel each call; nothing is cached.
     */
    @Override
    public LabelModel get() {
        return newInstance();
    }
}
