/*
 * Creates UserSettingsModule objects for Dagger, fetching a UserService from the wrapped provider
 * on each get instead of holding one.
 */
package app.routes;

import app.service.UserService;

public final class UserSettingsModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public UserSettingsModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static UserSettingsModuleProvider create(dagger.internal.Provider provider) {
        return new UserSettingsModuleProvider(provider);
    }

    public static UserSettingsModule newInstance(UserService userService) {
        return new UserSettingsModule(userService);
    }

    @Override
    public UserSettingsModule get() {
        // The raw result is cast to UserService here, so a provider of another type throws
        // ClassCastException on get rather than at create.
        return newInstance((UserService) this.provider.get());
    }
}
