/*
 * Builds LocaleManagerImpl objects for dependency injection. Providers for a Context, a
 * ScreenConfig and a ProviderSet are stored at construction, and each get() call reads one value
 * from each and passes them through newInstance to the constructor in that order.
 */
package app.cart.di;

import javax.inject.Provider;

import app.source.ScreenConfig;

import android.content.Context;

import app.callbacks4.ProviderSet;

public final class ItemCardPresenterFactory implements Provider<LocaleManagerImpl> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final dagger.internal.Provider<ScreenConfig> itemRepositoryProvider;
    private final dagger.internal.Provider<ProviderSet> settingsProvider;

    public ItemCardPresenterFactory(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<ScreenConfig> itemRepositoryProvider, dagger.internal.Provider<ProviderSet> settingsProvider) {
        this.contextProvider = contextProvider;
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ItemCardPresenterFactory create(dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<ScreenConfig> itemRepositoryProvider, dagger.internal.Provider<ProviderSet> settingsProvider) {
        return new ItemCardPresenterFactory(contextProvider, itemRepositoryProvider, settingsProvider);
    }

    /**
     * Static path for wiring without providers; argument order must match the LocaleManagerImpl
     * constructor.
     */
    public static LocaleManagerImpl newInstance(Context context, ScreenConfig screenConfig, ProviderSet providerSet) {
        return new LocaleManagerImpl(context, screenConfig, providerSet);
    }

    @Override
    public LocaleManagerImpl get() {
        // No instance is kept, so every call builds a new LocaleManagerImpl from fresh provider
        // values.
        return newInstance(this.contextProvider.get(), this.itemRepositoryProvider.get(), this.settingsProvider.get());
    }
}
