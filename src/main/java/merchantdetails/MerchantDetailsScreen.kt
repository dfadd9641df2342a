/*
 * Renders a merchant details screen from a view model's state flow, switching between a shimmer
 * loading layout, a collapsing-toolbar data layout and an error placeholder. The entry composable
 * collects the state and hands the view model down as the ScreenView that receives user events
 * from every branch. Remembered state links the pieces: the add-to-cart start point is shared with
 * the cart button and read whenever an add-to-cart action fires, and the measured heights of the
 * bottom banner and Alsalor banner set the list's bottom padding. Toolbar and list both route C3
 * actions through one dispatcher, handleC3Action.
 */
package merchantdetails

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bottombanner.BottomBanner
import bottombanner.actions.rememberBottomBannerActions
import bottombanner.rememberBottomBannerState
import c3.C3Action
import c3.C3Content
import c3.loader.ProductItemLoadingState
import c3.product.ProductCard
import app.collapsingtoolbar.ToolbarScrollState
import collapsingtoolbar.rememberToolbarScrollState
import circleiconbutton.CircleIconButton
import daltetia.button.CircleIconButtonState
import daltetia.divider.SectionDivider
import daltetia.error.ErrorPlaceholder
import daltetia.icons.AppIcons
import shimmer.Shimmer
import app.theme5.AppTheme
import daltetia.theme.Dimens
import daltetia.toolbar.SimpleToolbar
import daltetia.toolbar.SimpleToolbarViewState
import daltetia.util.pxToDp
import directlinks.DirectLinksState
import directlinks.ui.rememberDirectLinksState
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.ScreenLifecycleEffect
import app.core.holders.CartButton
import app.merchant.screen.MerchantCollapsingToolbar
import merchantdetails.toolbar.MerchantCollapsingToolbarViewState
import navigation.BackPressHandler
import alsalor.AlsalorBanner

@Composable
fun MerchantDetailsScreen(
    viewModel: MerchantDetailsViewModel,
) {
    // Each new value of the view model's state flow triggers a recomposition of the whole screen
    // with that value.
    val viewState by viewModel.viewState.collectAsState()

    // The view model itself is passed as the ScreenView, so every callback below ends up on it.
    MerchantDetailsScreenInternal(
        viewState = viewState,
        directLinksState = rememberDirectLinksState(viewModel.directLinks),
        view = viewModel,
    )

    // System back presses go to the same onBackClick that the toolbar back buttons call.
    BackPressHandler(onBack = { viewModel.onBackClick() })
}

