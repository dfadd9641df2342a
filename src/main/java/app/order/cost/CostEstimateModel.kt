/*
 * Estimate state for one list position. Flags default to false and cost to null.
 */
package app.order.cost

import com.ixbevex.coreentity.entity.order.CostValue

data class CostEstimateModel(
    val position: Int,
    val inProgress: Boolean = false,
    val cost: CostValue? = null,
    val showCost: Boolean = false
)
