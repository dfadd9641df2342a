/*
 * Renders one order entry as a fixed-height row: an optional thumbnail, the product name, a cost
 * and item-count line, and a repeat-order button. All displayed values come from
 * OrderItemViewState as ready-made strings, and the composable's only output is the onAction
 * callback, fired from the button.
 */
package ui.items.order

import com.ixbevex.coreui.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import daltetia.repeatorder.RepeatOrderButton
import daltetia.text.Text
import androidx.compose.ui.text.TextStyle
import app.customizable.NavigationAction
import caldato.CaldaTo
import caldato.CaldaToState
import kotlin.Unit

@Composable
fun OrderItem(
    state: OrderItemViewState,
    modifier: Modifier = Modifier,
    onAction: (TextAction) -> Unit
) {
    // The 78.dp height equals the thumbnail's side length, so the row is exactly as tall as the
    // image.
    Row(
        modifier = modifier.height(78.dp),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.horizontal.medium.size),
        verticalAlignment = Alignment.Top
    ) {
        // With null images, no thumbnail is drawn and spacedBy adds no gap for it, so the text
        // column starts at the row's left edge; an empty list still draws the image slot.
        state.images?.let {
            CaldaTo(
                state = CaldaToState(it),
                modifier = Modifier.size(78.dp).clip(MaterialTheme.shapes.medium)
            )
        }
        // The large vertical gap separates the text block from the button, while the inner column
        // uses the medium gap between the name and the info line.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.vertical.large.size),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.vertical.medium.size),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    TextStyle(
                        style = MaterialTheme.typography.titleSmall,
                        text = state.productName,
                        maxLines = 1
                    )
                )
                // Cost, separator and count sit on one line; only the cost uses the primary text
                // colour, and the separator comes from a string resource.
                Row {
                    Text(
                        TextStyle(
                            style = MaterialTheme.typography.bodySmall,
                            text = state.orderCost,
                            color = AppTheme.colors.primaryText,
                            maxLines = 1
                        )
                    )
                    Text(
                        TextStyle(
                            style = MaterialTheme.typography.bodySmall,
                            text = stringResource(R.string.order_info_separator),
                            color = AppTheme.colors.secondaryText,
                            maxLines = 1
                        )
                    )
                    Text(
                        TextStyle(
                            style = MaterialTheme.typography.bodySmall,
                            text = state.orderItemsCount,
                            color = AppTheme.colors.secondaryText,
                            maxLines = 1
                        )
                    )
                }
            }
            // The click emits only when action is a NavigationAction.Action; with a null action or
            // any other subtype, the button does nothing.
            RepeatOrderButton {
                if (state.action is NavigationAction.Action) {
                    onAction(TextAction.ActionEvent(state.action))
                }
            }
        }
    }
}
