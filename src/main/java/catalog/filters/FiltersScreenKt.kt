/*
 * Draws a filters sheet whose body depends on a FiltersState read from the view model: nothing for
 * Initial, a shimmer skeleton for Loading, chip groups for Loaded and a retry error for Cleared.
 * FiltersScreen collects the state flow and hands it, with the view model as FiltersActions, to
 * FiltersScreenInternal, which always draws the header before choosing the body. Chip clicks,
 * reset, apply and retry all go back to the view model, and the new state returns through the same
 * flow. A remembered flag is set while Loading is drawn and is passed to DataState as expanded,
 * which decides whether the chip content fills the sheet height or only wraps its content.
 */
package catalog.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.ErrorItem
import app.button.LargeButton
import app.button.TextButtonViewState
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import bottomsheet2.BottomSheetHeader
import bottomsheet2.BottomSheetHeaderViewState
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import daltetia.utils.clickable
import shimmer.Shimmer
import ui.selection.ChipFlowRow

@Composable
private fun DataState(
    state: FiltersState.Loaded,
    viewModel: FiltersActions,
    expanded: Boolean,
    onDismissClick: () -> Unit
) {
    // The spacing scale is taken from the app theme, so the gaps between titles, chips and the
    // button follow the theme rather than fixed dp values.
    val levels = AppTheme.dsUiParams.spacing

    // The view model is told to apply the filters first, then the sheet is dismissed, so the apply
    // request is issued while this composable is still on screen.
    fun resetAndInvoke() {
        viewModel.applyFilters()
        onDismissClick()
    }

    // When expanded, the column takes the full available height; otherwise it takes only what its
    // children need. The nested scroll interop connection lets scrolling inside the inner column
    // take part in nested scrolling with a View-based parent.
    Column(
        modifier = Modifier
            .then(if (expanded) Modifier.fillMaxHeight() else Modifier.wrapContentHeight())
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f, expanded)
                .verticalScroll(rememberScrollState())
        ) {
            // Each section, title and chips together, is skipped entirely when its chip list is
            // empty, so a Loaded state with no chips in either group shows only the apply button.
            if (state.sortByState.chips.isNotEmpty()) {
                Text(
                    viewState = TextViewState(
                        style = MaterialTheme.typography.headlineLarge,
                        text = stringResource(ResourceIds.sortByTitle),
                        color = AppTheme.colorScheme.contentPrimary
                    )
                )
                ChipFlowRow(
                    chips = state.sortByState,
                    modifier = Modifier.padding(top = levels.extraLarge.gap),
                    onChipClick = viewModel::onSortByChipClick
                )
            }
            if (state.categoriesState.chips.isNotEmpty()) {
                // Only this second title has top padding, which separates it from the sort chips
                // above; the first title sits directly under the header spacing.
                Text(
                    viewState = TextViewState(
                        style = MaterialTheme.typography.headlineLarge,
                        text = stringResource(ResourceIds.categoriesTitle),
                        color = AppTheme.colorScheme.contentPrimary
                    ),
                    modifier = Modifier.padding(top = levels.large.gap)
                )
                ChipFlowRow(
                    chips = state.categoriesState,
                    modifier = Modifier.padding(top = levels.extraLarge.gap),
                    onChipClick = viewModel::onCategoriesChipClick
                )
            }
            if (expanded) {
                Spacer(Modifier.weight(1f))
            }
        }
        // The button sits outside the scrolling column, so it stays visible below the chips
        // however long they grow.
        LargeButton(
            TextButtonViewState(text = stringResource(ResourceIds.applyFiltersButton)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = levels.extraLarge.gap),
            onClick = ::resetAndInvoke
        )
    }
}

@Composable
private fun ErrorState(onTryAgainClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        ErrorItem(
            onRetryClick = onTryAgainClick
        )
    }
}

@Composable
fun FiltersScreen(
    viewModel: FiltersViewModel,
    onDismissClick: () -> Unit
) {
    // Reading the collected value here makes the screen recompose each time the view model's state
    // flow emits.
    FiltersScreenInternal(
        viewModel.state.collectAsState().value,
        viewModel,
        onDismissClick
    )
}

