package app.injection8;

import app.ui.DateFormatter;

import dagger.internal.Preconditions;

import app.provide.Provider;

import app.di9.Provider2;

import android.content.Context;

public final class BillingClientProvider implements Provider {
    private final ComponentModule module;
    private final Provider2 contextProvider;

    public BillingClientProvider(ComponentModule module, Provider2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static BillingClientProvider create(ComponentModule module, Provider2 contextProvider) {
        return new BillingClientProvider(module, contextProvider);
    }

    public static DateFormatter provideClient(ComponentModule module, Context context) {
        // Rejects a null from the module, so get() never hands out null.
        return (DateFormatter) Preconditions.checkNotNull(module.provideSystemLocale(context));
    }

    @Override
    public DateFormatter get() {
        // A new formatter per call, built from the system locale of the supplied context.
        return provideClient(this.module, (Context) this.contextProvider.get());
    }

}
