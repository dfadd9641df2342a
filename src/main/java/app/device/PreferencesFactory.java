package app.device;

import RA.d_2;
import RA.h_2;

import app.common.ContextHolder;

/**
 * Each get() builds a new TelephonyProvider.
 */
public final class PreferencesFactory implements d_2 {

    private final h_2 sourceProvider;

    public PreferencesFactory(h_2 aSource) {
        sourceProvider = aSource;
    }

    public static PreferencesFactory create(h_2 aContextHolder) {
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
