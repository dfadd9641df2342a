/*
 * Renders the subscriptions screen in Compose. A scaffold with a toolbar and FAQ button collects
 * the view model's screen state and page event flows. SubscriptionsList then shows one of three
 * things: a pager with a footer, a shimmer placeholder, or a retry stub. In the content case, two
 * remembered int states link the pager and the footer. The current page index chooses which
 * subscription's footer state and id the footer uses, and the footer's measured height becomes
 * bottom padding for the pager. User actions go straight to view model methods as references.
 */
package app.builder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import shimmer.Shimmer
import app.resources.ResourceIds
import app.resources.DrawableIds
import app.retry.Stub
import app.toolbar.Toolbar
import app.teldanor.ui.ToolbarState
import app.theme5.AppTheme
import app.plan.SubscriptionFooter
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import subscription.ui.ScreenState
import subscription.ui.SubscriptionsListViewModel
import daltetia.utils.pxToDp

/**
 * Picks the layout from the screen state. Content and shimmer both get 18dp of top padding, while
 * the stub gets the caller's modifier unchanged.
 */
@Composable
private fun SubscriptionsList(
    state: ScreenState,
    pageEventFlows: SubscriptionCardPageEventFlows,
    onRetry: () -> Unit,
    onTermsClick: (termsUrl: String) -> Unit,
    onButtonClick: (buttonDeeplink: String) -> Unit,
    subscriptionCardActions: SubscriptionCardActions,
    modifier: Modifier = Modifier,
) {
    // Making the state the receiver lets each is-branch smart-cast this, so the cast value can be
    // passed on directly.
    with(state) {
        when (this) {
            is ScreenState.ScreenContent -> {
                SubscriptionsListContent(
                    state = this,
                    pageEventFlows = pageEventFlows,
                    modifier = modifier.padding(top = 18.dp),
                    onTermsClick = onTermsClick,
                    onButtonClick = onButtonClick,
                    subscriptionCardActions = subscriptionCardActions,
                )
            }

            ScreenState.ShimmerState -> SubscriptionsListShimmer(modifier = modifier.padding(top = 18.dp))
            is ScreenState.StubScreenState -> SubscriptionsListStub(
                state = this,
                onRetry = onRetry,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun SubscriptionsListContent(
    state: ScreenState.ScreenContent,
    pageEventFlows: SubscriptionCardPageEventFlows,
    modifier: Modifier = Modifier,
    onTermsClick: (termsUrl: String) -> Unit,
    onButtonClick: (buttonDeeplink: String) -> Unit,
    subscriptionCardActions: SubscriptionCardActions,
) {
    // Holds the pager's current page and starts at 0, so the first footer shows subscriptions[0].
    // The list therefore needs at least one entry before this content is shown.
    val itemIndex: MutableIntState = remember { mutableIntStateOf(0) }
    // Footer height in pixels. It stays 0 until the footer is first laid out, so the first frame
    // has no bottom padding. Once the height is stored, the state change recomposes the pager with
    // the new padding; a footer measured at 240 px, for example, becomes pxToDp(240) of padding.
    val footerHeight: MutableIntState = remember { mutableIntStateOf(0) }
    Box(modifier = modifier) {
        // The pager is placed first and the footer second, so inside the Box the footer draws over
        // the bottom of the pager.
        SubscriptionsListPager(
            state = state,
            // Keeps the last page content above the footer
            contentPadding = PaddingValues(bottom = pxToDp(footerHeight.getFooterHeight())),
            subscriptionCardActions = subscriptionCardActions,
            pageEventFlows = pageEventFlows,
            onPageChanged = { itemIndex.setScrollIndex(it) },
        )
        // The footer state is read again for the current index on every recomposition. The button
        // lambda reads the index when it is clicked, so it passes the id of the subscription on
        // the page then showing.
        SubscriptionFooter(
            state = state.subscriptions[itemIndex.getItemIndex()].footerState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates -> footerHeight.onCoordinatesChanged(coordinates) },
            onButtonClick = { onButtonClick(state.subscriptions[itemIndex.getItemIndex()].id) },
            onTermsClick = onTermsClick,
        )
    }
}

/**
 * Called from onGloballyPositioned after layout whenever the footer's coordinates change; only the
 * height in pixels is kept.
 */
private fun MutableIntState.onCoordinatesChanged(coordinates: LayoutCoordinates) {
    setFooterHeight(coordinates.size.height)
}

/**
 * Index and height use the same MutableIntState type, and these helpers differ only by name. The
 * compiler would not notice a helper called on the wrong state.
 */
private fun MutableIntState.setScrollIndex(index: Int) {
    setItemIndex(index)
}

private fun MutableIntState.getItemIndex() = value

private fun MutableIntState.setItemIndex(index: Int) {
    value = index
}

private fun MutableIntState.getFooterHeight() = value

private fun MutableIntState.setFooterHeight(height: Int) {
    value = height
}

/**
 * Public entry point. It wires every callback to a view model method and owns no state of its own.
 */
@Composable
fun SubscriptionsListScreen(viewModel: SubscriptionsListViewModel) {
    Scaffold(
        containerColor = AppTheme.colorScheme.background,
        topBar = {
            Toolbar(
                state = ToolbarState(
                    title = stringResource(id = ResourceIds.subscriptions_title),
                    titleColor = AppTheme.colorScheme.onBackground,
                    iconRes = DrawableIds.ic_navigation,
                    iconTint = AppTheme.colorScheme.primary,
                ),
                actions = {
                    CircleIconButton(
                        viewState = CircleIconButtonViewState(
                            iconRes = DrawableIds.ic_faq,
                            iconTint = AppTheme.colorScheme.primary,
                        ),
                        onClick = viewModel::onFaqClicked,
                    )
                },
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Each collectAsState subscribes while this content is in composition and recomposes
            // it whenever a new value arrives.
            val state by viewModel.state.collectAsState()
            val pageEventFlows by viewModel.pageEventFlows.collectAsState()
            SubscriptionsList(
                state = state,
                pageEventFlows = pageEventFlows,
                onRetry = viewModel::onRetryClicked,
                onTermsClick = viewModel::onTermsClicked,
                onButtonClick = viewModel::onButtonClicked,
                subscriptionCardActions = SubscriptionCardActions(
                    onMerchantsBlockClick = viewModel::onOpenMerchantsClicked,
                    onIconClick = viewModel::onSubscriptionCardIconClicked,
                    onPriceCardClick = viewModel::onSelectBundleClicked,
                    onReadMoreClick = viewModel::onReadMoreClicked,
                ),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Placeholder made of a centred row of four 8dp circles above a row that fills the rest of the
 * space, with items spaced 15dp apart.
 */
@Composable
private fun SubscriptionsListShimmer(modifier: Modifier = Modifier) {
    val space = 15.dp
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(space),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // Produces four identical circular placeholders spaced 8dp apart and centred
            // horizontally.
            repeat(4) {
                Shimmer(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                )
            }
        }

        Row(
            Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(space)
        ) {
            // A 9dp edge sliver at each side, rounded only on its inner top corner, frames a
            // weighted middle block that takes all the remaining width and has both top corners
            // rounded.
            Shimmer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(9.dp)
                    .clip(RoundedCornerShape(topEnd = 12.dp))
            )
            Shimmer(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            )
            Shimmer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(9.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp))
            )
        }
    }
}

/**
 * Every stub action calls onRetry; the stub's state does not change which callback runs.
 */
@Composable
private fun SubscriptionsListStub(
    state: ScreenState.StubScreenState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Stub(
        state = state.stubState,
        onAction = { onRetry() },
        modifier = modifier,
    )
}
