/*
 * Shows a bottom sheet with an overlaid close icon, a title, a secondary message and a full-width
 * dismiss button. The base sheet fragment renders the Compose content through the SheetContent
 * override. Both the icon and the button call the fragment's own dismiss, so either one closes the
 * sheet in the same way. The companion create builds a fresh instance with no arguments, so every
 * sheet shows the same fixed strings.
 */
package priretra

import J0.K
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.LargeButton
import app.button.TextButtonViewState
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import bottomsheet.ComposeBottomSheetFragment
import daltetia.text.Text
import daltetia.text.TextViewState
import iconbutton.IconButton
import iconbutton.IconButtonViewState

class PrireTraBottomSheetFragment : ComposeBottomSheetFragment() {

    @Composable
    override fun SheetContent() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.o(),
        ) {
            // The icon comes first in the Box and the column follows it. The column's 63 dp top
            // padding keeps the title clear of the icon's top-end placement.
            IconButton(
                state = IconButtonViewState(
                    drawable = DrawableIds.closeIcon,
                    color = AppTheme.colorScheme.contentSecondary,
                ),
                onClick = ::dismiss,
                modifier = Modifier
                    .align(Alignment.n())
                    .padding(top = 12.dp, end = 6.dp),
            )

            Column(
                modifier = Modifier.padding(start = 18.dp, top = 63.dp, end = 18.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.f(),
                horizontalAlignment = Alignment.k(),
            ) {
                Text(
                    viewState = TextViewState(
                        text = stringResource(ResourceIds.prireTraTitle),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = K.c().n(),
                    )
                )

                // The explicit spacers set the gaps: 12 dp between the title and the message, and
                // 21 dp between the message and the button.
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    viewState = TextViewState(
                        text = stringResource(ResourceIds.prireTraMessage),
                        color = AppTheme.colorScheme.contentSecondary,
                        style = K.c().o(),
                    )
                )

                Spacer(modifier = Modifier.height(21.dp))

                // This uses the same dismiss reference as the close icon, so the sheet closes the
                // same way whichever control the user taps.
                LargeButton(
                    state = TextButtonViewState(
                        text = stringResource(ResourceIds.dismissButtonLabel),
                    ),
                    onClick = ::dismiss,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    companion object {
        /**
         * The factory takes no arguments and sets no fragment arguments, so a recreated fragment
         * needs no state to restore.
         */
        fun create(): PrireTraBottomSheetFragment = PrireTraBottomSheetFragment()
    }
}
