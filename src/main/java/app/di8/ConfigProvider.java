/*
 * Supplies the AppScreen taken from NavigationModule.getBlockScreenSource(); get() delegates to
 * the static provideConfig, which queries the module again on every call and throws
 * NullPointerException if it returns null.
 */
package app.di8;

import app.di8.Navigation.NavigationModule;
import app.route.AppScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory {

    private final NavigationModule module;

    public ConfigProvider(NavigationModule module) {
        this.module = module;
    }

    public static ConfigProvider create(NavigationModule module) {
        return new ConfigProvider(module);
    }

    public static AppScreen provideConfig(NavigationModule module) {
        return (AppScreen)Preconditions.checkNotNullFromProvides(module.getBlockScreenSource());
    }

    @Override
    public AppScreen get() {
        return provideConfig(module);
    }
}
