/*
 * Creates FaqInteractorImpl for Dagger from an IxbeVexApi provider and a provider of
 * SchedulerProvider. Unlike the factories that inject a single Scheduler, this one hands the
 * interactor a whole SchedulerProvider object. Both providers are read only when get() is called,
 * and each call builds a new interactor through newInstance.
 */
package com.ixbevex.coreimpl.model.interactor.faq;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqInteractorImpl_Factory implements Factory<FaqInteractorImpl> {
    private final Provider<IxbeVexApi> ixbeVexApiProvider;

    /**
     * Yields a SchedulerProvider object, not a Scheduler. The field name lacks the usual Provider
     * suffix, so don't confuse the SchedulerProvider type with the javax.inject.Provider wrapper
     * around it.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public FaqInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.ixbeVexApiProvider = ixbeVexApiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public FaqInteractorImpl get() {
        return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
    }

    public static FaqInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApi, Provider<SchedulerProvider> schedulerProvider) {
        return new FaqInteractorImpl_Factory(ixbeVexApi, schedulerProvider);
    }

    public static FaqInteractorImpl newInstance(IxbeVexApi ixbeVexApi, SchedulerProvider schedulerProvider) {
        return new FaqInteractorImpl(ixbeVexApi, schedulerProvider);
    }
}
