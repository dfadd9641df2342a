/*
 * Renders a merchant screen from the view model's state flow. It shows a shimmer skeleton, the
 * lazy content list or an error block depending on the content state, and draws a cart button and
 * a current-orders banner over the bottom of the screen. List actions go through handleAction,
 * which maps each ScreenAction to a TorvaTixEvents call. Two remembered values are shared across
 * the screen: productPosition is read when add-to-cart events fire, and bannerHeight is written by
 * the banner's size callback and read back as the list's bottom padding.
 */
package merchant.banner

import app.customizable.NavigationAction
import android.graphics.PointF
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import bottomsheet.AmBackHandler
import app.core.holders.CartButton
import currentorders.CurrentOrdersView
import currentorders.rememberCurrentOrdersButtonState
import paynow.rememberCurrentOrdersCallback
import app.actions2.DalneVoLazy
import app.actions2.ScreenAction
import daltetia.R
import daltetia.utils.intPxToDp
import app.ui.divider.Divider
import app.actions.ErrorBlock
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import app.theme2.asInteractionSource
import navigation.DirectLinkNavigator
import app.ui.compose.ScreenEffect
import shimmer.Shimmer
import app.ui.promo.MerchantDisplayType
import app.theme5.AppTheme
import app.toolbar.Toolbar

@Composable
fun TorvaTixScreen(viewModel: TorvaTixViewModel) {
    // Reading the collected state's value during composition subscribes this composable to the
    // flow, so each new emission recomposes the whole screen with the latest state.
    val state = unwrapUiState(viewModel.stateFlow.collectAsState())
    TorvaTixScreenInternal(
        state = state,
        directLinkNavigator = viewModel.source.asInteractionSource(),
        events = viewModel
    )
    // A system back press goes to the same viewModel.onBackClick used by the toolbar, through
    // onCloseRequested.
    AmBackHandler(onCloseRequested = {
        onCloseRequested(viewModel)
    })
}

@Composable
private fun TorvaTixScreenInternal(
    state: TorvaTixViewState,
    directLinkNavigator: DirectLinkNavigator,
    events: TorvaTixEvents
) {
    val contentState = state.contentState

    // Remembered across recompositions and starts at PointF(0, 0). The same MutableState goes to
    // CartButton as its position, and handleAction reads its current value when an add-to-cart
    // event fires.
    val productPosition = remember { mutableStateOf(PointF()) }
    val currentOrdersButtonState = rememberCurrentOrdersButtonState()
    // While the current-orders button reports itself active, the cart button below is not composed
    // at all.
    val isExpanded = currentOrdersButtonState.isActive()
    // Measured height of the current orders banner, used as bottom padding of the list
    val bannerHeight = remember { mutableIntStateOf(0) }

    // ScreenEffect's primary action maps to onPayNowBack and its secondary action to
    // onSecondaryScreenEvent.
    ScreenEffect(primaryAction = {
        onPrimaryAction(events)
    }, secondaryAction = {
        onSecondaryAction(events)
    })

    // The Box aligns children to BottomCenter, and the overlays are declared after the Column, so
    // they draw on top of the list's lower edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            TorvaTixToolbar(
                state,
                onDisplayTypeChanged = {
                    events.onMerchantViewChanged(it)
                },
                onTranslateClick = {
                    events.onTranslateClick()
                },
                onBackClick = {
                    events.onBackClick()
                }
            )
            Divider()

            // The when is exhaustive over the three content states, so only one of loading, data
            // or error is composed at a time.
            when (contentState) {
                is TorvaTixContentState.Loading -> {
                    TorvaTixLoadingState()
                }

                is TorvaTixContentState.Data -> {
                    TorvaTixDataState(
                        contentState,
                        directLinkNavigator,
                        events,
                        productPosition,
                        bottomPadding = if (bannerHeight.readHeight() != 0) {
                            // Zero means the banner has not reported a size yet, so the fixed
                            // 80.dp below is used. Once a height arrives, the measured pixel value
                            // goes through intPxToDp, and the list's padding then follows the
                            // banner's real size.
                            bannerHeight.readHeight().intPxToDp()
                        } else {
                            80.dp
                        }
                    )
                }

                is TorvaTixContentState.Error -> {
                    TorvaTixErrorState(
                        contentState,
                        events
                    )
                }
            }
        }

        // The cart button sits at BottomEnd with the theme's floating-button padding and shares
        // productPosition with the list actions.
        if (!isExpanded) {
            CartButton(
                state = state.cartState,
                onClick = {
                    events.onCartClick()
                },
                position = productPosition,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(AppTheme.dimensions.floatingButton.padding)
            )
        }

        // The banner is composed only when content is not loading and currentOrdersState is
        // non-null. bannerHeight is never reset, so after the banner leaves, the list keeps the
        // last measured height as its padding.
        if (contentState !is TorvaTixContentState.Loading) {
            state.currentOrdersState?.let { ordersButtonState ->
                val currentOrdersCallback = rememberCurrentOrdersCallback(events)
                CurrentOrdersView(
                    ordersButtonState,
                    currentOrdersCallback,
                    Modifier.align(Alignment.BottomCenter),
                    currentOrdersButtonState = currentOrdersButtonState,
                    onSizeChanged = { size -> bannerHeight.storeBannerHeight(size) }
                )
            }
        }
    }
}

