package app.di;

import RA.d_2;
import RA.h_2;

import app.context.ContextHolder;

/**
 * Makes a new PhoneNumberFormatter per get from the context holder provider.
 */
public final class ScreenFactory implements d_2 {

    private final h_2 source;

    public ScreenFactory(h_2 source) {
        this.source = source;
    }

    public static ScreenFactory create(h_2 source) {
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
