/*
 * Exposes the verify-email banner flag kept in EmailBannerStorage, reading it on every access and
 * writing it on request, with no state held in this object.
 */
package com.ixbevex.coreimpl.model.interactor.email

import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.emailbanner.EmailBannerStorage

import javax.inject.Inject

/**
 * Реализация интерактора [EmailBannerInteractor]
 */
@ApplicationScope
class EmailBannerInteractorImpl @Inject constructor(private val emailBannerStorage: EmailBannerStorage) : EmailBannerInteractor {

    /**
     * The custom getter reads storage on every access rather than keeping a value taken at
     * construction.
     */
    override val isShowVerifyEmailBanner: Boolean
        get() = emailBannerStorage.getVerifyEmailBannerShown()

    override fun setVerifyEmailBannerShown() {
        emailBannerStorage.setVerifyEmailBannerShown()
    }

}
