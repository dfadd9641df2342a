/*
 * Draws the search screen from the state of SearchViewModel: SearchScreen collects that state and
 * the paged products and passes them to SearchContent. SearchContent stacks a toolbar, a
 * notifications block, a content area picked by the kind of SearchState, a cart button, a point
 * indicator and a search bar row. User input goes back as calls on the view model, typed as
 * ChatView, and handleCatalogAction routes catalog events. keyboardAsState tells from global
 * layout passes whether the soft keyboard covers enough of the window. SearchContent combines that
 * with a saveable isLiveSearch flag to switch between live typing and submitted results. The cart
 * button's position and the indicator's measured height are shared state: the first feeds
 * add-to-cart calls, the second the bottom padding of the lists.
 */
package app.cart.flow

import actiontext.ActionText
import actiontext.ActionTextState
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cart.cartButton
import catalog.CatalogAction
import catalog.CatalogContent
import daltetia.R
import divider.SectionDivider
import emptystate.EmptyStateType
import emptystate.EmptyStateView
import emptystate.EmptyStateViewState
import com.ixbevex.coreui.views.ErrorView
import extensions.pxToDp
import extensions.screenPadding
import extensions.tokenPadding
import extensions.verticalPadding
import filters.AppliedFilters
import filterstate.FiltersAvailability
import indicator.PointIndicator
import indicator.rememberPointIndicatorController
import kotlin.reflect.KClass
import lifecycle.LifecycleEffect
import notifications.NotificationsBlock
import paging.CatalogItems
import pagingcompose.collectAsCatalogItems
import productcard.ProductCardState
import searchbar.SearchBar
import searchindicator.rememberPointIndicatorActions
import suggestions.SuggestionType
import suggestions.SuggestionsSection
import app.theme5.AppTheme
import app.toolbar.Toolbar
import toolbaraction.ToolbarIconButton
import toolbaraction.ToolbarIconState
import tracking.TrackScreenEffect

/**
 * Centers a full-size empty-state view of the given type; it is used for both no results and no
 * suggestions.
 */
@Composable
private fun EmptyState(
    notifications: EmptyStateType
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        EmptyStateView(EmptyStateViewState(notifications))
    }
}

