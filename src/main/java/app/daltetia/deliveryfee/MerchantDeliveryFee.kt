/*
 * Draws a merchant's delivery fee as a row: a tinted icon and fee text, followed by a subscription
 * label block when a subscription is active. MerchantDeliveryFee builds one annotated string from
 * the view state, picks a single color, and passes both to MerchantTextLabel. MerchantTextLabel
 * then tints the icon and the text alike.
 */
package app.daltetia.deliveryfee

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import app.resources.DrawableIds
import app.theme5.AppTheme
import app.ui.style.SubscriptionLabelBlock
import daltetia.text.Text
import daltetia.text.TextViewState
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ui.image.Image
import ui.image.ImageAsset
import ui.image.ImageViewState

/**
 * Delivery fee row of a merchant.
 *
 * @param state represents state of the view
 * @param modifier modifier allows customizing visual and layout behavior
 * @param textStyle Text style
 */
@Composable
public fun MerchantDeliveryFee(
    state: MerchantDeliveryFeeViewState,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    // A non-null discount changes both the text layout and the color choice below.
    val hasDiscount = state.discountDeliveryFee != null

    // With original "3.99" and discount "1.99", the text reads "3.99 1.99" with only "3.99" struck
    // through. Without a discount it is just the original fee.
    val formattedText = AnnotatedString.Builder().apply {
        if (hasDiscount) {
            withStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.LineThrough,
                )
            ) {
                append(state.originalDeliveryFee)
            }
            append(" ")
            // Safe from null only because hasDiscount was checked above. Moving this outside the
            // branch would throw.
            append(state.discountDeliveryFee!!)
        } else {
            append(state.originalDeliveryFee)
        }
    }.toAnnotatedString()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dsUiParams.boxStyle.wrapBox.gap),
    ) {
        val color = when {
            // Checked first, so subscription plus discount wins. A subscription without a discount
            // falls through to textPrimary. subscriptionColor must be non-null in this case, or
            // the !! throws NullPointerException.
            state.hasActiveSubscription && hasDiscount -> state.subscriptionColor!!
            hasDiscount -> AppTheme.colorScheme.textSecondary
            else -> AppTheme.colorScheme.textPrimary
        }

        MerchantTextLabel(
            sequence = formattedText,
            color = color,
            textStyle = textStyle,
            drawableRes = DrawableIds.deliveryFeeIcon,
        )

        if (state.hasActiveSubscription) {
            // subscriptionLabelBlockViewState must be non-null whenever hasActiveSubscription is
            // true, whether or not there is a discount.
            SubscriptionLabelBlock(state.subscriptionLabelBlockViewState!!)
        }
    }
}

/**
 * Single-line text with an optional leading icon, both tinted with [color].
 */
@Composable
private fun MerchantTextLabel(
    sequence: CharSequence,
    color: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    drawableRes: Int? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = AppTheme.dsUiParams.boxStyle.wrapBox.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only for a non-null resource. The caller here always passes
        // deliveryFeeIcon.
        drawableRes?.also {
            Image(
                state = ImageViewState.Asset(
                    value = ImageAsset(
                        drawableRes = drawableRes,
                        tint = color
                    )
                )
            )
        }

        // One line with ellipsis, so a long fee string is cut off rather than wrapped.
        Text(
            viewState = TextViewState(
                style = textStyle,
                text = sequence,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        )
    }
}
