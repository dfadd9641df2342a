/*
 * Draws a card holding a row of overlapping circular merchant images, an optional round bordered
 * bubble with the "more merchants" text, and a one-line header after them. All items share one Box
 * and are placed only through start padding. The running `imagePadding` grows by 7.dp after each
 * image and after the bubble, so each item starts further right than the one before. The header
 * starts 16.dp past the last offset.
 */
package app.promocode

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.x
import androidx.compose.ui.Modifier
import app.layout.density.clip
import daltetia.DalteTiaTextView
import daltetia.text.TextViewState
import image.ImageView
import androidx.compose.foundation.border
import styling.cardStyle
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import androidx.compose.foundation.shape.CircleShape

@Composable
fun ParamsActionSheetSelectedMerchants(
    state: SelectedMerchantsViewState,
    modifier: Modifier = Modifier
) {
    // Precondition: the theme's secondary box style must be a DsBoxStyle.Card, because the `as`
    // cast throws a ClassCastException for any other subtype.
    val boxStyle = AppTheme.currentStyles.boxStyle.secondary as DsBoxStyle.Card

    Box(
        modifier = modifier
            .t()
            .x()
            .background(
                color = AppTheme.currentColorScheme.surface,
                shape = MaterialTheme.shapes.e()
            )
            .cardStyle(boxStyle)
    ) {
        // each item is drawn 7.dp further right, overlapping the previous one
        var imagePadding = 0.dp

        // Images are drawn in list order, so each later image paints over the one before where
        // they overlap. With three images, they start at 0, 7 and 14.dp, and imagePadding ends at
        // 21.dp.
        state.images.forEach { image ->
            ImageView(
                viewState = image,
                modifier = Modifier
                    .padding(start = imagePadding)
                    .o(16.dp)
                    .clip(CircleShape)
                    .background(
                        color = AppTheme.currentColorScheme.background,
                        shape = CircleShape
                    )
            )

            imagePadding += 7.dp
        }

        // When moreMerchants is null, no bubble is drawn and the offset is not advanced. Otherwise
        // the bubble starts at the current offset, on top of the last image.
        state.moreMerchants?.let { moreMerchantsText ->
            Box(
                modifier = Modifier
                    .padding(start = imagePadding)
                    .o(16.dp)
                    .background(
                        color = AppTheme.currentColorScheme.background,
                        shape = CircleShape
                    )
                    .border(
                        width = 1.dp,
                        color = AppTheme.currentColorScheme.border,
                        shape = CircleShape
                    )
            ) {
                DalteTiaTextView(
                    viewState = TextViewState(
                        text = moreMerchantsText.text,
                        color = moreMerchantsText.color,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontSize = 9.sp
                        ),
                        overflow = TextOverflow.a()
                    ),
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // The offset is advanced past the bubble too, so the header clears it. Three images
            // plus the bubble give 28.dp.
            imagePadding += 7.dp
        }

        // Header start is imagePadding + 16.dp. That is 44.dp for three images and a bubble, and
        // 16.dp when there are no images and no bubble.
        DalteTiaTextView(
            viewState = TextViewState(
                text = state.headerText.text,
                style = MaterialTheme.typography.bodySmall,
                color = state.headerText.color,
                maxLines = 1
            ),
            modifier = Modifier
                .padding(start = imagePadding + 16.dp)
                .align(alignment = Alignment.CenterStart)
        )
    }
}