@Composable
private fun SearchContent(
    state: SearchViewState,
    catalogItems: CatalogItems,
    viewModel: ChatView,
    onFiltersClick: () -> Unit
) {
    // Position of the cart button, used as the target point of add-to-cart actions
    val cartPosition = remember { mutableStateOf(PointF()) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Measured indicator height in pixels; 0 means the indicator has not reported a size, so the
    // lists fall back to a fixed 80.dp bottom padding.
    var indicatorHeight by remember {
        mutableIntStateOf(0)
    }

    // True only for an Error whose isFullScreen is set; any other content gives false. When true,
    // the cart button, indicator and search bar row are all left out.
    val isSearchMode = (state.content as? SearchState.Error)?.isFullScreen ?: false

    // True for any error and for results that are still loading; in those states the notifications
    // block and its divider are hidden.
    val safeKeyboard = state.content is SearchState.Error ||
        (state.content as? SearchState.Results)?.results is SearchResultsState.Loading

    val indicatorController = rememberPointIndicatorController()
    val isDark = indicatorController.isDark

    val isKeyboardOpen by keyboardAsState()

    // Keyed on Unit, so it runs once on entering composition and reads only the content present at
    // that moment. Later changes to Initial or Suggestions do not request focus again.
    LaunchedEffect(Unit) {
        when (state.content) {
            is SearchState.Initial,
            is SearchState.Suggestions -> {
                focusRequester.requestFocus()
            }

            else -> Unit
        }
    }

    LifecycleEffect({ viewModel.onResume() }, { viewModel.onPause() })

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Set when results were requested while the keyboard is still open
        var isLiveSearch by rememberSaveable { mutableStateOf(false) }

        // Keyed on the keyboard flag, so it runs on first composition and again on each open or
        // close, but it acts only when the keyboard is open over ready results (Content or Empty,
        // not Loading). It re-sends the current query and turns on live mode, which shows the
        // "show results" action and hides applied filters.
        LaunchedEffect(isKeyboardOpen) {
            if (state.content is SearchState.Results &&
                isResultsReady(state.content.results) &&
                isKeyboardOpen
            ) {
                viewModel.onQueryChange(state.content.searchBar.query)
                isLiveSearch = true
            }
        }

        Toolbar(
            state.toolbar,
            actions = {
                if (state.content is SearchState.Results &&
                    state.content.results !is SearchResultsState.Loading &&
                    state.filters is FiltersAvailability.Available
                ) {
                    ToolbarIconButton(
                        ToolbarIconState(
                            R.drawable.ic_filter,
                            AppTheme.colors.iconPrimary,
                            AppTheme.colors.backgroundSecondary
                        ),
                        onClick = onFiltersClick
                    )
                }
            }
        )

        SectionDivider()

        // The notifications block and its padded divider appear only when neither an error nor
        // loading results are shown.
        if (!safeKeyboard) {
            NotificationsBlock(
                state.content.notifications,
                viewModel::onNotificationButtonClick,
                viewModel::onNotificationSecondButtonClick
            )
            SectionDivider(
                Modifier
                    .verticalPadding(AppTheme.spacings.medium)
            )
        }

        // Takes all height left over by the weighted column so the search bar row stays pinned to
        // the bottom. trackFirstPlacing reports when results are first placed here.
        Box(
            modifier = Modifier
                .trackFirstPlacing(state.content, viewModel)
                .fillMaxWidth()
                .weight(1f)
        ) {
            when (val content = state.content) {
                is SearchState.Initial -> {}
                is SearchState.Error -> SearchErrorState(content, viewModel)
                is SearchState.Results -> SearchContentState(
                    content,
                    if (indicatorHeight != 0) pxToDp(indicatorHeight) else 80.dp,
                    catalogItems,
                    viewModel,
                    cartPosition.value,
                    { isLiveSearch }
                )

                is SearchState.Suggestions -> SuggestionContentState(
                    content.suggestions,
                    { suggestion, suggestionType, position ->
                        focusManager.clearFocus()
                        // Clears live mode before forwarding, because picking a suggestion submits
                        // a search rather than live typing.
                        isLiveSearch = false
                        viewModel.onSuggestionClick(suggestion, suggestionType, position)
                    },
                    { viewModel.onClearHistoryClick() },
                    if (indicatorHeight != 0) pxToDp(indicatorHeight) else 80.dp
                )
            }

            if (!isSearchMode) {
                // The cart button is drawn only while the indicator controller does not report
                // dark. It receives the shared cartPosition state that add-to-cart calls later
                // read as their target point.
                if (!isDark) {
                    cartButton(
                        state.cart,
                        viewModel::onCartClick,
                        cartPosition,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(AppTheme.dimens.cartButton.padding)
                    )
                }

                val indicator = state.pointIndicator

                if (indicator != null) {
                    // Overlays the list at the bottom center; each size change updates
                    // indicatorHeight, which recomposes the bottom padding passed to the lists.
                    PointIndicator(
                        indicator,
                        rememberPointIndicatorActions(viewModel),
                        Modifier.align(Alignment.BottomCenter),
                        controller = indicatorController,
                        onSizeChanged = { indicatorHeight = it.height }
                    )
                }
            }
        }

        if (!isSearchMode) {
            val rowPadding = AppTheme.dimens.paddings.screen
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.backgroundPrimary)
                    .fillMaxWidth()
                    .tokenPadding(rowPadding),
                horizontalArrangement = Arrangement.spacedBy(rowPadding.gap),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first callback submits: blank or whitespace-only queries are ignored, and a
                // real one leaves live mode and drops focus first. The second forwards text only
                // when it differs from the query already in state, so echoes of the current value
                // make no extra calls.
                SearchBar(
                    state.content.searchBar,
                    { query ->
                        if (!query.isBlank()) {
                            isLiveSearch = false
                            focusManager.clearFocus()
                            viewModel.onSearchClick(query)
                        }
                    },
                    { query ->
                        if (state.content.searchBar.query != query) {
                            viewModel.onQueryChange(query)
                        }
                    },
                    { focusRequester.requestFocus() },
                    Modifier.weight(1f),
                    focusRequester
                )

                // The "show results" action exists only in live mode; tapping it asks for results,
                // leaves live mode and hides the keyboard by clearing focus.
                if (isLiveSearch) {
                    ActionText(
                        ActionTextState(
                            MaterialTheme.typography.bodyMedium,
                            stringResource(R.string.search_show_results),
                            AppTheme.colors.textAccent,
                            TextAlign.Center
                        ),
                        Modifier
                            .clickable {
                                viewModel.onShowResultsClick()
                                isLiveSearch = false
                                focusManager.clearFocus()
                            }
                    )
                }
            }
        }
    }
}

/**
 * Shows applied filters above the results, then the catalog, an empty state or a shimmer,
 * depending on the results kind.
 */
