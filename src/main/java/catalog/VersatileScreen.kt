/*
 * Draws a catalog screen from a view model's state flow: a toolbar, a divider, then a body picked
 * by the content state (loading skeleton, data list or error), with a cart button and a
 * current-orders panel laid over the bottom. Two pieces of remembered state link the parts.
 * pointState is handed to the cart button as its position and read by dispatchAction whenever a
 * product is added to the cart. buttonHeight is written by the current-orders panel's height
 * callback and turned into bottom padding for the data list. Taps in the list pass through
 * dispatchAction, which turns each ScreenAction into one ScreenActions call or ignores it.
 */
package catalog

import android.graphics.PointF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bottomsheet.AmBackHandler
import app.core.holders.CartButton
import currentorders.CurrentOrdersView
import currentorders.rememberCurrentOrdersButtonState
import app.actions2.DalneVoLazy
import app.actions2.ScreenAction
import deeplink.DirectLinkNavigator
import app.ui.divider.Divider
import app.ui.compose.ScreenEffect
import app.actions.ErrorBlock
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import app.theme2.asInteractionSource
import app.customizable.NavigationAction
import notifications.NotificationBlock
import paynow.rememberCurrentOrdersCallback
import resources.R
import search2.SearchButton
import shimmer.Shimmer
import app.ui.promo.MerchantDisplayType
import app.ui.switcher.MerchantViewSwitcher
import testtags.automationTag
import app.theme5.AppTheme
import app.toolbar.Toolbar
import utils.dsShadow
import utils.intPxToDp

/**
 * Entry point that collects the view model's screen state and passes the view model itself in as
 * the ScreenActions receiver, so every callback below ends up on that view model. The back handler
 * sends system back presses to onBackClick as well.
 */
@Composable
fun VersatileScreen(viewModel: CatalogViewModel) {
    // collectAsState recomposes this function on every new emission, so the internal screen always
    // draws the latest snapshot.
    val viewState = viewModel.screenState.collectAsState()

    VersatileScreenInternal(
        viewState = viewState.value,
        navigator = viewModel.source.asInteractionSource(),
        actions = viewModel,
    )
    AmBackHandler {
        viewModel.onBackClick()
    }
}

@Composable
private fun VersatileScreenInternal(
    viewState: VersatileViewState,
    navigator: DirectLinkNavigator,
    actions: ScreenActions,
) {
    // True only for an error marked retryable; a non-retryable error leaves isError false. For
    // example, ErrorContent with isRetryable = false still lets the cart button and the
    // current-orders panel appear below.
    val isError = (viewState.contentState as? ContentState.ErrorContent)?.isRetryable ?: false
    // Remembered across recompositions so that the cart button and dispatchAction share the same
    // PointF holder; dispatchAction reads its value at the moment an add-to-cart action arrives.
    val pointState = remember { mutableStateOf(PointF()) }
    val state = rememberCurrentOrdersButtonState()
    // While the current-orders button state is active, the cart button is left out.
    val isExpanded = state.isActive()
    // Height in pixels reported by CurrentOrdersView; it stays 0 until the panel reports a height,
    // so the list falls back to a fixed padding.
    var buttonHeight by remember { mutableIntStateOf(0) }

    ScreenEffect(
        onPayNowBackPressed = { actions.onPayNowRefresh() },
        onPayNowRefresh = { actions.onPayNowDismiss() },
    )

    val backgroundColor = AppTheme.colors.background

    // The scaffold padding goes on the Box, so the aligned overlays sit inside the same insets as
    // the content.
    Scaffold(containerColor = backgroundColor) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The Column holds the toolbar and body; the cart button and orders panel come later
            // in the Box, so they are drawn on top of it.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                VersatileToolbar(
                    viewState = viewState,
                    onDisplayTypeChanged = actions::onMerchantViewChanged,
                    onTranslateClick = actions::onTranslateClick,
                    onBackClick = actions::onBackClick,
                )

                Divider()

                when (val content = viewState.contentState) {
                    is ContentState.IdleContent -> {
                        VersatileLoadingState()
                    }

                    is ContentState.DataContent -> {
                        // Bottom padding comes from the measured panel height converted to dp;
                        // with buttonHeight = 0, for example before the first report, it is 80.dp.
                        VersatileDataState(
                            content = content,
                            navigator = navigator,
                            actions = actions,
                            pointState = pointState,
                            bottomPadding = if (buttonHeight != 0) buttonHeight.intPxToDp() else 80.dp,
                        )
                    }

                    is ContentState.ErrorContent -> {
                        VersatileErrorState(
                            content = content,
                            actions = actions,
                        )
                    }
                }
            }

            // The cart button is anchored bottom-end with medium spacing and is hidden for a
            // retryable error or while the orders button is active.
            if (!isError && !isExpanded) {
                CartButton(
                    state = viewState.cartState,
                    onClick = actions::onCartClick,
                    position = pointState,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            AppTheme.dimensions.spacing.medium,
                        ),
                )
            }

            // The orders panel needs a non-retryable state, non-idle content and a non-null
            // currentOrdersState. Each height change it reports updates buttonHeight, which
            // triggers a recomposition that changes the list's bottom padding.
            if (!isError && viewState.contentState !is ContentState.IdleContent) {
                viewState.currentOrdersState?.let { currentOrdersState ->
                    CurrentOrdersView(
                        state = currentOrdersState,
                        callback = rememberCurrentOrdersCallback(actions),
                        modifier = Modifier.align(Alignment.BottomStart),
                        buttonState = state,
                        onViewHeightChanged = {
                            buttonHeight = it.height
                        },
                    )
                }
            }
        }
    }
}

