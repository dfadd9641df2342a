/*
 * Confirms a phone-change code through SendCodeFlow and reports the result to the attached view.
 */
package app.text

import app.authcode.AuthCodeBaseViewModel
import app.authcode.AuthCodeFragments.AuthCodeEffect
import io.reactivex.disposables.Disposable
import phone.verification.SendCodeFlow

class ChangePhoneCodeViewModel(
    private val changePhoneInteractor: SendCodeFlow
): AuthCodeBaseViewModel() {

    /**
     * The caller owns the returned Disposable; if no view is attached, view() yields null and the
     * result is dropped.
     */
    override fun sendCode(phoneNumber: String, code: String): Disposable =
        changePhoneInteractor.send(phoneNumber, code).subscribe(
            { view()?.notifyCodeVerified(AuthCodeEffect.CodeConfirmed(null)) },
            { view()?.onError(it) }
        )

    override val canResend: Boolean get() = true

    override var isCodeSent: Boolean = false
        private set
}