@Composable
private fun SearchContentState(
    state: SearchState.Results,
    bottomPadding: Dp,
    catalogItems: CatalogItems,
    viewModel: ChatView,
    cartPosition: PointF,
    isLiveSearch: () -> Boolean
) {
    // Vertical padding around the filter chips is half of the small gap size.
    val filtersPadding = AppTheme.dimens.gaps.small.size / 2
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Filters are shown only when the list exists and is non-empty, results are not loading
        // and live mode is off. isLiveSearch arrives as a lambda, so the flag is read here rather
        // than in the caller.
        if (state.appliedFilters != null &&
            state.appliedFilters.items.isNotEmpty() &&
            state.results !is SearchResultsState.Loading &&
            !isLiveSearch()
        ) {
            AppliedFilters(
                state.appliedFilters,
                onClearItemClick = viewModel::onClearFilterItemClick,
                onClearAllClick = viewModel::onClearFiltersClick,
                modifier = Modifier.padding(vertical = filtersPadding)
            )
        }

        when (val results = state.results) {
            is SearchResultsState.Empty -> EmptyState(EmptyStateType.NoResults)
            is SearchResultsState.Content -> CatalogContent(
                results.catalog,
                items = catalogItems,
                contentPadding = PaddingValues(bottom = bottomPadding),
                onAction = { action -> handleCatalogAction(action, viewModel, cartPosition) },
                onItemPositioned = viewModel::onItemPositioned,
                onElementClick = viewModel::onC3ElementClick
            )

            is SearchResultsState.Loading -> ResultsShimmer()
        }
    }
}

/**
 * Centers the error view; retry sends the error's type with the query held in the error state's
 * search bar.
 */
@Composable
private fun SearchErrorState(
    state: SearchState.Error,
    viewModel: ChatView
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
    ) {
        ErrorView(
            state.error,
            onRetryClick = { viewModel.onRetryClick(state.error.type, state.searchBar.query) }
        )
    }
}

@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    onFiltersClick: () -> Unit
) {
    // Each new state value recomposes the whole screen through SearchContent.
    val state by viewModel.state.collectAsState()
    SearchContent(
        state,
        collectAsCatalogItems(viewModel.products),
        viewModel,
        onFiltersClick
    )
    // Reports the screen as shown through the tracking effect, separately from the content tree.
    TrackScreenEffect { viewModel.onScreenShown() }
}

