/*
 * Dagger factory for CheckoutArgsProvider: get() takes a CheckoutArgs from the delegate provider
 * and wraps it through newInstance, so each get() creates a new CheckoutArgsProvider.
 */
package app.checkout3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.di4.CheckoutArgs;

public final class ProviderFactory implements Factory {
    private final Provider delegate;

    public ProviderFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static ProviderFactory create(Provider delegate) {
        return new ProviderFactory(delegate);
    }


    public static CheckoutArgsProvider newInstance(CheckoutArgs checkoutArgs) {
        return new CheckoutArgsProvider(checkoutArgs);
    }

    @Override // dagger.internal.Factory
    public CheckoutArgsProvider get() {
        // The cast throws ClassCastException if the delegate yields anything but CheckoutArgs.
        return newInstance((CheckoutArgs) this.delegate.get());
    }
}
