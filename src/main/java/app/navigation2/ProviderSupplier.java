package app.navigation2;

import app.di9.InstanceFactory;
import app.di9.InstanceProvider;
import ru.terrakok.cicerone.Router;

/**
 * Each get call builds a new TabNavigator around the object the source supplies.
 */
public final class ProviderSupplier implements InstanceFactory {

    private final InstanceProvider source;


    public ProviderSupplier(InstanceProvider source) {
        this.source = source;
    }


    public static ProviderSupplier of(InstanceProvider factory) {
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
