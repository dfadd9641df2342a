/*
 * Verifies an entered SMS code through the auth phone interactor and reports the result to the
 * enter-code flow's listener. On success it stores any returned tokens. It then reports whether
 * the user is being registered or authorized, along with the phone and code used.
 */
package com.ixbevex.auth.utils

import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreentity.entity.auth.AuthTokens
import io.reactivex.disposables.Disposable

class AuthEnterAuthCodePlugin(
    private val authTokensStateModel: ObservableValue<AuthTokens>,
    private val authPhoneInteractor: AuthPhoneInteractor,
) : EnterAuthCodePlugin() {

    override val isTrackSmsCodePhoneShownEvents = true

    override val isShowChangePhoneNotification = false

    override fun checkVerificationCode(phoneNumber: String, code: String): Disposable {
        return authPhoneInteractor.checkVerificationCode(
            phoneNumber,
            code
        ).subscribe({
            // A null tokens value leaves the stored state untouched. Tokens are stored before the
            // listener call, so the listener already sees them.
            it.authTokens?.let(authTokensStateModel::set)
            // isNewUser true gives REGISTRATION and false gives AUTHORIZATION. When no listener is
            // set, both success and error results are dropped.
            verificationCodeListener?.onCodeVerified(
                EnterAuthCodeFeature.Action.SuccessVerification(
                    EnterAuthCodeSuccessData(
                        authMode = if (it.isNewUser) AuthMode.REGISTRATION else AuthMode.AUTHORIZATION,
                        authData = AuthData(
                            phone = phoneNumber,
                            code = code
                        )
                    )
                )
            )
        }, {
            verificationCodeListener?.onCodeVerificationError(it)
        })
    }

}
