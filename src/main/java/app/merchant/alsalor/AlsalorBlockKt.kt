/*
 * Renders the delivery fee interval sheet from a ConversationComponent and two callbacks. A Box
 * stacks a Column holding the texts, a scrollable list of interval cards, a divider and an OK
 * button, and lays a close icon over the top end corner. All spacing is read from the theme's card
 * box style on each composition. The block keeps no state besides the list scroll position: taps
 * go straight to onOkClick and onDismiss.
 */
package app.merchant.alsalor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.LargeButton
import app.button.TextButtonViewState
import app.deliveryfee.DeliveryFeeCardViewState
import app.deliveryfee.deliveryFeeCard
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.ui.divider.Divider
import daltetia.text.Text
import daltetia.text.TextViewState
import iconbutton.IconButton
import iconbutton.IconButtonViewState

/**
 *  Displays the alsalor block: a title, a subtitle, the list of delivery fee intervals,
 *  an OK button and a close icon in the top end corner.
 */
@Composable
fun AlsalorBlock(
    state: ConversationComponent,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The theme's card box style must be a DsBoxStyle.Card, or this cast throws; padding1 carries
    // the vertical padding used between the list, divider and button.
    val padding = (AppTheme.dsUiParams.boxStyle.card as DsBoxStyle.Card).horizontalPadding
    val padding1 = (AppTheme.dsUiParams.boxStyle.card as DsBoxStyle.Card).verticalPadding
    // The Box sizes itself to the Column, so the close icon, drawn later and therefore on top,
    // lands in the Column's top end corner.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier
                .background(
                    color = AppTheme.colorScheme.surface,
                )
                .padding(horizontal = padding, vertical = padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                viewState = TextViewState(
                    style = MaterialTheme.typography.titleMedium,
                    text = stringResource(ResourceIds.title_text),
                    color = AppTheme.colorScheme.onSurface,
                ),
            )
            Text(
                viewState = TextViewState(
                    style = MaterialTheme.typography.bodyMedium,
                    text = stringResource(ResourceIds.sub_title_text),
                    color = AppTheme.colorScheme.onSurfaceVariant
                ),
            )
            // The scroll position is remembered across recompositions, so the list keeps its place
            // when the state changes.
            val listState = rememberLazyListState()
            // A weight with fill set to false lets the list shrink to its content, yet never grow
            // past the height left after the texts, divider and button are measured, so the button
            // stays on screen when there are many intervals.
            LazyColumn(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .padding(top = padding1),
                state = listState,
                contentPadding = PaddingValues()
            ) {
                // Keying by interval id lets each item follow its interval when the list changes;
                // ids must be unique, since Compose rejects duplicate keys in a lazy list.
                items(state.intervals,
                    key = { interval ->
                        interval.id
                    }
                ) { interval ->
                    // A fresh view state that copies everything but the id, which takes its default
                    deliveryFeeCard(
                        DeliveryFeeCardViewState(
                            title = interval.title,
                            description = interval.description,
                            deliveryFee = interval.deliveryFee,
                            originalDeliveryFee = interval.originalDeliveryFee,
                            label = interval.label,
                        )
                    )
                }
            }
            // The caller's modifier applies to the Column only; the list, divider and button
            // start from a fresh Modifier.
            Divider(modifier = Modifier.padding(bottom = padding1))
            LargeButton(
                state = TextButtonViewState(
                    text = stringResource(ResourceIds.btn_ok_text)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = padding1),
                onClick = onOkClick
            )
        }
        // Its align(TopEnd) overrides the Box's TopStart default for this child only.
        IconButton(
            state = IconButtonViewState(
                icon = DrawableIds.ic_close_black,
                tint = AppTheme.colorScheme.onSurfaceVariant,
            ),
            modifier = Modifier.align(Alignment.TopEnd)
            , onClick = onDismiss
        )
    }
}
