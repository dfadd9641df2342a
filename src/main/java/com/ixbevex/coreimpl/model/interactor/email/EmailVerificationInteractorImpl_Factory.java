/*
 * Wires EmailVerificationInteractorImpl for Dagger from three providers: the IxbeVexApi, a
 * UserInteractor and a result Scheduler. The providers are captured once and queried only inside
 * get(), which forwards their values to newInstance in constructor order. Because newInstance
 * always uses new, each get() yields a distinct interactor even if the providers hand back shared
 * dependencies.
 */
package com.ixbevex.coreimpl.model.interactor.email;

import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EmailVerificationInteractorImpl_Factory implements Factory<EmailVerificationInteractorImpl> {
    private final Provider<IxbeVexApi> ixbeVexApiProvider;
    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<Scheduler> resultSchedulerProvider;

    public EmailVerificationInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider, Provider<UserInteractor> userInteractorProvider, Provider<Scheduler> resultSchedulerProvider) {
        this.ixbeVexApiProvider = ixbeVexApiProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.resultSchedulerProvider = resultSchedulerProvider;
    }

    /**
     * Providers are read left to right: API, then user interactor, then scheduler. All three types
     * differ, so the compiler rejects an accidental reordering of the newInstance arguments.
     */
    @Override
    public EmailVerificationInteractorImpl get() {
        return newInstance(ixbeVexApiProvider.get(), userInteractorProvider.get(), resultSchedulerProvider.get());
    }

    /**
     * Parameter named ixbeVexApi is still a provider, not the API itself.
     */
    public static EmailVerificationInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApi, Provider<UserInteractor> userInteractorProvider, Provider<Scheduler> resultSchedulerProvider) {
        return new EmailVerificationInteractorImpl_Factory(ixbeVexApi, userInteractorProvider, resultSchedulerProvider);
    }

    public static EmailVerificationInteractorImpl newInstance(IxbeVexApi ixbeVexApi, UserInteractor userInteractor, Scheduler resultScheduler) {
        return new EmailVerificationInteractorImpl(ixbeVexApi, userInteractor, resultScheduler);
    }
}
