/*
 * Adds an abstract send step, taking a device id and a phone number, to the shared phone
 * verification base.
 */
package phone.verification

import io.reactivex.Completable
import provider.DataProvider
import app.callbacks4.PhoneValidator

abstract class SendCodeFlow(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider
) : PhoneVerificationBase(phoneFormatter, verificationCodeService) {

    abstract fun send(deviceId: String, phoneNumber: String): Completable
}
