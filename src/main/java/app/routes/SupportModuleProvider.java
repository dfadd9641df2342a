/*
 * Supplies a new SupportModule on every get from one shared factory that holds no fields.
 */
package app.routes;

public final class SupportModuleProvider implements dagger.internal.Factory {

    /**
     * Holder loads, and INSTANCE is created once, on the first getInstance call.
     */
    private static abstract class Holder {
        static final SupportModuleProvider INSTANCE = new SupportModuleProvider();
    }

    public static SupportModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SupportModule newInstance() {
        return new SupportModule();
    }

    @Override
    public SupportModule get() {
        return newInstance();
    }
}
