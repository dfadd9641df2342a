/*
 * Builds a UiLocalizator, from the core UI package, for Dagger on each get, passing the
 * UserService that the wrapped provider returns at that call.
 */
package app.routes;

import app.service.UserService;
import com.ixbevex.coreui.ui.UiLocalizator;

public final class UiLocalizatorProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public UiLocalizatorProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static UiLocalizatorProvider create(dagger.internal.Provider provider) {
        return new UiLocalizatorProvider(provider);
    }

    public static UiLocalizator newInstance(UserService userService) {
        return new UiLocalizator(userService);
    }

    @Override
    public UiLocalizator get() {
        // No localizator is cached; each get queries the provider again, and a wrongly typed
        // provider fails the cast with ClassCastException.
        return newInstance((UserService) this.provider.get());
    }
}
