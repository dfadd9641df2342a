/*
 * Builds AccountModule objects for Dagger: get asks the wrapped provider for a UserService and
 * passes it to newInstance, so every call yields a new module.
 */
package app.routes;

import app.service.UserService;

public final class AccountModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public AccountModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static AccountModuleProvider create(dagger.internal.Provider provider) {
        return new AccountModuleProvider(provider);
    }

    public static AccountModule newInstance(UserService userService) {
        return new AccountModule(userService);
    }

    @Override
    public AccountModule get() {
        // The raw provider's result is cast here, so a provider of another type fails with
        // ClassCastException on get, not on create.
        return newInstance((UserService) this.provider.get());
    }
}
