/*
 * Maps PaymentMethod2 values to their PaymentOption and installment provider, and tests whether
 * two methods are the same. Cards are compared by brand, BrasaFen by its details, and every other
 * kind by runtime class.
 */
package app.checkout.util2

import app.checkout.model2.InstallmentProvider
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOption

/**
 * Wallet has no PaymentOption and throws IllegalStateException, so callers must handle wallet
 * before calling this.
 */
fun PaymentMethod2.getPaymentType(): PaymentOption =
    when (this) {
        is PaymentMethod2.CardPayment2.OrderCardPayment, is PaymentMethod2.CardPayment2.UserCardPayment -> PaymentOption.CREDIT_CARD
        is PaymentMethod2.Cash -> PaymentOption.CASH
        is PaymentMethod2.ApplePay -> PaymentOption.APPLE_PAY
        is PaymentMethod2.Tabby -> PaymentOption.TABBY
        is PaymentMethod2.Tamara -> PaymentOption.TAMARA
        is PaymentMethod2.BrasaFen -> PaymentOption.STC_PAY
        is PaymentMethod2.Unknown -> PaymentOption.UNKNOWN
        is PaymentMethod2.Wallet -> error("Not applicable value.")
    }

fun PaymentMethod2.isInstallment() = this is PaymentMethod2.Tamara || this is PaymentMethod2.Tabby

fun PaymentMethod2.isSamePaymentMethod(other: PaymentMethod2?) =
    if (other == null) {
        false
    } else {
        when (this) {
            is PaymentMethod2.CardPayment2 -> {
                // Order and user cards count as the same when getCardBrand returns equal values
                // for both.
                other is PaymentMethod2.CardPayment2 && getCardBrand() == other.getCardBrand()
            }

            is PaymentMethod2.BrasaFen -> {
                // BrasaFen compares its details, so different STC Pay accounts are distinct.
                other is PaymentMethod2.BrasaFen && brasaFen == other.brasaFen
            }

            else -> this.javaClass == other.javaClass
        }
    }

/**
 * Returns null for every method except Tamara and Tabby, in line with isInstallment.
 */
fun PaymentMethod2.getInstallmentProvider() =
    when (this) {
        is PaymentMethod2.Tamara -> InstallmentProvider.TAMARA
        is PaymentMethod2.Tabby -> InstallmentProvider.TABBY
        else -> null
    }
