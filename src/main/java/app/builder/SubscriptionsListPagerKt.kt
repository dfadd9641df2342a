/*
 * Shows the subscriptions as a horizontally swipeable row of cards, with a row of dots above them.
 * One pager state drives both the dots and the pager, so the highlighted dot follows the card on
 * screen. Each card receives the event flow stored under its subscription id, and callbacks that
 * add that id before passing the call to the shared actions object. The caller learns the index of
 * each newly settled current page through onPageChanged.
 */
package app.builder

import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import subscription.ui.ScreenState

/**
 * A subscription with no entry in pageEventFlows gets null as its card's events.
 */
@Composable
fun SubscriptionsListPager(
    state: ScreenState.ScreenContent,
    pageEventFlows: Map<String, Flow<*>>,
    subscriptionCardActions: SubscriptionCardActions,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onPageChanged: (Int) -> Unit = {}
) {
    // The pager state is remembered, so initialPage applies only on first composition. pageCount
    // is a lambda, so the pager reads the current list size rather than a fixed count.
    val pagerState = rememberPagerState(
        initialPage = state.preselectedPageIdx,
        pageCount = { state.subscriptions.size }
    )

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Page indicator dots, the current page highlighted
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // One dot per page. An empty subscription list draws no dots and no cards.
            repeat(pagerState.pageCount) { index ->
                val color = if (pagerState.currentPage == index) {
                    AppTheme.colorScheme.indicatorSelected
                } else {
                    AppTheme.colorScheme.indicatorDefault
                }

                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                )
            }
        }

        Spacer(modifier = Modifier.size(15.dp))

        // The horizontal padding shrinks each page inside the pager's width, while pageSpacing
        // separates neighbouring cards.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            pageSpacing = 15.dp,
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
        ) { page ->
            val subscription = state.subscriptions[page]
            // The id's position differs between callbacks: it comes after isExpanded for
            // read-more, but before bundleId for price cards.
            SubscriptionCard(
                subscription = subscription,
                events = pageEventFlows[subscription.id],
                onIconClick = {
                    subscriptionCardActions.onIconClick(subscription.id)
                },
                onReadMoreClick = { isExpanded ->
                    subscriptionCardActions.onReadMoreClick(isExpanded, subscription.id)
                },
                onPriceCardClick = { bundleId ->
                    subscriptionCardActions.onPriceCardClick(subscription.id, bundleId)
                },
                onMerchantsBlockClick = {
                    subscriptionCardActions.onMerchantsBlockClick(subscription.id)
                },
                contentPadding = contentPadding
            )
        }

        val currentPage = pagerState.currentPage
        // Keyed on the page index, so the effect reruns only when the page changes. It also runs
        // once on entry, so with preselectedPageIdx 2 the caller gets onPageChanged(2) before any
        // swipe.
        LaunchedEffect(currentPage) { onPageChanged(currentPage) }
    }
}
