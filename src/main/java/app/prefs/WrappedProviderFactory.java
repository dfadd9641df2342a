/*
 * Creates a new SettingsStore on each get call by casting the wrapped dagger provider's value to
 * PreferenceKeys and passing it to the constructor. The static create and createWrapped methods
 * expose the same steps directly.
 */
package app.prefs;

import javax.inject.Provider;

import app.preferences.PreferenceKeys;

public final class WrappedProviderFactory implements Provider {
    private final dagger.internal.Provider provider;

    public WrappedProviderFactory(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static WrappedProviderFactory create(dagger.internal.Provider provider) {
        return new WrappedProviderFactory(provider);
    }

    public static SettingsStore createWrapped(PreferenceKeys keys) {
        return new SettingsStore(keys);
    }

    @Override
    public SettingsStore get() {
        return createWrapped((PreferenceKeys) provider.get());
    }
}
