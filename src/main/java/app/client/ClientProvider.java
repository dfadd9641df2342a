/*
 * Dagger factory that builds a PreferencesFlagRepository from the PreferenceKeys its delegate
 * yields; create can also be called directly with keys in hand.
 */
package app.client;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.PreferenceKeys;

public final class ClientProvider implements Factory {
    private final Provider delegate;

    public ClientProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static ClientProvider of(Provider delegate) {
        return new ClientProvider(delegate);
    }

    public static PreferencesFlagRepository create(PreferenceKeys preferenceKeys) {
        return new PreferencesFlagRepository(preferenceKeys);
    }

    @Override
    public PreferencesFlagRepository get() {
        // A fresh repository is made on each get, and the delegate is queried every time.
        return create((PreferenceKeys) this.delegate.get());
    }
}