@Composable
private fun TorvaTixToolbar(
    state: TorvaTixViewState,
    onDisplayTypeChanged: (MerchantDisplayType) -> Unit,
    onTranslateClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The safe cast yields null for Loading and Error, so the toolbar shows no actions until data
    // is present.
    val contentState = state.contentState as? TorvaTixContentState.Data

    Toolbar(
        toolbarState = state.toolbarState,
        actions = {
            if (contentState != null) {
                // Only ToolbarActionState.Visible renders the translate button. Any other state
                // leaves the actions slot empty.
                when (contentState.toolbarActionState) {
                    is ToolbarActionState.Visible -> {
                        CircleIconButton(
                            viewState = CircleIconButtonViewState(
                                iconRes = R.drawable.ic_translate,
                                backgroundColor = Color(AppTheme.colors.buttonBackground),
                                tint = Color(AppTheme.colors.iconTint)
                            ),
                            onClick = onTranslateClick
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun TorvaTixErrorState(state: TorvaTixContentState.Error, events: TorvaTixEvents) {
    // fillMaxSize followed by wrapContentSize lets the error block take its own size, centred in
    // the space left under the toolbar.
    Box(
        Modifier
            .fillMaxSize()
            .wrapContentSize()
    ) {
        // A retry click sends the error state's buttonAction to onErrorButtonClick through
        // onErrorRetry.
        ErrorBlock(
            errorState = state.errorState,
            onRetryClicked = { onErrorRetry(events, state) }
        )
    }
}

/**
 * The skeleton is built from fixed sizes: a header row of a circle, a bar and a pill, then pairs
 * of square tiles, a 3:1 wide block, another pair of tiles and a 100.dp block.
 */
@Composable
private fun TorvaTixLoadingState() {
    val screenPadding = AppTheme.dimensions.screenPadding
    Column(Modifier.fillMaxSize()) {

        Row(
            Modifier.padding(horizontal = screenPadding.horizontal, vertical = screenPadding.vertical)
        ) {
            Shimmer(
                Modifier
                    .size(30.dp)
                    .clip(CircleShape)
            )
            Spacer(Modifier.size(9.dp))

            Shimmer(
                Modifier
                    .size(152.dp, 36.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
            )
            // The weighted spacer takes all leftover width, which pushes the pill shimmer to the
            // row's end edge.
            Spacer(Modifier.weight(1f))

            Shimmer(
                Modifier
                    .size(62.dp, 30.dp)
                    .clip(RoundedCornerShape(24.dp))
            )
        }
        Divider()

        Row(
            Modifier
                .padding(15.dp, 12.dp, 15.dp, 0.dp),
        ) {
            // Two weight(1f) tiles split the row evenly, and aspectRatio(1f) makes each square. On
            // a 360.dp wide screen, 360 minus 30 of side padding minus the 15 spacer leaves 315,
            // giving tiles of 157.5.dp by 157.5.dp.
            Shimmer(
                Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.medium)
            )

            Spacer(Modifier.size(15.dp))

            Shimmer(
                Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.medium)
            )
        }

        // The padding is applied before fillMaxWidth, so the width excludes it. On a 360.dp screen
        // the block is 330.dp wide, and aspectRatio(3f) makes it 110.dp tall.
        Shimmer(
            Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .aspectRatio(3f)
                .clip(MaterialTheme.shapes.medium)
        )

        Row(
            Modifier
                .padding(15.dp, 9.dp, 15.dp, 0.dp),
        ) {
            Shimmer(
                Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.medium)
            )

            Spacer(Modifier.size(15.dp))

            Shimmer(
                Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.medium)
            )
        }

        Shimmer(
            Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .height(100.dp)
                .clip(MaterialTheme.shapes.medium)
        )
    }
}

@Composable
private fun TorvaTixDataState(
    data: TorvaTixContentState.Data,
    directLinkNavigator: DirectLinkNavigator,
    events: TorvaTixEvents,
    productPosition: MutableState<PointF>,
    bottomPadding: Dp
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The bottom content padding lets the last items scroll clear of the banner and cart
        // button, which overlap the list's lower edge.
        DalneVoLazy(
            state = data.dalneVoState,
            directLinkNavigator = directLinkNavigator,
            contentPadding = PaddingValues(bottom = bottomPadding),
            onActionCallback = { action -> handleAction(action, events, productPosition) },
            onItemPositioned = {
                events.onItemPositioned(it)
            },
            onTrackViewEvent = {
                events.onC3ElementClick(it)
            }
        )
    }
}

/**
 * Each ScreenAction subtype is mapped to one TorvaTixEvents call, and subtypes without a branch
 * are ignored. Both add-to-cart paths read productPosition.value at the moment of the event, not
 * at composition.
 */
private fun handleAction(
    action: ScreenAction,
    viewModel: TorvaTixEvents,
    productPosition: MutableState<PointF>
) {
    when (action) {
        is ScreenAction.FavoriteMerchantAction -> {
            viewModel.onFollowMerchant(
                action.merchantId,
                action.merchantName,
                action.isAdd
            )
        }

        is ScreenAction.FavoriteProductAction -> {
            viewModel.onAddProduct(
                action.productId,
                action.isAdd,
                action.productDetailsAnalytics
            )
        }

        is ScreenAction.ItemAction -> {
            // An AddToCart that arrives inside an ItemAction is sent with isUnderAgeAlertShown
            // false. Any other external action is forwarded unchanged to onProductAction.
            when (val externalAction = action.externalAction) {
                is NavigationAction.Action.AddToCart -> {
                    viewModel.onAddToCartClick(
                        productId = externalAction.productId,
                        merchantId = externalAction.merchantId,
                        addToCartData = externalAction.addToCartData,
                        productAnalyticsData = externalAction.analyticsData,
                        productDetailsAnalytics = externalAction.productDetailsAnalytics,
                        productPosition = productPosition.value,
                        analyticsPayload = externalAction.analyticsPayload,
                        isUnderAgeAlertShown = false
                    )
                }

                else -> viewModel.onProductAction(action.externalAction)
            }
        }

        is ScreenAction.TitleClickAction -> {
            viewModel.onItemAction(action.content)
        }

        is ScreenAction.OnAddToCartIncrementAction -> {
            // The increment path calls the same onAddToCartClick as AddToCart, but passes
            // isUnderAgeAlertShown as true.
            viewModel.onAddToCartClick(
                productId = action.productId,
                merchantId = action.merchantId,
                addToCartData = action.addToCartData,
                productAnalyticsData = action.analyticsData,
                productDetailsAnalytics = action.productDetailsAnalytics,
                productPosition = productPosition.value,
                analyticsPayload = action.analyticsPayload,
                isUnderAgeAlertShown = true
            )
        }

        is ScreenAction.OnAddToCartDecrementAction -> {
            viewModel.onAddProductToCart(
                id = action.productId,
                merchantId = action.productName,
            )
        }

        is ScreenAction.LoadNextPageAction -> {
            viewModel.onCartDataChanged(action.isEarlierRequest)
        }

        is ScreenAction.ReplaceBlockAction -> {
            viewModel.onFavoriteToggled(action.data)
        }

        is ScreenAction.ShowBlockAction -> {
            // Passes both the action and the id from the show-block action to onItemMenuAction.
            viewModel.onItemMenuAction(action.action, action.id)
        }

        else -> {
            // The remaining actions need no handling on this screen
        }
    }
}

/**
 * Only the error state's buttonAction is forwarded, so the view model decides what retrying means.
 */
private fun onErrorRetry(
    events: TorvaTixEvents,
    state: TorvaTixContentState.Error
) {
    events.onErrorButtonClick(state.errorState.buttonAction)
}

/**
 * Reading intValue inside composition subscribes the caller to this state, so a new banner height
 * triggers recomposition and updates the list padding.
 */
private fun MutableIntState.readHeight(): Int {
    return intValue
}

private fun MutableIntState.writeHeight(value: Int) {
    intValue = value
}

/**
 * Only the height of the reported size is kept; the width is discarded. An IntSize height of 0
 * puts the screen back on the 80.dp fallback.
 */
private fun MutableIntState.storeBannerHeight(size: IntSize) {
    writeHeight(size.height)
}

private fun onPrimaryAction(
    events: TorvaTixEvents
) {
    events.onPayNowBack()
}

private fun onSecondaryAction(
    events: TorvaTixEvents
) {
    events.onSecondaryScreenEvent()
}

/**
 * Returns the current value of the State, and reading it in composition is what ties
 * TorvaTixScreen to later emissions.
 */
private fun unwrapUiState(
    state: State<TorvaTixViewState>
) = state.value

private fun onCloseRequested(viewModel: TorvaTixViewModel) {
    viewModel.onBackClick()
}
