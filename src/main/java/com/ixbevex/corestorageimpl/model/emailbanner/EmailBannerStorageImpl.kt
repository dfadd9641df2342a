/*
 * Keeps an in-memory flag that starts true and is turned false by setVerifyEmailBannerShown;
 * nothing here sets it back to true.
 */
package com.ixbevex.corestorageimpl.model.emailbanner

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.emailbanner.EmailBannerStorage
import javax.inject.Inject

@ApplicationScope
internal class EmailBannerStorageImpl @Inject constructor() : EmailBannerStorage {

    private var isShowVerifyEmailBanner: Boolean = true

    override fun setVerifyEmailBannerShown() {
        isShowVerifyEmailBanner = false
    }

    override fun getVerifyEmailBannerShown(): Boolean = isShowVerifyEmailBanner
}
