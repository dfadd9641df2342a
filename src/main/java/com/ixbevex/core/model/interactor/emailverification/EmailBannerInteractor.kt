/*
 * Holds a synchronous flag for the verify-email banner and a call that marks the banner as shown.
 */
package com.ixbevex.core.model.interactor.emailverification

interface EmailBannerInteractor {

    val isShowVerifyEmailBanner: Boolean

    fun setVerifyEmailBannerShown()

}
