/*
 * Renders a compact product card in Compose: an image area with an optional favorite toggle, a
 * cart control chosen by the item's navigation action, and an optional logo, followed by
 * availability, price and name. During layout the product image writes its on-screen position and
 * width into remembered state. The cart callbacks read that state when tapped, so the animation
 * data they send reflects the last measured layout. Every interaction the card handles is passed
 * upward through onAction as a ProductAction rather than handled here. Private helpers map price
 * states to price-block view states and build or enrich add-to-cart actions with animation data.
 */
package app.favorite

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonColorsScheme
import app.button.ExtraSmallButton
import app.button.TextButtonViewState
import app.ui.additem.AddItemButton
import app.charts.model.AddToCartAnimationData
import app.charts.model.ContainerHeight
import app.customizable.NavigationAction
import app.layout.applyContainerHeight
import app.promo3.PriceState
import app.resources.R
import app.size.FavoriteSelector
import app.size.FavoriteSelectorViewState
import app.testing.testIdentifier
import app.theme5.AppTheme
import app.theme5.DsUiParam
import daltetia.text.Text
import daltetia.utils.debounceAction
import daltetia.utils.dsPadding
import daltetia.utils.itemClickable
import daltetia.utils.selectionSemantics
import ui.image.ImageViewState
import ui.image.UrlImage
import ui.price.PriceBlock
import ui.price.PriceBlockViewState

/**
 * The height argument sizes only the image box below, while the card's own modifier is always
 * given ContainerHeight.Default.
 */
