/*
 * Renders the current orders either collapsed, as one order with an optional pay-now prompt, or
 * expanded, as a list of orders drawn from the bottom up. Whether it is expanded is held in a
 * MutableState<Boolean> from ExpandableState. The top-level composable reads that state to choose
 * a branch, while the collapsed view, the list's close button and the background overlay each
 * write to it. Opening the list from an order tap also calls callback.show(), and each place that
 * closes it calls callback.hide(). All padding adds the theme's screen gap to the supplied insets.
 */
package currentorders

import Ci.OrderButton
import Cj.PayNow
import Cj.PayNowAction
import Lj.safeClickable
import Lj.toColor
import Lj.toDp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.core.graphics.Insets
import app.theme5.AppTheme
import bribemex.IconFloatingActionButton
import bribemex.IconFloatingActionButtonViewState

/**
 * Shows the current orders collapsed, or as a list while [expandableState] is expanded.
 * [onPositionChanged] receives the size of the collapsed content.
 */
@Composable
fun CurrentOrdersButton(
        state: CurrentOrdersButtonViewState,
        callback: CurrentOrdersView,
        modifier: Modifier = Modifier,
        contentPadding: Insets = Insets.NONE,
        expandableState: ExpandableState = rememberCurrentOrdersButtonState(),
        onPositionChanged: (IntSize) -> Unit = {}
) {
    val orders = state.orderData
    val sizes  = state.expandableOrdersData

    // An empty expanded list forces the collapsed view and calls hide. This runs during
    // composition, so it repeats on every recomposition while the list stays empty.
    if(sizes.isEmpty()) {
        expandableState.expanded.value = false
        callback.hide()
    }

    // are we expanded
    val expandedNow = expandableState.expanded
    // Runs on every composition with the view state's isExpanded flag. The branch below reads
    // expandedNow, which is the same state object taken from expandableState above.
    expandableState.setExpanded(state.isExpanded)

    val gap = AppTheme.dimens.padding.screen
    // The modifier is built from the current expanded value. Collapsed, it only fills the width;
    // expanded, it covers the whole area with a tappable overlay.
    val clickableModifier = modifier.ordersBackground(expandableState, callback)
    Box(
            modifier              = clickableModifier,
            contentAlignment      = Alignment.BottomCenter
    ) {
        if (expandedNow.value) {
            // The expanded padding includes the top inset as well, so every side is the screen gap
            // plus the matching inset converted with toDp.
            ExpandedState(
                    expandedNow,
                    sizes,
                    callback,
                    PaddingValues.Absolute(
                            left   = gap + contentPadding.left.toDp(),
                            right  = gap + contentPadding.right.toDp(),
                            top    = gap + contentPadding.top.toDp(),
                            bottom = gap + contentPadding.bottom.toDp()),
                    Modifier)
        } else {
            // The top padding here is only the gap, without the top inset, because the collapsed
            // content sits at the bottom of the Box. onGloballyPositioned comes before padding in
            // the chain, so the IntSize passed to onPositionChanged includes that padding.
            CollapsedState(
                    orders,
                    callback,
                    state.hasUnpaid,
                    expandedNow,
                    Modifier
                            .onGloballyPositioned { onPositionChanged(it.size) }
                            .padding(PaddingValues.Absolute(
                                    left   = gap + contentPadding.left.toDp(),
                                    right  = gap + contentPadding.right.toDp(),
                                    top    = gap,
                                    bottom = gap + contentPadding.bottom.toDp())))
        }
    }
}

@Composable
private fun CollapsedState(
        orderData            : CurrentOrdersButtonViewState.OrderData,
        callback             : CurrentOrdersView,
        hasUnPaid            : Boolean,
        expandedNow          : MutableState<Boolean>,
        modifier             : Modifier,
) {

    val gap = AppTheme.dimens.spacing.medium
    Column(
            modifier              = modifier,
            verticalArrangement   = Arrangement.spacedBy(gap),
            horizontalAlignment   = Alignment.CenterHorizontally
    ) {
        // When a pay-now state is present, its prompt sits above the order button in this column.
        orderData.payNowState?.let{ vs ->
            PayNow(
                    vs,
                    PayNowCallback(callback) { actionButton ->
                        if(actionButton == PayNowAction.Dismiss) {
                            // Dismissing the prompt opens the expanded list, but this path does
                            // not call callback.show().
                            expandedNow.value = true
                        }
                    })
        }


        // With unpaid orders, a tap expands the list and shows the view instead of calling
        // onOrderClick. Without unpaid orders, the tap goes straight to onOrderClick.
        OrderButton(
                orderData.orderState,
                onClick = { order ->
                    if(hasUnPaid) {
                        expandedNow.value = true
                        callback.show()
                    } else {
                        callback.onOrderClick(order)
                    }
                }
        )
    }
}

@Composable
private fun ExpandedOrder(
        orderData            : CurrentOrdersButtonViewState.OrderData,
        callback             : CurrentOrdersView
) {

    // A row uses small spacing, while the collapsed column uses medium spacing and the list uses
    // large.
    val gap = AppTheme.dimens.spacing.small
    Row(
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment     = Alignment.CenterVertically
    ) {
        OrderButton(
                orderData.orderState,
                onClick = callback::onOrderClick)
        // In the list the prompt sits beside its order, copied with description set to null so the
        // row shows no description.
        orderData.payNowState?.let { vs ->
            PayNow(
                    vs.copy(description = null),
                    PayNowCallback(callback))
        }
    }
}

@Composable
private fun ExpandedState(
        expandedNow   : MutableState<Boolean>,
        data          : List<CurrentOrdersButtonViewState.OrderData>,
        callback      : CurrentOrdersView,
        contentPadding: PaddingValues,
        modifier      : Modifier
) {
    val gap = AppTheme.dimens.spacing.large
    // reverseLayout draws the first item at the bottom and the last at the top. So data[0] appears
    // lowest, and the close button, added last, appears above all the orders.
    LazyColumn(modifier = modifier,
            contentPadding        = contentPadding,
            reverseLayout         = true,
            verticalArrangement   = Arrangement.spacedBy(gap)) {
        data.forEach { data ->
            item {
                ExpandedOrder(data, callback)
            }
        }
        // The close button collapses the list and hides the view, the same as tapping the
        // background overlay.
        item {
            IconFloatingActionButton(
                    IconFloatingActionButtonViewState(IconFloatingActionButtonViewState.ButtonStyle.PrimaryButtonStyle),
                    onClick = {
                        expandedNow.value = false
                        callback.hide()
                    })
        }
    }
}

// While expanded, a full-size background that collapses the list when tapped.
private fun Modifier.ordersBackground(state: ExpandableState, callback: CurrentOrdersView): Modifier =
        this
                .fillMaxWidth()
                .then(
                        if(state.expanded.value){
                            // Used only while expanded: it fills the available space, collapses on
                            // tap without a ripple, and draws the theme's overlay colour.
                            Modifier
                                    .fillMaxSize()
                                    .safeClickable(showRipple = false) {
                                        state.expanded.value = false
                                        callback.hide()
                                    }
                                    .composed {
                                        // composed gives a composition context for reading
                                        // AppTheme.colors inside this plain Modifier extension.
                                        Modifier.background(AppTheme.colors.overlay.toColor())
                                    }
                        } else Modifier)
