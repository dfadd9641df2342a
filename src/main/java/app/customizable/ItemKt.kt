/*
 * Renders one list item by checking the runtime type of a BlockWrapper and calling the matching
 * composable. Each composable reports its own action type, and the overloaded forwardAction
 * helpers turn that into an ActionModel through one shared ItemActionsMapper before passing it to
 * onAction. Merchant and Product pick a layout from the display type in their view state. Item
 * also remembers a placed flag and builds a positioning modifier that reports the merchant model
 * once, but only the merchant branch receives that modifier. Some branches need a non-null
 * itemHeight and throw without it, and any unlisted state type throws.
 */
package app.customizable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.charts.model.ContainerHeight
import app.mapper.ItemActionsMapper
import app.theme2.SpacingDefaults
import androidx.compose.runtime.MutableFloatState
import app.merchant2.MerchantModel
import app.favorite.ImageSize
import app.favorite.LargeProductItem
import app.favorite.ProductAction
import app.favorite.ProductItemViewState
import app.favorite.SmallProductItem
import app.promo.PromoAction
import app.promo.PromoCodeBannerItem
import app.promo.PromoCodeBannerViewState
import app.viewall.ViewAllAction
import app.viewall.ViewAllItem
import app.viewall.ViewAllItemViewState
import click.action.ClickActions
import click.action.WidgetItem
import click.action.WidgetItemViewState
import elnovio.ElnoVioItem
import elnovio.ElnoVioItemAction
import elnovio.ElnoVioViewState
import app.ui.items.ImageTitleOverItem
import app.ui.items.ImageTitleOverViewState
import ui.items.order.OrderItem
import ui.items.order.OrderItemViewState
import ui.items.order.TextAction
import app.clicks.CapsuleItem
import app.clicks.CapsuleItemViewState
import app.category.ui.CategoryAction
import app.category.ui.CategoryItemViewState
import app.category.ui.renderCategoryItem
import vh.ImageTitleAction
import vh.ImageTitleAdjacentlyItemViewState
import imagetitleadjacently.imageTitleAdjacentlyItem
import lite.merchant.CompactMerchantItem
import lite.merchant.LabelSize
import lite.merchant.LargeMerchantItem
import lite.merchant.LiteMerchantItem
import lite.merchant.MerchantItemAction
import lite.merchant.MerchantItemViewState
import lite.merchant.SmallMerchantItem
import app.loadmore.LoadMoreActions
import app.loadmore.LoadMoreItem
import app.loadmore.LoadMoreItemViewState

/**
 * One file-level mapper instance is shared by every forwardAction overload and every Item, so it
 * is created once rather than on each recomposition.
 */
private val actionMapper = ItemActionsMapper()

/**
 * The overloads differ only in the action parameter type, so the compiler picks both this helper
 * and the matching map overload from the static type of the lambda argument in each Item branch.
 */
private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: LoadMoreActions) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: PromoAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: ElnoVioItemAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: app.ui.items.Action) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: ClickActions) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: app.clicks.ClickEvent) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: CategoryAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: MerchantItemAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: ProductAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: TextAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: ImageTitleAction) =
    onAction(actionMapper.map(componentAction))

private fun forwardAction(onAction: (ActionModel) -> Unit, componentAction: ViewAllAction) =
    onAction(actionMapper.map(componentAction))

@Composable
private fun Merchant(
    merchant: MerchantItemViewState,
    modifier: Modifier,
    onAction: (MerchantItemAction) -> Unit
) {
    // LARGE and COMPACT share one branch where the user-selected type decides the layout, so
    // merchantDisplayType COMPACT with selectedMerchantDisplayType LARGE renders
    // LargeMerchantItem.
    when (merchant.merchantDisplayType) {
        LabelSize.LARGE, LabelSize.COMPACT -> {
            // The selected display type decides between the large and the compact layout.
            if (merchant.selectedMerchantDisplayType == LabelSize.LARGE) {
                LargeMerchantItem(merchant, modifier, onAction)
            } else {
                CompactMerchantItem(merchant, modifier, onAction)
            }
        }
        LabelSize.SMALL -> SmallMerchantItem(merchant, modifier, onAction)
        LabelSize.LITE -> LiteMerchantItem(merchant, modifier, onAction)
        // Unlike COMPACT, this value ignores selectedMerchantDisplayType and always renders the
        // compact layout.
        LabelSize.COMPACT_NON_CUSTOMIZABLE -> CompactMerchantItem(merchant, modifier, onAction)
    }
}

@Composable
private fun Product(
    product: ProductItemViewState,
    containerHeight: ContainerHeight? = null,
    modifier: Modifier = Modifier,
    onAction: (ProductAction) -> Unit
) {
    // Only the SMALL layout receives containerHeight, and LARGE is laid out without it.
    when (product.displayType) {
        ImageSize.LARGE -> LargeProductItem(product, modifier, onAction)
        ImageSize.SMALL -> SmallProductItem(product, containerHeight, modifier, onAction)
    }
}

