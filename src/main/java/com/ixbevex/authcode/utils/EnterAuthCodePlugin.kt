/*
 * A subclass verifies a phone number and code in checkVerificationCode and returns a Disposable
 * for the work it starts. It reports the outcome to the listener given through setListener.
 * Subclasses can read verificationCodeListener but cannot replace it.
 */
package com.ixbevex.authcode.utils

import com.ixbevex.authcode.EnterAuthCodeFeature
import io.reactivex.disposables.Disposable

abstract class EnterAuthCodePlugin {
    abstract val isTrackSmsCodePhoneShownEvents: Boolean
    abstract val isShowChangePhoneNotification: Boolean

    abstract fun checkVerificationCode(phoneNumber: String, code: String): Disposable

    /**
     * Null until setListener is called, so subclasses must handle a missing listener.
     */
    protected var verificationCodeListener: OnVerificationCodeFinishedListener? = null
        private set

    fun setListener(listener: OnVerificationCodeFinishedListener?) {
        verificationCodeListener = listener
    }

    interface OnVerificationCodeFinishedListener {
        fun onCodeVerified(resultAction: EnterAuthCodeFeature.Action.SuccessVerification)
        fun onCodeVerificationError(error: Throwable)
    }
}
