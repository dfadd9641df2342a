/*
 * Adapts the shared enter-auth-code flow to changing a phone number: it checks the SMS code
 * through ChangePhoneInteractor and reports success or failure to the plugin's listener.
 * SMS-code-shown event tracking is off, and the change-phone notification is on.
 */
package com.ixbevex.more.ui.utils

import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor

import io.reactivex.disposables.Disposable

class MoreEnterAuthCodePlugin(
    private val changePhoneInteractor: ChangePhoneInteractor,
) : EnterAuthCodePlugin() {

    override val isTrackSmsCodePhoneShownEvents: Boolean = false

    override val isShowChangePhoneNotification: Boolean = true

    /**
     * The caller owns the returned Disposable, and if verificationCodeListener is null when the
     * result arrives, that outcome is dropped.
     */
    override fun checkVerificationCode(phoneNumber: String, code: String): Disposable {
        return changePhoneInteractor.checkVerificationCode(phoneNumber, code)
            .subscribe(
                {
                    verificationCodeListener?.onCodeVerified(EnterAuthCodeFeature.Action.SuccessVerification(null))
                },
                { error -> verificationCodeListener?.onCodeVerificationError(error) }
            )
    }

}
