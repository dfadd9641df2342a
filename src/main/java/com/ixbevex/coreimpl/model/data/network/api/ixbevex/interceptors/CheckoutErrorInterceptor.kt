/*
 * Turns every unsuccessful checkout response into a thrown exception instead of returning it.
 * Moshi parses the error body into CheckoutErrorResponse, and toException maps its first error
 * code to a CardValidationException subtype, or to UnknownCheckoutException for any other code. A
 * missing or unparseable body yields ServerError.Common with a fixed technical-difficulties key.
 * Successful responses are returned untouched.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors

import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.exception.UnknownCheckoutException
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.CheckoutErrorResponse
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CheckoutErrorInterceptor @Inject constructor(moshi: Moshi) : Interceptor {

    /**
     * nonNull makes a JSON null body throw instead of returning null. That throw is caught below
     * like any other parse failure.
     */
    private val adapter = moshi.adapter(CheckoutErrorResponse::class.java).nonNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)
        if (response.isSuccessful) return response
        val errorResponse = response.body?.let {
            // runCatching swallows parse errors, so a malformed body falls back to the generic
            // ServerError rather than surfacing a JSON exception.
            runCatching { adapter.fromJson(it.source()) }.getOrNull()
        }
        // The response is closed here because it is never handed back to the caller, so nothing
        // else would release its body.
        response.close()
        throw (errorResponse?.toException() ?: ServerError.Common("server.technical.difficulties"))
    }

    /**
     * Only the first error code is checked. For example, codes [cvv_invalid, card_expired] give
     * CardCvv, and an empty list gives UnknownCheckoutException.
     */
    private fun CheckoutErrorResponse.toException(): Throwable {
        return when {
            errorCodes.firstOrNull() == ERROR_CARD_HOLDER_INVALID ->
                CardValidationException.CardHolder()
            errorCodes.firstOrNull() == ERROR_CARD_NUMBER_INVALID ->
                CardValidationException.CardNumber()
            errorCodes.firstOrNull() == ERROR_CARD_MONTH_INVALID ->
                CardValidationException.CardMonth()
            errorCodes.firstOrNull() == ERROR_CARD_EXPIRED ->
                CardValidationException.CardExpired()
            errorCodes.firstOrNull() == ERROR_CARD_YEAR_INVALID ->
                CardValidationException.CardYear()
            errorCodes.firstOrNull() == ERROR_CARD_CVV_INVALID ->
                CardValidationException.CardCvv()
            else -> UnknownCheckoutException()
        }
    }

    private companion object {
        const val ERROR_CARD_HOLDER_INVALID = "card_holder_invalid"
        const val ERROR_CARD_NUMBER_INVALID = "card_number_invalid"
        const val ERROR_CARD_MONTH_INVALID = "card_expiry_month_invalid"
        const val ERROR_CARD_YEAR_INVALID = "card_expiry_year_invalid"
        const val ERROR_CARD_EXPIRED = "card_expired"
        const val ERROR_CARD_CVV_INVALID = "cvv_invalid"
    }
}
