/*
 * Builds the adapter delegate that draws OrderItemState.OrderItem entries as order cards. Each
 * bind passes the item to every section view of the card, then shows the Compose payment buttons
 * only for pending-action items. Card and button clicks read holder.f() when they fire, not when
 * the card is bound.
 */
package app.orders.delegates

import app.analytics.events.OrderEvent
import android.view.View
import androidx.compose.ui.platform.Z0_2
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.views.order.OrderHeaderView.HeaderMode
import com.ixbevex.orders.presentation.active.OrderItemState
import app.ui.binding7.OrderCardBinding
import app.card.setDebouncedClickListener
import app.offline.OfflineSyncSession
import orders.ui.views.ActiveOrderPaymentButtons
import order.state.OrderPaymentState
import app.theme5.AppTheme
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.ixbevex.toyou.android.ui.screens.main.PendingAction

/**
 * Every parameter is only captured here; getTimeCorrectionSec is called again on each bind, so the
 * progress view gets the correction current at that moment.
 */
internal fun createActiveOrderDelegate(
    uiLocalizator: DateFormatter,
    paymentMethodConverter: PaymentIconProvider,
    notificationManager: OfflineSyncSession,
    clickListener: (Any) -> Unit,
    getTimeCorrectionSec: () -> Long,
    onPayClicked: (Order) -> Unit,
    onSelectPaymentMethodClicked: (Order) -> Unit
): AdapterDelegate {

    // The same holder.f() value is cast to both OrderItemState.OrderItem and OrderPaymentState, so
    // it must be an instance of both or a ClassCastException is thrown.
    fun onBind(holder: AdapterDelegateViewBindingViewHolder<Any>) = holder.b { list ->
        val binding = holder.c() as OrderCardBinding

        binding.headerView.bindOrder(
            (holder.f() as OrderItemState.OrderItem).order,
            (holder.f() as OrderItemState.OrderItem).userId,
            HeaderMode.SHORT,
            OrderEvent.ACTIVE_ORDERS,
            notificationManager
        )
        binding.etaView.bind(
            (holder.f() as OrderItemState.OrderItem).order,
            uiLocalizator
        )

        binding.orderProductsView.bindProducts(holder.f() as OrderPaymentState, uiLocalizator)
        binding.orderAddressesView.bindAddresses(holder.f() as OrderPaymentState)
        binding.orderDriverView.bindDriver(holder.f() as OrderPaymentState, uiLocalizator)
        binding.orderPersonView.bindPerson(holder.f() as OrderPaymentState)
        binding.progressView.bind(
            holder.f() as OrderPaymentState,
            getTimeCorrectionSec(),
            uiLocalizator
        )
        binding.orderPriceView.bindPrice(
            holder.f() as OrderPaymentState, uiLocalizator, paymentMethodConverter
        )
        binding.paymentFailedView.bind(holder.f() as OrderPaymentState)
        val composeView = binding.composeView
        val isPendingAction = (holder.f() as OrderItemState.OrderItem).isPendingAction
        // GONE rather than INVISIBLE, so a card without a pending action leaves no empty space.
        composeView.visibility = if (isPendingAction) View.VISIBLE else View.GONE

        // setContent runs only for pending-action items; for other items any earlier content stays
        // in place but is hidden by the GONE visibility above.
        if (isPendingAction) {
            composeView.setContent {
                AppTheme {
                    ActiveOrderPaymentButtons(
                        onPayClick = {
                                onPayClicked(
                                    (holder.f() as OrderItemState.OrderItem).order
                                )
                        },
                        onSelectPaymentMethodClick = {
                                onSelectPaymentMethodClicked((holder.f() as OrderItemState.OrderItem).order)
                        })
                }
            }
        }

        // The listener is set again on every bind and reads holder.f() at click time, so the click
        // reports what the holder carries then.
        binding.root.setDebouncedClickListener {
            clickListener(holder.f())
        }
    }

    return DslViewBindingListAdapterDelegate(
        { inflater, root -> OrderCardBinding.inflate(inflater, root, false).apply {
            // The composition strategy is set once per inflated card, not on each bind.
            composeView.setViewCompositionStrategy(Z0_2.d_2.b)
        } },
        { item, _, _ -> item is OrderItemState.OrderItem },
        { holder -> onBind(holder = holder) },
        ActiveOrderInflater
    )
}
