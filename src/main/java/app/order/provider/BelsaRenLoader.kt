/*
 * Builds the current-orders button state from a single PayNowState. The merger first turns the
 * state into an OrderListResult, and a null result ends the load with null. Otherwise the main
 * entry is built, then each expandable entry in list order. For every entry, the order count goes
 * through orderButtonMapper and any pay-now data goes through payNowMapper. All of this work runs
 * inside runOnDispatcher from the base class.
 */
package app.order.provider

import app.callbacks4.ServiceProvider
import app.dispatch.BaseDispatchedUseCase
import app.di.factory3.OrderOverviewUseCase
import app.paynow.PayNowStateLoader
import currentorders.CurrentOrdersButtonViewState
import com.ixbevex.paynow.entity.PayNowState

class BelsaRenLoader internal constructor(
    dispatcherProvider: ServiceProvider,
    private val payNowMapper: PayNowStateLoader,
    private val orderButtonMapper: OrderOverviewUseCase,
    private val currentOrdersMerger: OrderListMapper,
) : BaseDispatchedUseCase<BelsaRenLoader.Data, CurrentOrdersButtonViewState?>(dispatcherProvider) {

    /**
     * The only input; both the order list and the pay-now actions are derived from this one
     * pay-now state.
     */
    data class Data(val payNowState: PayNowState)

    /**
     * The base-class hook just delegates to loadItems, so loadItems can also be called directly
     * with the same result.
     */
    override suspend fun process(input: Data): CurrentOrdersButtonViewState? = loadItems(input)

    suspend fun loadItems(input: Data): CurrentOrdersButtonViewState? =
        runOnDispatcher {
            /**
             * A null merge result returns null from the whole lambda, so neither mapper is ever
             * called.
             */
            val orderListResult: OrderListMapper.OrderListResult = currentOrdersMerger.toOrderListResult(
                input.payNowState
            ) ?: return@runOnDispatcher null
            /**
             * The main entry is mapped before any expandable entry, and map keeps order, so an
             * empty expandableData gives an empty list.
             */
            CurrentOrdersButtonViewState(
                orderListResult.data.buildItem(),
                orderListResult.expandableData.map { entry -> entry.buildItem() }
            )
        }

    /**
     * The order action is always computed, while a null payNowDataView yields a null pay-now
     * action.
     */
    private suspend fun OrderListMapper.OrderListResult.ResultEntry.buildItem() =
        CurrentOrdersButtonViewState.OrderData(
            orderDataView.toOrderButtonAction(),
            payNowDataView?.toPayNowAction()
        )

    /**
     * The overview variant sends both overview and count, while the subscription variant sends
     * only its id to the same mapper.
     */
    private suspend fun OrderListMapper.OrderListResult.OrderCount.toOrderButtonAction() =
        when (this) {
            is OrderListMapper.OrderListResult.OrderCount.OrderCountByOverview ->
                orderButtonMapper.execute(
                    OrderOverviewUseCase.OverviewRequest.OrderRequest(orderOverview, ordersCount)
                )

            is OrderListMapper.OrderListResult.OrderCount.OrderCountBySubscription ->
                orderButtonMapper.execute(
                    OrderOverviewUseCase.OverviewRequest.SubscriptionRequest(subscriptionId)
                )
        }

    /**
     * Each variant gets its own ScreenInput, and the multi-order case passes both belsaRenInfo and
     * the subscription.
     */
    private suspend fun OrderListMapper.OrderListResult.PayNowData.toPayNowAction() =
        when (this) {
            is OrderListMapper.OrderListResult.PayNowData.OrderPayNowData ->
                payNowMapper.loadState(
                    PayNowStateLoader.ScreenInput.OrderInput(payNowOrderInfo)
                )

            is OrderListMapper.OrderListResult.PayNowData.MultiOrderPayNowData ->
                payNowMapper.loadState(
                    PayNowStateLoader.ScreenInput.MultiOrderInput(
                        belsaRenInfo,
                        payNowSubscription
                    )
                )

            is OrderListMapper.OrderListResult.PayNowData.SubscriptionPayNowData ->
                payNowMapper.loadState(
                    PayNowStateLoader.ScreenInput.SubscriptionInput(payNowSubscription)
                )
        }
}
