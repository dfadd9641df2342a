/*
 * Supplies an app.platform.AppLogger for Dagger, despite the class name, by calling the held
 * AppModule's provideLogger with no other inputs. The static provideLocale makes the same call
 * without a factory object.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleFactory implements Factory<app.platform.AppLogger>
{
    private final AppModule component;
    public LocaleFactory(AppModule component)         {
        this.component = component;
    }
    @Override
    public app.platform.AppLogger get()     {
        return provideLocale(component);
    }
    public static LocaleFactory create(AppModule component)  {
    return new LocaleFactory(component);
}
    public static app.platform.AppLogger provideLocale(AppModule instance)  {
        // The logger returned by the module is passed through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(instance.provideLogger());
    }
}
