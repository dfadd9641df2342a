package phone.verification

import aB.u_2
import provider.DataProvider
import app.callbacks4.PhoneValidator

/**
 * Base for flows that check a received code against a phone number.
 */
abstract class ConfirmCodeFlow(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider
) : PhoneVerificationBase(phoneFormatter, verificationCodeService) {

    abstract fun verify(phoneNumber: String, code: String): u_2<*>
}
