/*
 * Dagger factory that wraps the PreferenceKeys from its single provider in a new
 * PreferencesPushTokenStore on each get().
 */
package app.order.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences.PreferenceKeys;

public final class OrderRepositoryFactory implements Factory {
    private final Provider dataSource;

    public OrderRepositoryFactory(Provider dataSource) {
        this.dataSource = dataSource;
    }

    public static OrderRepositoryFactory create(Provider dataSource) {
        return new OrderRepositoryFactory(dataSource);
    }


    public static PreferencesPushTokenStore newInstance(PreferenceKeys dataSource) {
        return new PreferencesPushTokenStore(dataSource);
    }

    @Override
    public PreferencesPushTokenStore get() {
        // The cast throws ClassCastException if the provider yields anything but PreferenceKeys.
        return newInstance((PreferenceKeys) this.dataSource.get());
    }
}
