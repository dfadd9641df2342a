/*
 * Draws a promo action sheet as one full-width column whose sections all come from a
 * ParamsActionSheetViewState, and each section is drawn only when its part of the state is
 * non-null. The column gets the state's brush background and rounded top corners. Then come the
 * caller's pin slot, an optional image with a progress arc and timer laid over it, the merchants,
 * header, body, info message, promocode and a list of buttons. Promocode taps go straight to
 * promocodeClick. Button taps go through dispatchClick, which calls either linkClick or closeClick
 * with the button's list index and title.
 */
package app.promocode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.button.LargeButton
import designsystem.ButtonSize
import designsystem.DesignTheme
import app.gradient.ActionSheetGradient
import image.AssetImage
import app.daltetia.infomessage.InfoMessage
import app.ui.progress2.ProgressArc
import text.AppText
import text.AppTextState
import app.theme5.AppTheme

@Composable
fun ParamsActionSheetScreen(
    state: ParamsActionSheetViewState,
    pin: @Composable () -> Unit,
    promocodeClick: (String) -> Unit,
    linkClick: (Index, ActionTitle, Link) -> Unit,
    closeClick: (Index, ActionTitle) -> Unit
) {
    // Copying the background into a local val lets the is-checks below smart-cast it to each Brush
    // subtype.
    val background = state.background 
    // The result is null when the background is not a Brush or is a Brush subtype other than the
    // two handled here, and the column is then left unpainted.
    val modifier = if (background is Brush) {
        when (background) {
            is Brush.JustColor -> Modifier.background(background.color)
            is Brush.Gradient -> Modifier.background(ActionSheetGradient(
                colors = background.colors,
                colorStops = background.colorStops,
                from = background.from,
                to = background.to,
                tileMode = TileMode.Decal
            ))
            else -> null
        }
    } else null
    
    val horizontalPadding = 15.dp 

    // The modifier order matters: clipping comes before the background so the fill follows the
    // 12dp top corners, and padding comes after it so the padded area is painted too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .then(modifier ?: Modifier)
            .padding(top = 10.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        pin() 

        Spacer(modifier = Modifier.height(10.dp))

        // When mainImage is null, the whole block is skipped, so the progress arc and timer are
        // not drawn even if their states are set.
        if (state.mainImage != null) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (image, progress, timer) = createRefs()

                // A missing ratio falls back to square; with a ratio of 2.0 and a 360dp-wide
                // sheet, the image is 180dp tall, because width is matched first.
                val aspectRatio = state.mainImageRatio ?: 1.0f
                AssetImage(
                    image = state.mainImage,
                    modifier = Modifier
                        .constrainAs(image) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .aspectRatio(aspectRatio, matchHeightConstraintsFirst = false)
                )

                // The progress arc and the timer are laid over the image
                if (state.progressArcViewState != null) {
                    ProgressArc(
                        progress = state.progressArcViewState.progress,
                        modifier = Modifier
                            .constrainAs(progress) {
                                // The arc is pinned to the image on all four sides and stretched
                                // to its width. Its 12dp top and 36dp bottom padding keep it
                                // inside the image's height.
                                start.linkTo(image.start)
                                end.linkTo(image.end)
                                top.linkTo(image.top)
                                bottom.linkTo(image.bottom)
                                width = Dimension.fillToConstraints
                            }
                            .padding(top = 12.dp, bottom = 36.dp)
                    )
                }

                if (state.timerText != null) {
                    // Only the text produced by parseTimer is shown, not the raw timerText.
                    TimerText(
                        text = parseTimer(state.timerText).text,
                        modifier = Modifier
                            .constrainAs(timer) {
                                // The timer has no top link, so it sits centred along the image's
                                // bottom edge, raised 15dp by its padding.
                                start.linkTo(image.start)
                                end.linkTo(image.end)
                                bottom.linkTo(image.bottom)
                            }
                            .padding(bottom = 15.dp)
                    )
                }
            }
        }

        if (state.selectedMerchantsViewState != null) {
            SelectedMerchantsSection(
                state = state.selectedMerchantsViewState,
                modifier = Modifier.padding(start = horizontalPadding, top = 16.dp, end = horizontalPadding)
            )
        }

        if (state.headerState != null) {
            AppText(
                state = AppTextState(
                    style = AppTheme.typography.titleMedium,
                    text = state.headerState.text,
                    color = state.headerState.color
                ),
                modifier = Modifier.padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
            )
        }

        if (state.bodyState != null) {
            // The body has fillMaxWidth so that TextAlign.Start really aligns to the left inset;
            // without it, the column's horizontal centring would centre short text anyway.
            AppText(
                state = AppTextState(
                    style = AppTheme.typography.bodyMedium,
                    text = state.bodyState.textState.text,
                    color = state.bodyState.textState.color,
                    textAlign = if (state.bodyState.isCentered) TextAlign.Center else TextAlign.Start
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding, bottom = 8.dp)
            )
        }

        if (state.infoMessage != null) {
            InfoMessage(
                state = state.infoMessage,
                modifier = Modifier
                    .padding(start = horizontalPadding, end = horizontalPadding)
                    .fillMaxWidth()
            )
        }

        // The 16dp spacers on both sides appear only together with the promocode, so no gap is
        // left when it is absent.
        if (state.promocodeViewState != null) {
            Spacer(Modifier.height(16.dp))
            Promocode(
                state = state.promocodeViewState,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                promocodeClick = promocodeClick
            )
            Spacer(Modifier.height(16.dp))
        }

        // A null list draws no buttons. The index passed to the callbacks is the button's position
        // in this list. The height cast requires the large button size to be ButtonSize.Fixed and
        // throws otherwise.
        state.actionButtons?.forEachIndexed { index, button ->
            LargeButton(
                state = button.buttonViewState,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding)
                    .fillMaxWidth()
                    .height((DesignTheme.sizes.button.large as ButtonSize.Fixed).height),
                colors = button.colorScheme,
                showProgress = false,
                onClick = { dispatchClick(button, linkClick, index, closeClick) },
            )
        }
    }
}

// Opens the button's link when it has one, otherwise closes the sheet
private fun dispatchClick(
    button: ActionButtonState,
    linkClick: (Index, ActionTitle, Link) -> Unit,
    index: Index,
    closeClick: (Index, ActionTitle) -> Unit
) {
    // Both callbacks get the button's visible text as its title; for example, the second button
    // with a link leads to linkClick(1, its text, its link).
    if (button.link != null) {
        linkClick(index, button.buttonViewState.text, button.link)
    } else {
        closeClick(index, button.buttonViewState.text)
    }
}
