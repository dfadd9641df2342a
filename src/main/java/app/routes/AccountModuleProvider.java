package app.routes;

import app.service.UserService;

/**
 * Builds an AccountModule from the UserService the wrapped provider returns when get runs.
 */
public final class AccountModuleProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public AccountModuleProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static AccountModuleProvider create(RA.h_2 provider) {
        return new AccountModuleProvider(provider);
    }

    public static AccountModule newInstance(UserService userService) {
        return new AccountModule(userService);
    }

    /**
     * Fetches UserService anew per call; the cast throws ClassCastException if the provider yields
     * another type.
     */
    @Override
    public AccountModule get() {
        return newInstance((UserService) this.provider.get());
    }
}