@Composable
public fun SmallProductItem(
    state: ProductItemViewState,
    height: ContainerHeight,
    modifier: Modifier = Modifier,
    onAction: (ProductAction) -> Unit
) {
    // The cast requires spacing.medium to be a DsUiParam.Spacing; any other type throws
    // ClassCastException during composition.
    val columnSpacing = AppTheme.dsUiParams.spacing.medium as DsUiParam.Spacing
    // Position and width of the product image, used by the add-to-cart animation
    var predictedCoordinates by remember { mutableStateOf(PointF()) }
    // Both values start at zero, so a cart tap before the image is first positioned, or when the
    // item has no image, sends origin coordinates and a width of 0.
    var predictedWidth by remember { mutableFloatStateOf(0f) }
    val shape = MaterialTheme.shapes.small
    // Resolves the small shape's top-start corner to pixels at the current density; because the
    // shape size passed is Size.Zero, a percentage-based corner resolves to 0.
    val cornerRadius = shape.topStart.toPx(Size.Zero, LocalDensity.current)
    val baseModifier = modifier
        .applyContainerHeight(ContainerHeight.Default)
        .clip(shape)
        .itemClickable {
            // A tap anywhere on the clipped card reports the item id together with its
            // clickAction.
            onAction(ProductAction.ClickAction(state.id, state.clickAction))
        }

    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.spacedBy(columnSpacing.space)
    ) {
        // Fixed uses an explicit height and AspectRatio uses the given ratio; any other
        // ContainerHeight falls back to a square, for example 160 px wide gives 160 px tall.
        Box(
            modifier = Modifier
                .then(
                    when (height) {
                        is ContainerHeight.Fixed -> Modifier.height(height.height)
                        is ContainerHeight.AspectRatio -> Modifier.aspectRatio(height.ratio)
                        else -> Modifier.aspectRatio(1f)
                    }
                )
                .clip(shape)
                .background(AppTheme.colorScheme.background)
        ) {
            state.image?.let { image ->
                UrlImage(
                    viewState = image,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .onGloballyPositioned { coordinates ->
                            predictedWidth = coordinates.size.width.toFloat()
                            // Root-relative position and size are in pixels, so the animation data
                            // mixes these pixel values with the pixel corner radius computed
                            // above.
                            val pos = coordinates.positionInRoot()
                            predictedCoordinates = PointF(pos.x, pos.y)
                        }
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .dsPadding(AppTheme.dsUiParams.padding.medium as DsUiParam.Padding)
            ) {
                // The toggle appears only when favoriteState is non-null; its analytics come from
                // the action only when that action is AddToCart and are null otherwise.
                state.favoriteState?.let { favorite ->
                    Box(
                        modifier = Modifier
                            .testIdentifier("favoriteSelector")
                            .align(Alignment.TopEnd)
                    ) {
                        // The action is read inside the callback, so it sees whichever state was
                        // captured at this recomposition.
                        FavoriteSelector(
                            viewState = FavoriteSelectorViewState(isSelected = favorite.isSelected),
                            onToggle = { isSelected ->
                                val action = state.action as? NavigationAction.Action.AddToCart
                                onAction(ProductAction.FavoriteAction(state.id, isSelected, action?.productDetailsAnalytics))
                            },
                            modifier = Modifier.selectionSemantics(favorite.isSelected)
                        )
                    }
                }

                // Inside this branch state.action is known to be AddToCart, which is what lets
                // buildAddToCartAction cast without a check.
                if (state.action is NavigationAction.Action.AddToCart) {
                    // The main tap sends a SpecialAction carrying the AddToCart action copied with
                    // animation data, while plus sends a separately built AddToCartAction; both
                    // use the latest measured coordinates.
                    AddItemButton(
                        state = state.addItemButtonState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        onClick = {
                            onAction(
                                ProductAction.SpecialAction(
                                    state.action.addAnimationData(state.image, predictedCoordinates, predictedWidth, cornerRadius)
                                )
                            )
                        },
                        onPlus = {
                            debounceAction {
                                onAction(buildAddToCartAction(state, predictedCoordinates, predictedWidth, cornerRadius))
                            }
                        },
                        onMinus = {
                            debounceAction {
                                // Removal is identified by item id plus the plain string of the
                                // name text, with no animation data.
                                onAction(ProductAction.RemoveFromCartAction(state.id, state.nameState.text.toString()))
                            }
                        }
                    )
                } else if (state.action is NavigationAction.Action.OpenDigitalProductCheckout) {
                    // The digital checkout button takes its enabled flag from addItemButtonState
                    // even though the add button itself is not shown in this branch.
                    ExtraSmallButton(
                        state = TextButtonViewState(text = stringResource(R.string.digital_checkout_button_title)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((AppTheme.dsUiParams.size.medium as DsUiParam.Size).height)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                        colors = activeStateScheme(),
                        shape = MaterialTheme.shapes.medium,
                        enabled = state.addItemButtonState.isEnabled,
                        onClick = {
                            onAction(ProductAction.SpecialAction(state.action))
                        }
                    )
                }
            }
            // This box shares the image container's default top-start alignment, so the 30 dp logo
            // sits in the upper-left corner over the image.
            Box(
                modifier = Modifier.padding((AppTheme.dsUiParams.padding.medium as DsUiParam.Padding).all)
            ) {
                state.logoImage?.let { logo ->
                    UrlImage(
                        logo,
                        Modifier
                            .testIdentifier("LogoImage")
                            .size(30.dp)
                            .clip(MaterialTheme.shapes.extraSmall)
                    )
                }
            }
        }
        Column {
            // A missing availability date is passed as an empty string instead of null.
            renderAvailability(state.displayStatus, state.availabilityDate ?: "")
            PriceBlock(
                viewState = state.price.toPriceLabel()
            )
            Text(
                viewState = state.nameState,
                modifier = Modifier.dsPadding(AppTheme.dsUiParams.padding.small as DsUiParam.Padding)
            )
        }
    }
}


/**
 * Packs the item's cart data and the measured image geometry into one AddToCartAction; the
 * unchecked cast throws if the action is not AddToCart, so it is only called from the AddToCart
 * branch.
 */
private fun buildAddToCartAction(
    itemState: ProductItemViewState,
    coords: PointF,
    width: Float,
    cornerRadius: Float
): ProductAction.AddToCartAction {
    val action = itemState.action as NavigationAction.Action.AddToCart
    // Only a Url image contributes its value; other image kinds give no url value.
    val imageUrl = (itemState.image as? ImageViewState.Url)?.value.toString()
    val animationData = AddToCartAnimationData(
        coordinates = coords,
        imageUrl = imageUrl,
        containerWidth = width,
        cornerRadius = cornerRadius
    )
    return ProductAction.AddToCartAction(
        id = itemState.id,
        merchantId = action.merchantId,
        addToCartData = action.addToCartData,
        analyticsData = action.analyticsData,
        animationData = animationData,
        productDetailsAnalytics = action.productDetailsAnalytics
    )
}

/**
 * Customizable shows only the price mark, DiscountedPrice puts the discounted price first and the
 * original second, and Price shows a single price.
 */
private fun PriceState.toPriceLabel() : PriceBlockViewState = when (this) {
    is PriceState.Customizable -> PriceBlockViewState(null, null, priceMark)
    is PriceState.DiscountedPrice -> PriceBlockViewState(discountedPrice, price, priceMark)
    is PriceState.Price -> PriceBlockViewState(price, null, priceMark)
}

/**
 * Returns a copy with animation data only for AddToCart; any other action is returned unchanged,
 * so calling it is harmless for non-cart actions.
 */
private fun NavigationAction.addAnimationData(
    image: ImageViewState?,
    pos: PointF,
    width: Float,
    cornerRadius: Float
): NavigationAction {
    val url = (image as? ImageViewState.Url)?.value.toString()
    val anim = AddToCartAnimationData(coordinates = pos, imageUrl = url, containerWidth = width, cornerRadius = cornerRadius)
    return if (this is NavigationAction.Action.AddToCart) copy(animationData = anim) else this
}

/**
 * Active buttons use primary and onPrimary, while inactive ones fall back to the background colour
 * with onSurface content.
 */
@Composable
private fun activeStateScheme(): ButtonColorsScheme {
    val colors = AppTheme.colorScheme
    return ButtonColorsScheme(
        background = colors.primary,
        activeContentColor = colors.onPrimary,
        inactiveBackground = colors.background,
        inactiveContentColor = colors.onSurface
    )
}
