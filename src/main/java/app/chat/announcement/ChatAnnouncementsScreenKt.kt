/*
 * Renders an announcement sheet from an AnnouncementViewState: a drag handle, an optional order
 * header, an info message, optional scrollable text, an optional radio-button question and two
 * buttons. ChatAnnouncementsScreen collects the view model's state flow and hands each new value
 * to ChatAnnouncementsScreenInternal, which adds scrolling and rounded top corners before
 * DrawContent lays out the blocks. DrawContent records the measured height of the surrounding
 * blocks in remembered state and uses it to cap the text block's height. Clicking the action
 * button, the support button or a radio option calls onBack, onRefresh or onQuery respectively.
 */
package app.chat.announcement

import app.ui.chat.OrderHeader
import app.ui.chat.OutlineRadioButton
import app.ui.chat.ScrollableChatAnnouncementText
import chat.announcement.AnnouncementChatViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import app.button.ButtonColors
import app.button.ButtonColorsScheme
import app.button.SmallButton
import app.button.TextButtonViewState
import app.theme5.AppTheme
import app.daltetia.infomessage.InfoMessage
import app.daltetia.infomessage.InfoMessageViewState
import daltetia.text.Text
import daltetia.text.TextViewState
import app.resources.DrawableIds

@Composable
fun ChatAnnouncementsScreen(
    viewModel: AnnouncementChatViewModel,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onQuery: (String) -> Unit = {},
) {
    // collectAsState recomposes this screen on every emission, so the whole sheet always reflects
    // the latest state value.
    val state by viewModel.stateFlow.collectAsState()

    ChatAnnouncementsScreenInternal(state, onBack, onRefresh, onQuery)
}

