/*
 * Sealed IOException hierarchy of six subtypes without payloads, one per failed card check or
 * expiry.
 */
package com.ixbevex.coreentity.entity.exception

import java.io.IOException

/**
 * Because the class is sealed, a when over it needs no else branch.
 */
sealed class CardValidationException: IOException() {
    class CardHolder : CardValidationException()
    class CardNumber : CardValidationException()
    class CardMonth : CardValidationException()
    class CardYear : CardValidationException()
    class CardCvv : CardValidationException()
    class CardExpired : CardValidationException()
}
