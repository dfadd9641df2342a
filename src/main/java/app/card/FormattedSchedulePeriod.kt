/*
 * Holds a formatted days period and an optional time string.
 */
package app.card

data class FormattedSchedulePeriod(
    val daysPeriod: String,
    val time: String?,
)
