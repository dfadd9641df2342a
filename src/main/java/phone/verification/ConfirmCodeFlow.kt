/*
 * Adds an abstract verify step, which checks a code for a phone number, to the shared phone
 * verification base.
 */
package phone.verification

import io.reactivex.Single
import provider.DataProvider
import app.callbacks4.PhoneValidator

abstract class ConfirmCodeFlow(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider
) : PhoneVerificationBase(phoneFormatter, verificationCodeService) {

    abstract fun verify(phoneNumber: String, code: String): Single<*>
}
