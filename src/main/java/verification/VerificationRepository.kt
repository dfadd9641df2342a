/*
 * Provides the send and confirm steps of a confirm-code flow. It asks the API to send a code to a
 * phone number, then checks a number and code pair and maps the reply to a VerificationCodeResult.
 * Unlike UserVerificationRepository, it takes the io scheduler straight from RxJava's Schedulers
 * and only the main scheduler from the injected provider.
 */
package verification

import io.reactivex.Completable
import io.reactivex.Single
import app.api.IxbevexApi
import app.auth.VerificationCodeResult
import app.callbacks4.PhoneValidator
import app.callbacks4.SchedulerProvider
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckVerificationCodeResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import io.reactivex.functions.Function
import phone.verification.ConfirmCodeFlow
import provider.DataProvider

class VerificationRepository(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider,
    private val api: IxbevexApi,
    private val schedulerProvider: SchedulerProvider
) : ConfirmCodeFlow(phoneFormatter, verificationCodeService) {

    // The shrunk Rx chain: map, subscribe on the io scheduler, observe on main, ignore the element
    override fun createRequest(phoneNumber: String): Completable =
        api.sendVerificationCode(request = VerificationCodeRequest(phoneNumber))
            .z(ServerSuccessChecker)
            .J(io.reactivex.schedulers.Schedulers.io())
            .A(schedulerProvider.main())
            .x()

    /**
     * Unlike createRequest, this chain returns a Single carrying the mapped result rather than a
     * Completable.
     */
    override fun verify(phoneNumber: String, code: String): Single<VerificationCodeResult> =
        api.checkVerificationCode(CheckVerificationCodeRequest(phoneNumber, code))
            .z(CheckVerificationCodeMapper)
            .J(io.reactivex.schedulers.Schedulers.io())
            .A(schedulerProvider.main())

    /**
     * Works the same way as the checker in UserVerificationRepository: a false success flag throws
     * IllegalStateException.
     */
    private object ServerSuccessChecker : Function<ServerSuccessResponse, Unit> {
        override fun apply(t: ServerSuccessResponse) {
            check(t.success) { "Can't request verification code" }
        }
    }

    private object CheckVerificationCodeMapper :
        Function<CheckVerificationCodeResponse, VerificationCodeResult> {
        override fun apply(
            response: CheckVerificationCodeResponse
        ): VerificationCodeResult {
            // withoutName is true only when newUser equals true, so a false or null newUser gives
            // false. The auth value is passed through unchanged as the token.
            return VerificationCodeResult(
                token = response.auth,
                withoutName = response.newUser == true
            )
        }

    }

}
