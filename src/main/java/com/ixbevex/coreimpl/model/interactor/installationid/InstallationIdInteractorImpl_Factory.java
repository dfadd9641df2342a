/*
 * Builds InstallationIdInteractorImpl for Dagger from an InstallationIdStorage provider and a
 * provider of SchedulerProvider. Both providers are kept as fields and are read only when get()
 * runs. newInstance then passes the storage and the SchedulerProvider to the interactor
 * constructor in that order, creating a new interactor on each call.
 */
package com.ixbevex.coreimpl.model.interactor.installationid;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.corestorage.model.installationid.InstallationIdStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationIdInteractorImpl_Factory implements Factory<InstallationIdInteractorImpl> {
    private final Provider<InstallationIdStorage> installationIdStorageProvider;

    /**
     * Wraps a SchedulerProvider object rather than a Scheduler, so the interactor receives the
     * whole SchedulerProvider. Unlike the storage field, this field's name lacks the Provider
     * suffix.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public InstallationIdInteractorImpl_Factory(Provider<InstallationIdStorage> installationIdStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.installationIdStorageProvider = installationIdStorageProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The storage provider is queried before the scheduler provider, because Java evaluates
     * arguments left to right.
     */
    @Override
    public InstallationIdInteractorImpl get() {
        return newInstance(installationIdStorageProvider.get(), schedulerProvider.get());
    }

    public static InstallationIdInteractorImpl_Factory create(Provider<InstallationIdStorage> installationIdStorageProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new InstallationIdInteractorImpl_Factory(installationIdStorageProvider, schedulerProvider);
    }

    public static InstallationIdInteractorImpl newInstance(InstallationIdStorage installationIdStorage, SchedulerProvider schedulerProvider) {
        return new InstallationIdInteractorImpl(installationIdStorage, schedulerProvider);
    }
}
