package app.providers2

import aB.b_2
import aB.c_2
import aB.u_2
import aB.v_2
import app.auth2.VerificationCode
import provider.DataProvider
import sms.message.SmsMessage
import sms.session.SessionFactory

/**
 * Provides SMS verification code retrieval via the SMS service.
 */
class SmsCodeRepository(private val smsService: SessionFactory) :
    DataProvider {

    /**
     * Each read builds a new source; a received message emits its parsed code and a failure is
     * passed to the emitter unchanged.
     */
    override val primary: u_2<VerificationCode>
        get() = u_2.f { emitter ->
            smsService.smsCodes()
                .c { smsMessage -> onSmsCodeSuccess(emitter, smsMessage) }
                .e { error -> onSmsCodeError(emitter, error) }
        }

    /**
     * Completes once the retriever has started; start failures go to the emitter.
     */
    override val secondary: b_2
        get() = b_2.k { emitter ->
            smsService.retriever().start()
                .c { emitter.onComplete() }
                .e { error -> onRetrieverError(emitter, error) }
        }

    private fun onSmsCodeSuccess(emitter: v_2<VerificationCode>, smsMessage: SmsMessage) {
        emitter.onSuccess(parseSmsCode(smsMessage))
    }

    private fun onSmsCodeError(emitter: v_2<VerificationCode>, error: Exception) {
        emitter.b(error)
    }

    private fun onRetrieverError(emitter: c_2, error: Exception) {
        emitter.b(error)
    }

    /**
     * Takes the first run of digits in the body, e.g. "Code 4821 expires" gives 4821; a body with
     * no digit makes !! throw.
     */
    private fun parseSmsCode(smsMessage: SmsMessage): VerificationCode {
        return codePattern.find(smsMessage.body())!!.value.let { code ->
            VerificationCode(code)
        }
    }

    companion object {

        private val codePattern = Regex("[0-9]+")
    }
}
