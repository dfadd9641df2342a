/*
 * Compares BigDecimal values with compareTo, so scale is ignored: 1.0 and 1.00 count as equal
 * here, whereas equals would treat them as different.
 */
package com.ixbevex.coreentity.utils.extensions

import java.math.BigDecimal

infix fun BigDecimal.isEqualValue(value: BigDecimal): Boolean = compareTo(value) == 0

infix fun BigDecimal.isGreaterThanValue(value: BigDecimal): Boolean = compareTo(value) == 1

fun BigDecimal.isZero(): Boolean = isEqualValue(BigDecimal.ZERO)

fun BigDecimal.isNegative(): Boolean = compareTo(BigDecimal.ZERO) == -1

infix fun BigDecimal.isLessOrEqualTo(value: BigDecimal): Boolean = compareTo(value) <= 0
