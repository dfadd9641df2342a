/*
 * Dagger factory that builds a fresh LocalizedStringProvider from the DateFormatter its delegate
 * provider supplies, on every get call; nothing is cached.
 */
package app.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ui.DateFormatter;

public final class InteractorFactory implements Factory {
    private final Provider delegate;

    public InteractorFactory(Provider delegate) {
        this.delegate = delegate;
    }

    public static InteractorFactory create(Provider delegate) {
        return new InteractorFactory(delegate);
    }

    public static LocalizedStringProvider provide(DateFormatter dateFormatter) {
        return new LocalizedStringProvider(dateFormatter);
    }

    @Override
    public LocalizedStringProvider get() {
        // The raw provider's value is cast, so a provider of another type fails here with
        // ClassCastException.
        return provide((DateFormatter) delegate.get());
    }
}
