/*
 * Supplies the phone-change steps of a send-code flow over the API client. One call asks the
 * server to send a verification code. The other submits the number with the code and then
 * refreshes the current user. Both return Completables whose schedulers come from the injected
 * provider. The code request runs its server reply through a success checker.
 */
package verification

import io.reactivex.Completable
import app.api.IxbevexApi
import com.ixbevex.core.model.utils.SchedulerProvider
import app.user.UserInteractor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import app.callbacks4.PhoneValidator
import io.reactivex.functions.Function
import phone.verification.SendCodeFlow
import provider.DataProvider

/**
 * In send, refreshUser is chained with andThen, so it starts only after updatePhone completes and
 * does not run if that update errors.
 */
class UserVerificationRepository(
    phoneFormatter: PhoneValidator,
    verificationCodeService: DataProvider,
    private val api: IxbevexApi,
    private val userInteractor: UserInteractor,
    private val schedulerProvider: SchedulerProvider
) : SendCodeFlow(phoneFormatter, verificationCodeService) {

    // The shrunk Rx chain: map, subscribe on io, observe on main, ignore the element
    override fun createRequest(phoneNumber: String): Completable =
        api.sendPhoneVerificationCode(request = VerificationCodeRequest(phoneNumber))
            .z(SuccessResponseChecker)
            .J(schedulerProvider.io())
            .A(schedulerProvider.main())
            .x()

    // Updates the phone, then refreshes the user; subscribes on io and observes on main
    override fun send(phoneNumber: String, code: String): Completable =
        api.updatePhone(CheckVerificationCodeRequest(phoneNumber, code))
            .andThen(userInteractor.refreshUser())
            .E(schedulerProvider.io())
            .x(schedulerProvider.main())

    private object SuccessResponseChecker : Function<ServerSuccessResponse, Unit> {
        // A response whose success flag is false makes check throw IllegalStateException with the
        // given message; a true flag returns Unit.
        override fun apply(t: ServerSuccessResponse) {
            check(t.success) { "Can't request verification code" }
        }
    }

}
