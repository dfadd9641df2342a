/*
 * Shows a redeem flow driven by the UI state that RedeemScreen collects from the view model.
 * Inside RedeemContainerBlock one of four blocks is chosen: success with a selectable package
 * list, exchange in progress, loading, or error. Every branch except loading ends with a
 * full-width button, and an 18dp spacer follows whichever branch ran. In the success branch,
 * RedeemPackagesList keeps a local selected index that row clicks update before calling the
 * caller's callback. The state's isEnabled flag both gates the rows and decides whether the bottom
 * button redeems or closes.
 */
package app.module

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.LargeButton
import app.button.TextButtonViewState
import app.daltetia.infomessage.InfoMessage
import app.daltetia.infomessage.InfoMessageViewState
import app.error.ExchangeUiModel
import app.error.RedeemItem
import app.error.RedeemViewModel
import app.loading.LoadingIndicator
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.textwithimage.TextWithImage
import app.textwithimage.TextWithImageViewState
import composables.RedeemContainerBlock
import composables.RedeemErrorLoadingBlock
import daltetia.text.Text
import daltetia.text.TextViewState
import ui.image.ImageAsset
import ui.image.ImageViewState
import app.theme5.AppTheme

/**
 * Stacks a drag handle, a spinner on an elevated circle, and a centred title and description. The
 * title and description come straight from the in-progress model, and each is limited to two
 * lines.
 */
@Composable
private fun RedeemInProgressResultBlock(
    modifier: Modifier,
    result: ExchangeUiModel.ExchangeInProgressModel
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {

    // drag handle
    Box(
        modifier = Modifier
            .size(32.dp, 4.dp)
            .background(
                AppTheme.colorScheme.textSecondary.copy(alpha = 0.3f),
                CircleShape
            )
            .align(Alignment.CenterHorizontally),
    )

    Spacer(modifier = Modifier.height(18.dp))

    // The 60dp circular Surface with 8dp shadow gives the indicator a raised round backdrop
    // instead of drawing it directly on the sheet.
    Surface(
        modifier = Modifier.size(60.dp),
        shape = CircleShape,
        color = AppTheme.colorScheme.surface,
        shadowElevation = 8.dp,
    ) {
        LoadingIndicator()
    }

    Spacer(modifier = Modifier.height(10.dp))

    Text(
        viewState = TextViewState(
            style = MaterialTheme.typography.titleMedium,
            text = result.title,
            color = AppTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2
        ),
    )

    Spacer(modifier = Modifier.height(6.dp))

    Text(
        viewState = TextViewState(
            style = MaterialTheme.typography.bodyMedium,
            text = result.description,
            color = AppTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2
        ),
    )
}

/**
 * A Box rather than a Column, so the handle is pinned to the top centre while the indicator sits
 * in the middle of whatever height the caller gives; RedeemScreen passes 242dp.
 */
@Composable
private fun RedeemLoadingBlock(
    modifier: Modifier
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
) {

    // drag handle
    Box(
        modifier = Modifier
            .size(32.dp, 4.dp)
            .background(
                AppTheme.colorScheme.textSecondary.copy(alpha = 0.3f),
                CircleShape
            )
            .align(Alignment.TopCenter),
    )

    LoadingIndicator()
}

/**
 * Draws one package as a single radio-role selectable row. When enabled is false, the row ignores
 * clicks and every colour switches to its disabled variant, whatever selected says.
 */
@Composable
private fun RedeemInfoRowItem(
    item: RedeemItem,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters: the border comes before padding so it hugs the outer edge with 15dp
    // of space inside it, and selectable comes before padding so the whole padded area responds to
    // taps. Passing indication = null removes the press ripple, so the border colour is the only
    // selection feedback.
    Row(
        modifier = Modifier
            .border(
                1.dp,
                if (enabled) {
                    // Border rule: enabled and selected gives accent, enabled and unselected gives
                    // the normal border, and disabled always gives borderDisabled.
                    if (selected) AppTheme.colorScheme.accent else AppTheme.colorScheme.border
                } else {
                    AppTheme.colorScheme.borderDisabled
                },
                RoundedCornerShape(12.dp)
            )
            .fillMaxWidth()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title only the width left after the right-hand column, so a long
        // title stays on one line rather than pushing the amount aside.
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.bodyMedium,
                text = item.title,
                color = if (enabled) AppTheme.colorScheme.accent else AppTheme.colorScheme.textDisabled,
                textAlign = TextAlign.Start,
                maxLines = 1
            ),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // The right column stacks the item's charge amount over a fixed caption from resources,
        // both aligned to the end edge.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                viewState = TextViewState(
                    style = MaterialTheme.typography.titleLarge,
                    text = item.chargeAmount,
                    color = if (enabled) AppTheme.colorScheme.textPrimary else AppTheme.colorScheme.textDisabled,
                    maxLines = 1
                )
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                viewState = TextViewState(
                    style = MaterialTheme.typography.bodySmall,
                    text = stringResource(ResourceIds.redeem_item_caption),
                    color = if (enabled) AppTheme.colorScheme.textTertiary else AppTheme.colorScheme.textDisabled,
                    maxLines = 1
                )
            )
        }
    }
}

