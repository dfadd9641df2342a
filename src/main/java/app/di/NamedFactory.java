package app.di;

import RA.d_2;
import RA.h_2;

/**
 * Builds a new AuthTokenRefresher each get from a name string and settings.
 */
public final class NamedFactory implements d_2 {

    private final h_2 nameProvider;
    private final h_2 settingsProvider;

    public NamedFactory(h_2 nameProvider, h_2 settingsProvider) {
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NamedFactory create(h_2 nameProvider, h_2 settingsProvider) {
        return new NamedFactory(nameProvider, settingsProvider);
    }

    public static AuthTokenRefresher newInstance(String name, JA.r_2 settings) {
        return new AuthTokenRefresher(name, settings);
    }

    @Override
    public AuthTokenRefresher get() {
        // Provider order is name first, settings second; swapping them causes ClassCastException.
        return newInstance((String) nameProvider.get(), (JA.r_2) settingsProvider.get());
    }
}
