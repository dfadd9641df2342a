/*
 * Renders a catalog screen from a view model's state flow, switching between a loading skeleton,
 * loaded content, an empty-search layout and an error block. TaldeMexScreen collects the state and
 * passes it on, together with a remembered list source and the view model itself acting as the
 * ErrorHandler, to TaldeMexScreenInternal. That internal composable lays a cart button and a
 * current-orders button over the content, unless the content is a network error. It also reports
 * screen start, stop and first content placement to the handler. Clicks from the customizable
 * component go through dispatchAction to handler calls, and add-to-cart calls also carry the
 * shared PointF state's current value.
 */
package app.catalog6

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import automation.automationTag
import bottomsheet.rememberBottomSheetHideFlow
import cartbutton.CartButton
import components.CustomizableComponent
import components.CustomizableComponentAction
import currentorders.CurrentOrdersButton
import currentorders.rememberCurrentOrdersAnimationState
import divider.CatalogDivider
import emptystate.EmptyNotificationType
import search.SearchEmptyNotification
import emptystate.SearchEmptyNotificationState
import app.actions.ErrorBlock
import filterbutton.FilterButton
import filterbutton.FilterButtonState
import filterrow.FilterBlock
import filters.FilterBlockState
import kotlin.reflect.KClass
import lifecycle.ScreenLifecycleEffect
import navigation.BackPressHandler
import notifications.NotificationBlock
import notifications.NotificationViewState
import productcard.ProductCardState
import q0.k_2
import scroll.rememberListState
import search2.SearchButton
import shimmer.Shimmer
import app.theme5.AppTheme
import utils.colorBackground
import utils.pxToDp

@Composable
private fun TaldeMexScreenInternal(
    state: TaldeMexViewState,
    source: k_2,
    handler: ErrorHandler,
) {
    val contentState = state.contentState
    // True only when the content is an ErrorState whose isNetworkError() returns true, so every
    // other state, including non-network errors, yields false.
    val errorState = (contentState as? TaldeMexContentState.ErrorState)?.isNetworkError() ?: false
    // One MutableState is handed both to CartButton and, through TaldeMexDataState, to
    // dispatchAction, which reads its value at click time when forwarding add-to-cart actions.
    val pointState = remember { mutableStateOf(PointF()) }
    val animationState = rememberCurrentOrdersAnimationState()
    val isStopped = animationState.isActive()
    // Zero means the current-orders button has not reported its size yet. The value is in pixels,
    // taken from onSizeChanged, and is converted to dp before being used as bottom padding for the
    // content.
    var currentOrdersButtonHeight by remember { mutableIntStateOf(0) }
    // On start the handler is first told the screen started and then asked to refresh content, in
    // that order; the second lambda reports the stop.
    ScreenLifecycleEffect(
        {
            handler.onScreenStarted()
            handler.refreshContent()
        },
        { handler.onScreenStopped() },
    )
    Scaffold(
        modifier = Modifier.automationTag("layout1"),
        containerColor = state.backgroundColor,
    ) { padding ->
        Box(
            modifier = Modifier
                .trackFirstContentPlacing(contentState, handler)
                .automationTag("layout2")
                .fillMaxSize()
                .padding(padding),
        ) {
            // Exhaustive over the four content states, so adding a new state to
            // TaldeMexContentState forces a branch here.
            when (contentState) {
                is TaldeMexContentState.Loading -> TaldeMexLoadingState()
                is TaldeMexContentState.EmptySearch -> EmptyState(contentState.notificationsState, contentState.filterState, handler)
                is TaldeMexContentState.LoadedContent -> TaldeMexDataState(
                    contentState,
                    state.hasSelectedFilters,
                    source,
                    handler,
                    pointState,
                    // Leave room for the current orders button once its height is known
                    if (currentOrdersButtonHeight != 0) currentOrdersButtonHeight.pxToDp() else 80.dp,
                )
                is TaldeMexContentState.ErrorState -> TaldeMexErrorState(contentState, handler)
            }
            // Both floating buttons are dropped only for network errors; other error states still
            // show them over the error block.
            if (!errorState) {
                // Decides which of the two floating buttons is drawn on top
                val (ordersZIndex, cartZIndex) = if (animationState.isOn()) 2f to 1f else 1f to 2f
                // The cart button is shown only while animationState.isActive() returns false.
                if (!isStopped) {
                    CartButton(
                        count = state.cartState,
                        onClick = handler::onCartClick,
                        pointState = pointState,
                        modifier = Modifier
                            .automationTag("cartButton")
                            .align(Alignment.BottomEnd)
                            .zIndex(cartZIndex)
                            .padding(AppTheme.dimensions.floatingButton.padding),
                    )
                }
                // The current-orders button exists only when the state carries a non-null
                // currentOrdersState; its reported height feeds currentOrdersButtonHeight above.
                state.currentOrdersState?.let { currentOrdersState ->
                    CurrentOrdersButton(
                        state = currentOrdersState,
                        bottomSheetHideFlow = rememberBottomSheetHideFlow(handler),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .zIndex(ordersZIndex)
                            .automationTag("currentOrdersButton"),
                        animationState = animationState,
                        onSizeChanged = { size -> currentOrdersButtonHeight = size.height },
                    )
                }
            }
        }
    }
}

