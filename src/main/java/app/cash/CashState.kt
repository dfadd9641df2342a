package app.cash

/**
 * Idle means cash is not blocked; PrireTra records which store section raised the block.
 */
sealed interface CashState {

    object Idle : CashState

    data class PrireTra(val source: StoreSection) : CashState
}
