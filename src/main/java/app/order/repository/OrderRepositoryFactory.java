package app.order.repository;

import RA.d_2;
import RA.h_2;

import app.preferences.PreferenceKeys;

/**
 * Factory creating a new PreferencesPushTokenStore per get(), backed by the PreferenceKeys from
 * dataSource.
 */
public final class OrderRepositoryFactory implements d_2 {
    private final h_2 dataSource;

    public OrderRepositoryFactory(h_2 dataSource) {
        this.dataSource = dataSource;
    }

    public static OrderRepositoryFactory create(h_2 dataSource) {
        return new OrderRepositoryFactory(dataSource);
    }


    /**
     * Static construction path that skips the provider.
     */
    public static PreferencesPushTokenStore newInstance(PreferenceKeys dataSource) {
        return new PreferencesPushTokenStore(dataSource);
    }

    @Override
    public PreferencesPushTokenStore get() {
        return newInstance((PreferenceKeys) this.dataSource.get());
    }
}
