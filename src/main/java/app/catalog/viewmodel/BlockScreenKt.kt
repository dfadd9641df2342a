/*
 * Renders a bottom sheet from the view model's state. BlockScreen collects the current
 * BlockScreenState and passes it to BlockScreenInternal. For Data, that draws a header with a
 * close button above a DalneVoLazy list; for Dismissed, it calls the dismiss callback. Actions
 * from the list go through handleAction to the CategoryDetails callbacks, and navigating actions
 * also close the sheet.
 */
package app.catalog.viewmodel

import app.actions2.DalneVoLazy
import app.actions2.ScreenAction
import app.resources.DrawableIds
import app.theme5.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import bottomsheet2.BottomSheetHeader
import bottomsheet2.BottomSheetHeaderViewState
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState

@Composable
private fun BlockDataState(
  content: BlockScreenState.Data,
  uiCallbacks: CategoryDetails,
  onDismissClick: () -> Unit
) {
  // Top padding comes from the theme's wrap gap, and horizontal padding is set only on the header,
  // since the list gets no modifier here.
  Column(
    modifier = Modifier.padding(top = AppTheme.dsUiParams.boxStyle.wrap.gap),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BottomSheetHeader(
      viewState = BottomSheetHeaderViewState(
        title = content.title
      ),
      modifier = Modifier
        .padding(horizontal = AppTheme.dsUiParams.spacing.horizontal),
      topContent = null,
      extraActions = {
        CircleIconButton(
          viewState = CircleIconButtonViewState(
            iconRes = DrawableIds.ic_close,
            tint = AppTheme.colorScheme.primary
          ),
          modifier = Modifier,
          label = false,
          onClick = onDismissClick
        )
      }
    )
    // Each list action is wrapped so handleAction also receives onDismissClick, while position and
    // click tracking go straight to the same callbacks object.
    DalneVoLazy(
      state = content.state,
      onAction = {
        uiCallbacks.handleAction(it, onDismissClick)
      },
      onPositioned = uiCallbacks::onItemPositioned,
      trackAnalytics = uiCallbacks::onC3ElementClick
    )
  }
}

@Composable
fun BlockScreen(
  viewModel: CatalogViewModel,
  onDismissClick: () -> Unit
) {
  // Reading value inside composition makes this composable recompose whenever the view model emits
  // a new state.
  val state = viewModel.state.collectAsState().value
  // The view model itself is passed as the CategoryDetails callbacks.
  BlockScreenInternal(state, viewModel, onDismissClick)
}

@Composable
fun BlockScreenInternal(
  state: BlockScreenState,
  uiCallbacks: CategoryDetails,
  onDismissClick: () -> Unit
) {
  when (state) {
    is BlockScreenState.Data -> {
      BlockDataState(
        content = state,
        uiCallbacks = uiCallbacks,
        onDismissClick = onDismissClick
      )
    }
    is BlockScreenState.Dismissed -> {
      // This state draws no content and only invokes the dismissal callback.
      onDismissClick()
    }
  }
}

/**
 * Block, item, external-scroll and replace actions run their handler first and then close the
 * sheet. Favorite and cart actions leave it open so more changes can follow. Next-page,
 * auto-scroll and favourite-stories actions do nothing here.
 */
private fun CategoryDetails.handleAction(action: ScreenAction, onDismissClick: () -> Unit) {
  when (action) {
    is ScreenAction.ShowBlockAction -> {
      handleBlockAction(action.id, action.action)
      onDismissClick()
    }
    is ScreenAction.FavoriteMerchantAction -> setMerchantFavorite(action.merchantId, action.merchantName, action.isAdd)
    is ScreenAction.FavoriteProductAction -> setProductFavorite(action.productId, action.isAdd, action.productDetailsAnalytics)
    is ScreenAction.ItemAction -> {
      handleCatalogAction(action.externalAction)
      onDismissClick()
    }
    is ScreenAction.LoadNextPageAction -> {
      // not handled on this screen
    }
    is ScreenAction.TitleClickAction -> handleAction(action.content)
    is ScreenAction.ExternalScrollToBlockAction -> {
      openBlock(action.externalId)
      onDismissClick()
    }
    is ScreenAction.AutoScrollToBlockAction -> {
      // not handled on this screen
    }
    is ScreenAction.OnAddToCartIncrementAction ->
      addProductToCart(action.productId, action.merchantId, action.addToCartData, action.analyticsData, action.productDetailsAnalytics)
    is ScreenAction.OnAddToCartDecrementAction ->
      removeFromCart(action.productId, action.productName)
    is ScreenAction.ShowFavouriteStoriesAction -> {
      // not handled on this screen
    }
    is ScreenAction.ReplaceBlockAction -> {
      openProductSelection(action.data)
      onDismissClick()
    }
  }
}