/**
 * Reports the first placement of each newly shown kind of content; loading and error states are ignored.
 */
private fun Modifier.trackFirstContentPlacing(
    contentState: TaldeMexContentState,
    handler: ErrorHandler,
): Modifier = composed {
    // Loading and error states return the modifier unchanged, so no onPlaced callback is attached
    // and nothing is reported for them.
    if (contentState is TaldeMexContentState.Loading || contentState is TaldeMexContentState.ErrorState) {
        return@composed this
    }
    // The KClass identifies the kind of content, so a new LoadedContent instance with different
    // data counts as the same kind and is not reported again.
    val contentClass = contentState::class
    val isContentPlaced = remember { mutableStateOf(false) }
    val placedContentClass = remember { mutableStateOf<KClass<out TaldeMexContentState>?>(null) }
    // When the kind changes, for example from EmptySearch to LoadedContent, the stored class is
    // replaced and the flag is cleared, so the next placement of the new kind is reported.
    if (placedContentClass.value != contentClass) {
        placedContentClass.value = contentClass
        isContentPlaced.value = false
    }
    then(
        onPlaced {
            // onPlaced can fire on every layout pass; this flag limits the handler call to one per
            // content kind.
            if (!isContentPlaced.value) {
                isContentPlaced.value = true
                handler.onFirstContentPlaced()
            }
        },
    )
}

@Composable
private fun TaldeMexDataState(
    state: TaldeMexContentState.LoadedContent,
    hasSelectedFilters: Boolean,
    source: k_2,
    handler: ErrorHandler,
    pointState: MutableState<PointF>,
    bottomPadding: Dp,
) {
    // Half of the medium spacing, e.g. 16.dp becomes 8.dp, used as vertical padding around the
    // filter block.
    val halfSpacing = (AppTheme.dimensions.spacing.medium.value / 2).dp
    Column(
        modifier = Modifier
            .automationTag("layout")
            .fillMaxSize(),
    ) {
        // The trailing lambda puts the search and filter row inside the notification block.
        NotificationBlock(
            state = state.notificationsState,
            onBlockClicked = handler::onNotificationButtonClick,
            onActionClicked = handler::onNotificationSecondButtonClick,
            modifier = Modifier.automationTag("notificationBlock"),
            onWebViewCallback = { handler.onNotificationWebViewCallback() },
        ) {
            Row(
                modifier = Modifier
                    .automationTag("layout3")
                    .fillMaxWidth(),
            ) {
                // weight(1f) lets the search button take all width left after the 9.dp spacer and
                // the filter button.
                SearchButton(
                    modifier = Modifier
                        .automationTag("searchButton")
                        .weight(1f),
                    searchHint = state.searchHint,
                    onClick = handler::onSearchClick,
                )
                Spacer(modifier = Modifier.width(9.dp))
                // The filter button state is built only from whether any filters are selected,
                // passed down from the screen state.
                FilterButton(
                    state = FilterButtonState(hasSelectedFilters),
                    onClick = handler::onFiltersClick,
                    modifier = Modifier.automationTag("filterButton"),
                )
            }
        }
        CatalogDivider(modifier = Modifier.colorBackground(AppTheme.colors.divider))
        // The filter block is drawn only when filterState is non-null.
        state.filterState?.let { filterState ->
            FilterBlock(
                state = filterState,
                clearAllFilters = handler::onClearAllFiltersClick,
                clearFilterItem = handler::onClearFilterItemClick,
                modifier = Modifier
                    .automationTag("filterBlock")
                    .padding(vertical = halfSpacing),
            )
        }
        // The bottom padding is either the measured current-orders button height or the 80.dp
        // fallback, so the last items can scroll clear of the floating buttons. Every action from
        // this component is routed through dispatchAction.
        CustomizableComponent(
            state = state.dalneVoState,
            modifier = Modifier.automationTag("dalneVo"),
            customizableComponentsSource = source,
            contentPadding = PaddingValues(bottom = bottomPadding),
            actionHandler = { action ->
                dispatchAction(action, handler, pointState)
            },
            onItemPositioned = handler::onItemPositioned,
            c3Handler = handler::onC3ElementClick,
        )
    }
}

