/*
 * Shows announcement text in a scrollable area, with dark gradient fades over the top and bottom
 * edges while more text lies beyond them, and a scrollbar below when the text overflows. One
 * ScrollState drives the text's verticalScroll, both fade conditions and the scrollbar, so all of
 * them follow the same offset. Each layout pass converts the text box's measured height to dp and
 * stores it in state, and the scrollbar reads that value as its height.
 */
package app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.ui.scrollbar.VerticalScrollbar
import daltetia.text.Text
import daltetia.text.TextViewState

@Composable
fun ScrollableChatAnnouncementText(
    text: String,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // The cast throws ClassCastException if the theme's card style is another DsBoxStyle type. Its
    // hPadding sets the Column gap between the text box and the scrollbar.
    val card = AppTheme.dsUiParams.boxStyle.card as DsBoxStyle.Card
    val textStyle = MaterialTheme.typography.bodyMedium
    val density = LocalDensity.current
    // Starts at 0.dp and stays there until the first layout pass reports the text box height.
    val textHeight = remember { mutableStateOf(0.dp) }
    val textColor = AppTheme.colors.onSurface

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(card.hPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied only to the Column; this box just takes the remaining
        // height.
        Box(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned { layoutCoordinates ->
                    textHeight.value = with(density) { layoutCoordinates.size.height.toDp() }
                },
            contentAlignment = Alignment.TopStart
        ) {

            Text(
                viewState = TextViewState(
                    text = text,
                    style = textStyle,
                    color = textColor
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            )

            // scrollState.value is the scrolled offset in pixels, so the top fade appears as soon
            // as the text has moved by one pixel.
            if (scrollState.value > 0) {
                // Transparent gradient mask top
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(30.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent)
                            )
                        )
                )
            }

            // When the text fits, maxValue is 0 and no bottom fade is drawn. With maxValue 200 and
            // value 0, only the bottom fade shows. At value 200, only the top fade shows.
            if (scrollState.value < scrollState.maxValue) {
                // Transparent gradient mask bottom
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(30.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))
                            )
                        )
                )
            }
        }

        // The scrollbar is shown only when the text is taller than its box.
        if (scrollState.maxValue > 0) {
            // Passes the box height as a plain dp Float, which is 0 until the first layout.
            VerticalScrollbar(
                modifier = Modifier.fillMaxHeight(),
                scrollState = scrollState,
                height = textHeight.value.value
            )
        }
    }
}
