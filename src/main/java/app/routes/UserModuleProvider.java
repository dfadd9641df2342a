/*
 * Builds a UserModule for Dagger on each get from the UserService the wrapped provider returns at
 * that moment.
 */
package app.routes;

import app.service.UserService;

public final class UserModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public UserModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static UserModuleProvider create(dagger.internal.Provider provider) {
        return new UserModuleProvider(provider);
    }

    public static UserModule newInstance(UserService userService) {
        return new UserModule(userService);
    }

    @Override
    public UserModule get() {
        // Each call queries the provider again and returns a new module; the unchecked cast fails
        // here for a wrongly typed provider.
        return newInstance((UserService) this.provider.get());
    }
}
