/*
 * Renders a product price button from a PriceState. ProductPriceButton builds the themed button
 * shell and hands the state to ButtonContent, which maps each variant to text views, a trailing
 * arrow and an optional leading mark icon with a test tag. PriceInfo then lays these out in one
 * row. The active flag decides both whether the button is enabled and whether text and icons use
 * active or inactive colours.
 */
package app.promo3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material3.MaterialTheme as BaseTheme
import app.button.BaseButton
import app.button.ButtonColors
import daltetia.utils.thenIfNotNull
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.testing.withTestTag
import app.theme5.AppTheme
import app.theme5.body
import app.theme5.DsBoxStyle
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

@Composable
fun ProductPriceButton(
    state: PriceState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Height, paddings and the gap between row items all come from this one component box, which
    // is also passed down to PriceInfo.
    val opt = AppTheme.dsUiParams.boxStyle.componentBox
    val padding: PaddingValues = PaddingValues(
        start = opt.hPadding,
        top = opt.vPadding,
        end = opt.hPadding,
        bottom = opt.vPadding
    )
    // Clicks are only possible while state.isActive is true; inactive states still render, but
    // disabled and in inactive colours.
    BaseButton(
        shape = BaseTheme.shapes.button,
        enabled = state.isActive,
        modifier = modifier.height(opt.height),
        colors = ButtonColors.primaryContainerScheme(),
        paddings = padding,
        slot = { ButtonContent(state, opt) },
        onClick = onClick
    )
}

@Composable
private fun ButtonContent(state: PriceState, opt: DsBoxStyle.ComponentBox) {
    val activeTextColor = if (state.isActive) AppTheme.colorScheme.textActive else AppTheme.colorScheme.textInactive
    // For DiscountedPrice the first text is the original price, which is struck through;
    // Customizable shows a localised label instead of an amount.
    val price = when (state) {
        is PriceState.Price -> {
            createTextViewState(state.price, activeTextColor, isDiscount = false)
        }

        is PriceState.DiscountedPrice -> {
            createTextViewState(state.price, activeTextColor, isDiscount = true)
        }

        is PriceState.Customizable -> {
            createTextViewState(stringResource(ResourceIds.promoLabel), activeTextColor, isDiscount = false)
        }

    }
    // Only DiscountedPrice yields a second text, shown plainly after the struck-through price.
    val discountedPrice = when (state) {
        is PriceState.Customizable,
        is PriceState.Price -> null

        is PriceState.DiscountedPrice -> {
            createTextViewState(state.discountedPrice, activeTextColor, isDiscount = false)
        }
    }
    // The trailing arrow is created for every variant, so each button ends with it.
    val arrowIcon = createImageViewState(DrawableIds.trailingIcon, activeTextColor)
    val startIcon: ImageViewState.Asset? = getStartIcon(state)
    val priceMarkIconKey: String? = getIconKey(state)
    PriceInfo(opt, price, discountedPrice, startIcon, arrowIcon, priceMarkIconKey)
}

@Composable
private fun PriceInfo(
    opt: DsBoxStyle.ComponentBox,
    price: TextViewState,
    discountedPrice: TextViewState?,
    startIcon: ImageViewState?,
    endIcon: ImageViewState?,
    priceMarkIconKey: String?
) {
    // Items appear in a fixed order: mark icon, price, discounted price, arrow; absent items are
    // skipped and get no spacing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(opt.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        startIcon?.let { value ->
            Image(
                state = value,
                modifier = Modifier.thenIfNotNull(priceMarkIconKey?.let { Modifier.withTestTag(tag = priceMarkIconKey) })
            )
        }
        Text(price)
        discountedPrice?.let { Text(it) }
        endIcon?.let { Image(it) }
    }
}

@Composable
private fun getStartIcon(state: PriceState): ImageViewState.Asset? {
    val activeTextColor =
        if (state.isActive) AppTheme.colorScheme.textActive else AppTheme.colorScheme.textInactive
    // For example, an active DISCOUNT Price gets the discount icon in the accent colour; when
    // inactive it falls back to the inactive text colour, like the promo icon.
    return when (state.priceMark) {
        PromoType.PROMO -> createImageViewState(DrawableIds.promoIcon, activeTextColor)

        PromoType.DISCOUNT -> {
            // Customizable prices never show the discount mark
            if (state is PriceState.Customizable) {
                null
            } else {
                val iconColor = if (state.isActive) AppTheme.colorScheme.accent
                else AppTheme.colorScheme.textInactive

                createImageViewState(DrawableIds.discountIcon, iconColor)
            }
        }

        null -> null
    }
}

// Test tag for the price mark icon, if one is shown
private fun getIconKey(state: PriceState): String? =
    if (state is PriceState.Customizable) {
        // Mirrors getStartIcon: a Customizable state can only show the promo icon, so only PROMO
        // gets a key and a DISCOUNT mark yields no tag.
        when (state.priceMark) {
            PromoType.PROMO -> "ProductPriceCapsuleComponent.promoIcon"
            else -> null
        }
    } else {
        when (state.priceMark) {
            PromoType.PROMO -> "ProductPriceCapsuleComponent.promoIcon"
            PromoType.DISCOUNT -> "ProductPriceCapsuleComponent.discountIcon"
            null -> null
        }
    }

/**
 * Whatever colour is passed becomes the tint, such as the accent colour for the discount icon.
 */
@Composable
private fun createImageViewState(@DrawableRes drawableId: Int, activeTextColor: Color) =
    ImageViewState.Asset(
        ImageAsset(drawableId, tint = activeTextColor)
    )

/**
 * Prices are limited to one line; isDiscount selects line-through for the original price of a
 * discounted offer.
 */
@Composable
private fun createTextViewState(text: String, color: Color, isDiscount: Boolean) =
    TextViewState(
        style = BaseTheme.typography.body,
        text = text,
        color = color,
        maxLines = 1,
        decoration = if (isDiscount) TextDecoration.LineThrough else TextDecoration.None,
    )