@Composable
private fun MerchantDetailsScreenInternal(
    viewState: MerchantDetailsScreenState,
    directLinksState: DirectLinksState,
    view: ScreenView,
    modifier: Modifier = Modifier,
) {
    // Starts at (0, 0) and is shared with CartButton; handleC3Action reads its current value when
    // an add-to-cart happens, so the start point is whatever was last stored there.
    val addToCartStartPoint = remember { mutableStateOf(PointF()) }
    // The collapsed-only mode comes from the view state and is also used to pick the matching
    // skeleton in the loading branch.
    val toolbarScrollState = rememberToolbarScrollState(alwaysCollapsed = viewState.isAlwaysCollapsed)
    // Passed to the content list, which launches its scroll-to-top toolbar animation on it.
    val scope = rememberCoroutineScope()
    val contentState = viewState.contentState
    // True only for an Error whose isFullScreen is set; loading, data and non-full-screen errors
    // all give false, which decides whether the cart and banner column below is drawn.
    val isFullScreenError = (contentState as? MerchantDetailsViewState.Error)?.isFullScreen ?: false
    val bottomBannerState = rememberBottomBannerState()
    // Read on every recomposition; while the banner is expanded the cart button is left out.
    val isBottomBannerExpanded = bottomBannerState.isExpanded
    val alsalor = viewState.alsalor

    // Height in pixels reported by BottomBanner's onSizeChanged; it is 0 until the first
    // measurement and keeps its last value after the banner disappears, which is why the padding
    // sum checks bottomBanner for null instead of trusting this value.
    var bottomBannerHeight by remember {
        mutableIntStateOf(0)
    }

    // Pixel height from the Alsalor banner's onGloballyPositioned; like the banner height it is 0
    // until measured and goes stale once alsalor becomes null.
    var alsalorHeight by remember {
        mutableIntStateOf(0)
    }

    // Start and stop of the screen lifecycle are forwarded to the view so it can react to
    // visibility.
    ScreenLifecycleEffect(
        onStart = { view.onScreenStart() },
        onStop = { view.onScreenStop() },
    )

    // The first-placement tracker sits on the root box, so it reports as soon as the layout is
    // placed with Content state; BottomCenter alignment keeps the overlay column anchored to the
    // bottom edge.
    Box(
        modifier = modifier
            .trackFirstContentPlacing(contentState, view)
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.BottomCenter,
    ) {
        when (contentState) {
            is MerchantDetailsViewState.Loading -> MerchantDetailsLoadingState(
                isAlwaysCollapsed = viewState.isAlwaysCollapsed,
                onBackClick = view::onBackClick,
            )

            is MerchantDetailsViewState.Data -> {
                // Keeps the list clear of the measured bottom overlays.
                val overlaysHeight = (if (viewState.bottomBanner != null) bottomBannerHeight else 0) +
                    (if (alsalor != null) alsalorHeight else 0)
                // With no overlay shown or measured the padding is a flat 145.dp; otherwise it is
                // the converted height plus 65.dp, so a banner that converts to 120.dp gives
                // 185.dp of bottom padding.
                val bottomPadding = if (overlaysHeight != 0) pxToDp(overlaysHeight) + 65.dp else 145.dp
                MerchantDetailsDataState(
                    state = contentState,
                    view = view,
                    toolbarScrollState = toolbarScrollState,
                    scope = scope,
                    addToCartStartPoint = addToCartStartPoint,
                    directLinksState = directLinksState,
                    contentPadding = PaddingValues(bottom = bottomPadding),
                )
            }

            is MerchantDetailsViewState.Error -> MerchantDetailsErrorState(
                state = contentState,
                view = view,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // Drawn after the content, so the cart button, bottom banner and Alsalor banner sit on top
        // of the list.
        Column {
            // Loading is compared by equality, so it must stay a single value; the overlays appear
            // for data and for errors that are not full-screen.
            if (!isFullScreenError && contentState != MerchantDetailsViewState.Loading) {
                // The weight makes this box take all height above the Alsalor banner, so BottomEnd
                // places the cart and banner just above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // Cart button and expanded banner are never drawn at the same time.
                    if (!isBottomBannerExpanded) {
                        CartButton(
                            state = viewState.cart,
                            onClick = view::onCartClick,
                            addToCartStartPoint = addToCartStartPoint,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(AppTheme.dimens.floating.margin),
                        )
                    }
                    // Composed after the cart button, so the banner lies above it where they
                    // overlap; its reported height feeds bottomBannerHeight for the padding sum.
                    viewState.bottomBanner?.let { bottomBanner ->
                        BottomBanner(
                            state = bottomBanner,
                            actions = rememberBottomBannerActions(view),
                            modifier = Modifier.align(Alignment.BottomEnd),
                            bannerState = bottomBannerState,
                            onSizeChanged = { bottomBannerHeight = it.height },
                        )
                    }
                }
            }
            // Alsalor is shown only with data; its measured height feeds the list's bottom
            // padding above.
            if (contentState is MerchantDetailsViewState.Data && alsalor != null) {
                // Arguments are positional: state, modifier, then the click callback.
                AlsalorBanner(
                    alsalor,
                    Modifier.onGloballyPositioned { alsalorHeight = it.size.height },
                    view::onAlsalorClicked,
                )
            }
        }
    }
}

/**
 * Calls view.onFirstContentPlaced once when the layout is first placed with Content state, and
 * again after the concrete state class changes. Because the remembered flags live inside the if
 * branch of composed, leaving Content discards them, so a later return to Content starts fresh and
 * reports again. Any other state returns the modifier unchanged, adding no placement listener.
 */
private fun Modifier.trackFirstContentPlacing(
    state: MerchantDetailsViewState,
    view: ScreenView,
): Modifier = composed {
    if (state is MerchantDetailsViewState.Data && state is MerchantDetailsViewState.Data.Content) {
        val stateClass = state::class
        val isPlaced = remember { mutableStateOf(false) }
        val trackedClass = remember { mutableStateOf<KClass<*>?>(null) }
        // A new instance of the same class keeps the flag, so ordinary data updates do not report
        // again; only a different concrete class resets it.
        if (trackedClass.value != stateClass) {
            trackedClass.value = stateClass
            isPlaced.value = false
        }
        then(
            onPlaced {
                // onPlaced runs on every placement pass, including scroll and resize, so this flag
                // keeps the report to one call per tracked class.
                if (!isPlaced.value) {
                    isPlaced.value = true
                    view.onFirstContentPlaced()
                }
            }
        )
    } else {
        this
    }
}

/**
 * Draws the merchant collapsing toolbar and fills its content slot with either the C3 content list
 * or the content skeleton, depending on the Data subtype. Toolbar taps also run
 * toolbarScrollState.animateToEnd on a scope owned by this composable, and favorite toggles go to
 * view.showNotice with the toolbar's id and name.
 */
@Composable
private fun MerchantDetailsDataState(
    state: MerchantDetailsViewState.Data,
    view: ScreenView,
    toolbarScrollState: ToolbarScrollState,
    scope: CoroutineScope,
    addToCartStartPoint: MutableState<PointF>,
    directLinksState: DirectLinksState,
    contentPadding: PaddingValues,
) {
    // The cast requires the toolbar state to be Data whenever the screen is in a Data state; any
    // other toolbar state throws ClassCastException here.
    val toolbarData = state.toolbar as MerchantCollapsingToolbarViewState.Data
    val toolbarScope = rememberCoroutineScope()

    MerchantCollapsingToolbar(
        state = state.toolbar,
        onBackClick = view::onBackClick,
        onSearchClick = view::onSearchClick,
        onToolbarClick = {
            view.onToolbarClick()
            toolbarScope.launch {
                // The view is notified first, then the toolbar animation starts; the launch does
                // not block the click handler.
                toolbarScrollState.animateToEnd()
            }
        },
        onShareClick = view::onShareClick,
        onFavoriteToggle = { value ->
            view.showNotice(toolbarData.id, toolbarData.name, value)
        },
        onShowPromoCodeClick = view::onShowPromoCodeClick,
        onPromoClick = view::onPromoClick,
        onSubscriptionsClick = view::onSubscriptionsClick,
        onNotificationButtonClick = view::onNotificationButtonClick,
        onNotificationSecondButtonClick = view::onNotificationSecondButtonClick,
        onC3ElementClick = view::onC3ElementClick,
        onC3Action = { action -> handleC3Action(action, view, addToCartStartPoint) },
        onItemPositioned = view::onItemPositioned,
        content = {
            when (state) {
                is MerchantDetailsViewState.Data.Content -> MerchantDetailsContent(
                    state = state,
                    contentPadding = contentPadding,
                    directLinksState = directLinksState,
                    scope = scope,
                    toolbarScrollState = toolbarScrollState,
                    view = view,
                    addToCartStartPoint = addToCartStartPoint,
                )

                is MerchantDetailsViewState.Data.Loading -> MerchantDetailsContentLoader()
            }
        },
        toolbarState = toolbarScrollState,
    )
}

/**
 * Lays out the C3 content on the background colour with the bottom padding worked out from the
 * overlays. When the content asks to scroll to the top, it launches
 * toolbarScrollState.animateToStart on the scope passed from the screen.
 */
@Composable
private fun MerchantDetailsContent(
    state: MerchantDetailsViewState.Data.Content,
    contentPadding: PaddingValues,
    directLinksState: DirectLinksState,
    scope: CoroutineScope,
    toolbarScrollState: ToolbarScrollState,
    view: ScreenView,
    addToCartStartPoint: MutableState<PointF>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        C3Content(
            state = state.c3Content,
            directLinksState = directLinksState,
            contentPadding = contentPadding,
            onScrollToTop = {
                scope.launch {
                    toolbarScrollState.animateToStart()
                }
            },
            onAction = { action -> handleC3Action(action, view, addToCartStartPoint) },
            onItemPositioned = view::onItemPositioned,
            onC3ElementClick = view::onC3ElementClick,
        )
    }
}

