/*
 * Hands Dagger a new CopySource on every get from a single shared, stateless factory.
 */
package app.routes;

public final class CopySourceProvider implements dagger.internal.Factory {

    /**
     * Holder loads, and INSTANCE is created once, on the first getInstance call.
     */
    private static abstract class Holder {
        static final CopySourceProvider INSTANCE = new CopySourceProvider();
    }

    public static CopySourceProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CopySource newInstance() {
        return new CopySource();
    }

    @Override
    public CopySource get() {
        return newInstance();
    }
}
