package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Builds an android.location.Geocoder from a ContextHolder and LocaleSettings, so locale settings
 * are passed in when each Geocoder is made.
 */
public final class GeocoderFactory implements d_2<android.location.Geocoder>
{
    private final AppModule component;
    private final h_2<app.core.ContextHolder> first;
    private final h_2<app.locale.LocaleSettings> second;
    public GeocoderFactory(AppModule component,h_2<app.core.ContextHolder> first,h_2<app.locale.LocaleSettings> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public android.location.Geocoder get()         {
        // Both inputs are looked up on every call; this class holds no Geocoder.
        return provideGeocoder(component, first.get(), second.get());
    }
    public static GeocoderFactory create(AppModule component, h_2<app.core.ContextHolder> first, h_2<app.locale.LocaleSettings> second)  {
    return new GeocoderFactory(component, first, second);
}
    public static android.location.Geocoder provideGeocoder(AppModule instance, app.core.ContextHolder context, app.locale.LocaleSettings localeSource)  {
        // provideLocaleGeocoder's result goes through g_2.e before return.
        return g_2.e(instance.provideLocaleGeocoder(context, localeSource));
    }
}
