/*
 * Dagger factory producing a new PhoneNumberFormatter on each get from whatever ContextHolder the
 * provider returns at that moment; newInstance does the same construction without a provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context5.ContextHolder;

public final class ScreenFactory implements Factory {

    private final Provider contextHolderProvider;

    public ScreenFactory(Provider contextHolderProvider) {
        this.contextHolderProvider = contextHolderProvider;
    }

    public static ScreenFactory create(Provider contextHolderProvider) {
        return new ScreenFactory(contextHolderProvider);
    }

    public static PhoneNumberFormatter newInstance(ContextHolder contextHolder) {
        return new PhoneNumberFormatter(contextHolder);
    }

    @Override
    public PhoneNumberFormatter get() {
        // The provider must yield a ContextHolder, or the cast throws.
        return newInstance((ContextHolder) contextHolderProvider.get());
    }
}
