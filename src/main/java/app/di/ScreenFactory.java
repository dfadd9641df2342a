package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context5.ContextHolder;

/**
 * Makes a new PhoneNumberFormatter per get from the context holder provider.
 */
public final class ScreenFactory implements Factory {

    private final Provider source;

    public ScreenFactory(Provider source) {
        this.source = source;
    }

    public static ScreenFactory create(Provider source) {
        return new ScreenFactory(source);
    }

    public static PhoneNumberFormatter newInstance(ContextHolder library) {
        return new PhoneNumberFormatter(library);
    }

    @Override
    public PhoneNumberFormatter get() {
        // Cast fails if the provider is wired to another type.
        return newInstance((ContextHolder) source.get());
    }
}
