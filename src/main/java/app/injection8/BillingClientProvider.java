/*
 * Injection factory yielding a DateFormatter from the module's provideSystemLocale, fetching a
 * Context from the supplied provider on each get. The static provideClient does the work and can
 * be called without an instance; get only supplies its arguments.
 */
package app.injection8;

import app.ui.DateFormatter;

import dagger.internal.Preconditions;

import app.provide.Provider;


import android.content.Context;

public final class BillingClientProvider implements Provider {
    private final ComponentModule module;
    private final dagger.internal.Provider contextProvider;

    public BillingClientProvider(ComponentModule module, dagger.internal.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static BillingClientProvider create(ComponentModule module, dagger.internal.Provider contextProvider) {
        return new BillingClientProvider(module, contextProvider);
    }

    public static DateFormatter provideClient(ComponentModule module, Context context) {
        // A null from the module makes checkNotNull throw, so a null is never handed to callers.
        return (DateFormatter) Preconditions.checkNotNull(module.provideSystemLocale(context));
    }

    @Override
    public DateFormatter get() {
        // The context provider's result is cast, so that provider must yield a Context.
        return provideClient(this.module, (Context) this.contextProvider.get());
    }

}
