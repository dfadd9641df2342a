/*
 * Adapts the SMS retriever's success and failure callbacks to RxJava types: startService completes
 * once the retriever has started, and getVerificationCode turns the next received message into a
 * VerificationCode holding the first run of digits in its text.
 */
package com.ixbevex.coreimpl.model.authcode

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.universalsmsretriever.entity.sms.SmsMessage
import com.ixbevex.universalsmsretriever.model.SmsService

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class VerificationCodeServiceImpl @Inject constructor(
    private val smsService: SmsService
) : VerificationCodeService {

    override fun startService(): Completable = Completable.create { emitter ->
        smsService.smsRetriever.start()
            .addOnSuccessListener { emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    override fun getVerificationCode(): Single<VerificationCode> = Single.create { emitter ->
        smsService.getSmsMessage()
            .addOnSuccessListener { smsMessage -> emitter.onSuccess(parseAuthCode(smsMessage)) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    private fun parseAuthCode(smsMessage: SmsMessage): VerificationCode {
        // Takes the first digit run only; for example, "Code 4821, valid 5 min" yields 4821 and
        // not 5.
        val authCodeRegex = "[0-9]+".toRegex()
        return VerificationCode(value = authCodeRegex.find(smsMessage.message)!!.value)
    }

}