@Composable
fun ChatAnnouncementsScreenInternal(
    state: AnnouncementViewState,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onQuery: (String) -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // nestedScroll with the interop connection lets this Compose scroll cooperate with an
    // enclosing View-based scroll parent; verticalScroll makes the sheet scroll when its content
    // is taller than the screen.
    Surface(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(scrollState)
            .background(
                AppTheme.colorScheme.background,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
    ) {
        DrawContent(state, onBack, onRefresh, onQuery)
    }
}

@Composable
private fun DrawContent(
    state: AnnouncementViewState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onQuery: (String) -> Unit,
) {
    val sheetStyle = AppTheme.ds.boxStyles.sheet
    val handleHeight = 4.dp
    val topPadding = 8.dp
    // The handle's height plus the column's top padding, 4.dp + 8.dp = 12.dp, is reserved above
    // all other blocks when the text height is computed.
    val handleSpace = handleHeight + topPadding
    Column(
        Modifier.fillMaxWidth().padding(top = topPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            Modifier.size(32.dp, handleHeight)
                .background(AppTheme.colorScheme.divider, RoundedCornerShape(40.dp)),
        )
        Column(
            Modifier.fillMaxWidth().padding(
                start = sheetStyle.horizontalPadding,
                top = sheetStyle.verticalPadding,
                end = sheetStyle.horizontalPadding,
                bottom = sheetStyle.verticalPadding,
            ),
            verticalArrangement = Arrangement.spacedBy(sheetStyle.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            val screenHeight = configuration.screenHeightDp.dp
            // Heights start at 0.dp and are filled in by onSizeChanged after the first layout, so
            // the first frame caps the text using only the handle space and the screen height; the
            // measured values then trigger a recomposition with a tighter cap.
            var headerHeight by remember { mutableStateOf(0.dp) }
            var infoHeight by remember { mutableStateOf(0.dp) }
            var buttonsHeight by remember { mutableStateOf(0.dp) }
            var selectorHeight by remember { mutableStateOf(0.dp) }
            // Counts how many of the header, info and selector blocks have reported a size, so one
            // vertical padding per measured block is subtracted; the buttons block never
            // increments it.
            val measuredCount = remember { mutableIntStateOf(0) }

            // Height left for the scrollable text after the other measured blocks and their paddings
            val availableHeight = screenHeight - headerHeight - infoHeight - buttonsHeight - handleSpace -
                selectorHeight - sheetStyle.verticalPadding * measuredCount.intValue
            // Example: 800dp screen, header 100, info 80, buttons 120, handle 12, no selector, two
            // blocks counted with 16dp padding gives 800 − 100 − 80 − 120 − 12 − 0 − 32 = 456dp; a
            // negative result is clamped to 0.dp.
            val maxTextHeight = availableHeight.takeIf { it > 0.dp } ?: 0.dp

            val mediumColumn = AppTheme.ds.columnStyles.medium

            state.orderHeaderViewState
                ?.let {
                    OrderHeader(
                        it,
                        Modifier.fillMaxWidth().onSizeChanged { size ->
                            if (headerHeight == 0.dp) measuredCount.intValue++
                            headerHeight = with(density) { size.height.toDp() } + sheetStyle.spacing
                        },
                    )
                }

            Column(verticalArrangement = Arrangement.spacedBy(mediumColumn.spacing)) {
                InfoMessage(
                    InfoMessageViewState(
                        state.infoMessageViewState.message,
                        AppTheme.colorScheme.textPrimary,
                        AppTheme.colorScheme.backgroundSecondary,
                        AppTheme.colorScheme.textPrimary,
                        DrawableIds.infoIcon,
                    ),
                    Modifier.fillMaxWidth().onSizeChanged { size ->
                        if (infoHeight == 0.dp) measuredCount.intValue++
                        infoHeight = with(density) { size.height.toDp() } + mediumColumn.spacing
                    },
                )

                state.textViewState
                    ?.let {
                        ScrollableChatAnnouncementText(
                            it.text,
                            Modifier.heightIn(max = maxTextHeight).fillMaxWidth(),
                        )
                    }

                // Smart cast: only the selector-question subtype has selectorQuestionViewState,
                // and only then is the selector block shown and measured.
                if (state is AnnouncementViewState.SelectorQuestionViewState) {
                    val largeColumn = AppTheme.ds.columnStyles.large
                    Column(
                        Modifier.onSizeChanged { size ->
                            if (selectorHeight == 0.dp) measuredCount.intValue++
                            selectorHeight = with(density) { size.height.toDp() } + largeColumn.spacing
                        },
                        verticalArrangement = Arrangement.spacedBy(largeColumn.spacing),
                    ) {
                        val selectorState = state.selectorQuestionViewState
                        Text(
                            TextViewState(
                                style = MaterialTheme.typography.bodySmall,
                                text = selectorState.text.text,
                                color = AppTheme.colorScheme.textSecondary,
                            ),
                            Modifier.fillMaxWidth(),
                        )
                        // map is used only for its side effect of emitting one radio button per
                        // option; the resulting list is discarded.
                        selectorState.selectorQuestionViewState.map { radioButtonViewState ->
                            OutlineRadioButton(
                                radioButtonViewState.text,
                                radioButtonViewState.isSelected,
                                Modifier.fillMaxWidth(),
                                Modifier.fillMaxWidth(),
                                {
                                    // Reports the chosen option's id; selection state comes back
                                    // through the view state, not from this click.
                                    onQuery(radioButtonViewState.id)
                                },
                            )
                        }
                    }
                }
            }

            Column(
                Modifier.onSizeChanged { size ->
                    buttonsHeight = with(density) { size.height.toDp() } + sheetStyle.spacing
                },
                verticalArrangement = Arrangement.spacedBy(AppTheme.ds.columnStyles.large.spacing),
            ) {
                val colorScheme = AppTheme.colorScheme
                SmallButton(
                    TextButtonViewState(text = state.actionButtonViewState.text),
                    Modifier.fillMaxWidth(),
                    ButtonColorsScheme(
                        colorScheme.textPrimary,
                        colorScheme.accent,
                        colorScheme.textPrimary.copy(alpha = 0.5f),
                        colorScheme.accent,
                    ),
                    state.actionButtonViewState.isOutlined,
                    onBack,
                )

                SmallButton(
                    TextButtonViewState(text = state.supportButtonViewState.text),
                    Modifier.fillMaxWidth(),
                    ButtonColors.primaryTransparentColorScheme(),
                    onClick = onRefresh,
                )
            }
        }
    }
}
