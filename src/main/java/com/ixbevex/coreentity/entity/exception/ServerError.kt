/*
 * Sealed unchecked error keyed by a type string; its subtypes add retry delay, basket cost or debt
 * details.
 */
package com.ixbevex.coreentity.entity.exception

import java.math.BigDecimal

/**
 * The message quotes the type, so type abc gives Server error code="abc".
 */
sealed class ServerError(
        val type: String
) : RuntimeException("Server error code=\"$type\"") {

        class Common(type: String) : ServerError(type)

        class HighDemand(
                type: String,
                val retryDelay: Long
        ) : ServerError(type)

        class MinBasketCost(
                type: String,
                val minBasketCost: BigDecimal,
                val costToReachMinBasket: BigDecimal
        ) : ServerError(type)

        /**
         * debtId is nullable in both debt subtypes, so readers must handle its absence.
         */
        class OrderPaymentDebtInProgress(
                type: String,
                val debtId: String?
        ) : ServerError(type)

        class OrderPaymentDebtFailed(
                type: String,
                val debtId: String?
        ) : ServerError(type)

        /**
         * This empty companion object gives a target for extensions written on
         * ServerError.Companion.
         */
        companion object
}
