/*
 * Formats a card's expiry date as a two-digit month and two-digit year, for example 03/27.
 */
package com.ixbevex.coreui.utils.extensions

import com.ixbevex.coreentity.entity.payment.CreditCard

import java.util.Locale

fun CreditCard.getExpirationDate() = formatExpirationDate(expMonth, expYear)

/**
 * The month is zero-padded and the first two digits of the year are dropped, so month 3 and year
 * 2027 give 03/27.
 */
fun formatExpirationDate(expMonth: Int, expYear: Int): String =
    String.format(
        Locale.ENGLISH,
        "%1\$02d/%2\$s",
        expMonth,
        expYear.toString().substring(2)
    )
