/*
 * Gives Dagger a new ConfigModule on every get through one shared, stateless factory.
 */
package app.routes;

public final class ConfigModuleProvider implements dagger.internal.Factory {

    /**
     * The single INSTANCE comes into being on the first getInstance call, when Holder loads.
     */
    private static abstract class Holder {
        static final ConfigModuleProvider INSTANCE = new ConfigModuleProvider();
    }

    public static ConfigModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ConfigModule newInstance() {
        return new ConfigModule();
    }

    @Override
    public ConfigModule get() {
        return newInstance();
    }
}
