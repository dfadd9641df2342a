/*
 * Dagger factory that wraps a provided raw Set in a new DeeplinkPathHandlers.
 */
package app.deeplink2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Set;

public final class DeeplinkPathHandlersFactory implements Factory<DeeplinkPathHandlers> {
    /**
     * Raw Set type, so the element type is not checked at compile time here.
     */
    private final Provider<Set> provider;

    public DeeplinkPathHandlersFactory(Provider<Set> provider) {
        this.provider = provider;
    }

    public static DeeplinkPathHandlersFactory create(Provider<Set> provider) {
        return new DeeplinkPathHandlersFactory(provider);
    }

    public static DeeplinkPathHandlers provideInstance(Set set) {
        return new DeeplinkPathHandlers(set);
    }

    @Override
    public DeeplinkPathHandlers get() {
        // Reads the set again on every call and constructs a new DeeplinkPathHandlers around it.
        return provideInstance(provider.get());
    }
}
