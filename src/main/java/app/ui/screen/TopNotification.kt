/*
 * Renders a notification block for the top of a screen. It has a fixed-height row with a tinted
 * icon, tappable text with a trailing marker icon and action buttons, then the caller's content,
 * then an optional label row. TopNotification stacks these pieces in a padded column and passes
 * its callbacks down to the private Notification and Label composables. The primary-button
 * callback is shared: it also runs when the label row is tapped.
 */
package app.ui.screen

import com.ixbevex.coreui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.button.ButtonColorsScheme
import app.button.ExtraSmallButton
import app.button.TextButtonViewState
import app.theme5.AppTheme
import app.theme.LoyaltyButton
import app.theme.LoyaltyButtonState
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import daltetia.semantics.withTestTag
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickable
import daltetia.utils.componentPadding
import ui.image.AssetImage
import ui.image.ImageViewState
import ui.image.ImageAsset
import com.ixbevex.coreentity.entity.notification.Notification

/**
 * When loyaltyButtonState is non-null, the primary button is not drawn, so onPrimaryButtonClick
 * can then only fire through the label row, and only when labelText is non-null. primaryButtonText
 * and primaryButtonColorsScheme are still required in that case but go unused.
 */
@Composable
fun TopNotification(
    icon: Int,
    iconColor: Color,
    primaryText: String,
    primaryTextScheme: TopNotificationText.Scheme,
    primaryButtonText: String,
    primaryButtonColorsScheme: ButtonColorsScheme,
    modifier: Modifier = Modifier,
    secondaryButtonText: String? = null,
    secondaryButtonColorsScheme: ButtonColorsScheme? = null,
    labelText: String? = null,
    onLabelClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit,
    onNotificationBodyClick: () -> Unit,
    loyaltyButtonState: LoyaltyButtonState? = null,
    onLoyaltyButtonClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // The same large padding value sets the outer insets and the vertical gap between the
    // notification row, the content and the label.
    val padding = AppTheme.dimens.paddings.large
    Column(
        modifier = modifier
            .withTestTag("layout")
            .fillMaxWidth()
            .padding(horizontal = padding.horizontal, vertical = padding.vertical),
        verticalArrangement = Arrangement.spacedBy(padding.vertical)
    ) {
        Notification(
            icon = icon,
            iconColor = iconColor,
            text = primaryText,
            textScheme = primaryTextScheme,
            primaryButtonText = primaryButtonText,
            primaryButtonColorsScheme = primaryButtonColorsScheme,
            modifier = Modifier.withTestTag("notification"),
            secondaryButtonText = secondaryButtonText,
            secondaryButtonColorsScheme = secondaryButtonColorsScheme,
            onSecondaryButtonClick = onSecondaryButtonClick,
            onPrimaryButtonClick = onPrimaryButtonClick,
            onNotificationBodyClick = onNotificationBodyClick,
            loyaltyButtonState = loyaltyButtonState,
            onLoyaltyButtonClick = onLoyaltyButtonClick
        )
        // Caller content sits inside this ColumnScope, between the notification row and the label,
        // so it can use column modifiers such as weight.
        content()
        // The label appears only for a non-null labelText. Its icon button calls onLabelClick,
        // while a tap anywhere else on the label row calls onPrimaryButtonClick.
        if (labelText != null) {
            Label(
                notificationName = labelText,
                onClick = onLabelClick,
                onCollapsingClick = onPrimaryButtonClick,
                modifier = Modifier.withTestTag("label")
            )
        }
    }
}

