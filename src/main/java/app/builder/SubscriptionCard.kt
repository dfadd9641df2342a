/*
 * Shows one subscription as a vertically spaced lazy list of plan card, merchants block, price
 * options and, when present, terms text, and scrolls to the price options whenever a scroll event
 * arrives. SubscriptionCard owns the list state and collects the event flow, while addCardItems
 * adds the items in a fixed order. The hard-coded scroll index therefore depends on that order.
 * Click callbacks pass unchanged to the item composables.
 */
package app.builder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.plan.planCard
import app.plan.priceOptionsList
import app.plan.TermsText
import app.subscriptions.merchantsblock.MerchantsBlock
import kotlinx.coroutines.flow.Flow
import subscription.ui.SubscriptionUiState
import subscription.ui.SubscriptionsListUiEvent

@Composable
internal fun SubscriptionCard(
    state: SubscriptionUiState,
    events: Flow<SubscriptionsListUiEvent.Event>?,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onMerchantBlockClick: () -> Unit,
    onPriceCardClick: (String) -> Unit,
    onReadMoreClick: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition and the event collector can drive
    // the same list the LazyColumn shows.
    val listState = rememberLazyListState()

    // Keyed on Unit, so collection starts once when the card enters composition, and a different
    // flow passed on a later recomposition is not picked up.
    LaunchedEffect(Unit) {
        // With a null flow nothing is collected. Otherwise collect suspends until the effect is
        // cancelled when the card leaves composition.
        events?.collect { event ->
            when (event) {
                is SubscriptionsListUiEvent.Event.ScrollToTop -> {
                    // Index 2 is the price options item
                    listState.animateScrollToItem(2)
                }
            }
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        addCardItems(
            state = state,
            onIconClick = onIconClick,
            onMerchantBlockClick = onMerchantBlockClick,
            onPriceCardClick = onPriceCardClick,
            onReadMoreClick = onReadMoreClick
        )
    }
}

private fun LazyListScope.addCardItems(
    state: SubscriptionUiState,
    onIconClick: () -> Unit,
    onMerchantBlockClick: () -> Unit,
    onPriceCardClick: (String) -> Unit,
    onReadMoreClick: (String) -> Unit
) {
    // Items are added as plan card (0), merchants block (1), price options (2). Inserting an item
    // before these shifts the ScrollToTop target.
    item {
        planCard(
            state = state.planCardState,
            onIconClick = onIconClick
        )
    }

    item {
        MerchantsBlock(
            state = state.merchantsBlockState,
            onClick = onMerchantBlockClick
        )
    }

    item {
        priceOptionsList(
            options = state.priceOptions,
            onItemClick = onPriceCardClick
        )
    }

    // The terms item is added only for non-blank text. For example, "  " adds nothing and the list
    // keeps three items.
    state.termsOfUse
        .takeIf { it.isNotBlank() }
        ?.let { termsText ->
            item {
                TermsText(
                    termsOfUse = termsText,
                    onReadMoreClick = onReadMoreClick
                )
            }
        }
}
