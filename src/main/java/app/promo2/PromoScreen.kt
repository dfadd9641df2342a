/*
 * Renders the promo sheet body. PromoScreen collects the view model's state and passes each value
 * to a private composable that takes the view model only as a FragmentPlugin. The body is a column
 * holding a header, whose close button calls the dismiss callback, followed by what seldeTo draws
 * for the state. Taps on a promo code go to onPromoClick.
 */
package app.promo2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import app.resources.DrawableIds
import bottomsheet2.BottomSheetHeader
import bottomsheet2.BottomSheetHeaderViewState
import circleiconbutton.CircleIconButton
import circleiconbutton.CircleIconButtonViewState
import seldeto.PromoState
import seldeto.seldeTo

@Composable
fun PromoScreen(
    viewModel: PromoViewModel,
    onDismissClick: () -> Unit,
) {

    // collectAsState recomposes this screen on each new state. getState fails if loadPromoData has
    // not run yet.
    val promoState by viewModel.getState().collectAsState()

    PromoScreenInternal(
        promoState = promoState,
        plugin = viewModel,
        onDismissClick = onDismissClick,
    )
}

@Composable
private fun PromoScreenInternal(
    promoState: PromoState,
    plugin: FragmentPlugin,
    onDismissClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                vertical = (AppTheme.dsUiParams.boxStyle.value as DsBoxStyle.WrapBox).gap,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetHeader(
            viewState = BottomSheetHeaderViewState(
                title = null,
            ),
            trailing = {
                CircleIconButton(
                    viewState = CircleIconButtonViewState(
                        iconRes = DrawableIds.icClose,
                        tint = AppTheme.colorScheme.text,
                    ),
                    modifier = Modifier,
                    onClick = onDismissClick,
                )
            },
        )

        // Only the FragmentPlugin callback reaches the promo content, so it can report a tapped
        // code but cannot reach other view model members.
        promoState.seldeTo(onPromoCodeClick = plugin::onPromoClick)
    }
}
