package app.navigation2;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Each get call builds a new TabNavigator around the object the source supplies.
 */
public final class ProviderSupplier implements Factory {

    private final Provider source;


    public ProviderSupplier(Provider source) {
        this.source = source;
    }


    public static ProviderSupplier of(Provider factory) {
        return new ProviderSupplier(factory);
    }

    public static TabNavigator wrap(Router instance) {
        return new TabNavigator(instance);
    }


    @Override
    public TabNavigator get() {
        // The source's object is cast to Router, and a ClassCastException is thrown if it
        // is another type.
        return wrap((Router) source.get());
    }
}
