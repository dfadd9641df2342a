/*
 * Verifies a phone number and confirmation code, stores any returned tokens, and then either tells
 * the listener to navigate with the chosen auth mode or reports the error to it.
 */
package auth.entercode

import auth.base.AuthCodeBaseViewModel
import app.auth2.AuthTokens
import app.auth4.AuthData
import com.ixbevex.auth.entity.AuthMode
import app.authcode.AuthCodeFragments
import app.chat.state.ValueStream
import io.reactivex.disposables.Disposable
import phone.verification.ConfirmCodeFlow

class EnterAuthCodeViewModel(
    private val authTokensStateModel: ValueStream<AuthTokens>,
    private val authPhoneInteractor: ConfirmCodeFlow,
): AuthCodeBaseViewModel() {

    private var verified: Boolean = false
    private val canGoBack = true

    override fun verifyCode(
        phoneNumber: String,
        code: String,
    ): Disposable {
        // The returned Disposable belongs to the caller, which must dispose it to drop a pending
        // verification.
        return authPhoneInteractor.verify(phoneNumber, code)
            .subscribe(
                { result ->
                    with(result) {
                        // Tokens go to the shared stream only when the result carries them; a null
                        // leaves the stream unchanged.
                        authTokens?.let(authTokensStateModel::setValue)
                        // A new user leads to registration, any other to authorization; with no
                        // listener attached the effect is dropped.
                        listener?.onEffect(
                            AuthCodeFragments.AuthCodeEffect
                                .Navigate(EnterAuthCodeSuccessData(
                                    if(isNewUser) AuthMode.REGISTRATION else AuthMode.AUTHORIZATION,
                                    AuthData(phoneNumber, code))
                                )
                        )
                    }
                },
                {
                    listener?.onError(it)
                },
            )
    }

    override fun isVerified(): Boolean = verified

    override fun canGoBack(): Boolean = canGoBack

}
