package com.ixbevex.toyou.android.model.client.order.cost

/**
 * Defines the display type of cost value entity on the application
 *
 * [REGULAR] is for trivial value of cost.
 * [TBD] is for erroneous value of cost.
 * [ESTIMATION] is for estimated value of cost.
 */
enum class CostDisplayType {
    /**
     * CostValue parcels this by ordinal, so new constants must go at the end.
     */
    REGULAR, TBD, ESTIMATION
}
