/*
 * Turns an order or subscription request into the view state of the order button, running the
 * mapping inside runOnDispatcher from the base class. process picks mapOrder or mapSubscription by
 * request subtype. mapOrder derives the order type from the product category, the time label from
 * state and ETA, and the status resource from state and category, and it formats the optional
 * orders count through the DateFormatter. Subscriptions get fixed values. The class holds no
 * mutable state, so calls may run in any order.
 */
package app.di.factory3

import app.callbacks4.ServiceProvider
import app.daltetia.theme.OrderType
import app.dispatch.BaseDispatchedUseCase
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview
import java.time.Instant
import order.OrderButtonViewState
import order.OrderButtonViewState.OrderViewState
import app.checkout.model.OrderState
import ordermodel.ProductCategory2

internal class OrderOverviewUseCase(
    private val uiLocalizator: DateFormatter,
    private val resourceManager: StringResolver,
    dispatcherProvider: ServiceProvider,
) : BaseDispatchedUseCase<OrderOverviewUseCase.OverviewRequest, OrderButtonViewState>(
    dispatcherProvider
) {

    sealed interface OverviewRequest {
        data class Order(
            val orderOverview: OrderOverview,
            val ordersCount: Int?
        ) : OverviewRequest
        data class Subscription(
            val subscriptionId: String,
        ) : OverviewRequest
    }

    /**
     * The branches are checked in order. An ARRIVED order of any category but TAXI gets the
     * arrived string even when an ETA exists. Otherwise the ETA, if present, is formatted as a
     * time, and with neither the label is null.
     */
    private fun formatTimeLabel(
        overview: OrderOverview,
        resourceManager: StringResolver,
        localizator: DateFormatter,
    ): String? = when {
        // Arrived non-taxi orders show a fixed label instead of the ETA time.
        overview.kind != ProductCategory2.TAXI &&
                overview.state == OrderState.ARRIVED -> resourceManager.getString2(
            ResourceIds.stringIdArrived
        )

        // The ETA is read as whole seconds since the Unix epoch, so 90 becomes the instant 90
        // seconds after it.
        overview.eta != null -> localizator
            .formatInstantTime(Instant.ofEpochSecond(overview.eta!!.toLong()))

        else -> null
    }

    /**
     * This when covers every OrderState with no else, so a new state will not compile until a
     * branch is added here. TO_PICK_UP and ARRIVED also depend on the product category.
     */
    private fun getStatusStringRes(overview: OrderOverview): Int =
        when (overview.state) {
            OrderState.PREPAYMENT -> DrawableIds.statusPrepayment
            OrderState.SCHEDULED -> DrawableIds.statusScheduled
            OrderState.LOOKING_FOR_REP -> DrawableIds.statusLookingForRep
            OrderState.PREPARING -> DrawableIds.statusPreparing
            OrderState.AT_PICK_UP -> DrawableIds.statusAtPickUp
            OrderState.TO_PICK_UP -> getPickUpStringRes(overview.kind)
            OrderState.TO_DROP_OFF -> DrawableIds.statusToDropOff
            OrderState.ARRIVED -> getArrivedStringRes(overview.kind)
            OrderState.GENERIC_IN_PROGRESS -> DrawableIds.statusInProgress
        }


    private fun getArrivedStringRes(kind: ProductCategory2): Int =
        if (kind == ProductCategory2.TAXI) DrawableIds.statusTaxiArrived
        else DrawableIds.statusArrived

    private fun getPickUpStringRes(kind: ProductCategory2): Int =
        if (kind == ProductCategory2.TAXI) DrawableIds.statusToDropOff
        else DrawableIds.statusToPickUp

    private fun mapOrder(request: OverviewRequest.Order): OrderButtonViewState {
        val overview = request.orderOverview
        val ordersCount = request.ordersCount
        val tripId = overview.id
        // Each known category wraps the order id. UNKNOWN yields null, which is still passed into
        // the OrderItem id.
        val orderType = when (overview.kind) {
            ProductCategory2.DELIVERY -> OrderType.Delivery(tripId)
            ProductCategory2.COURIER -> OrderType.Courier(tripId)
            ProductCategory2.TAXI -> OrderType.Taxi(tripId)
            ProductCategory2.DIGITAL -> OrderType.Digital(tripId)
            ProductCategory2.UNKNOWN -> null
        }

        return OrderButtonViewState(
            viewState = OrderViewState(
                viewStateId = OrderViewState.ViewStateId.OrderItem(orderType),
                time = formatTimeLabel(overview, resourceManager, uiLocalizator),
                statusRes = getStatusStringRes(overview),
                completedPart = overview.completedPart
            ),
            count = if (ordersCount != null) uiLocalizator.formatInt(ordersCount) else null
        )
    }

    /**
     * Subscriptions carry only their id, with no time label, a fixed status, zero progress and no
     * count.
     */
    private fun mapSubscription(request: OverviewRequest.Subscription): OrderButtonViewState {
        return OrderButtonViewState(
            viewState = OrderViewState(
                viewStateId = OrderViewState.ViewStateId.SubscriptionItem(request.subscriptionId),
                time = null,
                statusRes = DrawableIds.statusSubscription,
                completedPart = 0f
            ),
            count = null
        )
    }

    /**
     * The sealed request type makes this when exhaustive, so each new subtype needs its own mapper
     * here.
     */
    override suspend fun process(input: OverviewRequest): OrderButtonViewState {
        return runOnDispatcher {
            when (input) {
                is OverviewRequest.Order -> mapOrder(input)
                is OverviewRequest.Subscription -> mapSubscription(input)
            }
        }
    }
}