/**
 * Maps each C3Action to one ScreenView call. Both add-to-cart paths pass the current
 * addToCartStartPoint value and a final flag: false for a product card's AddToCart action and true
 * for QuickAddToCart, so the view can tell the two apart.
 */
private fun handleC3Action(
    action: C3Action,
    view: ScreenView,
    addToCartStartPoint: MutableState<PointF>,
) {
    when (action) {
        is C3Action.ProductClick -> {
            val productAction = action.productAction
            // Only AddToCart is unpacked here, because it needs the shared start point; every
            // other product action is forwarded whole to onProductAction.
            if (productAction is ProductCard.Action.AddToCart) {
                view.onAddToCartClick(
                    productAction.itemId,
                    productAction.merchantId,
                    productAction.categoryId,
                    productAction.position,
                    productAction.price,
                    addToCartStartPoint.value,
                    productAction.trackingData,
                    false,
                )
            } else {
                view.onProductAction(action.productAction)
            }
        }

        is C3Action.CategoryClick -> view.onCategoryClick(action.category)
        is C3Action.StoryClick -> view.onStoryClick(action.story)
        is C3Action.TabSelect -> view.onTabSelected(action.index, action.tab.id)
        is C3Action.NoticeToggle -> view.showNotice(action.id, action.name, action.isEnabled)
        is C3Action.QuantityChange -> view.onQuantityChanged(action.itemId, action.quantity, action.trackingData)
        is C3Action.QuickAddToCart -> view.onAddToCartClick(
            action.itemId,
            action.merchantId,
            action.categoryId,
            action.position,
            action.price,
            addToCartStartPoint.value,
            action.trackingData,
            true,
        )

        is C3Action.LinkClick -> view.onLinkClick(action.url, action.title)
        is C3Action.VoucherClick -> view.onVoucherClick(action.voucher)
        is C3Action.BannerClick -> view.onBannerClick(action.banner)
    }
}

