package com.ixbevex.core.utils

/**
 * Half of the day on a 12-hour clock. The ordinal is the value of ChronoField.AMPM_OF_DAY: AM is
 * 0 and PM is 1.
 */
enum class AmPm {
    AM, PM
}