/**
 * Renders the packages as a lazy, single-choice group and keeps track of which row is highlighted.
 */
@Composable
fun RedeemPackagesList(
    selectedIndex: Int,
    data: List<RedeemItem>,
    enabled: Boolean,
    onSelectItem: (RedeemItem) -> Unit
) {

    // Remembered across recompositions and started again from selectedIndex only when that value
    // changes. Row clicks write to it, and every row that reads it recomposes.
    val selectedIndexState = remember(selectedIndex) { mutableIntStateOf(selectedIndex) }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // Rows are created by position with no keys, so an empty list renders nothing and
        // reordering data moves the highlight with the index, not the item.
        items(data.size) { index ->
            val it = data[index]
            // Example: with selectedIndex 1 and a tap on row 3, the state becomes 3 and rows 1 and
            // 3 change their look. A selectedIndex outside 0 until data.size, such as -1, leaves
            // no row highlighted.
            val isSelected = selectedIndexState.intValue == index

            // Keyed remember keeps one click lambda per row and rebuilds it only when the state
            // holder, position, callback or item changes.
            val onClick = remember(selectedIndexState, index, onSelectItem, it) {
                {
                    // The local state is written before the callback, so the highlight moves even
                    // if the parent never changes selectedIndex. If the parent later passes a
                    // different selectedIndex, the keyed remember above replaces this choice.
                    selectedIndexState.intValue = index
                    onSelectItem(it.credit)
                }
            }

            RedeemInfoRowItem(
                item = it,
                selected = isSelected,
                enabled = enabled && it.isEnabled,
                onClick = onClick
            )
        }
    }
}

/**
 * Top-level screen that turns the view model's state into one of the four layouts and forwards
 * user actions through the given callbacks.
 */