/**
 * Builds the full-screen loading skeleton. The toolbar placeholder follows isAlwaysCollapsed to
 * match the toolbar the data state will show, and the content skeleton below it is shared with the
 * Data.Loading branch.
 */
@Composable
private fun MerchantDetailsLoadingState(
    isAlwaysCollapsed: Boolean,
    onBackClick: () -> Unit,
) {
    val toolbarInsets = AppTheme.dimens.insets.toolbar
    val shape = MaterialTheme.shapes.small
    val horizontalPadding = 15.dp

    Column(modifier = Modifier.fillMaxSize()) {
        if (isAlwaysCollapsed) {
            MerchantDetailsSmallToolbarLoader(horizontalPadding, onBackClick, shape)
        } else {
            MerchantDetailsLargeToolbarLoader(horizontalPadding, onBackClick, shape, toolbarInsets)
        }
        MerchantDetailsContentLoader()
    }
}

/**
 * Skeleton of the expanded toolbar: a 195.dp shimmer header with a working back button over its
 * top-left corner, then a row of title and action shimmers and a divider. The back button stays
 * clickable while loading.
 */
@Composable
private fun MerchantDetailsLargeToolbarLoader(
    horizontalPadding: Dp,
    onBackClick: () -> Unit,
    shape: CornerBasedShape,
    insets: Dimens.Insets,
) {
    Box {
        Shimmer(
            Modifier
                .fillMaxWidth()
                .height(195.dp)
        )
        Box(
            modifier = Modifier
                .padding(start = horizontalPadding, top = 17.dp)
                .align(Alignment.TopStart),
        ) {
            CircleIconButton(
                state = CircleIconButtonState(
                    AppIcons.ArrowBack,
                    AppTheme.colors.iconButtonBackground,
                    AppTheme.colors.iconButtonContent,
                    null,
                ),
                onClick = onBackClick,
            )
        }
    }
    Spacer(Modifier.size(12.dp))
    // The weighted spacer pushes the two right-hand shimmers to the row's end, leaving the title
    // shimmer at the start.
    Row(modifier = Modifier.padding(horizontal = horizontalPadding)) {
        Shimmer(
            Modifier
                .size(97.dp, 27.dp)
                .clip(shape)
        )
        Spacer(Modifier.weight(1f))
        Shimmer(
            Modifier
                .size(61.dp, 24.dp)
                .padding(end = insets.end)
                .clip(shape)
        )
        Shimmer(
            Modifier
                .size(24.dp)
                .clip(shape)
        )
    }
    Spacer(Modifier.size(24.dp))
    SectionDivider()
}

