package app.plan

/**
 * Plan information for a subscription: either a plan that can be managed
 * or a plan that can be renewed.
 */
sealed class PlanState {
    /** Identifier of the plan. */
    abstract val planId: String

    /**
     * A plan that can be managed, with its name, time period and the
     * difference in price per month.
     */
    data class Manage(
        override val planId: String,
        val planName: String,
        val timePeriod: String,
        val pricePerMonthDiff: String,
    ) : PlanState()

    /**
     * A plan that can be renewed, with the difference in price per month
     * and the renewal date.
     */
    data class Renew(
        override val planId: String,
        val pricePerMonthDiff: String,
        val renewalDate: String,
    ) : PlanState()
}