/**
 * Data body: a notification block whose background slot holds the search button, a shadowed
 * divider, then the lazy block list that takes up the remaining space.
 */
@Composable
private fun VersatileDataState(
    content: ContentState.DataContent,
    navigator: DirectLinkNavigator,
    actions: ScreenActions,
    pointState: MutableState<PointF>,
    bottomPadding: Dp,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The search callback ignores its own argument and always sends content.searchType from
        // this snapshot.
        NotificationBlock(
            state = content.notificationsState,
            onClick = actions::onNotificationButtonClick,
            onActionSecond = actions::onNotificationSecondButtonClick,
            background = {
                SearchButton(
                    modifier = Modifier
                        .automationTag("searchButton")
                        .fillMaxWidth(),
                    searchHint = content.searchHint,
                    onSearchTypeSelected = {
                        actions.onSearchTypeSelected(content.searchType)
                    },
                )
            },
        )
        Divider(
            modifier = Modifier
                .dsShadow(AppTheme.shadowLevel.small),
        )
        // List events go through dispatchAction with the shared pointState. Block positions and
        // analytics events go straight to their ScreenActions methods.
        DalneVoLazy(
            state = content.dalneVoState,
            navigator = navigator,
            contentPadding = PaddingValues(bottom = bottomPadding),
            onActionClick = { action ->
                dispatchAction(action, actions, pointState)
            },
            onBlockPositioned = actions::onItemPositioned,
            onAnalyticsEvent = actions::onC3ElementClick,
        )
    }
}

/**
 * Error body: fillMaxSize followed by wrapContentHeight centres the error block vertically. A
 * click forwards the buttonAction stored in that same errorState.
 */
@Composable
private fun VersatileErrorState(
    content: ContentState.ErrorContent,
    actions: ScreenActions,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight(),
    ) {
        ErrorBlock(
            state = content.errorState,
            onErrorClick = {
                actions.onErrorButtonClick(content.errorState.buttonAction)
            },
        )
    }
}

/**
 * Skeleton shown for IdleContent: a toolbar-like row, a divider, then grids and banners of shimmer
 * placeholders built from fixed dp sizes and theme shapes.
 */
@Composable
private fun VersatileLoadingState() {
    val sizes = AppTheme.dimensions.screenPadding
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = sizes.horizontal,
                    vertical = sizes.vertical,
                ),
        ) {
            Shimmer(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape),
            )
            Spacer(modifier = Modifier.size(9.dp))
            Shimmer(
                modifier = Modifier.size(152.dp, 36.dp)
                    .clip(MaterialTheme.shapes.small),
            )
            // The weighted spacer takes the leftover row width, which pushes the third shimmer to
            // the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Shimmer(
                modifier = Modifier.size(62.dp, 30.dp)
                    .clip(RoundedCornerShape(24.dp)),
            )
        }
        Divider()
        Row(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = 12.dp,
                ),
        ) {
            // Two weight(1f) squares split the width that remains after the 15.dp spacer and
            // padding, and aspectRatio(1f) makes each one as tall as it is wide.
            Shimmer(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.large),
            )
            Spacer(modifier = Modifier.size(15.dp))
            Shimmer(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.large),
            )
        }
        // With aspectRatio(3f) the height is a third of the width; a 330.dp wide banner, for
        // example, is 110.dp tall.
        Shimmer(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .aspectRatio(3f)
                .clip(MaterialTheme.shapes.large),
        )
        Row(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = 9.dp,
                ),
        ) {
            Shimmer(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.large),
            )
            Spacer(modifier = Modifier.size(15.dp))
            Shimmer(
                modifier = Modifier.weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.large),
            )
        }
        Shimmer(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .height(100.dp)
                .clip(MaterialTheme.shapes.large),
        )
    }
}

