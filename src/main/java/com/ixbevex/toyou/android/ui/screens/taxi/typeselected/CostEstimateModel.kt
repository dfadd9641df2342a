/*
 * Cost-estimate state for one list position: a loading flag, an optional cost, and whether to show
 * it.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import com.ixbevex.toyou.android.model.client.order.cost.CostValue

data class CostEstimateModel(
    val position: Int,
    val inProgress: Boolean = false,
    val cost: CostValue? = null,
    val showCost: Boolean = false
)
