/*
 * Supplies an android.location.Geocoder for Dagger via the held AppModule's provideLocaleGeocoder.
 * Each get() resolves a ContextHolder and then a LocaleManager and passes them with the module to
 * the static provideGeocoder. Nothing is cached here, so every call asks the module again. A null
 * module result raises NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GeocoderFactory implements Factory<android.location.Geocoder>
{
    private final AppModule component;
    private final Provider<app.core.ContextHolder> first;
    /**
     * Resolved together with the context on each get(). Its value goes to the module as the second
     * argument.
     */
    private final Provider<com.ixbevex.core.model.data.locale.LocaleManager> second;
    public GeocoderFactory(AppModule component,Provider<app.core.ContextHolder> first,Provider<com.ixbevex.core.model.data.locale.LocaleManager> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public android.location.Geocoder get()         {
        return provideGeocoder(component, first.get(), second.get());
    }
    public static GeocoderFactory create(AppModule component, Provider<app.core.ContextHolder> first, Provider<com.ixbevex.core.model.data.locale.LocaleManager> second)  {
    return new GeocoderFactory(component, first, second);
}
    public static android.location.Geocoder provideGeocoder(AppModule instance, app.core.ContextHolder context, com.ixbevex.core.model.data.locale.LocaleManager localeSource)  {
        // provideLocaleGeocoder's result goes through Preconditions.e before return.
        return Preconditions.checkNotNullFromProvides(instance.provideLocaleGeocoder(context, localeSource));
    }
}
