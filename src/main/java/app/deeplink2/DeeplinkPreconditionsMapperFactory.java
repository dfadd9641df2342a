/*
 * Dagger factory that builds a DeeplinkPreconditionsMapper from a provided UserService.
 */
package app.deeplink2;

import app.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkPreconditionsMapperFactory implements Factory<DeeplinkPreconditionsMapper> {
    private final Provider<UserService> provider;

    public DeeplinkPreconditionsMapperFactory(Provider<UserService> provider) {
        this.provider = provider;
    }

    public static DeeplinkPreconditionsMapperFactory create(Provider<UserService> provider) {
        return new DeeplinkPreconditionsMapperFactory(provider);
    }

    /**
     * Static so tests or other factories can construct the mapper directly from a service.
     */
    public static DeeplinkPreconditionsMapper provideInstance(UserService userService) {
        return new DeeplinkPreconditionsMapper(userService);
    }

    @Override
    public DeeplinkPreconditionsMapper get() {
        // A new mapper is created on every call from whatever the UserService provider yields at
        // that moment.
        return provideInstance(provider.get());
    }
}
