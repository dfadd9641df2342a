/*
 * Holds a schedule period as display text; the time may be null.
 */
package com.ixbevex.coreui.utils.extensions

data class FormattedSchedulePeriod(
    val daysPeriod: String,
    val time: String?
)
