package app.navigation2;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Each get call builds a new TabNavigator around the object the source supplies.
 */
public final class ProviderSupplier implements Factory {

    private final Provider routerProvider;


    public ProviderSupplier(Provider routerProvider) {
        this.routerProvider = routerProvider;
    }


    public static ProviderSupplier of(Provider routerProvider) {
        return new ProviderSupplier(routerProvider);
    }

    public static TabNavigator wrap(Router router) {
        return new TabNavigator(router);
    }


    @Override
    public TabNavigator get() {
        // The provider's object is cast to Router, and a ClassCastException is thrown if it
        // is another type.
        return wrap((Router) routerProvider.get());
    }
}
