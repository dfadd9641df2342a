/*
 * Synchronously records that the verify-email banner was shown and reads that flag back.
 */
package com.ixbevex.corestorage.model.emailbanner

interface EmailBannerStorage {

    fun setVerifyEmailBannerShown()

    fun getVerifyEmailBannerShown(): Boolean
}
