/*
 * Creates OrderTypeMapper objects for Dagger, fetching a UserService from the wrapped provider on
 * each get and passing it to newInstance.
 */
package app.routes;

import app.service.UserService;

public final class OrderTypeMapperProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public OrderTypeMapperProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static OrderTypeMapperProvider create(dagger.internal.Provider provider) {
        return new OrderTypeMapperProvider(provider);
    }

    public static OrderTypeMapper newInstance(UserService userService) {
        return new OrderTypeMapper(userService);
    }

    @Override
    public OrderTypeMapper get() {
        // Each call builds a new mapper; a provider of another type is only detected here, via
        // ClassCastException.
        return newInstance((UserService) this.provider.get());
    }
}