/**
 * Toolbar whose end slot is filled only when the content is DataContent; for idle or error content
 * the slot stays empty. toolbarActionState picks either a translate button or the merchant
 * display-type switcher.
 */
@Composable
private fun VersatileToolbar(
    viewState: VersatileViewState,
    onDisplayTypeChanged: (MerchantDisplayType) -> Unit,
    onTranslateClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val dataContent = viewState.contentState as? ContentState.DataContent

    Toolbar(
        state = viewState.toolbarState,
        end = {
            if (dataContent != null) {
                when (val toolbarState = dataContent.toolbarActionState) {
                    is ToolbarActionState.TranslateButton -> {
                        CircleIconButton(
                            state = CircleIconButtonViewState(
                                icon = R.drawable.ic_translate,
                                iconColor = AppTheme.colors.iconPrimary,
                                containerColor = AppTheme.colors.surfaceVariant,
                                null,
                            ),
                            onClick = onTranslateClick,
                        )
                    }

                    is ToolbarActionState.MerchantSwitcher -> {
                        // The switcher shows the current displayType and reports changes through
                        // onDisplayTypeChanged, which goes to onMerchantViewChanged.
                        MerchantViewSwitcher(
                            toolbarState.displayType,
                            onDisplayTypeChanged = onDisplayTypeChanged,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Maps one ScreenAction to one ScreenActions call. pointState.value is read at dispatch time, so
 * add-to-cart calls get whatever position the holder has at that moment.
 */
private fun dispatchAction(
    action: ScreenAction,
    actions: ScreenActions,
    pointState: MutableState<PointF>,
) {
    when (action) {
        is ScreenAction.TitleClickAction -> {
            actions.onCatalogAction(action.content)
        }

        is ScreenAction.ItemAction -> {
            val itemAction = action.externalAction
            // Only the AddToCart navigation action is unpacked into addProductToCart with
            // isIncrement = false; every other item action goes unchanged to onCatalogItemAction.
            if (itemAction is NavigationAction.Action.AddToCart) {
                actions.addProductToCart(
                    productId = itemAction.productId,
                    merchantId = itemAction.merchantId,
                    addToCartData = itemAction.addToCartData,
                    analyticsData = itemAction.analyticsData,
                    animationData = itemAction.animationData,
                    position = pointState.value,
                    productDetailsAnalytics = itemAction.productDetailsAnalytics,
                    isIncrement = false,
                )
            } else {
                actions.onCatalogItemAction(itemAction)
            }
        }

        is ScreenAction.OnAddToCartIncrementAction -> {
            // Same call as the AddToCart path, but isIncrement = true marks a quantity increase.
            actions.addProductToCart(
                productId = action.productId,
                merchantId = action.merchantId,
                addToCartData = action.addToCartData,
                analyticsData = action.analyticsData,
                animationData = action.animationData,
                position = pointState.value,
                productDetailsAnalytics = action.productDetailsAnalytics,
                isIncrement = true,
            )
        }

        is ScreenAction.OnAddToCartDecrementAction -> {
            // A decrement sends only the product id and name, with no position or analytics data.
            actions.removeProductFromCart(
                productId = action.productId,
                productName = action.productName,
            )
        }

        is ScreenAction.LoadNextPageAction -> {
            actions.updateAvailabilityFilter(action.isEarlierRequest)
        }

        is ScreenAction.ReplaceBlockAction -> {
            actions.loadMerchantPage(action.data)
        }

        is ScreenAction.FavoriteMerchantAction -> {
            actions.openMerchant(
                action.merchantId,
                action.merchantName,
                action.isAdd,
            )
        }

        is ScreenAction.FavoriteProductAction -> {
            actions.onAddToCart(
                action.productId,
                action.isAdd,
                action.productDetailsAnalytics,
            )
        }

        is ScreenAction.ShowBlockAction -> {
            actions.onProductActionClicked(action.id, action.action)
        }

        is ScreenAction.ExternalScrollToBlockAction,
        is ScreenAction.AutoScrollToBlockAction,
        is ScreenAction.ShowFavouriteStoriesAction,
        -> Unit
    }
}
