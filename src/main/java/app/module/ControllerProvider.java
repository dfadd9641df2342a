/*
 * Supplies an ExchangeStateMapper on each get by fetching a StringResolver and a DateFormatter
 * from two providers and passing them to the StateHolderFactory's createStateHolder. The static
 * provide does the same work for callers that already hold the arguments, and create is a plain
 * constructor shortcut.
 */
package app.module;

import app.error.ExchangeStateMapper;
import app.ui.DateFormatter;
import app.ui.StringResolver;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ControllerProvider implements Provider {
    private final RedeemSheetModule.StateHolderFactory stateHolderFactory;

    private final dagger.internal.Provider stringResolverProvider;

    private final dagger.internal.Provider dateFormatterProvider;

    public ControllerProvider(RedeemSheetModule.StateHolderFactory stateHolderFactory, dagger.internal.Provider stringResolverProvider, dagger.internal.Provider dateFormatterProvider) {
        this.stateHolderFactory = stateHolderFactory;
        this.stringResolverProvider = stringResolverProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static ControllerProvider create(RedeemSheetModule.StateHolderFactory stateHolderFactory, dagger.internal.Provider stringResolverProvider, dagger.internal.Provider dateFormatterProvider) {
        return new ControllerProvider(stateHolderFactory, stringResolverProvider, dateFormatterProvider);
    }

    public static ExchangeStateMapper provide(RedeemSheetModule.StateHolderFactory instance, StringResolver stringResolver, DateFormatter dateFormatter) {
        // checkNotNullFromProvides turns a null result from createStateHolder into a
        // NullPointerException, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.createStateHolder(stringResolver, dateFormatter));
    }

    @Override
    public ExchangeStateMapper get() {
        // The raw providers are cast here, and a provider that yields another type fails with
        // ClassCastException.
        return provide(stateHolderFactory, (StringResolver) stringResolverProvider.get(), (DateFormatter) dateFormatterProvider.get());
    }
}