/**
 * onGloballyPositioned can fire again whenever the item's position changes, for example while
 * scrolling, so the once-only check lives in reportPlacementOnce and relies on the caller's shared
 * flag.
 */
fun Modifier.onItemPositioned(
    itWasPlaced: MutableState<Boolean>,
    itemViewState: BlockWrapper,
    onPositioned: (MerchantModel) -> Unit
) = this.then(
    onGloballyPositioned { coordinates: LayoutCoordinates ->
        reportPlacementOnce(itWasPlaced, itemViewState, onPositioned, coordinates)
    }
)

// Reports the item's model only on its first placement.
private fun reportPlacementOnce(
    itWasPlaced: MutableState<Boolean>,
    itemViewState: BlockWrapper,
    onPositioned: (MerchantModel) -> Unit,
    coordinates: LayoutCoordinates
) {
    // The flag is set even when merchantModel() returns null, so an item whose model is null at
    // first placement is never reported later.
    if (!itWasPlaced.value) {
        itemViewState.merchantModel()?.let { onPositioned(it) }
        itWasPlaced.value = true
    }
}

@Composable
fun Item(
    state: BlockWrapper,
    onAction: (ActionModel) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: ContainerHeight? = null,
    isSelected: (String) -> Boolean = { false },
    onItemPositioned: (MerchantModel) -> Unit,
    corner: MutableFloatState = SpacingDefaults.zeroSpacing()
) {
    // remember keeps the flag across recompositions of this Item, so a report happens once per
    // composition. An Item that leaves composition and comes back starts again at false and
    // reports again.
    val itWasPlaced = remember { mutableStateOf(false) }
    // This modifier is built for every state but applied only in the merchant branch, and every
    // other branch gets the plain modifier, so only merchant items report their placement.
    val positionedModifier = modifier.onItemPositioned(itWasPlaced, state, onItemPositioned)

    when (state) {
        is ElnoVioViewState -> {
            // The elvis with error throws an IllegalStateException when itemHeight is null.
            // ElnoVio, ImageTitleOver and ImageTitleAdjacently insist on a height, while Widget,
            // Capsule and Product take it as nullable.
            ElnoVioItem(
                state,
                itemHeight ?: error(
                    "Field itemHeight is required field for this component." +
                            "So it must be non null."
                ),
                modifier
            ) { forwardAction(onAction, it) }
        }
        is ImageTitleOverViewState -> {
            ImageTitleOverItem(
                state,
                itemHeight ?: error(
                    "Field itemHeight is required field for this component." +
                            "So it must be non null."
                ),
                modifier
            ) { forwardAction(onAction, it) }
        }
        is WidgetItemViewState -> {
            WidgetItem(state, itemHeight, modifier) { forwardAction(onAction, it) }
        }
        is CapsuleItemViewState -> {
            // With the default isSelected, every key counts as not selected.
            CapsuleItem(state, itemHeight, isSelected, modifier) { forwardAction(onAction, it) }
        }
        is CategoryItemViewState -> {
            // Category rendering is an extension on the view state, and it gets no itemHeight.
            state.renderCategoryItem(modifier) { forwardAction(onAction, it) }
        }
        is MerchantItemViewState -> {
            Merchant(state, positionedModifier) { forwardAction(onAction, it) }
        }
        is ProductItemViewState -> {
            Product(state, itemHeight, modifier) { forwardAction(onAction, it) }
        }
        is OrderItemViewState -> {
            OrderItem(state, modifier) { forwardAction(onAction, it) }
        }
        is ImageTitleAdjacentlyItemViewState -> {

            state.imageTitleAdjacentlyItem(
                itemHeight ?: error(
                    "Field itemHeight is required field for this component." +
                            "So it must be non null."
                ),
                isSelected,
                modifier
            ) { forwardAction(onAction, it) }
        }
        is ViewAllItemViewState -> {
            ViewAllItem(state, modifier) { forwardAction(onAction, it) }
        }
        is LoadMoreItemViewState -> {
            LoadMoreItem(state, modifier) { forwardAction(onAction, it) }
        }
        is PromoCodeBannerViewState -> {
            // corner is passed only to the promo banner, and its default comes from
            // SpacingDefaults.zeroSpacing().
            PromoCodeBannerItem(state, modifier, { forwardAction(onAction, it) }, corner)
        }
        else -> {
            // Any BlockWrapper subtype not matched above fails at composition time. For local or
            // anonymous classes, canonicalName is null, so the message contains "null".
            error("Mapping to Composable function for ${state.javaClass.canonicalName} is not implemented!")
        }
    }
}
