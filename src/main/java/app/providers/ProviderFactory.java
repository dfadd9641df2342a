/*
 * Supplies UserPreferencesRepository. get() reads PreferenceKeys from the delegate provider and
 * constructs a new repository on each call, with no caching. wrap builds a repository directly
 * from a PreferenceKeys value.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.preferences.PreferenceKeys;

public final class ProviderFactory implements Factory<UserPreferencesRepository> {
    private final Provider<PreferenceKeys> delegate;

    public ProviderFactory(Provider<PreferenceKeys> delegate) {
        this.delegate = delegate;
    }

    @Override
    public UserPreferencesRepository get() {
        return ProviderFactory.wrap(delegate.get());
    }

    public static ProviderFactory of(Provider<PreferenceKeys> delegate) {
        return new ProviderFactory(delegate);
    }

    public static UserPreferencesRepository wrap(PreferenceKeys delegate) {
        return new UserPreferencesRepository(delegate);
    }
}
