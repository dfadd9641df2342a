package app.checkout3;

import RA.d_2;
import RA.h_2;

import app.di4.CheckoutArgs;

/**
 * Factory producing a new CheckoutArgsProvider on every get() call.
 */
public final class ProviderFactory implements d_2 {
    private final h_2 delegate;

    public ProviderFactory(h_2 delegate) {
        this.delegate = delegate;
    }

    public static ProviderFactory create(h_2 provider2) {
        return new ProviderFactory(provider2);
    }


    /**
     * Static path for building the provider without a factory instance.
     */
    public static CheckoutArgsProvider newInstance(CheckoutArgs checkoutArgs) {
        return new CheckoutArgsProvider(checkoutArgs);
    }

    @Override // RA.d_2
    public CheckoutArgsProvider get() {
        // The delegate is read on each call, so every provider sees the delegate's current value.
        return newInstance((CheckoutArgs) this.delegate.get());
    }
}
