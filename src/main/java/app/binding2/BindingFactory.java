/*
 * Dagger factory that builds a new LanguageSettings from PreferenceKeys on each get(), taking the
 * keys from the stored provider. createLanguageSettings does the construction for callers that
 * already hold the keys, and create is a static alias for the constructor.
 */
package app.binding2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.PreferenceKeys;

public final class BindingFactory implements Factory<LanguageSettings> {
    private final Provider<PreferenceKeys> preferenceKeysProvider;

    public BindingFactory(Provider<PreferenceKeys> preferenceKeysProvider) {
        this.preferenceKeysProvider = preferenceKeysProvider;
    }

    public static BindingFactory create(Provider<PreferenceKeys> preferenceKeysProvider) {
        return new BindingFactory(preferenceKeysProvider);
    }

    public static LanguageSettings createLanguageSettings(PreferenceKeys preferenceKeys) {
        return new LanguageSettings(preferenceKeys);
    }

    @Override
    public LanguageSettings get() {
        return createLanguageSettings(this.preferenceKeysProvider.get());
    }
}