@Composable
private fun Notification(
    icon: Int,
    iconColor: Color,
    text: String,
    textScheme: TopNotificationText.Scheme,
    primaryButtonText: String,
    primaryButtonColorsScheme: ButtonColorsScheme,
    modifier: Modifier = Modifier,
    secondaryButtonText: String? = null,
    secondaryButtonColorsScheme: ButtonColorsScheme? = null,
    onSecondaryButtonClick: () -> Unit = {},
    onPrimaryButtonClick: () -> Unit,
    onNotificationBodyClick: () -> Unit,
    loyaltyButtonState: LoyaltyButtonState? = null,
    onLoyaltyButtonClick: () -> Unit
) {
    // The row height is fixed to the medium size, so the two-line text below has to fit inside
    // that height.
    Row(
        modifier = modifier
            .withTestTag("layout")
            .height(AppTheme.dimens.sizes.medium.height),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacings.medium.gap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AssetImage(
            ImageViewState.Asset(ImageAsset(icon, tint = iconColor)),
            Modifier.withTestTag("circleIconButton")
        )
        // weight(1f) gives the text area whatever width is left after the leading icon and the
        // buttons are measured, so longer button labels shrink the text.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            val (textRef, iconRef) = createRefs()
            // A chain holding only the text lets the text take its own width instead of filling
            // the area. The marker icon, tied to the text's end, then follows short text rather
            // than sitting at the far edge.
            createHorizontalChain(textRef, chainStyle = ChainStyle.Packed(getBias()))
            // clickable comes before padding, so the 24dp end padding is also part of the tap
            // target. The marker icon is laid over that padded strip.
            Text(
                TextViewState(textScheme.textStyle, text, textScheme.textColor, maxLines = 2),
                Modifier
                    .withTestTag("text1")
                    .clickable(onClick = onNotificationBodyClick)
                    .padding(end = 24.dp)
                    .constrainAs(textRef) {
                        // Linking both top and bottom to the parent centres the text vertically in
                        // the fixed-height row.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
            AssetImage(
                ImageViewState.Asset(ImageAsset(R.drawable.notification_text_icon, tint = iconColor)),
                Modifier
                    .withTestTag("circleIconButton")
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Aligning the icon's end with the text's end places it inside the text's
                        // 24dp end padding, so it never overlaps the glyphs.
                        end.linkTo(textRef.end)
                    }
            )
        }
        // Both the text and the colour scheme must be non-null; if either is missing, no secondary
        // button is shown.
        if (secondaryButtonText != null && secondaryButtonColorsScheme != null) {
            ExtraSmallButton(
                TextButtonViewState(secondaryButtonText),
                Modifier.withTestTag("extraSmallButton2"),
                secondaryButtonColorsScheme,
                onClick = onSecondaryButtonClick
            )
        }
        // A loyalty state replaces the primary button entirely, and taps then go to
        // onLoyaltyButtonClick instead.
        if (loyaltyButtonState == null) {
            ExtraSmallButton(
                TextButtonViewState(primaryButtonText),
                Modifier.withTestTag("extraSmallButton1"),
                primaryButtonColorsScheme,
                onClick = onPrimaryButtonClick
            )
        } else {
            LoyaltyButton(viewState = loyaltyButtonState, onClick = onLoyaltyButtonClick)
        }
    }
}

@Composable
private fun Label(
    notificationName: String,
    onClick: () -> Unit,
    onCollapsingClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The small size token sets both the row's minimum height and its inner padding through
    // componentPadding.
    val size = AppTheme.dimens.sizes.small
    // Background and clip come before clickable, so the press indication stays inside the rounded
    // small shape.
    Row(
        modifier = modifier
            .withTestTag("layout")
            .background(AppTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onCollapsingClick)
            .defaultMinSize(minHeight = size.height)
            .componentPadding(size, true)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take the free width and pushes the icon button to the end. Long
        // names wrap to two lines and the row grows past its minimum height.
        Text(
            TextViewState(
                MaterialTheme.typography.bodyMedium,
                notificationName,
                AppTheme.colorScheme.text,
                maxLines = 2
            ),
            Modifier.withTestTag("text").weight(1f)
        )
        // The icon button handles its own tap with onClick, separate from the row-wide tap that
        // calls onCollapsingClick.
        CircleIconButton(
            viewState = CircleIconButtonViewState(
                R.drawable.label_button_icon,
                tint = AppTheme.colorScheme.text
            ),
            modifier = Modifier.withTestTag("circleIconButton"),
            onClick = onClick,
        )
    }
}

// Chain bias that keeps the packed content at the start edge in both layout directions.
@Composable
private fun getBias(): Float {
    // The layout direction comes from a CompositionLocal, which is why this helper must be
    // @Composable and called during composition.
    return if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
        0f
    } else {
        1f
    }
}
