/*
 * Wraps the SMS service's callback results in Rx types. primary yields a verification code parsed
 * from a received SMS, and secondary completes once the retriever has started. Each getter builds
 * a new source on every read, and service errors are passed to the emitter.
 */
package app.providers2

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.ixbevex.coreentity.entity.auth.VerificationCode
import provider.DataProvider
import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage
import sms.session.SessionFactory

/**
 * Provides SMS verification code retrieval via the SMS service.
 */
class SmsCodeRepository(private val smsService: SessionFactory) :
    DataProvider {

    override val primary: Single<VerificationCode>
        get() = Single.f { emitter ->
            smsService.smsCodes()
                .c { smsMessage -> onSmsCodeSuccess(emitter, smsMessage) }
                .e { error -> onSmsCodeError(emitter, error) }
        }

    override val secondary: Completable
        get() = Completable.create { emitter ->
            smsService.retriever().start()
                .c { emitter.onComplete() }
                .e { error -> onRetrieverError(emitter, error) }
        }

    private fun onSmsCodeSuccess(emitter: SingleEmitter<VerificationCode>, smsMessage: SmsMessage) {
        emitter.onSuccess(parseSmsCode(smsMessage))
    }

    private fun onSmsCodeError(emitter: SingleEmitter<VerificationCode>, error: Exception) {
        emitter.b(error)
    }

    private fun onRetrieverError(emitter: CompletableEmitter, error: Exception) {
        emitter.b(error)
    }

    /**
     * The code is the first run of digits in the body. For example, "Your code 4821, valid 5 min"
     * yields 4821. A body without digits makes find return null, and the !! throws.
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
