/*
 * Draws an item quantity control: with a count below 1, a single round add button at the end;
 * otherwise a full-width button showing the formatted count, overlaid by round decrement and
 * increment buttons at its ends. The active flag and the count together pick the colors, enable
 * the buttons and gate the callbacks. The theme's component box height sizes everything.
 */
package app.ui.additem

import com.ixbevex.coreui.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.button.ButtonColorsScheme
import app.button.ExtraSmallButton
import app.button.TextButtonViewState
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import iconbutton.IconButton
import iconbutton.IconButtonViewState

/**
 * Stateless: the caller owns the count and must pass a new state from its callbacks for the
 * display to change.
 */
@Composable
fun AddItemButton(
    state: AddItemButtonViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit
) {

    // This cast throws ClassCastException if componentBox is any other subtype. The value is both
    // the centre button height and the round button side.
    val heightDivider = (AppTheme.dsUiParams.boxStyle.componentBox as DsBoxStyle.ComponentBox).height

    // Any count below 1, negatives included, shows only the add button.
    val isQuantityZero = state.quantity < 1
    // True while the count is below 99: at 98 one more increment is allowed, at 99 the increment
    // button is disabled.
    val isMaxAmountReached = state.quantity < 99

    // Active wins over quantity; if inactive, a non-empty count gets the disabled colors and an
    // empty one the inactive colors, e.g. inactive with quantity 3 gives disabledStateScheme.
    val scheme = when {
        state.isActive -> activeStateScheme()
        !isQuantityZero -> disabledStateScheme()
        else -> disabledStateWithButtonsScheme()
    }

    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        if (!isQuantityZero) {
            // At exactly one item, decrementing empties the count, so the remove icon is shown.
            val dlIconId = if (state.quantity == 1) R.drawable.remove_item else R.drawable.decrement

            // Drawn first, so the round buttons declared after it in the Box sit on top of its
            // ends.
            ExtraSmallButton(
                state = TextButtonViewState(
                    text = state.formattedQuantity
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightDivider)
                    .align(Alignment.Center),
                colors = scheme,
                shape = MaterialTheme.shapes.medium,
                enabled = state.isActive,
                onClick = onClick
            )

            RoundIconButton(
                isActive = state.isActive,
                modifier = Modifier.size(heightDivider).align(Alignment.CenterStart),
                iconRes = dlIconId,
                onClick = onDecrementClick
            )

            // The click lambda checks the limit again before forwarding.
            RoundIconButton(
                isActive = state.isActive && isMaxAmountReached,
                modifier = Modifier.size(heightDivider).align(Alignment.CenterEnd),
                iconRes = R.drawable.increment,
                onClick = {
                    if (isMaxAmountReached) onIncrementClick.invoke()
                }
            )
        } else {
            // Forwards onClick, not onIncrementClick, and only while active.
            RoundIconButton(
                isActive = state.isActive,
                modifier = Modifier.size(heightDivider).align(Alignment.CenterEnd),
                iconRes = R.drawable.add_item,
                onClick = { if (state.isActive) onClick.invoke() }
            )
        }
    }
}

@Composable
private fun RoundIconButton(
    isActive: Boolean,
    iconRes: Int,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The active or disabled content color fills the round background; the icon tint stays
    // iconTint either way.
    val iconScheme = if (isActive) {
        AppTheme.colorScheme.activeButtonContent
    } else {
        AppTheme.colorScheme.disabledButtonContent
    }

    IconButton(
        state = IconButtonViewState(
            iconRes = iconRes,
            tint = AppTheme.colorScheme.iconTint
        ),
        modifier = modifier
            .background(color = iconScheme, shape = MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium),
        enabled = isActive,
        onClick = onClick
    )
}

/**
 * Each scheme repeats its colors in the disabled slots, so the centre button, disabled whenever
 * the state is inactive, still shows the scheme picked above.
 */
@Composable
private fun activeStateScheme(): ButtonColorsScheme {
    val colorsScheme = AppTheme.colorScheme
    return ButtonColorsScheme(
        containerColor = colorsScheme.activeButtonContainer,
        contentColor = colorsScheme.activeButtonContent,
        disabledContainerColor = colorsScheme.activeButtonContainer,
        disabledContentColor = colorsScheme.activeButtonContent
    )
}

@Composable
private fun disabledStateScheme(): ButtonColorsScheme {
    val colorsScheme = AppTheme.colorScheme
    return ButtonColorsScheme(
        containerColor = colorsScheme.disabledButtonContainer,
        contentColor = colorsScheme.disabledButtonContent,
        disabledContainerColor = colorsScheme.disabledButtonContainer,
        disabledContentColor = colorsScheme.disabledButtonContent
    )
}

@Composable
private fun disabledStateWithButtonsScheme(): ButtonColorsScheme {
    val colorsScheme = AppTheme.colorScheme
    return ButtonColorsScheme(
        containerColor = colorsScheme.inactiveButtonContainer,
        contentColor = colorsScheme.inactiveButtonContent,
        disabledContainerColor = colorsScheme.inactiveButtonContainer,
        disabledContentColor = colorsScheme.inactiveButtonContent
    )
}
