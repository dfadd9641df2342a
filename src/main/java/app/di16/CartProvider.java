/*
 * Dagger factory that obtains an AppScreen from the component it wraps on every get call and
 * rejects a null result through checkNotNull.
 */
package app.di16;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.route.AppScreen;

public final class CartProvider implements Factory {
    private final AppStateInfoWrapper.Component component;

    public CartProvider(AppStateInfoWrapper.Component component) {
        this.component = component;
    }

    public static CartProvider of(AppStateInfoWrapper.Component component) {
        return new CartProvider(component);
    }

    public static AppScreen provideCart(AppStateInfoWrapper.Component component) {
        return (AppScreen) Preconditions.checkNotNull(component.appScreen());
    }

    /**
     * get delegates to the static provideCart, so both paths apply the same null check.
     */
    @java.lang.Override
    public AppScreen get() {
        return provideCart(component);
    }
}
