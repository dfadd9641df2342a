/*
 * Supplies the AppScreen from ActiveOrdersProviders.provideListType and throws
 * NullPointerException on a null result. get() calls the module each time; ComponentFactory wraps
 * this factory in DoubleCheck, so there one AppScreen is kept per component.
 */
package injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.route.AppScreen;

public final class TokenProvider implements Factory {
    private final ActiveOrdersDi.ActiveOrdersProviders component;

    public TokenProvider(ActiveOrdersDi.ActiveOrdersProviders component) {
        this.component = component;
    }

    public static TokenProvider of(ActiveOrdersDi.ActiveOrdersProviders component) {
        return new TokenProvider(component);
    }

    public static AppScreen provideToken(ActiveOrdersDi.ActiveOrdersProviders instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideListType());
    }

    @Override
    public AppScreen get() {
        return provideToken(component);
    }
}
