/*
 * Creates UserHistoryModule objects for Dagger, asking the wrapped provider for a UserService on
 * every get and handing it to newInstance.
 */
package app.routes;

import app.service.UserService;

public final class UserHistoryModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public UserHistoryModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static UserHistoryModuleProvider create(dagger.internal.Provider provider) {
        return new UserHistoryModuleProvider(provider);
    }

    public static UserHistoryModule newInstance(UserService userService) {
        return new UserHistoryModule(userService);
    }

    @Override
    public UserHistoryModule get() {
        // Because the provider is raw, a type mismatch passes create and only shows up here as
        // ClassCastException.
        return newInstance((UserService) this.provider.get());
    }
}
