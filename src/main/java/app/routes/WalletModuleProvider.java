/*
 * Builds a WalletModule for Dagger on each get, passing the UserService the wrapped provider
 * yields at that call.
 */
package app.routes;

import app.service.UserService;

public final class WalletModuleProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public WalletModuleProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static WalletModuleProvider create(dagger.internal.Provider provider) {
        return new WalletModuleProvider(provider);
    }

    public static WalletModule newInstance(UserService userService) {
        return new WalletModule(userService);
    }

    @Override
    public WalletModule get() {
        // Nothing is cached between calls; a wrongly typed provider only fails here, when the cast
        // throws ClassCastException.
        return newInstance((UserService) this.provider.get());
    }
}
