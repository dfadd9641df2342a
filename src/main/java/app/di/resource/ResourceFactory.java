package app.di.resource;

import RA.d_2;
import RA.h_2;
import app.preferences.PreferenceKeys;

/**
 * Builds a new InstallationIdProvider from PreferenceKeys on each call, without g_2.e.
 */
public final class ResourceFactory implements d_2<app.di.resource.InstallationIdProvider>
{
    private final h_2<PreferenceKeys> first;
    public ResourceFactory(h_2<PreferenceKeys> first)         {
        this.first = first;
    }
    @Override
    public InstallationIdProvider get()         {
        return provideResource(first.get());
    }
    public static ResourceFactory create(h_2<PreferenceKeys> first)  {
    return new ResourceFactory(first);
}
    public static InstallationIdProvider provideResource(PreferenceKeys localPreferencesService)  {
        // Each call makes a separate provider over the given preference keys.
        return new InstallationIdProvider(localPreferencesService);
    }
}
