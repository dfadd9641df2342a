package verification

import aB.b_2
import aB.u_2
import app.api.IxbevexApi
import app.auth.VerificationCodeResult
import app.callbacks4.PhoneValidator
import app.callbacks4.SchedulerProvider
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckVerificationCodeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import dB.j_2
import phone.verification.ConfirmCodeFlow
import provider.DataProvider

/**
 * Confirms a phone number's code through the server, reusing the flow from ConfirmCodeFlow.
 */
class VerificationRepository(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider,
    private val api: IxbevexApi,
    private val schedulerProvider: SchedulerProvider
) : ConfirmCodeFlow(phoneFormatter, verificationCodeService) {

    // The shrunk Rx chain: map, subscribe on the io scheduler, observe on main, ignore the element
    override fun createRequest(phoneNumber: String): b_2 =
        api.sendVerificationCode(request = VerificationCodeRequest(phoneNumber))
            .z(ServerSuccessChecker)
            .J(yB.a_2.b())
            .A(schedulerProvider.main())
            .x()

    /**
     * Checks the code and maps the response to a token plus a new-user flag, delivered on the main
     * scheduler.
     */
    override fun verify(phoneNumber: String, code: String): u_2<VerificationCodeResult> =
        api.checkVerificationCode(CheckVerificationCodeRequest(phoneNumber, code))
            .z(CheckVerificationCodeMapper)
            .J(yB.a_2.b())
            .A(schedulerProvider.main())

    private object ServerSuccessChecker : j_2<ServerSuccessResponse, Unit> {
        override fun apply(t: ServerSuccessResponse) {
            // A false success flag throws IllegalStateException, so the stream ends in an error
            // instead of completing.
            check(t.success) { "Can't request verification code" }
        }
    }

    private object CheckVerificationCodeMapper :
        j_2<CheckVerificationCodeResponse, VerificationCodeResult> {
        override fun apply(
            response: CheckVerificationCodeResponse
        ): VerificationCodeResult {
            // A null newUser counts as false, so withoutName is true only when the server sends
            // true.
            return VerificationCodeResult(
                token = response.auth,
                withoutName = response.newUser == true
            )
        }

    }

}
