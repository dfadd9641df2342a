/*
 * Supplies a new FeatureModule on every get through one shared factory instance.
 */
package app.routes;

public final class FeatureModuleProvider implements dagger.internal.Factory {

    /**
     * INSTANCE exists only after getInstance first loads Holder, and is then reused.
     */
    private static abstract class Holder {
        static final FeatureModuleProvider INSTANCE = new FeatureModuleProvider();
    }

    public static FeatureModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static FeatureModule newInstance() {
        return new FeatureModule();
    }

    @Override
    public FeatureModule get() {
        return newInstance();
    }
}
