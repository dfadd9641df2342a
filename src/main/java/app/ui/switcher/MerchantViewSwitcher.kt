/*
 * Draws two circular icon buttons in a vertical column so the user can pick a large or compact
 * layout density. The button that matches state.displayType takes the theme's primary color, and
 * the other takes secondary. A tap only reports its density through onCheckedChange and does not
 * change state here, so the caller must supply an updated view state to move the highlight.
 */
package app.ui.switcher

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import app.theme5.DsBoxStyle.WrapBox
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState

@Composable
internal fun MerchantViewSwitcher(
    state: MerchantViewSwitcherViewState,
    onCheckedChange: (LayoutDensity) -> Unit,
    modifier: Modifier = Modifier
) {
    // The spacing between the two buttons comes from the design system's wrap box gap.
    val gap = AppTheme.dsUiParams.boxStyle.wrapBox.gap

    val primaryColor = AppTheme.colorScheme.primary
    val secondaryColor = AppTheme.colorScheme.secondary

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircleIconButton(
            state = CircleIconButtonViewState(
                iconRes = R.drawable.ic_show_large,
                tint = if (state.displayType == LayoutDensity.LARGE) primaryColor else secondaryColor
            ),
            onClick = { onCheckedChange(LayoutDensity.LARGE) }
        )

        CircleIconButton(
            state = CircleIconButtonViewState(
                iconRes = R.drawable.ic_show_compact,
                tint = if (state.displayType == LayoutDensity.COMPACT) primaryColor else secondaryColor
            ),
            onClick = { onCheckedChange(LayoutDensity.COMPACT) }
        )
    }
}
