/*
 * Holds a count together with its display string, and is compared by value.
 */
package app.plan

data class PeriodState(
    val count: Int,
    val countString: String,
)
