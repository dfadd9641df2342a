/*
 * Injection factory yielding a DateFormatter from the module's provideAppLocale rather than the
 * system locale. Each get pulls a Context from the provider and passes it with the module to the
 * static provideClient, which callers may also use directly.
 */
package app.injection8;

import app.ui.DateFormatter;

import dagger.internal.Preconditions;

import app.provide.Provider;


import android.content.Context;

public final class SecondaryClientProvider implements Provider {
    private final ComponentModule module;
    private final dagger.internal.Provider contextProvider;

    public SecondaryClientProvider(ComponentModule module, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SecondaryClientProvider create(ComponentModule module, dagger.internal.Provider contextProvider) {
        return new SecondaryClientProvider(module, contextProvider);
    }

    public static DateFormatter provideClient(ComponentModule module, Context context) {
        // A null from provideAppLocale makes checkNotNull throw, so callers never receive null.
        return (DateFormatter) Preconditions.checkNotNull(module.provideAppLocale(context));
    }

    @Override
    public DateFormatter get() {
        return provideClient(this.module, (Context) this.contextProvider.get());
    }
}
