/*
 * A Dagger factory that, on every get call and without caching, obtains a DataSource from the
 * module's provideTokenProvider method. checkNotNullFromProvides rejects a null result by throwing
 * NullPointerException.
 */
package app.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import autocomplete.DataSource;

/**
 * A creation functor for instances of {@link DataSource}.
 */
public final class DataSourceFactory implements Factory<DataSource> {
    private final PlacesModule module;

    public DataSourceFactory(PlacesModule placesModule) {
        this.module = placesModule;
    }

    @Override
    public DataSource get() {
        return provideDataSource(this.module);
    }

    public static DataSourceFactory create(PlacesModule placesModule) {
        return new DataSourceFactory(placesModule);
    }

    public static DataSource provideDataSource(PlacesModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenProvider());
    }
}
