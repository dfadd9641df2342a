/*
 * Supplies an InstallationIdProvider for Dagger. Each get() pulls a PreferenceKeys value from the
 * stored provider and builds a new InstallationIdProvider around it, so this class reuses no
 * instance.
 */
package app.di.resource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.preferences.PreferenceKeys;

public final class ResourceFactory implements Factory<app.di.resource.InstallationIdProvider>
{
    /**
     * Read only inside get(), once per call.
     */
    private final Provider<PreferenceKeys> first;
    public ResourceFactory(Provider<PreferenceKeys> first)         {
        this.first = first;
    }
    @Override
    public InstallationIdProvider get()         {
        return provideResource(first.get());
    }
    public static ResourceFactory create(Provider<PreferenceKeys> first)  {
    return new ResourceFactory(first);
}
    public static InstallationIdProvider provideResource(PreferenceKeys localPreferencesService)  {
        return new InstallationIdProvider(localPreferencesService);
    }
}
