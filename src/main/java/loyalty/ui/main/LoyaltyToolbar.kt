/*
 * Builds a Material 3 top app bar for loyalty screens. The title slot shows a design-system Text
 * from titleViewState. The navigation slot holds a circular back icon button that calls
 * onBackClick. The actions slot wraps caller content in an end-aligned row. Spacing, box style and
 * colours are all read from AppTheme, so it must be composed inside that theme.
 */
package loyalty.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import daltetia.text.Text
import daltetia.text.TextViewState

/**
 * Both callbacks default to no-ops, so without arguments the back button is still drawn but does
 * nothing, and the actions row is empty.
 */
@Composable
fun LoyaltyToolbar(
    titleViewState: TextViewState,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // The cast expects the toolbar box style to be a WrapBox; any other variant throws
    // ClassCastException during composition. Its gap pads both sides of the actions row.
    val dsBoxStyle = AppTheme.dsUiParams.boxStyles.toolbar as DsBoxStyle.WrapBox
    // The back button's box uses this spacing less 4 dp on each side; for example, 16 dp spacing
    // gives 12 dp.
    val paddingDp = AppTheme.dsUiParams.spacings.horizontal

    TopAppBar(
        modifier = modifier,
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    viewState = titleViewState
                )
            }
        },
        navigationIcon = {
            Box(
                modifier = Modifier.padding(horizontal = (paddingDp.value - 4f).dp),
                contentAlignment = Alignment.CenterStart
            ) {
                CircleIconButton(
                    viewState = CircleIconButtonViewState(
                        iconRes = DrawableIds.backIcon,
                        backgroundColor = AppTheme.colorScheme.iconBackground,
                        tint = AppTheme.colorScheme.iconTint
                    ),
                    onClick = onBackClick
                )
            }
        },
        actions = {
            Row(
                modifier = Modifier.padding(horizontal = dsBoxStyle.gap),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content runs with the Row's RowScope as receiver, so caller items are
                // end-aligned and vertically centred.
                actions()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colorScheme.toolbarBackground
        )
    )
}