/**
 * Skeleton of the collapsed toolbar: a 54.dp row holding a working back button, a title shimmer
 * and two circular action shimmers kept at the end by a weighted spacer, followed by a divider.
 */
@Composable
private fun MerchantDetailsSmallToolbarLoader(
    horizontalPadding: Dp,
    onBackClick: () -> Unit,
    shape: CornerBasedShape,
) {
    Row(
        modifier = Modifier
            .height(54.dp)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleIconButton(
            state = CircleIconButtonState(
                AppIcons.ArrowBack,
                AppTheme.colors.iconButtonBackground,
                AppTheme.colors.iconButtonContent,
                null,
            ),
            onClick = onBackClick,
        )
        Spacer(Modifier.size(15.dp))
        Shimmer(
            Modifier
                .size(97.dp, 27.dp)
                .clip(shape)
        )
        Spacer(Modifier.weight(1f))
        Shimmer(
            Modifier
                .size(30.dp, 30.dp)
                .clip(CircleShape)
        )
        Spacer(Modifier.size(9.dp))
        Shimmer(
            Modifier
                .size(30.dp, 30.dp)
                .clip(CircleShape)
        )
    }
    SectionDivider()
}

/**
 * Skeleton of the content area: one row of chip shimmers under the toolbar, then two product-item
 * placeholders spaced by the theme's column spacing.
 */
@Composable
private fun MerchantDetailsContentLoader() {
    val insets = AppTheme.dimens.insets.content
    // Modifiers are immutable, so each width call below builds its own chain on top of this shared
    // base without changing the others.
    val chipModifier = Modifier
        .height(36.dp)
        .clip(MaterialTheme.shapes.large)
    val chips = listOf(
        chipModifier.width(36.dp),
        chipModifier.width(92.dp),
        chipModifier.width(89.dp),
        chipModifier.width(73.dp),
        Modifier
            .size(136.dp, 36.dp)
            .clip(RoundedCornerShape(6.dp, 0.dp, 0.dp, 6.dp)),
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = insets.horizontal, top = insets.vertical, bottom = insets.vertical),
            horizontalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            chips.forEach { chip ->
                Shimmer(chip)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = insets.horizontal, vertical = insets.between),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacings.column.value),
        ) {
            ProductItemLoadingState()
            ProductItemLoadingState()
        }
    }
}

/**
 * Shows a Scaffold with a title-only toolbar and the error placeholder, which gets the Scaffold's
 * padding on top of the passed modifier. Its action button sends the placeholder's own action back
 * to view.onErrorActionClick.
 */
@Composable
private fun MerchantDetailsErrorState(
    state: MerchantDetailsViewState.Error,
    view: ScreenView,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
            SimpleToolbar(SimpleToolbarViewState(state.title))
        },
    ) { paddingValues ->
        ErrorPlaceholder(
            state.placeholder,
            modifier.padding(paddingValues),
            { view.onErrorActionClick(state.placeholder.action) },
        )
    }
}
