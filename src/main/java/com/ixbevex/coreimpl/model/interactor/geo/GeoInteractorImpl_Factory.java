/*
 * Assembles GeoInteractorImpl for Dagger from six providers: mobile services, the Google geo API,
 * a String API key, a LocaleManager, a device geocoder data source and a result Scheduler. The
 * factory constructor and create() only store those providers. get() resolves all six in that
 * order and forwards them by position to newInstance, which calls the interactor constructor. The
 * same parameter order appears in the constructor, create(), get() and newInstance, so adding or
 * moving a dependency means editing all four consistently.
 */
package com.ixbevex.coreimpl.model.interactor.geo;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.GoogleGeoApi;
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource;
import com.ixbevex.universalcore.entity.service.MobileServices;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GeoInteractorImpl_Factory implements Factory<GeoInteractorImpl> {
    private final Provider<MobileServices> mobileServicesProvider;
    private final Provider<GoogleGeoApi> googleGeoApiProvider;
    /**
     * Provides a plain String that is passed through unchanged as the third constructor argument.
     * It is the only String parameter, so the compiler rejects moving it into another slot.
     */
    private final Provider<String> googleApiKeyProvider;

    private final Provider<LocaleManager> localeManagerProvider;

    private final Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider;

    private final Provider<Scheduler> resultSchedulerProvider;

    public GeoInteractorImpl_Factory(Provider<MobileServices> mobileServicesProvider, Provider<GoogleGeoApi> googleGeoApiProvider, Provider<String> googleApiKeyProvider, Provider<LocaleManager> localeManagerProvider, Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider, Provider<Scheduler> resultSchedulerProvider) {
        this.mobileServicesProvider = mobileServicesProvider;
        this.googleGeoApiProvider = googleGeoApiProvider;
        this.googleApiKeyProvider = googleApiKeyProvider;
        this.localeManagerProvider = localeManagerProvider;
        this.deviceGeocoderDataSourceProvider = deviceGeocoderDataSourceProvider;
        this.resultSchedulerProvider = resultSchedulerProvider;
    }

    /**
     * All six providers are queried on every call, left to right, and a new interactor is built
     * each time. A null provider field fails here with a NullPointerException rather than at
     * construction.
     */
    @Override
    public GeoInteractorImpl get() {
        return newInstance(mobileServicesProvider.get(), googleGeoApiProvider.get(), googleApiKeyProvider.get(), localeManagerProvider.get(), deviceGeocoderDataSourceProvider.get(), resultSchedulerProvider.get());
    }

    public static GeoInteractorImpl_Factory create(Provider<MobileServices> mobileServicesProvider, Provider<GoogleGeoApi> googleGeoApiProvider, Provider<String> googleApiKeyProvider, Provider<LocaleManager> localeManagerProvider, Provider<DeviceGeocoderDataSource> deviceGeocoderDataSourceProvider, Provider<Scheduler> resultSchedulerProvider) {
        return new GeoInteractorImpl_Factory(mobileServicesProvider, googleGeoApiProvider, googleApiKeyProvider, localeManagerProvider, deviceGeocoderDataSourceProvider, resultSchedulerProvider);
    }

    /**
     * Takes the six dependencies in the same order as the interactor constructor and adds no
     * checks of its own.
     */
    public static GeoInteractorImpl newInstance(MobileServices mobileServices, GoogleGeoApi googleGeoApi, String googleApiKey, LocaleManager localeManager, DeviceGeocoderDataSource deviceGeocoderDataSource, Scheduler resultScheduler) {
        return new GeoInteractorImpl(mobileServices, googleGeoApi, googleApiKey, localeManager, deviceGeocoderDataSource, resultScheduler);
    }
}
