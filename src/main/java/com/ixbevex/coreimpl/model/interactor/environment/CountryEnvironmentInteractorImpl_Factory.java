/*
 * Produces CountryEnvironmentInteractorImpl for Dagger from an IxbeVexApi, a TelephonyDataSource
 * and a result Scheduler, each taken from its own provider. The constructor only stores the
 * providers. get() obtains the dependencies and passes them in constructor order to newInstance,
 * which creates the interactor. create() is a static shortcut to the same constructor, and
 * newInstance serves callers that already hold the three concrete objects.
 */
package com.ixbevex.coreimpl.model.interactor.environment;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CountryEnvironmentInteractorImpl_Factory implements Factory<CountryEnvironmentInteractorImpl> {
    private final Provider<IxbeVexApi> ixbeVexApiProvider;
    private final Provider<TelephonyDataSource> telephonyDataSourceProvider;
    private final Provider<Scheduler> resultSchedulerProvider;

    /**
     * The first parameter is a provider despite its name; it is stored as ixbeVexApiProvider.
     */
    public CountryEnvironmentInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApi, Provider<TelephonyDataSource> telephonyDataSourceProvider, Provider<Scheduler> resultSchedulerProvider) {
        this.ixbeVexApiProvider = ixbeVexApi;
        this.telephonyDataSourceProvider = telephonyDataSourceProvider;
        this.resultSchedulerProvider = resultSchedulerProvider;
    }

    /**
     * Each call asks all three providers again and constructs a fresh interactor. Whether the API,
     * the data source or the scheduler is shared across calls depends on the providers, not on
     * this class.
     */
    @Override
    public CountryEnvironmentInteractorImpl get() {
        return newInstance(ixbeVexApiProvider.get(), telephonyDataSourceProvider.get(), resultSchedulerProvider.get());
    }

    public static CountryEnvironmentInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApi, Provider<TelephonyDataSource> telephonyDataSourceProvider, Provider<Scheduler> resultScheduler) {
        return new CountryEnvironmentInteractorImpl_Factory(ixbeVexApi, telephonyDataSourceProvider, resultScheduler);
    }

    public static CountryEnvironmentInteractorImpl newInstance(IxbeVexApi ixbeVexApi, TelephonyDataSource telephonyDataSource, Scheduler resultScheduler) {
        return new CountryEnvironmentInteractorImpl(ixbeVexApi, telephonyDataSource, resultScheduler);
    }
}
