/*
 * Supplies EmailBannerInteractorImpl to Dagger from a single EmailBannerStorage provider, which
 * stays unread until get() is invoked. create() and the public constructor give the same factory.
 * newInstance() builds the interactor directly from a storage object when no provider is involved.
 */
package com.ixbevex.coreimpl.model.interactor.email;

import com.ixbevex.corestorage.model.emailbanner.EmailBannerStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailBannerInteractorImpl_Factory implements Factory<EmailBannerInteractorImpl> {
    private final Provider<EmailBannerStorage> emailBannerStorageProvider;

    public EmailBannerInteractorImpl_Factory(Provider<EmailBannerStorage> emailBannerStorageProvider) {
        this.emailBannerStorageProvider = emailBannerStorageProvider;
    }

    /**
     * Every call ends in newInstance and so yields a new interactor object. The storage is looked
     * up again on each call.
     */
    @Override
    public EmailBannerInteractorImpl get() {
        return newInstance(emailBannerStorageProvider.get());
    }

    public static EmailBannerInteractorImpl_Factory create(Provider<EmailBannerStorage> emailBannerStorageProvider) {
        return new EmailBannerInteractorImpl_Factory(emailBannerStorageProvider);
    }

    public static EmailBannerInteractorImpl newInstance(EmailBannerStorage emailBannerStorage) {
        return new EmailBannerInteractorImpl(emailBannerStorage);
    }
}
