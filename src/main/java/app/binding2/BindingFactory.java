package app.binding2;

import RA.d_2;
import RA.h_2;

import app.preferences.PreferenceKeys;

/**
 * Builds LanguageSettings from the preference keys on each get.
 */
public final class BindingFactory implements d_2<LanguageSettings> {
    private final h_2<PreferenceKeys> preferenceKeysProvider;

    public BindingFactory(h_2<PreferenceKeys> preferenceKeysProvider) {
        this.preferenceKeysProvider = preferenceKeysProvider;
    }

    public static BindingFactory create(h_2<PreferenceKeys> preferenceKeysProvider) {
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