@Composable
private fun FiltersScreenInternal(
    state: FiltersState,
    viewModel: FiltersActions,
    onDismissClick: () -> Unit
) {
    // The large gap is used both as the top padding and as the spacing between the header and the
    // body below it.
    val spacing = AppTheme.dsUiParams.spacing.large
    // Once loading has been shown, the loaded content keeps the full height.
    val isExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(top = spacing.gap),
        verticalArrangement = Arrangement.spacedBy(spacing.gap)
    ) {
        BottomSheetHeader(
            viewState = BottomSheetHeaderViewState(
                title = stringResource(ResourceIds.filtersTitle)
            ),
            leading = {
                val isEnabled = when (state) {
                    is FiltersState.Loaded -> state.sortByState.chips.any { it.selected } ||
                            state.categoriesState.chips.any { it.selected }

                    else -> false
                }
                Text(
                    viewState = TextViewState(
                        style = MaterialTheme.typography.bodyMedium,
                        text = stringResource(ResourceIds.resetFiltersButton),
                        color = if (isEnabled) AppTheme.colorScheme.contentAccent else AppTheme.colorScheme.contentSecondary,
                    ),
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(
                            enabled = isEnabled,
                            onClick = viewModel::onResetClick
                        )
                )
            },
            trailing = {
                CircleIconButton(
                    CircleIconButtonViewState(DrawableIds.closeIcon, tint = AppTheme.colorScheme.contentSecondary),
                    modifier = Modifier,
                    onClick = onDismissClick
                )
            }
        )
        // Initial draws nothing under the header, and Cleared draws the error item, whose retry
        // calls onTryAgainClick.
        when (state) {
            is FiltersState.Initial -> {}
            is FiltersState.Loading -> {
                // The flag is remembered, so it stays true through later recompositions. If the
                // state goes from Initial straight to Loaded, the flag stays false and the chip
                // content wraps its height.
                isExpanded.value = true
                LoadingState()
            }
            is FiltersState.Loaded -> DataState(state, viewModel, isExpanded.value, onDismissClick)
            is FiltersState.Cleared -> ErrorState(onTryAgainClick = viewModel::onTryAgainClick)
        }
    }
}

@Composable
fun LoadingState() {
    val shape = MaterialTheme.shapes.b
    val chipSpacing = 9.dp
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // One modifier is reused for every chip placeholder. Because each chip has weight 1, the
        // chips in a row split its width equally, minus the 9 dp gaps: two per row in some rows,
        // three in others.
        val chip = Modifier.height(36.dp).fillMaxWidth().weight(1f).clip(shape)
        val twoChips = List(2) { chip }
        val threeChips = List(3) { chip }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)
        ) {
            // With weight 1 for the bar and weight 3 for the spacer, the title placeholder takes a
            // quarter of the row width.
            Shimmer(Modifier.height(24.dp).weight(1f).clip(shape))
            Spacer(Modifier.weight(3f))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            twoChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = chipSpacing),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            // With equal weights for the bar and the spacer, this single chip placeholder takes
            // half the row width.
            Shimmer(Modifier.height(36.dp).fillMaxWidth().weight(1f).clip(shape))
            Spacer(Modifier.weight(1f))
        }
        // This is the second title placeholder, again a quarter of the width. Its 21 dp top and 3
        // dp bottom padding set it apart from the first chip block.
        Row(
            modifier = Modifier.padding(top = 21.dp, bottom = 3.dp).fillMaxWidth()
        ) {
            Shimmer(Modifier.height(24.dp).weight(1f).clip(shape))
            Spacer(Modifier.weight(3f))
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            twoChips.forEach { Shimmer(it) }
        }
        // From here the rows alternate between two and three chips. Only the three-chip rows carry
        // vertical padding, which gives the 9 dp gap between rows.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = chipSpacing),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            threeChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            twoChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = chipSpacing),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            threeChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            twoChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = chipSpacing),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            threeChips.forEach { Shimmer(it) }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(chipSpacing)
        ) {
            twoChips.forEach { Shimmer(it) }
        }
    }
}
