/*
 * Applies the same color clearing to leaf BlockWrapper states, which have no child items. Each
 * type gets its own helper. Most helpers compare the item's own background with the incoming
 * default and clear it on a match. Where an item has images, the helpers differ.
 * optimiseBorderLayer, optimiseShadowLayer, optimiseDrawLayer, optimiseIconLayer and
 * optimiseContainerLayer compare image colors against colorOrDefault of the item's background.
 * optimiseBoxLayers, optimiseGlowLayer and optimiseTextLayer compare against the incoming default
 * directly. Unlike the Item version, there is no visibility or enabled check.
 */
package app.factory.sync

import androidx.compose.ui.graphics.Color
import app.clicks.CapsuleItemViewState
import app.customizable.BlockWrapper
import app.favorite.ProductItemViewState
import app.promo.PromoCodeBannerViewState
import app.ui.items.ImageTitleOverViewState
import app.viewall.ViewAllItemViewState
import click.action.WidgetItemViewState
import elnovio.ElnoVioViewState
import lite.merchant.MerchantItemViewState
import ui.items.order.OrderItemViewState
import vh.ImageTitleAdjacentlyItemViewState

fun BlockWrapper.optimiseBackground(defaultColor: Color): BlockWrapper {
    // Types not listed here are returned unchanged.
    return when (this) {
        is OrderItemViewState -> optimiseBoxLayers(this, defaultColor)
        is ImageTitleAdjacentlyItemViewState -> optimiseBorderLayer(this, defaultColor)
        is ImageTitleOverViewState -> optimiseShadowLayer(this, defaultColor)
        is ElnoVioViewState -> optimiseGlowLayer(this, defaultColor)
        is CapsuleItemViewState -> optimiseFillLayer(this, defaultColor)
        is MerchantItemViewState -> optimiseFrameLayer(this, defaultColor)
        is ProductItemViewState -> optimiseTextLayer(this, defaultColor)
        is PromoCodeBannerViewState -> optimiseContainerLayer(this, defaultColor)
        is ViewAllItemViewState -> optimiseDrawLayer(this, defaultColor)
        is WidgetItemViewState -> optimiseIconLayer(this, defaultColor)
        else -> this
    }
}

/**
 * Only the image is processed, because this helper leaves the item's background as it is.
 */
private fun optimiseTextLayer(
    firstItem: ProductItemViewState,
    defaultColor: Color,
): BlockWrapper = firstItem.copy(
    image = firstItem.image?.optimiseColor(defaultColor),
)

private fun optimiseContainerLayer(
    firstItem: PromoCodeBannerViewState,
    defaultColor: Color,
): BlockWrapper {
    // A gradient background skips the banner entirely, including its images.
    return if (firstItem.background.gradient == null) {
        val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
        val imageStyle = firstItem.image
        // With default White and a Blue banner, images with a Blue background are cleared and
        // White ones are kept. The banner's own Blue background stays, because it differs from
        // White.
        val updatedStyle = imageStyle?.map { it.optimiseColor(optimiseColor) }
        firstItem.copy(
            image = updatedStyle,
            background = firstItem.background.optimiseColor(defaultColor),
        )
    } else {
        firstItem
    }
}

private fun optimiseDrawLayer(
    firstItem: ViewAllItemViewState,
    defaultColor: Color,
): BlockWrapper {
    // Here the image is not nullable, so it is always processed.
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    val imageStyle = firstItem.image
    val updatedStyle = imageStyle.optimiseColor(optimiseColor)
    return firstItem.copy(
        background = firstItem.background.optimiseColor(defaultColor),
        image = updatedStyle,
    )
}

private fun optimiseIconLayer(
    firstItem: WidgetItemViewState,
    defaultColor: Color,
): BlockWrapper {
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    val imageStyle = firstItem.image
    val updatedStyle = imageStyle?.optimiseColor(optimiseColor)
    return firstItem.copy(
        image = updatedStyle,
        background = firstItem.background.optimiseColor(defaultColor),
    )
}

private fun optimiseBorderLayer(
    firstItem: ImageTitleAdjacentlyItemViewState,
    defaultColor: Color,
): BlockWrapper {
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    return firstItem.copy(
        image = firstItem.image.optimiseColor(optimiseColor),
        background = firstItem.background.optimiseColor(defaultColor),
    )
}

private fun optimiseShadowLayer(
    firstItem: ImageTitleOverViewState,
    defaultColor: Color,
): BlockWrapper {
    val optimiseColor = colorOrDefault(firstItem.background, defaultColor)
    val imageStyle = firstItem.imageWithBackground
    val updatedStyle = imageStyle?.optimiseColor(optimiseColor)
    return firstItem.copy(
        imageWithBackground = updatedStyle,
        background = firstItem.background?.optimiseColor(defaultColor),
    )
}

private fun optimiseGlowLayer(
    firstItem: ElnoVioViewState,
    defaultColor: Color,
): BlockWrapper {
    // Only the gradient inside imageWithBackground matters here. A missing background also counts
    // as no gradient, and optimiseColor then returns the image unchanged.
    return if (firstItem.imageWithBackground.background?.gradient == null) {
        firstItem.copy(
            imageWithBackground = firstItem.imageWithBackground.optimiseColor(defaultColor),
        )
    } else {
        firstItem
    }
}

private fun optimiseBoxLayers(
    firstItem: OrderItemViewState,
    defaultColor: Color,
): BlockWrapper {
    val imageStyle = firstItem.images
    // Each image is compared with the incoming default, because this item has no background of its
    // own to derive a color from.
    val updatedStyle = imageStyle?.map { it.optimiseColor(defaultColor) }
    return firstItem.copy(
        images = updatedStyle,
    )
}

/**
 * Only the background is rewritten.
 */
private fun optimiseFillLayer(
    firstItem: CapsuleItemViewState,
    defaultColor: Color,
): BlockWrapper = firstItem.copy(
    background = firstItem.background.optimiseColor(defaultColor),
)

/**
 * A null imageBackground stays null.
 */
private fun optimiseFrameLayer(
    firstItem: MerchantItemViewState,
    defaultColor: Color,
): BlockWrapper = firstItem.copy(
    imageBackground = firstItem.imageBackground?.optimiseColor(defaultColor),
)
