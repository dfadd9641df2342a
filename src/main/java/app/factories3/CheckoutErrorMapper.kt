package app.factories3

import com.ixbevex.core.okhttp.impl.response.CheckoutErrorResponse
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownCheckoutException

/**
 * Maps the first error code of [CheckoutErrorResponse] to a [CardValidationException],
 * or to [UnknownCheckoutException] when it is missing or not recognized.
 */
internal fun CheckoutErrorResponse.toThrowable(): Throwable {
    // Only the first code counts; an empty list gives UnknownCheckoutException.
    val errorCode = errorCodes.firstOrNull() ?: return UnknownCheckoutException()

    // Unrecognized codes also become UnknownCheckoutException, so new server codes never fail the
    // mapping.
    return when (errorCode) {
        "card_holder_invalid" -> CardValidationException.CardHolder()
        "card_number_invalid" -> CardValidationException.CardNumber()
        "card_expiry_month_invalid" -> CardValidationException.CardMonth()
        "card_expiry_year_invalid" -> CardValidationException.CardYear()
        "card_expired" -> CardValidationException.CardExpired()
        "cvv_invalid" -> CardValidationException.CardCvv()
        else -> UnknownCheckoutException()
    }
}