/**
 * Maps each CustomizableComponentAction to one handler call. Scrolled and Empty are deliberately
 * ignored.
 */
private fun dispatchAction(
    action: CustomizableComponentAction,
    handler: ErrorHandler,
    pointState: MutableState<PointF>,
) {
    when (action) {
        is CustomizableComponentAction.CategoryClick ->
            handler.onCategoryClick(action.categoryId, action.title, action.payload)
        is CustomizableComponentAction.SubcategoryClick ->
            handler.onSubcategoryClick(action.subcategoryId, action.title, action.categoryId)
        is CustomizableComponentAction.ProductCardClick -> {
            val cardAction = action.cardAction
            // An AddToCart card action reaches onAddToCartClick with the final flag false, while
            // QuickAddToCart below sends true. Either way the current pointState value is
            // included. Any other card action goes unchanged to onProductCardAction.
            if (cardAction is ProductCardState.Action.AddToCart) {
                handler.onAddToCartClick(
                    cardAction.productId,
                    cardAction.storeId,
                    cardAction.price,
                    cardAction.quantity,
                    cardAction.position,
                    pointState.value,
                    cardAction.payload,
                    false,
                )
            } else {
                handler.onProductCardAction(action.cardAction)
            }
        }
        is CustomizableComponentAction.DeeplinkClick -> handler.onDeeplinkClick(action.deeplink)
        is CustomizableComponentAction.QuickAddToCart ->
            handler.onAddToCartClick(
                action.productId,
                action.storeId,
                action.price,
                action.quantity,
                action.position,
                pointState.value,
                action.payload,
                true,
            )
        is CustomizableComponentAction.BannerClick -> handler.onBannerClick(action.bannerId, action.payload)
        is CustomizableComponentAction.ShowAllClick -> handler.onShowAllClick(action.payload)
        is CustomizableComponentAction.StoryClick -> handler.onStoryClick(action.story)
        is CustomizableComponentAction.CollectionClick -> handler.onCollectionClick(action.title, action.collectionId)
        is CustomizableComponentAction.Scrolled -> Unit
        is CustomizableComponentAction.SearchClick -> handler.onSearchQueryClick(action.query)
        is CustomizableComponentAction.Empty -> Unit
    }
}

/**
 * Shares the notification block, divider and optional filter block with the loaded layout, but has
 * no search row. The remaining space holds a centred no-results notification.
 */
