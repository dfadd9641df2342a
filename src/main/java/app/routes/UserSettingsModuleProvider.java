package app.routes;

import app.service.UserService;

/**
 * Builds a UserSettingsModule from the UserService the wrapped provider returns, read at get time
 * rather than at construction.
 */
public final class UserSettingsModuleProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public UserSettingsModuleProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static UserSettingsModuleProvider create(RA.h_2 provider) {
        return new UserSettingsModuleProvider(provider);
    }

    public static UserSettingsModule newInstance(UserService userService) {
        return new UserSettingsModule(userService);
    }

    /**
     * Fetches the service on every call; a wrong type from the provider throws ClassCastException
     * here.
     */
    @Override
    public UserSettingsModule get() {
        return newInstance((UserService) this.provider.get());
    }
}
