/*
 * Supplies a new SettingsModule on every get through one shared, stateless factory instance.
 */
package app.routes;

public final class SettingsModuleProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created lazily by class initialization when Holder first loads.
     */
    private static abstract class Holder {
        static final SettingsModuleProvider INSTANCE = new SettingsModuleProvider();
    }

    public static SettingsModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static SettingsModule newInstance() {
        return new SettingsModule();
    }

    @Override
    public SettingsModule get() {
        return newInstance();
    }
}