@Composable
fun RedeemScreen(
    redeemPackagesViewModel: RedeemViewModel,
    onRedeemClick: () -> Unit,
    onSelectItem: (RedeemItem) -> Unit,
    onClose: () -> Unit
) {

    // collectAsState recomposes the screen each time the state flow emits a new model.
    val uiState by redeemPackagesViewModel.getUiState().collectAsState()

    RedeemContainerBlock {

        // Binding uiModel inside the when lets each branch use the smart-cast subtype.
        // LoadingModel is matched by equality, without is, as a single object.
        when (val uiModel = uiState) {

            is ExchangeUiModel.SuccessModel -> {
                RedeemSuccessBlock(
                    data = uiModel,
                    onSelectItem = onSelectItem
                )
                Spacer(modifier = Modifier.height(32.dp))

                // The same isEnabled flag disables the rows. When it is false, the redeem action
                // is replaced by a close button that calls onClose.
                if (uiModel.isEnabled) {
                    LargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = TextButtonViewState(
                            text = stringResource(ResourceIds.redeem_button)
                        ),
                        onClick = onRedeemClick
                    )
                } else {
                    LargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = TextButtonViewState(
                            text = stringResource(ResourceIds.close_button)
                        ),
                        onClick = onClose
                    )
                }
            }

            is ExchangeUiModel.ExchangeInProgressModel -> {
                RedeemInProgressResultBlock(
                    modifier = Modifier.fillMaxWidth(),
                    result = uiModel
                )

                Spacer(modifier = Modifier.height(32.dp))
                LargeButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = TextButtonViewState(
                        text = stringResource(ResourceIds.close_button)
                    ),
                    onClick = onClose
                )
            }

            // The fixed 242dp height keeps the container from collapsing to the spinner's size
            // while loading.
            ExchangeUiModel.LoadingModel -> {
                RedeemLoadingBlock(
                    modifier = Modifier
                        .height(242.dp)
                        .fillMaxWidth()
                )
            }

            is ExchangeUiModel.ErrorModel -> {
                RedeemErrorLoadingBlock(
                    modifier = Modifier.fillMaxWidth(),
                    uiModel
                )
                Spacer(modifier = Modifier.height(32.dp))

                LargeButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = TextButtonViewState(
                        text = stringResource(ResourceIds.close_button)
                    ),
                    onClick = onClose
                )
            }
        }

        // Sits outside the when, so this bottom gap follows every state, including loading.
        Spacer(modifier = Modifier.height(18.dp))
    }
}

/**
 * An extension on ColumnScope so that align(CenterHorizontally) works on the handle. It can only
 * be called where a ColumnScope receiver is present, as in RedeemContainerBlock's content. Titles
 * come from resources; the message, balance and packages come from the success model.
 */
@Composable
private fun ColumnScope.RedeemSuccessBlock(
    data: ExchangeUiModel.SuccessModel,
    onSelectItem: (RedeemItem) -> Unit
) {

    // drag handle
    Box(
        modifier = Modifier
            .size(32.dp, 4.dp)
            .background(
                AppTheme.colorScheme.textSecondary.copy(alpha = 0.3f),
                CircleShape
            )
            .align(Alignment.CenterHorizontally),
    )

    Spacer(modifier = Modifier.height(18.dp))

    // action title
    Text(
        viewState = TextViewState(
            style = MaterialTheme.typography.headlineMedium,
            text = stringResource(ResourceIds.redeem_success_title),
            color = AppTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    )

    Spacer(modifier = Modifier.height(6.dp))
    Text(
        viewState = TextViewState(
            style = MaterialTheme.typography.bodyMedium,
            text = stringResource(ResourceIds.redeem_success_subtitle),
            color = AppTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    )

    Spacer(modifier = Modifier.height(6.dp))

    // status message
    InfoMessage(
        state = InfoMessageViewState(
            message = data.message,
            textColor = AppTheme.colorScheme.accent,
            backgroundColor = AppTheme.colorScheme.accentContainer,
            strokeColor = AppTheme.colorScheme.accent,
            iconId = DrawableIds.ic_info_message
        ),
        modifier = Modifier.fillMaxWidth()
    )

    Spacer(modifier = Modifier.height(18.dp))

    // balance
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            viewState = TextViewState(
                style = MaterialTheme.typography.titleMedium,
                text = stringResource(ResourceIds.redeem_balance_label),
                color = AppTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        )

        Spacer(modifier = Modifier.width(3.dp))

        TextWithImage(
            state = TextWithImageViewState(
                text = TextViewState(
                    style = MaterialTheme.typography.titleMedium,
                    text = data.balance,
                    color = AppTheme.colorScheme.textPrimary
                ),
                imageState = ImageViewState(
                    data = ImageAsset(
                        drawableRes = DrawableIds.ic_balance,
                        tint = AppTheme.colorScheme.textPrimary
                    )
                )
            )
        )
    }

    Spacer(modifier = Modifier.height(9.dp))

    // packages list
    RedeemPackagesList(
        selectedIndex = data.defaultSelectedIndex,
        data = data.data,
        enabled = data.isEnabled,
        onSelectItem = onSelectItem
    )
}
