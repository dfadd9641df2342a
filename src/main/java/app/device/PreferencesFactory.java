/*
 * Dagger factory for TelephonyProvider: each get() takes the current ContextHolder from its
 * provider and builds a new TelephonyProvider through the static providePreferences.
 */
package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.data.system.ContextHolder;

public final class PreferencesFactory implements Factory {

    private final Provider contextHolderProvider;

    public PreferencesFactory(Provider contextHolderProvider) {
        this.contextHolderProvider = contextHolderProvider;
    }

    public static PreferencesFactory create(Provider contextHolderProvider) {
        return new PreferencesFactory(contextHolderProvider);
    }

    /**
     * Usable without the factory when a ContextHolder is already at hand.
     */
    public static TelephonyProvider providePreferences(ContextHolder contextHolder) {
        return new TelephonyProvider(contextHolder);
    }

    @Override
    public TelephonyProvider get() {
        return providePreferences((ContextHolder) contextHolderProvider.get());
    }
}