@Composable
private fun SuggestionContentState(
    state: SuggestionsState,
    onSuggestionClick: (String, SuggestionType, Int) -> Unit,
    onClearHistoryClick: () -> Unit,
    bottomPadding: Dp
) {
    val scrollState = rememberScrollState()
    // Only Default and Autocomplete scroll, with half the indicator padding at the bottom.
    // NotFound, PartiallyLoaded and InProgress use a fixed, non-scrolling column.
    val isScrollable = state is SuggestionsState.Default || state is SuggestionsState.Autocomplete
    Column(
        modifier = Modifier
            .screenPadding(AppTheme.dimens.content)
            .then(
                if (isScrollable) {
                    Modifier
                        .verticalScroll(scrollState)
                        .padding(bottom = bottomPadding / 2)
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.gaps.medium.size)
    ) {
        when (state) {
            is SuggestionsState.NotFound -> EmptyState(EmptyStateType.NoSuggestions)
            is SuggestionsState.PartiallyLoaded -> {
                // While suggestions are partially loaded, any history is shown above a non-full
                // shimmer; unlike Default, this history section has no clear action.
                if (state.history.hasItems) {
                    SuggestionsSection(
                        state.history,
                        onSuggestionClick = { suggestion, position ->
                            onSuggestionClick(suggestion, state.history.type, position)
                        }
                    )
                }
                SuggestionsShimmer(false)
            }

            is SuggestionsState.InProgress -> SuggestionsShimmer(true)
            is SuggestionsState.Default -> {
                // History and popular sections are each shown only when they have items, and only
                // history gets the clear-history action. Each click carries the type of the
                // section it came from.
                if (state.history.hasItems) {
                    SuggestionsSection(
                        state.history,
                        onSuggestionClick = { suggestion, position ->
                            onSuggestionClick(suggestion, state.history.type, position)
                        },
                        onClearClick = onClearHistoryClick
                    )
                }
                if (state.popular.hasItems) {
                    SuggestionsSection(
                        state.popular,
                        onSuggestionClick = { suggestion, position ->
                            onSuggestionClick(suggestion, state.popular.type, position)
                        }
                    )
                }
            }

            is SuggestionsState.Autocomplete -> SuggestionsSection(
                state.suggestions,
                onSuggestionClick = { suggestion, position ->
                    onSuggestionClick(suggestion, state.suggestions.type, position)
                }
            )
        }
        // A 56.dp spacer ends the column in every suggestions state.
        Spacer(Modifier.height(56.dp))
    }
}

/**
 * Maps each catalog event to one view model call. Impression, Scroll and BannerShown are ignored
 * here.
 */
private fun handleCatalogAction(
    action: CatalogAction,
    viewModel: ChatView,
    cartPosition: PointF
) {
    when (action) {
        is CatalogAction.ProductClick ->
            viewModel.onProductClick(action.item, action.position, action.source)

        is CatalogAction.ProductLongClick ->
            viewModel.onProductLongClick(action.item, action.position, action.source)

        is CatalogAction.CardClick -> {
            val target = action.target
            // A QuickAdd card target is routed as an add-to-cart with the last argument false,
            // while a direct AddToCart event passes true; every other card target goes to
            // onCardActionClick unchanged.
            if (target is ProductCardState.Action.QuickAdd) {
                viewModel.onAddToCartClick(
                    target.productId,
                    target.storeId,
                    target.quantity,
                    target.price,
                    target.category,
                    cartPosition,
                    target.trackingData,
                    false
                )
            } else {
                viewModel.onCardActionClick(action.target)
            }
        }

        is CatalogAction.SeeAllClick -> viewModel.onSeeAllClick(action.section)
        is CatalogAction.AddToCart -> viewModel.onAddToCartClick(
            action.productId,
            action.storeId,
            action.quantity,
            action.price,
            action.category,
            cartPosition,
            action.trackingData,
            true
        )

        is CatalogAction.CategoryClick -> viewModel.onCategoryClick(action.category, action.position)
        is CatalogAction.FavoriteClick -> viewModel.onFavoriteClick(action.item)
        is CatalogAction.RemoveFromCart -> viewModel.onRemoveFromCartClick(action.item)
        is CatalogAction.QuantityChange -> viewModel.onQuantityChange(action.item, action.quantity)
        is CatalogAction.Impression,
        is CatalogAction.Scroll,
        is CatalogAction.BannerShown -> Unit
    }
}

/**
 * Content and Empty count as ready; only Loading does not.
 */
private fun isResultsReady(state: SearchResultsState): Boolean =
    state is SearchResultsState.Content || state is SearchResultsState.Empty

@Composable
fun keyboardAsState(): State<Boolean> {
    // Share of the root view height that must be covered to count the keyboard as open
    val keypadHeight = 0.15
    val keyboardOpen = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view, so a new host view gets a new listener, and the old one is removed
    // through GlobalLayoutDisposable when the effect leaves.
    DisposableEffect(view) {
        val onGlobalLayoutListener = keyboardLayoutListener(
            view = view,
            keyboardOpen = keyboardOpen,
            keypadHeight = keypadHeight
        )
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        GlobalLayoutDisposable(view, onGlobalLayoutListener)
    }
    return keyboardOpen
}

private fun keyboardLayoutListener(
    view: View,
    keyboardOpen: MutableState<Boolean>,
    keypadHeight: Double
): ViewTreeObserver.OnGlobalLayoutListener {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { updateKeyboardState(view, keyboardOpen, keypadHeight) }
    return listener
}

private fun updateKeyboardState(
    view: View,
    keyboardOpen: MutableState<Boolean>,
    keypadHeight: Double
) {
    val rect = Rect()
    // Fills rect with the visible window frame; the part of the root height below rect.bottom is
    // taken as covered by the keyboard.
    view.getWindowVisibleDisplayFrame(rect)

    val screenHeight = view.rootView.height

    val keypadHeightPx = screenHeight - rect.bottom
    // Example: root height 2400 and visible bottom 1400 give 1000 px > 360, so open; a visible
    // bottom of 2280 gives 120 px, so closed. Every layout pass rewrites the value.
    keyboardOpen.value = keypadHeightPx > screenHeight * keypadHeight
}

// Reports once per kind of shown results when the results area is placed
private fun Modifier.trackFirstPlacing(
    state: SearchState,
    viewModel: ChatView
): Modifier = composed {
    // composed gives each use its own remembered flags. Because the remember calls sit inside this
    // branch, leaving Results or entering Loading drops them, so a later return to ready results
    // reports again.
    if (state is SearchState.Results && state.results !is SearchResultsState.Loading) {
        val resultsType = state.results::class
        val isPlaced = remember { mutableStateOf(false) }
        val lastResultsType = remember { mutableStateOf<KClass<*>?>(null) }
        // A change in the results class, such as Empty to Content, resets the flag during
        // composition before the modifier is attached, so the new kind is reported once.
        if (lastResultsType.value != resultsType) {
            lastResultsType.value = resultsType
            isPlaced.value = false
        }
        then(
            onPlaced {
                if (!isPlaced.value) {
                    isPlaced.value = true
                    viewModel.onResultsShown()
                }
            }
        )
    } else {
        // For loading, or any content other than results, the modifier is returned unchanged and
        // nothing is tracked.
        this
    }
}
