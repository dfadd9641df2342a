/*
 * Builds a SessionPreferencesStore from four injected providers: three supply MappedStore
 * instances and the fourth supplies PreferenceKeys. Each get() reads all four providers and passes
 * the values to create, so every call produces a new store.
 */
package app.session2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.PreferenceKeys;
import store.MappedStore;

public final class QuadProvider implements Factory {
    private final Provider first;

    private final Provider second;

    private final Provider third;

    private final Provider fourth;

    public QuadProvider(Provider first, Provider second, Provider third,
            Provider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static QuadProvider of(Provider first, Provider second, Provider third,
            Provider fourth) {
        return new QuadProvider(first, second, third, fourth);
    }

    public static SessionPreferencesStore create(MappedStore firstStore,
            MappedStore secondStore, MappedStore thirdStore, PreferenceKeys preferenceKeys) {
        return new SessionPreferencesStore(firstStore, secondStore, thirdStore, preferenceKeys);
    }

    @Override
    public SessionPreferencesStore get() {
        // Provider order must match the constructor's parameter order; the three stores share one
        // type, so a swap would go unnoticed, while a wrong type fails with ClassCastException.
        return create((MappedStore) first.get(), (MappedStore) second.get(), (MappedStore) third.get(), (PreferenceKeys) fourth.get());
    }
}
