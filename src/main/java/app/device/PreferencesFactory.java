package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.data.system.ContextHolder;

/**
 * Each get() builds a new TelephonyProvider.
 */
public final class PreferencesFactory implements Factory {

    private final Provider sourceProvider;

    public PreferencesFactory(Provider aSource) {
        sourceProvider = aSource;
    }

    public static PreferencesFactory create(Provider aContextHolder) {
        return new PreferencesFactory(aContextHolder);
    }

    public static TelephonyProvider providePreferences(ContextHolder aContextHolder) {
        return new TelephonyProvider(aContextHolder);
    }

    @Override
    public TelephonyProvider get() {
        // The provider must yield a ContextHolder, or the cast throws.
        return providePreferences((ContextHolder) sourceProvider.get());
    }
}