@Composable
private fun EmptyState(
    notificationsState: List<NotificationViewState>,
    filterState: FilterBlockState?,
    handler: ErrorHandler,
) {
    val halfSpacing = (AppTheme.dimensions.spacing.medium.value / 2).dp
    Column(
        modifier = Modifier
            .automationTag("layout")
            .fillMaxSize(),
    ) {
        NotificationBlock(
            state = notificationsState,
            onBlockClicked = handler::onNotificationButtonClick,
            onActionClicked = handler::onNotificationSecondButtonClick,
            modifier = Modifier.automationTag("notificationBlock"),
            onWebViewCallback = { handler.onNotificationWebViewCallback() },
        )
        CatalogDivider(modifier = Modifier.colorBackground(AppTheme.colors.divider))
        filterState?.let {
            FilterBlock(
                state = it,
                clearAllFilters = handler::onClearAllFiltersClick,
                clearFilterItem = handler::onClearFilterItemClick,
                modifier = Modifier
                    .automationTag("filterBlock")
                    .padding(vertical = halfSpacing),
            )
        }
        // fillMaxSize with center alignment puts the no-results notification in the middle of
        // whatever space the blocks above leave.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            SearchEmptyNotification(SearchEmptyNotificationState(EmptyNotificationType.SearchNoResults))
        }
    }
}

/**
 * Shows the error block; retry hands the error's reason back to the handler so it can decide what
 * to reload.
 */
@Composable
private fun TaldeMexErrorState(
    state: TaldeMexContentState.ErrorState,
    handler: ErrorHandler,
) {
    val errorViewState = state.errorViewState
    // fillMaxSize followed by wrapContentSize lets the block keep its own size, centred in the
    // full area by wrapContentSize's default alignment.
    Box(
        modifier = Modifier
            .automationTag("layout")
            .fillMaxSize()
            .wrapContentSize(),
    ) {
        ErrorBlock(
            state = errorViewState,
            modifier = Modifier.automationTag("errorBlock"),
            onActionClick = { handler.onErrorRetryClick(errorViewState.reason) },
        )
    }
}

/**
 * Static shimmer skeleton of fixed shapes: a header row, a divider, two rows of two square tiles,
 * a wide banner and a 100.dp tall block.
 */
@Composable
private fun TaldeMexLoadingState() {
    val screenPadding = AppTheme.dimensions.screenPadding
    Column(
        modifier = Modifier
            .automationTag("layout")
            .fillMaxSize(),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = screenPadding.horizontal, vertical = screenPadding.vertical),
        ) {
            Shimmer(modifier = Modifier
                .size(30.dp)
                .clip(CircleShape))
            Spacer(modifier = Modifier.size(9.dp))
            Shimmer(modifier = Modifier
                .size(152.dp, 36.dp)
                .clip(MaterialTheme.shapes.small))
            // The weighted spacer pushes the last header shimmer to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Shimmer(modifier = Modifier
                .size(62.dp, 30.dp)
                .clip(RoundedCornerShape(24.dp)))
        }
        CatalogDivider()
        Row(
            modifier = Modifier.padding(start = 15.dp, top = 12.dp, end = 15.dp, bottom = 0.dp),
        ) {
            // Each tile takes half the row width minus the 15.dp gap, and aspectRatio(1f) makes
            // its height equal that width.
            Shimmer(modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.large))
            Spacer(modifier = Modifier.size(15.dp))
            Shimmer(modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.large))
        }
        // aspectRatio(3f) sets height to a third of width, e.g. a 330.dp wide banner is 110.dp
        // tall after the 15.dp padding.
        Shimmer(modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .aspectRatio(3f)
            .clip(MaterialTheme.shapes.large))
        Row(
            modifier = Modifier.padding(start = 15.dp, top = 9.dp, end = 15.dp, bottom = 0.dp),
        ) {
            Shimmer(modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.large))
            Spacer(modifier = Modifier.size(15.dp))
            Shimmer(modifier = Modifier
                .weight(1f)
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.large))
        }
        Shimmer(modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .height(100.dp)
            .clip(MaterialTheme.shapes.large))
    }
}

/**
 * Public entry point. collectAsState makes the screen recompose on each new state, and the view
 * model is passed as the handler as well as supplying the list source.
 */
@Composable
fun TaldeMexScreen(viewModel: TaldeMexViewModel) {
    val state by viewModel.screenState.collectAsState()
    TaldeMexScreenInternal(state, rememberListState(viewModel.source), viewModel)
    // Back presses are forwarded to the view model.
    BackPressHandler { viewModel.onBackPressed() }
}
